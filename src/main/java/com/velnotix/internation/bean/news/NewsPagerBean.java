/*
 * Holds one news row with getters only, except filePath, which has a setter so it can be filled in
 * after parsing.
 */
package com.velnotix.internation.bean.news;

/**
 * A news row; coversImg is relative to filePath, which the app copies from the reply.
 */
public class NewsPagerBean {

    private int id;
    private String title;
    private String author;
    /**
     * Until setFilePath runs, filePath is null and coversImg cannot be resolved on its own.
     */
    private String coversImg;
    private String createTime;
    private int commentCount;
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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
