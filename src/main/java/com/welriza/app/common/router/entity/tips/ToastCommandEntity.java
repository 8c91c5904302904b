/*
 * Gson fills text from the jump's "text" key, or leaves it null.
 */
package com.welriza.app.common.router.entity.tips;

import com.welriza.app.common.router.CommandEntity;

public class ToastCommandEntity extends CommandEntity {
    private String text;

    public String getText() {
        return text;
    }
}
