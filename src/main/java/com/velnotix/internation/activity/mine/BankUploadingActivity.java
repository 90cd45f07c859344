/*
 * Lets the user take or pick a photo of each side of a bank card, upload it, and return the two
 * uploaded file names as the activity result. Tapping an image records the side in contentType and
 * shows a ChoosePicWindow; its take or choose option opens ImageGridActivity once camera and
 * storage permissions are held. onActivityResult tags the returned image with that side through
 * its mime type and posts a handler message that starts uploadMultipleImages. On success,
 * setImageAdapterData previews the picture and stores the file name in frontUrl or backUrl. The
 * upload button returns both names only when both sides are set.
 */
package com.velnotix.internation.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.base.ImageDataBean;
import com.velnotix.internation.popupwind.ChoosePicWindow;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.utils.ActivityManagerUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 用户上传银行卡页
 */
public class BankUploadingActivity extends BaseActivity {
    @BindView(R.id.iv_bank_card_type_positive)
    ImageView ivBankCardTypePositive;
    @BindView(R.id.iv_bank_card_type_reverse_side)
    ImageView ivBankCardTypeReverseSide;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    private ChoosePicWindow window;
    /**
     * 图片识别正面照片
     */
    public String CONTENT_TYPE_ID_CARD_FRONT = "IDBankFront";
    /**
     * 图片识别反面照片
     */
    public String CONTENT_TYPE_ID_CARD_BACK = "IDBankBack";
    /**
     * 银行卡正面照
     */
    private String frontUrl = "";
    /**
     * 银行卡反面照
     */
    private String backUrl = "";
    /**
     * headPicUrl holds the path plus file name of the latest upload, while updownUrl holds only
     * the file name, which is what frontUrl and backUrl receive.
     */
    private String headPicUrl = "";
    private String updownUrl = "";
    /**
     * The same code launches both the camera and the album; onActivityResult does not check it and
     * checks the result code 1004 instead.
     */
    private static final int REQUEST_CAMERA_CODE = 0x000b;
    private BaseActivity.MyHandler myHandler = new BaseActivity.MyHandler(this);
    /**
     * files and imageItems keep the latest pick between onActivityResult and the handler message
     * that reads them.
     */
    private File files;
    private ArrayList<ImageItem> imageItems;
    /**
     * setSelectImage sets this value, and it decides which side a returned picture is tagged as.
     */
    public String contentType = "";
    /**
     * Both permissions are checked together before either picker option opens.
     */
    String[] photo = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    protected void handleMessages(Message msg) {
        super.handleMessages(msg);
        // Message 0 is the only one handled here, and it uploads the picture stored by
        // onActivityResult.
        switch (msg.what) {
            case 0:
                uploadMultipleImages(files, imageItems);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_uploading;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void initData() {
        super.initData();
        setTitleBar(false, "银行卡信息", null, 0, 0, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data and any result code other than 1004 are ignored.
        if (data != null && resultCode == 1004) {
            //添加图片返回
            imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (imageItems != null && imageItems.size() > 0) {
                ImageItem bean = imageItems.get(0);
                if (files == null) {
                    files = new File(bean.path);
                }
                files = new File(bean.path);
                // The chosen side is written into the item's mime type, which setImageAdapterData
                // reads back after the upload; if contentType matches neither tag, the mime type
                // is left as the picker returned it.
                if (contentType.equals(CONTENT_TYPE_ID_CARD_FRONT)) {
                    bean.setMimeType(CONTENT_TYPE_ID_CARD_FRONT);
                    /**银行卡正面*/
                } else if (contentType.equals(CONTENT_TYPE_ID_CARD_BACK)) {
                    bean.setMimeType(CONTENT_TYPE_ID_CARD_BACK);
                    /**银行卡反面*/
                }
                // This posts message 0 to myHandler, and handleMessages then calls
                // uploadMultipleImages with the fields just set.
                Message.obtain(myHandler, 0).sendToTarget();
            } else {
                ToastUtil.show(mContext, "获取照片失败,请重试！");
            }
        }

    }

    public void uploadMultipleImages(File files, final ArrayList<ImageItem> imageItems) {
        showProgressDialog(mContext, "银行卡图片上传中...");
        // The picked file is posted and the reply is parsed as ImageDataBean; the empty string and
        // false are passed as they stand.
        HttpAsyncTask.getInstance().onPostFile(mContext, "",false, files, ImageDataBean.class, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    ImageDataBean bean = (ImageDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // For example, strURIPath "/up/" and strFileName "a.jpg" give headPicUrl
                        // "/up/a.jpg" and updownUrl "a.jpg".
                        headPicUrl = bean.getData().getStrURIPath() + bean.getData().getStrFileName();
                        updownUrl=bean.getData().getStrFileName();
                        setImageAdapterData(imageItems);
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                    // The dialog is dismissed on both the success and failure branches of a parsed
                    // result.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                ToastUtil.show(mContext, message);
            }
        });

    }

    public void setImageAdapterData(ArrayList<ImageItem> imageItems) {
        if (imageItems != null && imageItems.size() > 0) {
            // The mime-type tag chooses the preview view and the url field; an item with neither
            // tag changes nothing.
            if (imageItems.get(0).getMimeType().equals(CONTENT_TYPE_ID_CARD_FRONT)) {
                /**
                 * 银行卡正面
                 */
                Glide.with(mContext)
                        .load(imageItems.get(0).path)
                        .placeholder(R.mipmap.shenfenzheng_zhengmian)
                        .error(R.mipmap.shenfenzheng_zhengmian)
                        .into(ivBankCardTypePositive);
                // The front result records the uploaded file name, not the full path.
                frontUrl=updownUrl;
            } else if (imageItems.get(0).getMimeType().equals(CONTENT_TYPE_ID_CARD_BACK)) {
                /**
                 * 银行卡反面
                 */
                Glide.with(mContext)
                        .load(imageItems.get(0).path)
                        .placeholder(R.mipmap.shenfenzheng_fanmian)
                        .error(R.drawable.icon_denglu_anniu)
                        .into(ivBankCardTypeReverseSide);
                backUrl=updownUrl;
            }
        }

    }

    /**
     * 选择银行卡照片
     */
    public void setSelectImage(View view, String contentType) {
        this.contentType = contentType;
        // A new window is created on each tap and anchored to the tapped view.
        window = new ChoosePicWindow(mContext, view, "1");
        if (window == null) {
            window = new ChoosePicWindow(this, tvTitle, "0");
        }
        window.showPopupWindow();
        window.setOnItemClickListener(new ChoosePicWindow.OnItemClickListener() {
            @Override
            public void onTake() {
                // Without both permissions, the app asks for them with request code 1 and closes
                // the popup without opening the picker, so the user has to tap again after
                // granting.
                if (EasyPermissions.hasPermissions(mContext, photo)) {
                    openCamera();
                } else {
                    EasyPermissions.requestPermissions(BankUploadingActivity.this, "应用需要获取相机拍照和获取相册权限!", 1, photo);
                }
                window.hidePopupWindow();
            }

            @Override
            public void onChoose() {
                if (EasyPermissions.hasPermissions(mContext, photo)) {
                    openPhoto();
                } else {
                    EasyPermissions.requestPermissions(BankUploadingActivity.this, "应用需要获取相机拍照和获取相册权限!", 1, photo);
                }
                window.hidePopupWindow();
            }
        });
    }

    private void openCamera() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // The TAKE extra is passed to the picker here, while openPhoto starts the same picker
        // without it.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    private void openPhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    @OnClick({R.id.iv_bank_card_type_positive, R.id.iv_bank_card_type_reverse_side, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bank_card_type_positive:
                setSelectImage(view, CONTENT_TYPE_ID_CARD_FRONT);
                break;
            case R.id.iv_bank_card_type_reverse_side:
                setSelectImage(view, CONTENT_TYPE_ID_CARD_BACK);
                break;
            case R.id.btn_upload:
                // The front side is checked first, so when both are missing only the front prompt
                // appears.
                if (TextUtils.isEmpty(frontUrl)) {
                    ToastUtil.show(getApplicationContext(), "请上传银行卡正面照片");
                    return;
                } else if (TextUtils.isEmpty(backUrl)) {
                    ToastUtil.show(getApplicationContext(), "请上传银行卡反面照片");
                    return;
                }
                // The result carries the uploaded file names under the keys frontUrl and backUrl.
                Bundle bundle = new Bundle();
                bundle.putString("frontUrl", frontUrl);
                bundle.putString("backUrl", backUrl);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // RESULT_OK and the extras go to the activity that started this one for a result.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
