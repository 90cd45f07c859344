/*
 * Shows a camera screen that scans QR codes and barcodes, and can also decode an image picked from
 * the gallery. Each decoded text is routed to a screen by its content and by the type extra the
 * caller passed. initView sets up the capture fragment, the permission request and the layout for
 * that type, and initEvent wires the album and torch buttons. Live scans and gallery images both
 * end in resultData, which either starts another activity and finishes this one, or shows the
 * single reusable hint dialog whose button restarts capture. resultMost parses comma-separated
 * payloads for the shopCenter and homePage types, and the static STATUS_CODE picks its hint when
 * the payload has no comma.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.dialog.YNDialog;
import com.velnotix.internation.utils.ImageUtil;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.RegexpUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * ScanCodeActivity
 * 扫一扫界面
 */
public class ScanCodeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Static, so every instance shares one value; onDestroy sets it back to 0, and only 0x02 and
     * 0x03 make resultMost show a hint.
     */
    public static int STATUS_CODE = 0;
    @BindView(R.id.ll_photo_album)
    LinearLayout llPhotoAlbum;
    @BindView(R.id.ll_open_light)
    LinearLayout llOpenLight;
    private CaptureFragment captureFragment;
    /**
     * Tracks the torch state locally so each tap on llOpenLight flips it; it starts false, meaning
     * off.
     */
    boolean isOpen;
    private YNDialog mHintDialog;
    private String type;
    /**
     * Reset at the start of each resultData call and set by whichever branch accepts the code,
     * including inside resultMost; if it is still false at the end, the invalid-code hint is
     * shown.
     */
    private boolean isValidCode = false;
    /**
     * Requested together; if any of them is denied, onPermissionsDenied closes the screen.
     */
    String[] mPermission = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};
    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            resultData(result);
        }

        @Override
        public void onAnalyzeFailed() {
            showHintDialog("解析二维码失败,请选择正确的二维码图片");
        }
    };

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The title is first set to the default and is overwritten only when the caller's type is
        // shopCenter.
        setTitleBar(false, "扫一扫", "", 0, 0, null);
        type = getIntent().getStringExtra(LoginJudge.TYPE);
        if ("shopCenter".equals(type)) {
            setTitleBar(false, "扫码核销", "", 0, 0, null);
        }
        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        // The fragment gets this screen's own scanning layout and is then placed in
        // fl_my_container, replacing any fragment already there.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_scan_code);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        // Request code 0 is passed; the grant result comes back through
        // onRequestPermissionsResult, which hands it to EasyPermissions.
        if (!EasyPermissions.hasPermissions(mContext, mPermission)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "应用需要获取二维码扫码权限！",
                    0, mPermission);
        }
        // The SuperMarket type hides the album button, so on that screen only the camera can
        // supply codes.
        if (type.equals("SuperMarket")) {
            llPhotoAlbum.setVisibility(View.GONE);
        } else {
            llPhotoAlbum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        llPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens any picker for openable images; 1000 is the request code that
                // onActivityResult checks for.
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                innerIntent.setType("image/*");
                startActivityForResult(innerIntent, 1000);
            }
        });

        llOpenLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the torch and isOpen together so the next tap does the opposite.
                if (isOpen) {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                } else {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //解析相册中选择的图片
        if (requestCode == 1000 && data != null) {
            Uri uri = data.getData();
            try {
                // The Uri is turned into a file path before decoding; any exception while
                // resolving or decoding is printed and dropped, and the scan screen stays as it
                // was with no hint.
                CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        resultData(result);
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        showHintDialog("解析二维码失败,请选择正确的二维码图片");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断扫码结果
     *
     * @param result 结果
     */
    private void resultData(String result) {
        Intent intent = null;
        isValidCode = false;
        // Branches are checked in order and the first match wins, so any text holding "http"
        // anywhere is treated as a link, even if it also holds "^:" or a comma payload.
        if (result.contains("http")) {

            // For invite links the phone is read only from the invite host, as the text after the
            // first "=" (up to any second one), then Base64-decoded and checked against the
            // mobile-number pattern before registration opens with it.
            if (result.contains("/signup/#/?name=")) {
                //注册
                String userPhone = "";
                if (result.contains("http://invite.example")) {
                    userPhone = result.split("=")[1];
                }
                String mobilePhone;
                byte[] bytes = Base64.decode(userPhone, Base64.DEFAULT);
                mobilePhone = new String(bytes);
                if (RegexpUtils.isMobileNO(mobilePhone)) {
                    intent = new Intent(mContext, RegisterActivity.class);
                    intent.putExtra(LoginJudge.DATA, mobilePhone);
                    startActivity(intent);
                } else {
                    showHintDialog("邀请人号码不是手机号码");
                }
            } else {
                //跳转web中
                intent = new Intent(mContext, AboutMeActivity.class);
                intent.putExtra("title", "注册");
                intent.putExtra("url", result);
                startActivity(intent);
            }
            // Every link counts as valid, even when the invite phone check fails, so in that case
            // only the phone hint is shown.
            isValidCode = true;
        } else if (result.contains("^:")) {
            //结果类型是:"^:"+编码
            String orderId = result.replace("^:", "");
            if (TextUtils.isEmpty(orderId)) {
                showHintDialog("暂无此店铺");
            }
            isValidCode = true;
        } else if (result.contains("offlineShoppingDetail,")) {
            String orderId = result.replace("offlineShoppingDetail,", "");
            if (TextUtils.isEmpty(orderId)) {
                showHintDialog("暂无此商品");
            }
            isValidCode = true;
        } else {
            //结果类型是:"offlineShopBuyOrder,"+订单id+","+详情name+","+店铺折扣+","+用户id
            switch (type) {
                case "SuperMarket":
                    //超级市场
                    isValidCode = true;
                    break;
                case "shopCenter":
                    //店铺中心中
                case "homePage":
                    //首页中
                    intent = resultMost(result);
                    break;
            }
            if (intent != null) {
                // The raw text travels with any intent from resultMost as result_string.
                intent.putExtra("result_string", result);
                startActivity(intent);
            }
        }
        // Any started intent also closes this screen, so the scanner does not stay behind it.
        if (intent != null) {
            finish();
        }
        if (!isValidCode) {
            showHintDialog("此二维码或者条形码无效");
        }
    }

    /**
     * 处理需要的结果
     *
     * @param str 参数
     */
    private Intent resultMost(String str) {
        // Splits on commas and needs at least two pieces. verificationCode only marks the code
        // valid. offlineShopBuyOrder builds a LoginActivity intent from pieces 1 to 4, using empty
        // strings or 0 for missing ones; for example "offlineShopBuyOrder,12,Tea,0.8,99" gives
        // shopId 12, shopName Tea, scoreDiscount 0.8 and shopUserId 99. An unknown first piece
        // returns null and leaves the code invalid.
        Intent intent = null;
        if (str != null) {
            String[] split = str.split(",");
            if (split != null && split.length >= 2) {
                switch (split[0]) {
                    case "verificationCode":
                        isValidCode = true;
                        break;
                    case "offlineShopBuyOrder":
                        intent = new Intent(mContext, LoginActivity.class);
                        if (!TextUtils.isEmpty(split[1])) {
                            intent.putExtra("shopId", split[1]);
                        } else {
                            intent.putExtra("shopId", "");
                        }
                        if (split.length > 2 && !TextUtils.isEmpty(split[2])) {
                            intent.putExtra("shopName", split[2]);
                        } else {
                            intent.putExtra("shopName", "");
                        }
                        if (split.length > 3 && !TextUtils.isEmpty(split[3])) {
                            // A discount that does not parse as a float falls back to 0 instead of
                            // failing.
                            try {
                                intent.putExtra("scoreDiscount", Float.valueOf(split[3]));
                            } catch (Exception e) {
                                intent.putExtra("scoreDiscount", 0);
                            }
                        } else {
                            intent.putExtra("scoreDiscount", 0);
                        }
                        intent.putExtra("shopUserId", split.length > 4 ? split[4] : "");
                        isValidCode = true;
                        break;
                }
            } else {
                // A single piece, as for text with no comma, shows a hint only when STATUS_CODE is
                // 0x02 or 0x03; the code is still invalid, so resultData then replaces that text
                // with the invalid-code message, since both use the one dialog.
                switch (STATUS_CODE) {
                    case 0x02:
                        showHintDialog("请扫描正确的订单二维码或条形码!");
                        break;
                    case 0x03:
                        showHintDialog("请扫描正确的消费二维码或条形码!");
                        break;
                }
            }
        }
        return intent;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denied permission ends the screen after a short toast.
        ToastUtil.show_short(mContext, "获取权限失败,请重试");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared STATUS_CODE so the next scanner starts from 0.
        STATUS_CODE = 0;
    }

    /**
     * 显示扫码失败的弹窗
     *
     * @param message 弹窗提示文字
     */
    private void showHintDialog(String message) {
        // The dialog is built once and reused, and later calls only change its text. It cannot be
        // dismissed by back or an outside touch, so its one button is the way out, and that button
        // restarts capture.
        if (mHintDialog == null) {
            mHintDialog = new YNDialog(mContext);
            mHintDialog.goneCancelButon();
            mHintDialog.setSureText("我知道了");
            mHintDialog.setCancelable(false);
            mHintDialog.setCanceledOnTouchOutside(false);
            mHintDialog.setDialogListener(new YNDialog.OnDialogListener() {
                @Override
                public void onCancelClick(View v) {

                }

                @Override
                public void onSureClick(View v) {
                    //重新扫描
                    resetScanCode();
                }
            });
        }
        mHintDialog.setMessageText(message);
        mHintDialog.show();
    }

    private void resetScanCode() {
        // Restarts the fragment's capture so the camera scans again after a hint.
        captureFragment.initCapture();
    }
}
