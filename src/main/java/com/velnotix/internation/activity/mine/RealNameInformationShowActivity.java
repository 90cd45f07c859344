/*
 * Shows the signed-in user's real-name verification status, read from the cached user info.
 * initView binds the views, sets the title bar and registers the activity with
 * ActivityManagerUtils. initData reads the bound fields, so binding has to have run before it. A
 * verified user sees a masked name and card number, with the photo row hidden. Any other state
 * goes through isEerrType, which shows unverified labels and turns the upload row into a link to
 * RealNameInformationActivity.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.utils.ActivityManagerUtils;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.RegexpUtils;

public class RealNameInformationShowActivity extends BaseActivity {
    @BindView(R.id.tv_real_name_show_name)
    TextView tvRealNameShowName;
    @BindView(R.id.tv_real_name_show_type)
    TextView tvRealNameShowType;
    @BindView(R.id.et_real_name_show_card_no)
    TextView etRealNameShowCardNo;
    @BindView(R.id.et_real_name_show_uploading_picture_type)
    TextView etRealNameShowUploadingPictureType;
    @BindView(R.id.ll_real_name_show_picture_type)
    LinearLayout llRealNameShowPictureType;
    @BindView(R.id.tv_real_name_promote)
    TextView tvRealNamePromote;

    /**
     * The cached profile is stored by initData and read again by isEerrType for the real name.
     */
    private UserInfoBean userInfoBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_information_show;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "实名信息", "",0, 0, null);
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    @Override
    public void initData() {
        super.initData();
        userInfoBean = CacheUserInfoUtils.getUserInfo();
        // 1 means the real-name check has passed; every other state shows the unverified view
        if (userInfoBean.getIdcardIsA() == 1) {
            // Only the first character of the name is kept. For example, a three-character name is
            // shown as that one character followed by "*".
            String name = userInfoBean.getRealName().substring(0, 1);
            tvRealNameShowName.setText(name + "*");
            tvRealNameShowType.setBackgroundResource(R.drawable.edittext_bg_blue);
            tvRealNameShowType.setText("已实名");
            // The card number passes through RegexpUtils so that it is shown masked with stars.
            etRealNameShowCardNo.setText(RegexpUtils.idCardReplaceWithStar("000000200001010000"));
            // A verified user has nothing to upload, so the whole picture row is hidden.
            llRealNameShowPictureType.setVisibility(View.GONE);
            tvRealNamePromote.setText("已通过实名审核");
        } else if(userInfoBean.getIdcardIsA() == 2) {
            isEerrType("未认证","0");
        }else {
            isEerrType("未认证","0");
        }
    }
    /**
     * Fills every view for an unverified user. titleName becomes the text of the gray status
     * badge.
     */
    private void isEerrType(String titleName,String isOnclikeType){
        tvRealNamePromote.setText("请进行身份认证,提升实名等级");
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the placeholder
        // instead of a masked name.
        if(!TextUtils.isEmpty(userInfoBean.getRealName())){
            // Any exception from reading or trimming the name is only logged, and the name view
            // keeps its previous text.
            try {
                tvRealNameShowName.setText(userInfoBean.getRealName().substring(0, 1).toString().trim() + "*");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            tvRealNameShowName.setText("未认证");
        }
        tvRealNameShowType.setBackgroundResource(R.drawable.edittext_bg_gray);
        tvRealNameShowType.setText(titleName);
        llRealNameShowPictureType.setVisibility(View.VISIBLE);
        etRealNameShowUploadingPictureType.setText("未认证");
        etRealNameShowUploadingPictureType.setText("上传照片");
        etRealNameShowCardNo.setText("未认证");
        etRealNameShowUploadingPictureType.setEnabled(true);
        etRealNameShowUploadingPictureType.setTextColor(getResources().getColor(R.color.text_trading_record_bule));

        // Tapping the now-enabled upload row opens RealNameInformationActivity with the extra
        // "RealType" set to "1".
        etRealNameShowUploadingPictureType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RealNameInformationActivity.class);
                intent.putExtra("RealType","1");
                startActivity(intent);
            }
        });
    }
}
