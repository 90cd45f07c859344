/*
 * Account-security screen with three actions: clearing cached data, opening the password screen,
 * and logging out. Clicks on the three bound views reach onViewClicked. The clear and logout
 * actions each show a confirmation YNDialog that is created on first use and reused after that,
 * and they do their work only in its sure callback. Clearing deletes Glide's disk cache folder and
 * empties Glide's memory cache and the web view cache. Logging out wipes the stored login state
 * and finishes every tracked activity.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnotix.internation.R;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.dialog.YNDialog;
import com.velnotix.internation.utils.ActivityManagerUtils;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.SPUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.utils.WebViewUtil;

import java.io.File;

/**
 * 账户安全
 */
public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.tv_account_seciroty_clear)
    TextView tvAccountSecirotyClear;
    @BindView(R.id.tv_account_seciroty_change_password)
    TextView tvAccountSecirotyChangePassword;
    @BindView(R.id.btn_account_security_exit)
    Button btnAccountSecurityExit;
    private YNDialog clearCacheDialog;
    private YNDialog exitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView() {
        super.initView();
        // This fills the @BindView fields and hooks up the @OnClick method, so it must run before
        // those fields are used.
        ButterKnife.bind(this);

        // Registering here lets finishAllActivity on logout close this screen along with the
        // others.
        ActivityManagerUtils.getInstance().addActivity(this);
        setTitleBar(false, "账户安全", "", 0, 0, null);

    }

    /**
     * 递归方式 删除文件夹
     */
    private void deleteFile(File file) {
        // Deletion is depth-first because File.delete fails on a non-empty directory; for
        // glide_cache holding a/x and y, the order is x, a, y, then glide_cache.
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                deleteFile(f);
            }
            file.delete();//如要保留文件夹，只删除文件，请注释这行
        } else if (file.exists()) {
            file.delete();
        }
    }


    @OnClick({R.id.tv_account_seciroty_clear, R.id.tv_account_seciroty_change_password, R.id.btn_account_security_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_seciroty_clear:
                // The dialog and its listener are built once, while the title is set again before
                // each show.
                if (clearCacheDialog == null) {
                    clearCacheDialog = new YNDialog(this);
                    clearCacheDialog.setDialogListener(new YNDialog.OnDialogListener() {
                        @Override
                        public void onCancelClick(View view) {

                        }

                        @Override
                        public void onSureClick(View view) {
                            // Concatenation uses the cache directory's path string, giving a
                            // glide_cache folder inside the app cache directory.
                            String path = getApplicationContext().getCacheDir() + "/glide_cache";
                            File file = new File(path);
                            if (file.exists()) {
                                deleteFile(file);
                            }

                            // The disk folder is removed first, and then Glide's in-memory cache
                            // is cleared so images already held in memory are dropped too.
                            Glide.get(AccountSecurityActivity.this).clearMemory();

                            WebViewUtil.clearCache();
                            ToastUtil.show(mContext, "清除完成");

                        }
                    });
                }
                clearCacheDialog.setTitleText("确定清除？");
                clearCacheDialog.show();
                break;
            case R.id.tv_account_seciroty_change_password:
                startActivity(new Intent(mContext, FindPasswordActivity.class));
                break;
            case R.id.btn_account_security_exit:

                if (exitDialog == null) {
                    exitDialog = new YNDialog(this);
                    exitDialog.setDialogListener(new YNDialog.OnDialogListener() {
                        @Override
                        public void onCancelClick(View view) {

                        }

                        @Override
                        public void onSureClick(View view) {
                            // Login data, the cached user and the isLogin preference are all
                            // cleared before LoginJudge.isLogin is called with LoginActivity as
                            // its target.
                            LoginJudge.clearData();
                            finish();
                            CacheUserInfoUtils.setUserInfo(null);
                            SPUtils.remove(MyApplication.getApplicationContext(),"isLogin");
                            LoginJudge.isLogin(AccountSecurityActivity.this, LoginActivity.class, null);
                            // This closes every activity registered with ActivityManagerUtils,
                            // this one included.
                            ActivityManagerUtils.getInstance().finishAllActivity();
                        }
                    });
                }
                exitDialog.setTitleText("确定退出账户？");
                exitDialog.show();
                break;
        }
    }
}
