/*
 * Holds one reply row, with replyName as a name field separate from commentator. After parsing,
 * only likeCount, filePath and the public isLike field can change.
 */
package com.velnotix.internation.bean.news;

/**
 * A reply to a comment.
 */
public class ReplyPagerBean {

    private int id;
    private int userId;
    private String commentator;
    private String replyName;
    private String content;
    private String createTime;
    private String picImg;
    private int likeCount;
    /**
     * Public and read through isIsLike(). When a like toggles it, setLikeCount should move
     * likeCount with it so the two agree.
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

    public String getReplyName() {
        return replyName;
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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isIsLike() {
        return isLike;
    }
}
