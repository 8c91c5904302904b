package com.welriza.app.repository.http.entity.user;

/**
 * Lines of the "more" page: a title and the jump a tap routes.
 */
public class MoreContentBean {

    public static class ItemBean {
        private String title;
        private String jump;

        public String getTitle() {
            return title;
        }

        public String getJump() {
            return jump;
        }

        /**
         * The message wheel shows an item by this text.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
