/*
 * Describes one comment row. After parsing, only likeCount, filePath and the public isLike field
 * can change, so these are the values a row can update in place.
 */
package com.velnotix.internation.bean.news;

/**
 * A comment on a news item, with its like and reply counts.
 */
public class CommentPagerBean {

    private int id;
    private int userId;
    private String commentator;
    private String content;
    private String createTime;
    private String picImg;
    private int likeCount;
    private int commentCount;
    /**
     * Public and also read through isLike(). A like toggle that flips it should also adjust
     * likeCount through setLikeCount so the two stay in step.
     */
    public boolean isLike;
    /**
     * Null until setFilePath is called.
     */
    private String filePath;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getCommentator() {
        return commentator;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPicImg() {
        return picImg;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return isLike;
    }
}
