/*
 * Wraps one news item in data, whose fields have getters only and so come from parsing alone.
 */
package com.velnotix.internation.bean.news;

import com.velnotix.internation.base.BaseBean;

/**
 * Reply carrying a news item.
 */
public class NewsDetailsResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A missing count reads as 0, missing text as null, and a missing isLike as false.
     */
    public static class DataBean {
        private String title;
        private String content;
        private String createTime;
        private int likeCount;
        private int commentCount;
        /**
         * isScCount is an int read through getIsScCount, kept apart from likeCount and
         * commentCount.
         */
        private int isScCount;
        private boolean isLike;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getIsScCount() {
            return isScCount;
        }

        public boolean isLike() {
            return isLike;
        }
    }
}
