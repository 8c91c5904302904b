/*
 * Gson fills order_id from the jump's key of the same name; it stays null if absent.
 */
package com.welriza.app.common.router.entity;

import com.welriza.app.common.router.CommandEntity;

public class FeedbackCommandEntity extends CommandEntity {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
