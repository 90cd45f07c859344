package com.velnotix.internation.activity.strategy;

import com.velnotix.internation.base.BaseWebViewActivity;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.utils.CacheUserInfoUtils;

/**
 * 注册平台
 */
public class JoinPlatformActivity extends BaseWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        // The "url" extra comes first because line 20 appends to it.
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        setTitleBar(false, title, null, 0, 0, null);
        UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
        // The query values are URL-encoded; it assumes the "url" extra has no query string yet and
        // a cached user exists.
        url = url + "?pic=" + android.net.Uri.encode(userInfoBean.getPic()) + "&nickName=" + android.net.Uri.encode(userInfoBean.getNickName()) + "&realName=" + android.net.Uri.encode(userInfoBean.getRealName()) + "&sex=" + userInfoBean.getSex() + "&mobilePhone=" + android.net.Uri.encode(userInfoBean.getMobilePhone());
        wbUrl.loadUrl(url);
    }
}
