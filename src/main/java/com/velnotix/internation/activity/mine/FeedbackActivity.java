package com.velnotix.internation.activity.mine;

import android.text.InputType;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.et_feedback_name)
    EditText etFeedbackName;
    @BindView(R.id.et_feedback_phone)
    EditText etFeedbackPhone;
    @BindView(R.id.et_feedback_opinion)
    EditText etFeedbackOpinion;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "意见反馈", "", 0, 0, null);
        // Multi-line flag plus the two calls below let the opinion box wrap long text onto new
        // lines instead of scrolling sideways.
        etFeedbackOpinion.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etFeedbackOpinion.setSingleLine(false);
        etFeedbackOpinion.setHorizontallyScrolling(false);
    }

    /**
     * The submit handler is empty, so tapping submit sends nothing.
     */
    @OnClick(R.id.btn_feedback_submit)
    public void onViewClicked() {
    }
}
