/*
 * Compound row view. The constructor inflates item_setting_list into this RelativeLayout, and
 * ButterKnife then fills the title, hint and right-side image fields. Callers set the texts
 * through the setters and read back what is displayed through the getters. code is an int the
 * caller stores and reads; this class never uses it itself.
 */
package com.velnotix.internation.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;

/**
 * 个人中心的adapter 的标题统一封装
 */

public class PersonItemView extends RelativeLayout {
    @BindView(R.id.tv_setting_name)
    TextView textView;//标题
    @BindView(R.id.tv_setting_version)
    TextView hint;//提示语



    @BindView(R.id.iv_setting_right)
    ImageView ivSettingRight;

    public PersonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views as children of this row. bind must
        // run before any setter, because the fields stay null until then.
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting_list, this);
        ButterKnife.bind(this, view);
    }



    /**
     * Hides the right image but keeps its space (INVISIBLE), and also makes the row non-clickable.
     * setGoneRightImage does only the first of these.
     */
    public void inVisibleR() {
        ivSettingRight.setVisibility(INVISIBLE);
        setClickable(false);
    }



    public void setTextView(String str) {
        textView.setText(str);
    }

    public String getTextView() {
        return textView.getText().toString();
    }

    public void setHint(String str) {
        // Null or empty input shows the placeholder "未设置", so getHint then returns "未设置" rather
        // than an empty string.
        if (str == null || TextUtils.isEmpty(str)) {
            hint.setText("未设置");
        } else {
            hint.setText(str);
        }
    }
    public String getHint(){
        return hint.getText().toString();
    }

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setOnclickListener(OnClickListener onclickListener) {
        setOnClickListener(onclickListener);
    }

    public void setGoneRightImage() {
        ivSettingRight.setVisibility(INVISIBLE);
    }

}
