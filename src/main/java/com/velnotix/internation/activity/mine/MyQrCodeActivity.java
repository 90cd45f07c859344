/*
 * Shows the user's invitation QR code and lets them copy its link or share it. initView reads the
 * TYPE extra. For PERSON it loads the avatar with Glide, and on success or failure calls
 * showPerson. showPerson builds a sign-up link from the PHONE extra and renders the QR bitmap on a
 * worker thread, which then sends message 1000 through myHandler. Clicks go to onViewClicked,
 * which copies the link, opens a share popup, or for STORE saves the bitmap and reports the result
 * through handler.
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
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.SharePopupwindow;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyQrCodeActivity extends BaseActivity {
    @BindView(R.id.tvShopName_popQRCode)
    TextView tvShopNamePopQRCode;
    @BindView(R.id.ivCode_popQRCode)
    ImageView ivCodePopQRCode;
    @BindView(R.id.tv_ewm_note)
    TextView tvEwmNote;
    @BindView(R.id.ll_popQRCode)
    LinearLayout llPopQRCode;
    @BindView(R.id.fl_invite)
    LinearLayout flInvite;
    @BindView(R.id.tvCopy_popQRCode)
    TextView tvCopyPopQRCode;
    @BindView(R.id.tvSendFriend_popQRCode)
    TextView tvSendFriendPopQRCode;
    private UserInfoBean userInfoBean;
    private String type;
    private Bitmap mBitmap;
    private SharePopupwindow mSharePopupwindow;
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Link encoded into the QR image; it stays null until showPerson runs, and the copy button
     * checks for that.
     */
    private String codeString;
    private Bitmap mUserHeadBitmap;
    
    @Override
    protected void handleMessages(Message msg) {
        super.handleMessages(msg);
        switch (msg.what) {
            // 1000 is sent after CodeUtils.createImage returns. The image is shown only if a
            // bitmap was produced, but the progress dialog from initView is dismissed either way.
            case 1000:
                if (mBitmap != null) {
                    ivCodePopQRCode.setVisibility(View.VISIBLE);
                    ivCodePopQRCode.setImageBitmap(mBitmap);
                }
                dismissProgressDialog();
                break;
        }
    }
    
    private void showPerson(String phone) {
        tvShopNamePopQRCode.setText("邀请你加入利万");
        // Flag 0 is Base64.DEFAULT, which ends the output with a newline, so the result is trimmed
        // before going into the URL: "123" encodes to "MTIz" plus a newline, giving name=MTIz.
        String phoneNumber = Base64.encodeToString(phone.getBytes(), 0);
        codeString = "http://invite.example/signup/#/?name=" + phoneNumber.trim();
        // Rendering runs off the main thread, and the result reaches the views only through the
        // message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mBitmap = CodeUtils.createImage(codeString, 600, 600, mUserHeadBitmap);
                myHandler.sendEmptyMessage(1000);
            }
        }).start();
    }
    
    String phone;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qr_code;
    }
    
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        userInfoBean = CacheUserInfoUtils.getUserInfo();
        Intent intent = getIntent();
        type = intent.getStringExtra(LoginJudge.TYPE);
        setTitleBar(false, "我的二维码", null, 0, 0, null);
        showProgressDialog(mContext, "正在生成二维码图片...");
        if (type != null) {
            if (type.equals("PERSON")) {//个人
                phone = intent.getStringExtra("PHONE");
                // Glide loads the avatar asynchronously, and both the ready and the failed
                // callbacks go on to showPerson, so generation starts whether or not the picture
                // arrives.
                Glide.with(mContext)
                        .load(userInfoBean.getPic())
                        .asBitmap()
                        .error(R.mipmap.icon_header)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mUserHeadBitmap = resource;
                                showPerson(phone);
                            }
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                // The bundled default header image becomes the logo, so the code
                                // still carries one.
                                mUserHeadBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_header);
                                showPerson(phone);
                            }
                        });
                
            } else if (type.equals("STORE")) {
            }
        }
    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled only if it exists and has not been recycled already.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        // Drops pending save-result messages so no toast is posted for the destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
    
    @OnClick({R.id.tvCopy_popQRCode, R.id.tvSendFriend_popQRCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCopy_popQRCode://复制
                // codeString is null until showPerson has run, that is, before the avatar load
                // completes or for any type other than PERSON.
                if (codeString == null) {
                    ToastUtil.show_short(this, "图片不存在！");
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(codeString));
                cm.setPrimaryClip(mClipData);
                Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
            
            case R.id.tvSendFriend_popQRCode:
                // PERSON shares a link through the popup; STORE saves the QR image to the device
                // instead.
                if (type.equals("PERSON")) {
                    showSharePopupwindow();
                } else if (type.equals("STORE")) {
                    if (mBitmap != null) {
                        // Saving writes a file, so it runs on a new thread, and clicks on this
                        // view are turned off first.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                tvSendFriendPopQRCode.setClickable(false);
                                saveImageToGallery(mBitmap);
                            }
                        }).start();
                    } else {
                        ToastUtil.show_short(this, "图片不存在！");
                    }
                }
                break;
        }
    }
    
    private void showSharePopupwindow() {
        // The popup and its content are built on first use and reused afterwards.
        if (mSharePopupwindow == null) {
            UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
            // Uses the cached user's mobile number with the same Base64-and-trim encoding as
            // showPerson, not the PHONE extra.
            String parameter = Base64.encodeToString(userInfoBean.getMobilePhone().getBytes(), 0).trim();
            String titleUrl = InterfaceUrl.SHARE_URL + "/signup/#/?name=" + parameter;
            mSharePopupwindow = new SharePopupwindow(mContext, tvSendFriendPopQRCode);
            mSharePopupwindow.setShareContent(mContext.getString(R.string.red_packets_title),
                    titleUrl,
                    mContext.getString(R.string.red_packets_content),
                    "http://invite.example/logo.png",
                    mContext.getString(R.string.red_packets_title),
                    titleUrl);
        }
        mSharePopupwindow.showPopupWindow();
    }
    
    /**
     * 保存图片到本地相册（并通知系统刷新相册）
     */
    public void saveImageToGallery(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "MerchantCode");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The fixed name means each save replaces the previous file, which is deleted before
        // writing.
        String fileName = "two-dimensional-code.jpg";
        File file = new File(appDir, fileName);
        //如果存在，删除图片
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
            // Any open or write failure reports code 1 and returns before the media-scan
            // broadcast.
            handler.sendEmptyMessage(1);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
            return;
        }
        // 通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        handler.sendEmptyMessage(0);
    }
    
    /**
     * Built while the activity is constructed on the main thread, so its toasts run there even
     * though saveImageToGallery posts from a worker thread; 0 means saved and 1 means failed.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.show_short(MyQrCodeActivity.this, "保存成功！");
                    break;
                case 1:
                    ToastUtil.show_short(MyQrCodeActivity.this, "保存失败！");
                    break;
            }
        }
    };
}
