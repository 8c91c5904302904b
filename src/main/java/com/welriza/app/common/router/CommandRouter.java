/*
 * Keeps two maps keyed by a type's decimal text or a path: one for command classes and one for
 * entity classes. Command subclasses fill both from their static blocks. convert parses a jump
 * into the registered entity class, and router builds the matching command, records it among
 * started commands and calls start. onActivityResult passes a page's results to the commands
 * started on that page.
 */
package com.welriza.app.common.router;

import android.content.Intent;

import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.socks.library.KLog;
import com.welriza.app.common.router.command.cc.CertificatCenterCommand;
import com.welriza.app.common.router.command.tips.DialogCommand;
import com.welriza.app.common.router.command.tips.ToastCommand;
import com.welriza.app.common.router.command.upload.OperationLogUploadCommand;
import com.welriza.app.common.router.command.webview.BackCommand;
import com.welriza.app.common.router.command.webview.FeedbackCommand;
import com.welriza.app.common.router.command.webview.QQCommand;
import com.welriza.app.common.router.command.webview.ShareCommand;
import com.welriza.framework.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns a jump (JSON with "type" or "path") into its entity and starts the command registered for
 * it. Types are kept under their decimal text, beside the paths.
 */
public class CommandRouter {
    private static final Map<String, Class<? extends Command>> commands = new HashMap<>();
    private static final Map<String, Class<? extends CommandEntity>> entities = new HashMap<>();
    /**
     * Started commands, which get the activity results of their page.
     */
    private static final List<Command<?>> started = new ArrayList<>();

    static {
        // Loading each command runs its static block, which registers it.
        Class<?>[] all = {ToastCommand.class, DialogCommand.class, OperationLogUploadCommand.class, BackCommand.class,
                FeedbackCommand.class, QQCommand.class, ShareCommand.class, CertificatCenterCommand.class};
        // Field initializers run in textual order, so the maps above exist before this block makes
        // the commands register.
        for (Class<?> command : all) {
            try {
                // Initializing the class runs its static block. A missing class makes
                // CommandRouter's own initialization fail.
                Class.forName(command.getName(), true, CommandRouter.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void register(String key, Class<? extends Command> command, Class<? extends CommandEntity> entity) {
        // A key registered again replaces the earlier classes.
        commands.put(key, command);
        entities.put(key, entity);
    }

    private static String key(CommandEntity entity) {
        // A non-blank path wins over the type: {"type":3,"path":"/x"} keys as "/x", while
        // {"type":3} keys as "3".
        return StringUtil.isBlank(entity.getPath()) ? String.valueOf(entity.getType()) : entity.getPath();
    }

    public static CommandEntity convert(String jump) {
        CommandEntity entity = ConvertUtil.toObject(jump, CommandEntity.class);
        // The first pass reads only type and path, to pick the subclass. The second pass reparses
        // the same JSON into that subclass so its own fields get filled.
        Class<? extends CommandEntity> entityClass = entity == null ? null : entities.get(key(entity));
        if (entityClass != null) {
            entity = ConvertUtil.toObject(jump, entityClass);
        }
        if (entity == null) {
            // A jump that does not convert routes nothing.
            KLog.w("jump does not convert: " + jump);
            entity = new CommandEntity();
            // The -1 type keys as "-1".
            entity.setType(-1);
        }
        return entity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void router(CommandRequest request) {
        Class<? extends Command> commandClass = commands.get(key(request.getData()));
        if (commandClass == null) {
            KLog.w("no command for " + key(request.getData()));
            return;
        }
        Command command;
        try {
            command = commandClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        command.request = request;
        // Commands whose activity is destroyed are dropped here, so the list holds only commands
        // on live activities.
        for (Iterator<Command<?>> it = started.iterator(); it.hasNext(); ) {
            if (it.next().request.getActivity().isDestroyed()) {
                it.remove();
            }
        }
        started.add(command);
        command.start();
    }

    /**
     * Hands a page's activity result to the commands started on it.
     */
    public static boolean onActivityResult(Page page, int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        // Iterates a copy, since a command handling a result may route another command and add to
        // started.
        for (Command<?> command : new ArrayList<>(started)) {
            if (command.request.getPage() == page) {
                // The non-short-circuit |= gives every matching command the result, even after one
                // has handled it.
                handled |= command.onActivityResult(requestCode, resultCode, data);
            }
        }
        return handled;
    }
}
