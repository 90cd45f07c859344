/*
 * Holds one image set row with getters only, apart from filePath, which is set after parsing.
 */
package com.velnotix.internation.bean.strategy;

/**
 * An image set row; viewAuth 1 is for VIP members.
 */
public class RecommendImagePagerBean {

    private int id;
    private String title;
    private String author;
    private String coversImg;
    private String createTime;
    private int commentCount;
    /**
     * Only 1 is marked VIP-only. The value 0, which is the default when the reply omits viewAuth,
     * is a different case.
     */
    private int viewAuth;
    private String filePath;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCoversImg() {
        return coversImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getViewAuth() {
        return viewAuth;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
