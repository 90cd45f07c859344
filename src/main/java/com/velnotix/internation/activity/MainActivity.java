/*
 * Shows the app's four main pages in a pager that a bottom radio group switches, and runs several
 * startup tasks around it. Before it sets its layout, it may open a web page whose address is
 * stored in shared preferences. It then styles the status bar, registers with EventBus and asks
 * the server for the latest version. Checking a radio button sets currentIndex and moves the pager
 * to that page, and the floating button loads the customer service list into a dialog. The back
 * key asks for confirmation before it finishes and exits the process, and onDestroy releases the
 * status bar helper and the EventBus registration.
 */
package com.velnotix.internation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.home.NewClassiftyFragment;
import com.velnotix.internation.activity.mine.AboutMeActivity;
import com.velnotix.internation.adapter.viewpager.MyFragmentPagerAdapter;
import com.velnotix.internation.bean.home.ContactServiceDataBean;
import com.velnotix.internation.bean.mine.VersionUpdateBean;
import com.velnotix.internation.bean.mine.VersionUpdateDataBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.dialog.ContactServiceDialog;
import com.velnotix.internation.dialog.VersionUpdateDialog;
import com.velnotix.internation.fragment.home.HomePageFragment;
import com.velnotix.internation.fragment.mine.MineFragment;
import com.velnotix.internation.fragment.strategy.VideoFragment;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.SDCardUtils;
import com.velnotix.internation.utils.SPUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.NoScrollViewPager;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own radio group listener, so onCheckedChanged can map each bottom button to a pager
 * index.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Pages in tab order: 0 home, 1 the classify page with type 2, 2 video, 3 mine. The indices
     * written in onCheckedChanged must match this order.
     */
    private ArrayList<Fragment> listFragment = new ArrayList<>();
    /**
     * Index of the page on show, from 0 to 3. onSaveInstanceState saves it under CURRENT_FRAGMENT.
     */
    private int currentIndex = 0;
    private FragmentManager fm;
    private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";
    /**
     * Built on the first release of the back key and reused after that.
     */
    private AlertDialog exitDialog;

    //声明沉浸式状态对象
    private ImmersionBar mImmersionBar;

    private RadioGroup rbArray;

    private RadioButton rbHomePage, rbNews, rbCollege, rbMine;
    private NoScrollViewPager vpLayouts;
    FloatingActionButton fab;


    //联系客服
    private ContactServiceDialog mContactServiceDialog;

    //版本更新对话框
    private VersionUpdateDialog versionUpdateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a stored page opens on top while this activity still
        // builds its own interface underneath.
        setGotoWebActivity();
        fm = getSupportFragmentManager();
        setContentView(R.layout.activity_main);
        initView();
        initImmersionBar();
        setTransparencyStatusBar();
        // Registered here and unregistered in onDestroy. EventBus refuses to register a class with
        // no @Subscribe method, so the finish(MessageEvent) method below lets this call succeed.
        EventBus.getDefault().register(this);

        //版本更新
        versionUpdate();

        rbArray.setOnCheckedChangeListener(this);
        listFragment.add(new HomePageFragment());
        // The classify page gets type 2 through its arguments bundle, under the key "type".
        NewClassiftyFragment newClassiftyFragment = new NewClassiftyFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", 2);
        newClassiftyFragment.setArguments(mBundle);
        listFragment.add(newClassiftyFragment);
        listFragment.add(new VideoFragment());
        listFragment.add(new MineFragment());
        // Passes null for the titles, because the bottom buttons label the pages.
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), null, listFragment);
        vpLayouts.setAdapter(pagerAdapter);
        // A limit of 4 keeps every neighbour of the current page alive. With only four pages, all
        // of them stay created, so switching tabs does not rebuild a fragment.
        vpLayouts.setOffscreenPageLimit(4);
        vpLayouts.setNoScroll(true);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request. The dialog is created once and then refilled with
                // the latest list.
                getServiceList();
            }
        });
    }

    /**
     * 判断是否需要跳转
     */
    public void setGotoWebActivity() {
        //判断是否需要跳转
        Boolean isGoto = (Boolean) SPUtils.get(this, "flashIsGoto", true);
        //去往的连接
        String aurl = (String) SPUtils.get(this, "flashAurl", "");
        String title = (String) SPUtils.get(this, "flashTitle", "");
        // Opens the page only when the flag is true (it defaults to true when unset) and a URL is
        // stored. For example, an absent flashIsGoto with an empty flashAurl launches nothing.
        if (isGoto && !TextUtils.isEmpty(aurl)) {
            // AboutMeActivity receives the stored title, the URL and a banner value of "0" as
            // extras.
            Intent intent = new Intent(this, AboutMeActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", aurl);
            intent.putExtra("banner", "0");
            startActivity(intent);
        }
    }

    /**
     * 版本更新
     */
    private void versionUpdate() {

        // Sends a GET to the version endpoint with an empty loading text. The reply is parsed into
        // VersionUpdateDataBean and passed to the listener below.
        HttpAsyncTask.getInstance().onGet(this, "", false, InterfaceUrl.VERSION, VersionUpdateDataBean.class, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    final VersionUpdateDataBean bean = (VersionUpdateDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // The server sends the version as a string, which Integer.valueOf parses
                        // before it is compared with the installed version code. For example, "12"
                        // against an installed 11 shows the dialog, but against 12 it shows
                        // nothing.
                        final VersionUpdateBean versionUpdateBean = bean.getData();

                        //服务器版本号比手机安装版本大
                        if (Integer.valueOf(versionUpdateBean.getCurrentVersion()) > SDCardUtils.getVersionCode(MainActivity.this)) {
                            showVersionUpdateDialog(versionUpdateBean);
                        }
                    }
                }
            }

            // A failed check does nothing; the app carries on without an update prompt.
            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Reuses one dialog across calls, and each call rebinds the confirm action to this bean's
     * download URL.
     */
    private void showVersionUpdateDialog(final VersionUpdateBean versionUpdateBean) {
        if (versionUpdateDialog == null) {
            versionUpdateDialog = new VersionUpdateDialog(this);
        }
        versionUpdateDialog.setData(versionUpdateBean, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionUpdateDialog.dismissDialog();
                // The dialog closes before the APK download starts.
                HttpAsyncTask.getInstance().downloadApk(MainActivity.this, versionUpdateBean.getAndroidUrl());
            }
        });
        //根据版本更新的方式，弹出强制更新
        if (versionUpdateBean.getUpdateMethod() == 3) {
            // Update method 3 turns the cancel button into an exit, so this version cannot be kept
            // in use. Other methods keep the dialog's own cancel behaviour.
            versionUpdateDialog.tv_update_cancel.setText("退出应用");
            versionUpdateDialog.tv_update_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    versionUpdateDialog.dismissDialog();
                    MainActivity.this.finish();
                    // finish only closes this screen; System.exit(0) then ends the whole process.
                    System.exit(0);
                }
            });
        }
        versionUpdateDialog.showDialog();
    }

    private void showFragment() {
        // false switches pages without the slide animation.
        vpLayouts.setCurrentItem(currentIndex, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(CURRENT_FRAGMENT, currentIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Must run after setContentView, because every lookup searches the inflated layout; onCreate
     * keeps that order.
     */
    private void initView() {
        rbArray = findViewById(R.id.rb_array);
        rbHomePage = findViewById(R.id.rb_home_page);
        rbNews = findViewById(R.id.rb_news);
        rbCollege = findViewById(R.id.rb_college);
        rbMine = findViewById(R.id.rb_mine);
        vpLayouts = findViewById(R.id.vp_layouts);
        fab = findViewById(R.id.fab);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // An id that matches no case leaves both currentIndex and the pager unchanged.
        switch (checkedId) {
            case R.id.rb_home_page:
                currentIndex = 0;
                showFragment();
                break;
            case R.id.rb_news:
                currentIndex = 1;
                showFragment();
                break;
            case R.id.rb_college:
                currentIndex = 2;
                showFragment();
                break;
            case R.id.rb_mine:
                currentIndex = 3;
                showFragment();
                break;
        }
    }

    /**
     * 改变底部按钮
     */
    public void startNewsFragment() {
        // Checking the news button fires onCheckedChanged, which sets index 1 and moves the pager.
        // This method is public, so the tab can be switched from outside this activity.
        rbArray.check(R.id.rb_news);
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    private void setTransparencyStatusBar() {
        // Relies on initImmersionBar having set mImmersionBar first. On API 23 and above, the
        // status bar is transparent with light icons and the content draws beneath it. From API 19
        // to 22, it gets a solid colour, a dark font and keyboard handling. Below API 19, nothing
        // changes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(false)
                    .statusBarDarkFont(false)
                    .transparentStatusBar()
                    .init();
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.text_gray_333)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Built only on the first release of the back key, then shown again on later
                // presses.
                if (exitDialog == null) {
                    exitDialog = new AlertDialog.Builder(MainActivity.this)
                            .setTitle("提示:")
                            .setMessage("亲！您确定要退出示例应用吗？")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    exitDialog.dismiss();
                                    MainActivity.this.finish();
                                    // finish is followed by System.exit(0), so the process ends as
                                    // well as the screen.
                                    System.exit(0);
                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    exitDialog.dismiss();
                                }
                            })
                            .create();
                }
                exitDialog.show();
                break;
        }
        // Returns true for every key, so no key-up reaches the default handling. This includes
        // back, whose default would close the activity without asking.
        return true;
    }

    /**
     * 联系客服
     */

    private void getServiceList() {
        // Shows a loading text and sends no parameters. A good result fills and shows the dialog;
        // a bad result or an error shows the message as a toast.
        HttpAsyncTask.getInstance().onPostParam(this, "加载中...", true, InterfaceUrl.GET_SERVICE_LIST, ContactServiceDataBean.class, null, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    final ContactServiceDataBean bean = (ContactServiceDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // Created on the first successful reply and reused after that.
                        if (mContactServiceDialog == null) {
                            mContactServiceDialog = new ContactServiceDialog(MainActivity.this);
                        }
                        mContactServiceDialog.setServiceList(bean.getData());
                        mContactServiceDialog.showDialog();

                    } else {
                        ToastUtil.show(MainActivity.this, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(MainActivity.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only when initImmersionBar has run.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        DisplayUtils.closeTransparencyStatusBar(this);
        //注销eventbus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(MessageEvent messageEvent) {
    }
}
