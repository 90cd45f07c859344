/*
 * Adds the question list as data to BaseBean's result and message; data is null when parsing does
 * not set it.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;
import java.util.List;

/**
 * Reply carrying the common questions.
 */
public class QuestionDataBean extends BaseBean {

    private List<QuestionBean> data;

    public List<QuestionBean> getData() {
        return data;
    }
}
