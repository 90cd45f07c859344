/*
 * Collects a name, a phone number and an opinion text and posts them as a feedback request.
 * initView binds the views first, so the opinion-field setup and the submit handler can use them.
 * The click handler sends the trimmed field values and reacts to the server reply, and it closes
 * the screen only on success.
 */
package com.velnotix.internation.activity.mine;

import android.text.InputType;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.base.BaseBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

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
        // Binding has to run before the lines below, which dereference etFeedbackOpinion.
        ButterKnife.bind(this);
        setTitleBar(false, "意见反馈", "", 0, 0, null);
        // The text class plus the multi-line flag, together with the two calls below, let the
        // opinion wrap onto new lines instead of scrolling sideways on one line.
        etFeedbackOpinion.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etFeedbackOpinion.setSingleLine(false);
        etFeedbackOpinion.setHorizontallyScrolling(false);
    }

    @OnClick(R.id.btn_feedback_submit)
    public void onViewClicked() {
        Map<String, Object> mapParameter = new HashMap<>();
        // Values are trimmed, so input made only of spaces is sent as an empty string.
        mapParameter.put("name", etFeedbackName.getText().toString().trim());
        mapParameter.put("phone", etFeedbackPhone.getText().toString().trim());
        mapParameter.put("content", etFeedbackOpinion.getText().toString().trim());
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.FEEDBACK, BaseBean.class,
                mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            BaseBean bean = (BaseBean) result;
                            ToastUtil.show(mContext, bean.getMessage());
                            // The server message is shown whatever the result code. Only a result
                            // equal to HttpAsyncTask.SUCCESS closes the screen; otherwise the
                            // entered text stays for another try. A null result shows nothing.
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(mContext, message);
                    }
                });
    }
}
