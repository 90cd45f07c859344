/*
 * Fills each item_question_parent row with the title of its QuestionBean and nothing else.
 */
package com.velnotix.internation.adapter.mine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.QuestionBean;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public QuestionAdapter() {
        // No data list is passed here, so items must be supplied to the adapter afterwards.
        super(R.layout.item_question_parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        TextView tvQuestionTitle = helper.getView(R.id.tv_question_title);
        tvQuestionTitle.setText(item.getTitle());
    }
}
