package com.velnotix.internation.bean.home;

/**
 * A home banner: its image (murl), its link (aurl) and whether a tap opens the link (jump other than 2).
 */
public class BannerInfoBean {

    private int id;
    private String name;
    private String aurl;
    private String murl;
    /**
     * A value of 2 means a tap does not open aurl. Any other value opens it, including 0.
     */
    private int jump;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAurl() {
        return aurl;
    }

    public String getMurl() {
        return murl;
    }

    public int getJump() {
        return jump;
    }
}
