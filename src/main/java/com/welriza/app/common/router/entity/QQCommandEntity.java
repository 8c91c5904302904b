/*
 * Gson fills is_help from the jump's same-named key, or leaves it null.
 */
package com.welriza.app.common.router.entity;

import com.welriza.app.common.router.CommandEntity;

public class QQCommandEntity extends CommandEntity {
    private String is_help;

    public String getIs_help() {
        return is_help;
    }
}
