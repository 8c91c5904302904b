/*
 * A dialog's title, text, two button labels and a jump string per button. Gson fills each field
 * from its same-named key, and absent keys stay null.
 */
package com.welriza.app.common.router.entity.tips;

public class DialogBean {
    private String title;
    private String text;
    private String leftBtn;
    private String rightBtn;
    private String leftJump;
    private String rightJump;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public String getLeftJump() {
        return leftJump;
    }

    public String getRightJump() {
        return rightJump;
    }
}
