/*
 * Wraps one comment in data. Neither data nor any nested field has a setter, so values come only
 * from parsing, and a reply without data leaves getData returning null.
 */
package com.velnotix.internation.bean.news;

import com.velnotix.internation.base.BaseBean;

/**
 * Reply carrying a comment with its counts.
 */
public class CommentDetailsResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Fields the reply leaves out keep Java defaults: 0 for the ids and counts, false for isLike,
     * null for the strings.
     */
    public static class DataBean {
        private int newsId;
        private int userId;
        private String commentator;
        private String content;
        private String createTime;
        private String picImg;
        private int likeCount;
        private int commentCount;
        private boolean isLike;

        public int getNewsId() {
            return newsId;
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

        /**
         * The getter for isLike is named isIsLike, and callers must use that name.
         */
        public boolean isIsLike() {
            return isLike;
        }
    }
}
