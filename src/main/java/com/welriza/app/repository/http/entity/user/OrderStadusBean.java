/*
 * One order-status entry: tip text, icon url and jump string, listed in MoreNewBean.HeaderInfo.
 */
package com.welriza.app.repository.http.entity.user;

public class OrderStadusBean {
    private String statuTip;
    private String statuJump;
    private String statuIconUrl;

    public String getStatuTip() {
        return statuTip;
    }

    public String getStatuJump() {
        return statuJump;
    }

    public String getStatuIconUrl() {
        return statuIconUrl;
    }
}
