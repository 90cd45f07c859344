/*
 * Shows the cached user's profile as row hints and lets the user change the head image, sex,
 * certificate type and, through other screens, nickname, phone, nationality, address and email.
 * initData reads userInfoBean, which initView loads from CacheUserInfoUtils after binding the
 * rows, and turns its codes into text. Sex and certificate type are picked in list dialogs and
 * posted to InterfaceUrl.UPDATUSERINFO; on success a handler message maps the row hint back to a
 * code and re-caches the user. The head image flows picker → onActivityResult → message 3 → file
 * upload → saveHeadImg. The other editors report back through onActivityResult by result code.
 */
package com.velnotix.internation.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.base.ImageDataBean;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.dialog.MyProgressDialog;
import com.velnotix.internation.dialog.SingleListDialog;
import com.velnotix.internation.popupwind.ChoosePicWindow;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ActivityManagerUtils;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.ImageLoaderUtlis;
import com.velnotix.internation.utils.RegexpUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.PersonItemView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人资料界面
 */


public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.iv_person_info_head)
    ImageView ivHeadView;
    @BindView(R.id.piv_person_name)
    PersonItemView pivNickName;
    @BindView(R.id.piv_person_username)
    PersonItemView pivUsername;
    @BindView(R.id.piv_person_sex)
    PersonItemView pivSex;
    @BindView(R.id.rl_person_info_img)
    RelativeLayout rlPersonInfoImage;
    @BindView(R.id.piv_real_name_authentication)
    PersonItemView pivRealNameAuthentication;
    @BindView(R.id.piv_bank_card)
    PersonItemView pivBankCard;
    @BindView(R.id.piv_cell_phone_number)
    PersonItemView pivCellPhoneNumber;
    @BindView(R.id.piv_nationality)
    PersonItemView pivNationality;
    @BindView(R.id.piv_certificate_type)
    PersonItemView pivCertificateType;
    @BindView(R.id.piv_detailed_address)
    PersonItemView pivDetailedAddress;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.piv_person_email)
    PersonItemView pivPersonEamil;

    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private static final int CODE_TAKE_PHOTO = 20; //拍照代码
    private static final int TYPE_TAKE_PHOTO = 40;
    private static final int SELECT_PIC_KITKAT = 10; // 相册结果码
    /**
     * Both camera and album launches use this request code, but their result is recognized by
     * ImagePicker's result code, not by this value.
     */
    private static final int REQUEST_CAMERA_CODE = 100;
    private static final int PHOTO_REQUEST_CUT = 300;
    private Uri photoUri;

    /**
     * Last sex label picked in the dialog; editSex's success path writes it into the row hint.
     */
    private String choose = "";
    /**
     * Last certificate label picked; it decides which code editCertificateType sends.
     */
    private String chooseCertificateType = "";
    /**
     * Bare file name returned by the upload, stored as the user's pic by saveHeadImg.
     */
    private String picUrl;
    /**
     * Image chosen in the picker; handler message 3 hands it to the upload.
     */
    private File files;
    /**
     * Upload path plus file name, used only to display the new head image.
     */
    private String showPicUrl;
    /**
     * Created on the first tap on the head image and reused afterwards.
     */
    private ChoosePicWindow popupwindow;
    private Uri imgUri;

    private MyProgressDialog dialog;
    private UserInfoBean userInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before any row is touched, here or in initData.
        ButterKnife.bind(this);

        setTitleBar(false, "个人信息", null, 0, 0, null);
        // May be null. initData then leaves every row at "未设置", and editor results are not
        // applied; the handler paths call userInfoBean without a null check.
        userInfoBean = CacheUserInfoUtils.getUserInfo();
        dialog = new MyProgressDialog(this);
        // The email row has no click binding, so its arrow is hidden.
        pivPersonEamil.setGoneRightImage();
        // Folder for the head image under external storage: Android/data/<package>/HeadImg.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + getPackageName() + "/HeadImg");

        // 拍照的原始头像
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            File img = new File(mediaStorageDir.getPath() + File.separator
                    + "icon_head_photo.jpg");
            imgUri = Uri.fromFile(img);
            // Registration with ActivityManagerUtils happens only inside this branch, that is,
            // when the folder exists or could be created.
            ActivityManagerUtils.getInstance().addActivity(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The third argument becomes the row's request code for setInfo. Nickname, phone and
        // nationality all start their editors with 0.
        setStyle(pivNickName, "昵称", 0);
        // Sex uses code -1; it opens its own dialog and never goes through setInfo.
        setStyle(pivSex, "性别", -1);
        setStyle(pivRealNameAuthentication, "实名认证", 0);
        setStyle(pivBankCard, "银行卡", 0);
        setStyle(pivCellPhoneNumber, "绑定手机号码", 0);
        setStyle(pivNationality, "国籍", 0);
        setStyle(pivCertificateType, "证件类型", 0);
        setStyle(pivDetailedAddress, "详细地址", 0);
        // Email gets code 4, but the row has no click binding on this screen.
        setStyle(pivPersonEamil, "邮箱", 4);

        // Each setHint below overrides the 未设置 default written by setStyle.
        if (userInfoBean!=null){
            String sexStr = "";
            // Sex codes map as 1 → 男 and 2 → 女, and anything else, e.g. 0, shows 未知. Handler case
            // 0 reverses this mapping.
            if (userInfoBean.getSex() ==2){
                sexStr = "女";
            }else if(userInfoBean.getSex() ==1){
                sexStr = "男";
            }else{
                sexStr = "未知";
            }
            pivSex.setHint(sexStr);
            ImageLoaderUtlis.displayHeadImage(mContext,userInfoBean.getPic(),
                    R.mipmap.icon_header,ivHeadView);
            String scardType = "";
            // Card types 1, 2 and 3 map to 身份证, 护照 and 其他. Any other value leaves scardType empty,
            // so the row shows an empty hint instead of 未设置.
            if (userInfoBean.getCardType() == 1){
                scardType = "身份证";
            }else if(userInfoBean.getCardType() == 2){
                scardType = "护照";
            }else if(userInfoBean.getCardType() ==3){
                scardType = "其他";
            }
            pivCertificateType.setHint(scardType);
            pivPersonEamil.setHint(userInfoBean.getEmail());
            pivNickName.setHint(userInfoBean.getNickName());
            // The real name is shown only when idcardIsA is 1 and a name is present; every other
            // case shows 未认证.
            if (1 == userInfoBean.getIdcardIsA()) {
                if(!TextUtils.isEmpty(userInfoBean.getRealName()))
                {
                    pivRealNameAuthentication.setHint(userInfoBean.getRealName());
                }
                else
                {
                    pivRealNameAuthentication.setHint("未认证");
                }
            }
            else
            {
                pivRealNameAuthentication.setHint("未认证");
            }
            // Bank status 1 or 3 counts as 已认证, while 0 or 2, for example, shows 未认证.
            if (1 == userInfoBean.getBankIsA() || 3 == userInfoBean.getBankIsA()){
                pivBankCard.setHint("已认证");
            }else{
                pivBankCard.setHint("未认证");
            }
            // Only whether an address exists is shown, never the address text.
            if (!TextUtils.isEmpty(userInfoBean.getAddr())){
                pivDetailedAddress.setHint("已设置");
            }else{
                pivDetailedAddress.setHint("未设置");
            }
            if (!TextUtils.isEmpty(userInfoBean.getMobilePhone())){
                // The number is shown through RegexpUtils.getPhone, and the row is disabled once a
                // number exists.
                pivCellPhoneNumber.setHint(RegexpUtils.getPhone(userInfoBean.getMobilePhone()));
                pivCellPhoneNumber.setEnabled(false);
            }else{
                // An empty phone still goes through RegexpUtils.getPhone, so the placeholder
                // shown is whatever it returns for "未设置".
                pivCellPhoneNumber.setHint(RegexpUtils.getPhone("未设置"));
            }
            // With no country, the row keeps 未设置.
            if (!TextUtils.isEmpty(userInfoBean.getCountry())){
                pivNationality.setHint(userInfoBean.getCountry());
            }
        }

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * Resets a row: label text, request code used by setInfo, and 未设置 as the hint until real data
     * is applied.
     */
    private void setStyle(PersonItemView piv, String s, int code) {
        piv.setTextView(s);
        piv.setCode(code);
        piv.setHint("未设置");
    }

    /**
     * The tapped row supplies MARK (its label) and INFORMATION (its current hint) to
     * PersonManagerActivity, and its code becomes the request code. The answer is handled in
     * onActivityResult by result code.
     */
    @OnClick({R.id.piv_person_name, R.id.piv_cell_phone_number, R.id.piv_nationality})
    public void setInfo(PersonItemView view) {
        //个人信息设置中栏目跳转的一级界面
        Intent intent = new Intent(PersonInfoActivity.this, PersonManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("MARK", view.getTextView());
        bundle.putString("INFORMATION", view.getHint());
        intent.putExtras(bundle);
        startActivityForResult(intent, view.getCode());
    }

    @OnClick(R.id.piv_detailed_address)
    public void setAddress() {
        // DetailedAddressActivity gets regisType "1"; the address comes back through
        // onActivityResult with result code 4.
        Intent intent = new Intent(mContext, DetailedAddressActivity.class);
        intent.putExtra("regisType", "1");
        startActivityForResult(intent, 4);
    }

    /**
     * 设置实名信息
     */
    @OnClick(R.id.piv_real_name_authentication)
    public void setRealName() {
        // Started without asking for a result, so the 实名认证 hint is not refreshed from its outcome
        // here.
        startActivity(new Intent(mContext,RealNameInformationShowActivity.class));
    }

    /**
     * 设置银行卡信息
     */
    @OnClick(R.id.piv_bank_card)
    public void setBankCard() {
        // BankType "1" is passed along; also started without a result, so the bank hint is not
        // refreshed here.
        Intent intentCard = new Intent(mContext, FillOutBankInfosActivity.class);
        intentCard.putExtra("BankType","1");
        startActivity(intentCard);
    }


    @OnClick(R.id.piv_person_sex)
    public void setSex() {
        // Only 男 and 女 are offered; 未知 can appear only from the cached value.
        final String[] items = {"男", "女"};
        final SingleListDialog dialog = new SingleListDialog(this, items);
        dialog.setTitle("修改性别");
        dialog.setOnItemClickListener(new SingleListDialog.OnItemClickListener() {
            @Override
            public void ItemClickListener(int i) {
                // The hint is updated once the server has saved the choice; if the call fails, the
                // row keeps the old value, as the cache does.
                choose = items[i];
                if (choose.equals("男")) {
                    editSex("1");
                } else if (choose.equals("女")) {
                    editSex("2");
                }
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    @OnClick(R.id.piv_certificate_type)
    public void setCertificateType() {
        final String[] items = {"身份证", "护照", "其他"};
        final SingleListDialog dialog = new SingleListDialog(this, items);
        dialog.setTitle("请选择证件类型");
        dialog.setOnItemClickListener(new SingleListDialog.OnItemClickListener() {
            @Override
            public void ItemClickListener(int i) {
                // Unlike sex, the row shows the new type at once, before the server answers.
                // Handler case 6 later reads this hint to update the cache.
                chooseCertificateType = items[i];
                pivCertificateType.setHint(items[i]);
                if (chooseCertificateType.equals("身份证")) {
                    editCertificateType("1");
                } else if (chooseCertificateType.equals("护照")) {
                    editCertificateType("2");
                }else if (chooseCertificateType.equals("其他")) {
                    editCertificateType("3");
                }
                dialog.dismiss();
            }

        });
        dialog.show();
    }


    @OnClick(R.id.rl_person_info_img)
    public void setHeadImg() {
        // 头像设置调用本地相册或者照相机拍照
        if (popupwindow == null) {
            popupwindow = new ChoosePicWindow(this, tvTitle, "0");
        }
        popupwindow.showPopupWindow();
        // The listener is replaced on every tap. Both choices need camera and storage permission,
        // and both hide the window whatever the outcome.
        popupwindow.setOnItemClickListener(new ChoosePicWindow.OnItemClickListener() {
            @Override
            public void onTake() {
                if (EasyPermissions.hasPermissions(mContext, photo)) {
                    openCamera();
                } else {
                    // Without permission, only the request (code 1) is made, and the picker is not
                    // opened on this tap.
                    EasyPermissions.requestPermissions(PersonInfoActivity.this, "应用需要获取相机拍照和获取相册权限!", 1, photo);
                }
                popupwindow.hidePopupWindow();
            }

            @Override
            public void onChoose() {
                if (EasyPermissions.hasPermissions(mContext, photo)) {
                    openPhoto();
                } else {
                    EasyPermissions.requestPermissions(PersonInfoActivity.this, "应用需要获取相机拍照和获取相册权限!", 1, photo);
                }
                popupwindow.hidePopupWindow();
            }
        });
    }

    /**
     * Both permissions are checked together for either choice.
     */
    private String[] photo = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Crop settings go to the ImagePicker singleton, so they stay in effect for later picker
     * launches too.
     */
    private void openCamera() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setStyle(CropImageView.Style.CIRCLE);//裁剪圆形
        imagePicker.setSaveRectangle(false);//裁剪是否保存圆角矩形
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);  //设置拍照标志位
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * Same as openCamera but without the TAKE extra, so the picker opens on the album.
     */
    private void openPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setStyle(CropImageView.Style.CIRCLE);//裁剪圆形
        imagePicker.setSaveRectangle(false);//裁剪是否保存圆角矩形
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * images is never read in the body; only files is posted by onPostFile.
     */
    public void uploadMultipleImages(File files, ArrayList<ImageItem> images) {
        // This progress dialog stays up through saveHeadImg and is closed there or on an error.
        showProgressDialog(mContext, "上传中...");
        HttpAsyncTask.getInstance().onPostFile(mContext, "", false, files, ImageDataBean.class, new HttpRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    ImageDataBean bean = (ImageDataBean) response;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // The display URL joins path and name, e.g. path "x/" and name "a.jpg"
                        // give "x/a.jpg"; only the name is stored as pic.
                        showPicUrl = bean.getData().getStrURIPath() + bean.getData().getStrFileName();
                        picUrl = bean.getData().getStrFileName();
                        // This is the second request: the upload only stores the file, and
                        // saveHeadImg records it on the user.
                        saveHeadImg();
                    } else {
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
                dismissProgressDialog();

            }
        });

    }

    /**
     * Posts columnName pic with the uploaded file name. On success it updates and re-caches the
     * user, then shows the image from showPicUrl.
     */
    public void saveHeadImg() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("columnName", "pic");
        mapParameter.put("columnValue", picUrl);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATUSERINFO, UserDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    UserDataBean bean = (UserDataBean) response;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        userInfoBean.setPic(picUrl);
                        CacheUserInfoUtils.setUserInfo(userInfoBean);
                        ImageLoaderUtlis.displayHeadImage(mContext, showPicUrl,
                                R.mipmap.icon_header, ivHeadView);
                        ToastUtil.show_short(PersonInfoActivity.this, "上传成功！");
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
                // Dismissed on every non-error reply, whatever the result code.
                dismissProgressDialog();

            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
                dismissProgressDialog();

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs data, so an editor that returns no intent changes nothing.
        if (data != null) {
            // ImagePicker's result code is checked before the editor codes, so picker results
            // never reach the switch.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // Only the first picked image is used.
                    ImageItem img = images.get(0);
                    if (files == null) files = new File(img.path);
                    files = new File(img.path);
                    // The upload starts through handler message 3 rather than by a direct call.
                    Message.obtain(handler, 3).sendToTarget();
                } else {
                    ToastUtil.show(mContext, "获取照片失败,请重试！");
                }
            } else if (userInfoBean != null) {
                // Editors identify themselves by result code: 1 phone, 2 nationality, 4 address, 5
                // nickname, 8 email. The request code is ignored.
                switch (resultCode) {
                    case 1:
                        if (data != null) {
                            String pivPhone = data.getStringExtra("pivPhone");
                            // The phone is shown through RegexpUtils.getPhone, as in initData.
                            pivCellPhoneNumber.setHint(RegexpUtils.getPhone(pivPhone));
                            userInfoBean.setMobilePhone(pivPhone);
                        }

                        break;
                    case 2:
                        if (data != null){
                            String pivNationa = data.getStringExtra("pivNationa");
                            pivNationality.setHint(pivNationa);
                            userInfoBean.setCountry(pivNationa);
                        }
                        break;
                    case 4:
                        if (data != null){
                            String pivAddress = data.getStringExtra("pivAddress");
                            // The address text goes only to the cache; the row just shows 已设置.
                            pivDetailedAddress.setHint("已设置");
                            userInfoBean.setAddr(pivAddress);
                        }
                        break;
                    case 5:
                        if (data != null){
                            pivNickName.setHint(data.getStringExtra("nick"));
                            userInfoBean.setNickName(data.getStringExtra("nick"));
                        }
                        break;
                    case 8:
                        if (data != null){
                            String rlEmail = data.getStringExtra("rlEmail");
                            pivPersonEamil.setHint(rlEmail);
                            userInfoBean.setEmail(rlEmail);
                        }
                        break;
                    default:
                        break;
                }
                // Runs after every result that reaches the switch, including the default case, so
                // the cache is rewritten even when nothing changed.
                CacheUserInfoUtils.setUserInfo(userInfoBean);
            }
        }
    }

    /**
     * Sends 1, 2 or 3 as cardType. On success, message 6 copies the row's hint into the cache, and
     * the server message is toasted only while handler is still set.
     */
    public void editCertificateType(String s) {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("columnName", "cardType");
        mapParameter.put("columnValue", s);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATUSERINFO, UserDataBean.class, mapParameter,new HttpRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    UserDataBean bean = (UserDataBean) response;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // handler is null after onDestroy, so a reply that arrives later updates
                        // nothing.
                        if (handler != null) {
                            handler.sendEmptyMessage(6);
                            ToastUtil.show(mContext, bean.getMessage());
                        }
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    /**
     * Sends "1" or "2" for sex. When result is 0, the row shows the choice and message 0 copies it
     * into the cached user.
     */
    public void editSex(String s){
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("columnName", "sex");
        mapParameter.put("columnValue", s);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATUSERINFO, UserDataBean.class, mapParameter,new HttpRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    UserDataBean bean = (UserDataBean) response;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        if (handler != null) {
                            // This hint has to be written before message 0 is sent, because the
                            // handler derives the sex code from it.
                            pivSex.setHint(choose);
                            handler.sendEmptyMessage(0);
                            ToastUtil.show(mContext, bean.getMessage());
                        }
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    /**
     * Created on the activity's thread, so messages run there. Messages 0 and 6 map row hints back
     * to codes and re-cache the user, 3 starts the upload, and 1 and 2 only toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Reverses initData's mapping: 男 → 1, 女 → 2, 未知 → 0. Any other hint leaves sex
                    // unchanged, but the user is still re-cached.
                    if (pivSex.getHint().equals("男")){
                        userInfoBean.setSex(1);
                    }else if (pivSex.getHint().equals("女")){
                        userInfoBean.setSex(2);
                    }else if (pivSex.getHint().equals("未知")){
                        userInfoBean.setSex(0);
                    }
                    CacheUserInfoUtils.setUserInfo(userInfoBean);
                    break;
                case 1:
                    ToastUtil.show_short(PersonInfoActivity.this, "修改失败");
                    break;
                case 2:
                    ToastUtil.show_short(PersonInfoActivity.this, "无权限");
                    break;
                case 3:
                    uploadMultipleImages(files,null);
                    break;
                case 6:
                    // Hint text to card type: 无 0, 身份证 1, 护照 2, 其他 3. Any other text leaves
                    // cardType unchanged.
                    if (pivCertificateType.getHint().equals("无")){
                        userInfoBean.setCardType(0);
                    }else if(pivCertificateType.getHint().equals("身份证")) {
                        userInfoBean.setCardType(1);
                    }else if(pivCertificateType.getHint().equals("护照")) {
                        userInfoBean.setCardType(2);
                    }else if(pivCertificateType.getHint().equals("其他")) {
                        userInfoBean.setCardType(3);
                    }
                    CacheUserInfoUtils.setUserInfo(userInfoBean);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions, with this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped and handler set to null; the sex and certificate callbacks
        // check for null and skip their follow-up.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
