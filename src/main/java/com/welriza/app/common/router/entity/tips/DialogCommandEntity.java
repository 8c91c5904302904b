/*
 * Holds two DialogBean objects parsed from the jump's "dialog" and "push" keys; either is null
 * when absent.
 */
package com.welriza.app.common.router.entity.tips;

import com.welriza.app.common.router.CommandEntity;

public class DialogCommandEntity extends CommandEntity {
    private DialogBean dialog;
    private DialogBean push;

    public DialogBean getDialog() {
        return dialog;
    }

    public DialogBean getPush() {
        return push;
    }
}
