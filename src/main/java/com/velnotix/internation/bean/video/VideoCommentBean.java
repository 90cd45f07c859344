/*
 * Holds one comment with getters only, except userPic, which has a setter so it can be replaced
 * after parsing.
 */
package com.velnotix.internation.bean.video;

/**
 * A comment on a video, with its like count and whether the user liked it.
 */
public class VideoCommentBean {

    private int id;
    private String content;
    private String updateTime;
    private String userName;
    private String userPic;
    /**
     * commentThumb and isThumb are 0 and false when absent; isThumb is read through isIsThumb.
     */
    private int commentThumb;
    private boolean isThumb;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getCommentThumb() {
        return commentThumb;
    }

    public boolean isIsThumb() {
        return isThumb;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
