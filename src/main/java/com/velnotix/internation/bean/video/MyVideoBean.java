/*
 * Holds one video. All ten fields have getters, but only img, path and userPic, the three relative
 * paths, have setters, so those alone can be replaced after parsing. Because it is Serializable
 * with only String and int fields, a whole video can go into an Intent extra.
 */
package com.velnotix.internation.bean.video;

import java.io.Serializable;

/**
 * A video: cover (img), file (path) and uploader picture are relative to the reply's filePath; viewAuth 1 is for VIP members.
 */
public class MyVideoBean implements Serializable {

    private int id;
    private String title;
    private String img;
    private String path;
    private String userPic;
    private String userName;
    private String times;
    /**
     * count and commentCount are separate ints, both 0 when absent.
     */
    private int count;
    private int commentCount;
    /**
     * Only 1 marks VIP-only; a reply that omits viewAuth leaves it at 0.
     */
    private int viewAuth;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPath() {
        return path;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getUserName() {
        return userName;
    }

    public String getTimes() {
        return times;
    }

    public int getCount() {
        return count;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getViewAuth() {
        return viewAuth;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
