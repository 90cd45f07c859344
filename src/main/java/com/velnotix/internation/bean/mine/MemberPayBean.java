package com.velnotix.internation.bean.mine;

/**
 * A VIP membership offer; isChecked marks the one the user picked.
 */
public class MemberPayBean {

    private int id;
    private String title;
    private String price;
    /**
     * isChecked is public, so a selection can be set directly on the row object.
     */
    public boolean isChecked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
