/*
 * Shows a payment QR code for a URL passed in the intent and lets the user save the image, copy
 * the URL, or share a signup link. initView reads the code_url and payTypeName extras, shows a
 * progress dialog and asks Glide for a center bitmap. Both Glide callbacks store a bitmap in
 * mUserHeadBitmap and call showPerson, which encodes codeString into a 600x600 image on a worker
 * thread and posts 1000 to myHandler. handleMessages then displays the image and closes the
 * dialog, while the title-bar button posts 2000 to display and save it. The share popup is built
 * on first use and reused.
 */
package com.velnotix.internation.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.ImageUtil;
import com.velnotix.internation.utils.RegexpUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.SharePopupwindow;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 类描述：收款码
 *
 */
public class PayQrCodeActivity extends BaseActivity {

    @BindView(R.id.tvShopName_popQRCode)
    TextView tvShopNamePopQRCode;
    @BindView(R.id.ivCode_popQRCode)
    ImageView ivCodePopQRCode;
    @BindView(R.id.tv_ewm_note)
    TextView tvEwmNote;
    @BindView(R.id.tvCopy_popQRCode)
    TextView tvCopyPopQRCode;
    @BindView(R.id.tvSendFriend_popQRCode)
    TextView tvSendFriendPopQRCode;
    @BindView(R.id.ll_popQRCode)
    LinearLayout llPopQRCode;
    @BindView(R.id.fl_invite)
    LinearLayout flInvite;
    private SharePopupwindow mSharePopupwindow;
    /**
     * Target of the 1000 code posted by showPerson and the 2000 code posted by the title-bar
     * button.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Written on the worker thread in showPerson; it stays null until generation finishes, so a
     * 2000 request arriving earlier shows and saves nothing.
     */
    private Bitmap mBitmap;
    /**
     * Center image passed to CodeUtils.createImage; one of the Glide callbacks sets it before
     * showPerson runs.
     */
    private Bitmap mUserHeadBitmap;
    private UserInfoBean userInfoBean;
    private String type;
    private String codeString;
    private String payTypeName;

    @Override
    protected void handleMessages(Message msg) {
        super.handleMessages(msg);
        switch (msg.what) {
            case 1000:
                if (mBitmap != null) {
                    ivCodePopQRCode.setVisibility(View.VISIBLE);
                    ivCodePopQRCode.setImageBitmap(mBitmap);
                }
                dismissProgressDialog();
                break;
            case 2000:
                if (mBitmap != null) {
                    ivCodePopQRCode.setVisibility(View.VISIBLE);
                    ivCodePopQRCode.setImageBitmap(mBitmap);
                    // A non-null result from ImageUtil.saveImageToGallery counts as a successful
                    // save.
                    ToastUtil.show(mContext, ImageUtil.saveImageToGallery(mContext, mBitmap) != null ? "保存成功" : "保存失败");
                }
                break;
        }
    }

    private void showPerson() {
        tvShopNamePopQRCode.setText("支付二维码 ");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, so the result goes back through a message instead of
                // touching the ImageView here.
                mBitmap = CodeUtils.createImage(codeString, 600, 600, mUserHeadBitmap);
                myHandler.sendEmptyMessage(1000);
            }
        }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_qr_code;
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before any bound field is used, including by the Glide callbacks started below.
        ButterKnife.bind(this);
        userInfoBean = CacheUserInfoUtils.getUserInfo();
        Intent intent = getIntent();
        // Without an intent both values stay null.
        if (intent != null) {
            codeString = intent.getStringExtra("code_url");
            payTypeName = intent.getStringExtra("payTypeName");
        }
        setTitleBar(false, payTypeName, "保存图片", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters rapid repeat taps, so a burst of presses posts a single save
                // request.
                if (!RegexpUtils.isFastClick()) {
                    myHandler.sendEmptyMessage(2000);
                }
            }
        });
        showProgressDialog(mContext, "正在生成二维码图片...");
        // Code generation starts once Glide reports either outcome; on failure the logo resource
        // is decoded directly and used as the center image.
        Glide.with(mContext).load("").asBitmap().error(R.mipmap.icon_logo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mUserHeadBitmap = resource;
                showPerson();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                mUserHeadBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_logo);
                showPerson();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled check keeps the bitmap from being recycled twice.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.tvCopy_popQRCode, R.id.tvSendFriend_popQRCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCopy_popQRCode:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建Uri型ClipData
                ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(codeString));
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tvSendFriend_popQRCode:
                showSharePopupwindow();
                break;
        }
    }

    private void showSharePopupwindow() {
        // Built on the first tap and reused afterwards, so the share link reflects the user info
        // cached at that moment.
        if (mSharePopupwindow == null) {
            UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
            String name = userInfoBean.getMobilePhone();
            // The phone number is Base64 encoded with NO_WRAP, so no line break enters the query value.
            String parameter = Base64.encodeToString(name.getBytes(), Base64.NO_WRAP);
            // For example, phone "123" encodes to "MTIz", giving SHARE_URL +
            // "/signup/#/?name=MTIz".
            String titleUrl = InterfaceUrl.SHARE_URL + "/signup/#/?name=" + parameter;
            mSharePopupwindow = new SharePopupwindow(mContext, tvSendFriendPopQRCode);
            mSharePopupwindow.setShareContent(
                    mContext.getString(R.string.red_packets_title),
                    titleUrl,
                    mContext.getString(R.string.red_packets_content),
                    "http://cdn.example/logo.png",
                    mContext.getString(R.string.red_packets_title),
                    titleUrl
            );
        }
        mSharePopupwindow.showPopupWindow();
    }

    /**
     * Reports saveImageToGallery's outcome: 0 means saved, 1 means failed, and other codes are
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtil.show_short(PayQrCodeActivity.this, "保存失败！");
                    break;
                case 0:
                    ToastUtil.show_short(PayQrCodeActivity.this, "保存成功！");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Writes bmp as a quality-100 JPEG to a fixed file in the MerchantCode folder on external
     * storage. It then asks the media scanner to index the file and posts 0; an error opening or
     * writing the file posts 1 and skips the scan.
     */
    public void saveImageToGallery(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "MerchantCode");
        if (!appDir.exists()) {
            // If mkdir fails, opening the FileOutputStream below throws FileNotFoundException,
            // which posts 1.
            appDir.mkdir();
        }
        String fileName = "two-dimensional-code.jpg";
        File file = new File(appDir, fileName);
        // Each save replaces the same file name, so only the latest code image is kept.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
            return;
        }
        // The scan broadcast lets gallery apps list the new file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        sendBroadcast(intent);
        handler.sendEmptyMessage(0);
    }
}
