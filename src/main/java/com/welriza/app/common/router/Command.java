/*
 * Base for routed actions. A subclass's static block calls register, which files its classes under
 * each type's decimal text or each path. CommandRouter sets request before start, so getType and
 * path depend on routing having happened.
 */
package com.welriza.app.common.router;

import android.content.Intent;

import com.galvovo.utils.StringUtil;

/**
 * One action that a jump can start. Subclasses register their types and paths in a static block.
 */
public abstract class Command<T extends CommandEntity> {
    protected CommandRequest<T> request;

    protected static void register(Class<? extends Command> command, Class<? extends CommandEntity> entity, int[] types) {
        for (int type : types) {
            // Type 3 is filed under the key "3", in the same map as the paths.
            CommandRouter.register(String.valueOf(type), command, entity);
        }
    }

    protected static void register(Class<? extends Command> command, Class<? extends CommandEntity> entity, String[] paths) {
        for (String path : paths) {
            CommandRouter.register(path, command, entity);
        }
    }

    public int getType() {
        return request.getData().getType();
    }

    protected String path() {
        String path = request.getData().getPath();
        // A blank or null path falls back to the subclass's fixed path.
        return StringUtil.isBlank(path) ? typeConvertPath() : path;
    }

    protected abstract String typeConvertPath();

    public abstract void start();

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // False means not handled, so CommandRouter's result stays unchanged unless some command
        // returns true.
        return false;
    }
}
