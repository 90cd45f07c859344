package com.velnotix.internation.bean.video;

import com.velnotix.internation.base.BaseBean;

/**
 * Reply to a collect toggle, with the new collect count.
 */
public class CollectVideoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The count after the toggle, not a change; it is 0 if the reply omits it.
         */
        private int count;

        public int getCount() {
            return count;
        }
    }
}
