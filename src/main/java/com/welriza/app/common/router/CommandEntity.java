package com.welriza.app.common.router;

/**
 * What a jump carries: the command's type or path, and the fields its command reads.
 */
public class CommandEntity {
    private int type;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public CommandRequest<CommandEntity> request() {
        return new CommandRequest<>(this);
    }
}
