/*
 * Shared shell for screens: onCreate sets a common layout holding a title bar and a loading
 * container, inflates the subclass layout from getLayoutId into that container, then runs
 * initView, initData and initEvent in that order. Title helpers look up and keep the title views,
 * so setters such as setTitles or setTextRightColor rely on setTitleBar having found them first. A
 * progress dialog is created lazily and reused, and onDestroy cancels tagged network requests and
 * releases the dialog and static layout references.
 */
package com.velnotix.internation.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnotix.internation.R;
import com.velnotix.internation.dialog.ProgressBarDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.weight.LoadingDataLayout;
import com.lzy.okgo.OkGo;

import java.lang.ref.WeakReference;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {

    protected int pageSize = 10;
    protected int pageNumber = 1;
    protected int maxPage =1;

    protected boolean isRefresh = true;
    protected int totalNum = 1;
    protected TextView tvRightText;//右边的title
    protected TextView tvTitle;//title的内容
    protected RelativeLayout rlTitle;//title内容布局
    protected int titleHeight;
    protected ImageView iv_get_back;//title的退出按钮image
    public Context mContext;//上下文
    protected Bundle savedInstanceState;//bundle
    private AlertDialog networkLostToneDialog;
    private View view_line;
    /**
     * Static, so it points at the container of whichever activity last ran initView, and any
     * activity's onDestroy sets it back to null.
     */
    public static LoadingDataLayout rlLayout;//全局加载布局
    public ProgressBarDialog progressBarDialog;
    protected View layoutView;//填充的内容布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // The shell layout must be set before initView, which looks up rl_layout in it; subclasses
        // overriding the three hooks should call super to keep the inflation and the reload
        // listener.
        setContentView(R.layout.activity_base);
        initView();
        initData();
        initEvent();
    }

    /**
     * Layout resource inflated into rl_layout as the screen's own content.
     */
    public abstract int getLayoutId();

    public void initView() {
        // Locks the screen to portrait; below Lollipop the swipe-back layout is given edge flags
        // 0, so no edge starts a swipe.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getSwipeBackLayout().setEdgeTrackingEnabled(0);
        }
        // mContext must be set before the inflate below, which uses it.
        mContext = this;
        rlLayout = findViewById(R.id.rl_layout);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutView = View.inflate(mContext, getLayoutId(), null);
        layoutView.setLayoutParams(rp);
        rlLayout.addView(layoutView);
    }

    public void initData() {

    }

    public void initEvent() {

        // Retry taps on the loading layout go to onReloadData, which does nothing here.
        rlLayout.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                onReloadData();
            }
        });

    }

    private void onReloadData() {

    }


    public void hideTitle() {
        rlTitle = findViewById(R.id.rl_title);
        rlTitle.setVisibility(View.GONE);
        setView_line(false);
    }

    /**
     * 0 for either drawable and null for either text mean nothing is set for that item. The right
     * view is only looked up when rightText or rightDrawable is given, so a rightOnClickListener
     * needs one of them, or an earlier lookup, for tvRightText to be set.
     */
    protected void setTitleBar(boolean isHideTitleBar, String titleText, String rightText, int leftDrawable, int rightDrawable, View.OnClickListener rightOnClickListener) {

        rlTitle = findViewById(R.id.rl_title);

        if (isHideTitleBar) {
            setView_line(false);
            rlTitle.setVisibility(View.GONE);
        } else {
            if (titleText != null) {
                tvTitle = findViewById(R.id.tv_title);
                tvTitle.setText(titleText);
            }

            iv_get_back =  findViewById(R.id.iv_get_back);
            if (leftDrawable != 0) {
                iv_get_back.setImageResource(leftDrawable);
            }

            if (rightDrawable != 0 || rightText != null) {
                tvRightText =  findViewById(R.id.tv_right_text);
            }

            // Text and icon together get 10 px of padding between them; the icon alone gets no
            // padding set here.
            if (rightText != null && rightDrawable != 0) {
                Drawable drawable = getResources().getDrawable(rightDrawable);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvRightText.setCompoundDrawables(drawable, null, null, null);
                tvRightText.setCompoundDrawablePadding(10);
                tvRightText.setText(rightText);
            } else if (rightText != null) {
                tvRightText.setText(rightText);
            } else if (rightDrawable != 0) {
                Drawable img = getResources().getDrawable(rightDrawable);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tvRightText.setCompoundDrawables(img, null, null, null);
            }
            iv_get_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DisplayUtils.hideSoftKeyboard(v, mContext);
                    finish();
                }
            });
            if (rightOnClickListener != null) {
                tvRightText.setOnClickListener(rightOnClickListener);
            }
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * 设置titlr的背景颜色
     *
     * @param BackgroundResource
     */
    public void setTitleBackground(int BackgroundResource) {
        // 0 keeps the current background; rlTitle must already have been found by setTitleBar,
        // hideTitle or getTitleHeight.
        if (BackgroundResource != 0) {
            rlTitle.setBackgroundResource(BackgroundResource);
        }
    }

    /**
     * 修改title
     *
     * @param titles
     */
    public void setTitles(String titles) {
        // Needs tvTitle, which is only found when setTitleBar got a non-null titleText.
        if (titles != null) {
            tvTitle.setText(titles);
        }
    }

    /**
     * 设置title右边的字体颜色
     *
     * @param color
     */
    public void setTextRightColor(String color) {
        if (color != null) {
            // Expects a string Color.parseColor accepts, such as "#RRGGBB"; an unparsable one
            // throws.
            tvRightText.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * 设置title右边的字体颜色
     */
    public void setTextRightColor(int colorId) {
        tvRightText.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置title右边的字体大小
     */
    public void setTexRightSize(float size) {
        // The size is read in sp.
        tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置title中间的字体颜色
     */
    public void setTextTitleColor(int colorId) {
        tvTitle.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置title中间文字右边的图片
     *
     * @param drawableId 图片
     */
    public void setTitelRightDrawable(int drawableId) {
        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws nothing
        // without bounds; the icon goes right of the title text with 3 px padding.
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, drawable, null);
        tvTitle.setCompoundDrawablePadding(3);
    }


    /**
     * 设置title右边的图片和文字
     *
     * @param rightText
     * @param rightDrawable
     */
    public void setTextRightBackground(String rightText, int rightDrawable) {
        // Acts only when both text and icon are given, looking up the right view lazily if
        // setTitleBar never found it. A single-space text keeps the current label while still
        // swapping the icon.
        if (rightText != null && rightDrawable != 0) {
            Drawable drawable = getResources().getDrawable(rightDrawable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (tvRightText == null) {
                tvRightText = findViewById(R.id.tv_right_text);
            }
            tvRightText.setCompoundDrawables(drawable, null, null, null);
            tvRightText.setCompoundDrawablePadding(3);
            if (rightText != null && !" ".equals(rightText)) {
                tvRightText.setText(rightText);
            }
        }
    }

    protected void handleMessages(Message msg) {
    }

    /**
     * Handler that passes every message to the enclosing activity's handleMessages, which
     * subclasses override to react.
     */
    public class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            handleMessages(msg);
        }
    }


    /**
     * The height is only known after layout, so titleHeight keeps its old value, 0 at first, until
     * the first global layout pass, after which the listener removes itself.
     */
    protected void getTitleHeight() {
        if (rlTitle == null)
            rlTitle = findViewById(R.id.rl_title);
        ViewTreeObserver title = rlTitle.getViewTreeObserver();
        title.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                titleHeight = rlTitle.getMeasuredHeight();
                // 获取到高度之后，移除监听类，避免重复调用
                rlTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    public void setFunctionsForFragment(Object data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, then clears the progress dialog held by
        // HttpAsyncTask and the static container so neither keeps this activity reachable.
        OkGo.getInstance().cancelTag(mContext);
        HttpAsyncTask.getInstance().progressBarDialog = null;
        rlLayout = null;
        DisplayUtils.closeTransparencyStatusBar(this);
        if (networkLostToneDialog != null) {
            networkLostToneDialog.cancel();
            networkLostToneDialog = null;
        }
        progressBarDialog=null;
    }


    public void setView_line(boolean isVisible) {
        // The divider is looked up on each call, so this works before or without setTitleBar.
        view_line = findViewById(R.id.view_line);
        if (isVisible) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }

    }

    public void dismissProgressDialog() {
        if (progressBarDialog != null) {
            progressBarDialog.dismissDialog();
        }
    }

    public void showProgressDialog(Context context, String promptInfo) {
        // The dialog is built once with the first context given; later calls only change its text,
        // so the context argument is then ignored.
        if (progressBarDialog == null) {
            progressBarDialog = new ProgressBarDialog(context, promptInfo);
        } else {
            progressBarDialog.setContentText(promptInfo);
        }
        progressBarDialog.showDialog();
    }
    /**无传值跳转页面*/
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(this,cls);
        startActivity(intent);

    }
    /**有传值的跳转页面*/
    public void startActivity(Class<?> cls,String value) {
        Intent intent = new Intent(this,cls);
        // The string goes in the extra under the key "value", which the target screen reads back
        // with that key.
        intent.putExtra("value",value);
        startActivity(intent);

    }

}
