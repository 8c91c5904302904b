/*
 * Holds the "data" of the tab-bar list reply, which HttpApi converts into this class. Field names
 * mirror the JSON keys, underscores included. Each ItemBean describes one bottom tab.
 */
package com.welriza.app.repository.http.entity.app;

import java.util.List;

/**
 * The bottom tab bar as the server sends it.
 */
public class TabBarListResponseBean {
    /**
     * Null when the reply has no "item" key.
     */
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    /**
     * One tab: its title, tag and type, its text colors when unselected and selected, and its
     * normal, selected and red image strings.
     */
    public static class ItemBean {
        private String title;
        private int tag;
        private String span_color;
        private String sel_span_color;
        private String image;
        private String sel_image;
        /**
         * SPApi's show_myhot_dot setting decides whether this image shows while the tab is
         * unselected.
         */
        private String red_image;
        private int type;

        public String getTitle() {
            return title;
        }

        public int getTag() {
            return tag;
        }

        public String getSpan_color() {
            return span_color;
        }

        public String getSel_span_color() {
            return sel_span_color;
        }

        public String getImage() {
            return image;
        }

        public String getSel_image() {
            return sel_image;
        }

        public String getRed_image() {
            return red_image;
        }

        public int getType() {
            return type;
        }
    }
}
