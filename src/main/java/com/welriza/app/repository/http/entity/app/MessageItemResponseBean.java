/*
 * Holds one message list item from JSON: a type, id, title, date, content, image and status-image
 * strings, and a jump string. There are no setters, so only reflection-based conversion such as
 * Gson's fills the fields.
 */
package com.welriza.app.repository.http.entity.app;

public class MessageItemResponseBean {
    private int itemType;
    private String title;
    private String date;
    private String content;
    private String jump;
    private String image;
    private String statusImage;
    private int itemId;

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getJump() {
        return jump;
    }

    public String getImage() {
        return image;
    }

    public String getStatusImage() {
        return statusImage;
    }

    public int getItemId() {
        return itemId;
    }
}
