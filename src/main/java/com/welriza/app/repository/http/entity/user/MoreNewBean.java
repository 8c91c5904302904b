/*
 * Models the "more" page as two parts: header_info and a list of tip lines. Each tip line is a
 * MoreContentBean.ItemBean, whose toString returns its title, so the message wheel shows titles.
 * Field names follow the JSON keys as they stand, odd spellings included, because converters match
 * on them.
 */
package com.welriza.app.repository.http.entity.user;

import java.util.List;

/**
 * The "more" page's header and its tip lines.
 */
public class MoreNewBean {
    private HeaderInfo header_info;
    /**
     * Each entry pairs a title with the jump string a tap routes.
     */
    private List<MoreContentBean.ItemBean> user_info_show_message;

    public HeaderInfo getHeader_info() {
        return header_info;
    }

    public List<MoreContentBean.ItemBean> getUser_info_show_message() {
        return user_info_show_message;
    }

    /**
     * The header's texts, counts and flags, several jump strings (verification, bill repay,
     * messages), image urls, and a list of order-status entries.
     */
    public static class HeaderInfo {
        private String verJump;
        private String billRepayJump;
        private String messageJump;
        private String userphone;
        /**
         * An int flag; the shown code does not define its values.
         */
        private int showRedMessage;
        private String usable_amount;
        private String max_amounttips;
        private String certificationBtTittle;
        private String usable_title;
        private String billRepay;
        private String arrowUrl;
        private int isHasVer;
        private int billRepayQuantity;
        /**
         * One OrderStadusBean per entry, each with its own tip, icon and jump.
         */
        private List<OrderStadusBean> orderStadus;
        private int page;
        private String userIconUrl;

        public String getVerJump() {
            return verJump;
        }

        public String getBillRepayJump() {
            return billRepayJump;
        }

        public String getMessageJump() {
            return messageJump;
        }

        public String getUserphone() {
            return userphone;
        }

        public int getShowRedMessage() {
            return showRedMessage;
        }

        public String getUsable_amount() {
            return usable_amount;
        }

        public String getMax_amounttips() {
            return max_amounttips;
        }

        public String getCertificationBtTittle() {
            return certificationBtTittle;
        }

        public String getUsable_title() {
            return usable_title;
        }

        public String getBillRepay() {
            return billRepay;
        }

        public String getArrowUrl() {
            return arrowUrl;
        }

        public int getIsHasVer() {
            return isHasVer;
        }

        public int getBillRepayQuantity() {
            return billRepayQuantity;
        }

        public List<OrderStadusBean> getOrderStadus() {
            return orderStadus;
        }

        public int getPage() {
            return page;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }
    }
}
