/*
 * Collects real-name data: a name, an ID number, a nationality, a certificate type chosen from a
 * list, and photos of the card's front and back. Tapping a photo button stores the wanted side in
 * contentType and opens a camera-or-album popup. onActivityResult tags the first picked image with
 * that side and posts message 0, and handleMessages then uploads the file. After a successful
 * upload, setImageAdapterData shows the image and stores the returned file name as frontUrl or
 * backUrl. Submitting runs verifyIdCard's local checks, then isIDCard asks the server to validate
 * the number. On success the data either goes on to the bank-info screen (RealType "0") or is
 * saved to the server directly.
 */
package com.velnotix.internation.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.base.ImageDataBean;
import com.velnotix.internation.bean.mine.IdCardBean;
import com.velnotix.internation.bean.mine.RegsterBean;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.dialog.SingleListDialog;
import com.velnotix.internation.popupwind.ChoosePicWindow;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ActivityManagerUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.RegexpUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class RealNameInformationActivity extends BaseActivity {

    /**
     * The same request code is used for both camera and album launches. onActivityResult checks
     * the result code, not this value.
     */
    private static final int REQUEST_CAMERA_CODE = 11;
    /**
     * Extra key passed to ImageGridActivity by openCamera.
     */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";


    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_real_name_card)
    EditText etRealNameCard;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_line_one)
    TextView tvLineOne;
    @BindView(R.id.ll_real_card)
    LinearLayout llRealCard;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.rl_real_name_input)
    RelativeLayout rlRealNameInput;
    @BindView(R.id.ib_real_name_front)
    ImageButton ibRealNameFront;

    @BindView(R.id.ib_real_name_upload_card_reverse)
    ImageButton ibRealNameUploadCardReverse;
    @BindView(R.id.btn_real_name_confirm_submit)
    Button btnRealNameConfirmSubmit;
    @BindView(R.id.ll_upload_phonto)
    LinearLayout llUploadPhonto;


    /**
     * Both permissions are checked and requested together before either the camera or the album
     * opens, so both must be granted.
     */
    String[] photo = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    @BindView(R.id.et_real_nationality)
    EditText etRealNationality;
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    @BindView(R.id.tv_phonto_hint)
    TextView tvPhontoHint;

    private ChoosePicWindow window;
    /**
     * Server file names of the uploaded sides. Each stays empty until its upload succeeds, and
     * verifyIdCard refuses to submit while either is empty.
     */
    private String frontUrl = "";
    private String backUrl = "";
    /**
     * These tags are passed as contentType and written into the picked ImageItem's mime type, so
     * the upload callback can tell which side the image is.
     */
    public String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    /**
     * Holds the side of the last tapped photo button. It is set in setSelectImage and read when
     * the picker returns.
     */
    public String contentType = "";
    /**
     * After an upload, headPicUrl holds the full path (URI path plus file name) and updownUrl
     * holds only the file name. updownUrl is the value copied into frontUrl or backUrl.
     */
    private String headPicUrl = "";
    private String updownUrl = "";
    /**
     * The file and items from the last picker result, stored so the handler message can upload
     * them.
     */
    private File files ;
    private ArrayList<ImageItem> imageItems;

    /**
     * Receives the message posted in onActivityResult once a photo is picked.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void handleMessages(Message msg) {
        super.handleMessages(msg);
        // Only what 0 is handled: it uploads the image stored by the last picker result.
        switch (msg.what) {
            case 0:
                uploadMultipleImages(files, imageItems);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_information;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        ActivityManagerUtils.getInstance().getActivity(RealNameInformationActivity.class);
        setTitleBar(false, "添加实名信息", "", 0, 0, null);
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Cropping is turned off so the picker returns the chosen image's own path.
        imagePicker.setCrop(false);
        ActivityManagerUtils.getInstance().addActivity(RealNameInformationActivity.this);
        // RealType changes only when the extra is present. Otherwise it stays "", which isIDCard
        // treats like any value other than "0": the data is saved directly instead of going on to
        // bank info. "0" also labels the button as a next step rather than a save.
        if (getIntent().getStringExtra("RealType") != null) {
            RealType = getIntent().getStringExtra("RealType");
            // The referrer's phone is carried along only on the RealType "0" path, inside
            // RegsterBean.
            recommendedPersonPhone = getIntent().getStringExtra(LoginJudge.DATA);
            if (RealType.equals("0")) {
                btnRealNameConfirmSubmit.setText("下一步");
            } else {
                btnRealNameConfirmSubmit.setText("确定保存");
            }
        }
        ActivityManagerUtils.getInstance().addActivity(RealNameInformationActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results carrying items are handled. Other result codes, such as a cancel, do
        // nothing.
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            imageItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            ImageItem bean = imageItems.get(0);
            if (imageItems != null && imageItems.size() > 0) {
                if(files == null){
                    files = new File(bean.path);
                }
                files = new File(bean.path);
                // The side is written into the item's mime type field, and setImageAdapterData
                // reads it back. If contentType matches neither tag, the item keeps its own value
                // and no button is updated.
                if(contentType.equals(CONTENT_TYPE_ID_CARD_FRONT)){
                    bean.setMimeType(CONTENT_TYPE_ID_CARD_FRONT);
                }else if(contentType.equals(CONTENT_TYPE_ID_CARD_BACK)){
                    bean.setMimeType(CONTENT_TYPE_ID_CARD_BACK);
                }
                // Sends message 0, which handleMessages turns into uploadMultipleImages using the
                // files and imageItems fields just set.
                Message.obtain(myHandler, 0).sendToTarget();
            } else {
                ToastUtil.show(mContext, "获取照片失败,请重试！");
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadMultipleImages(File files, final ArrayList<ImageItem> imageItems) {
        showProgressDialog(mContext, "身份证图片上传中...");
        // Posts the single file and parses the response into ImageDataBean. The progress dialog
        // opened above is dismissed in the callbacks.
        HttpAsyncTask.getInstance().onPostFile(mContext, "",false, files, ImageDataBean.class, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    ImageDataBean bean = (ImageDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // For example, a URI path "/img/" and a file name "a.jpg" give headPicUrl
                        // "/img/a.jpg", while updownUrl keeps "a.jpg".
                        headPicUrl = bean.getData().getStrURIPath() + bean.getData().getStrFileName();
                        updownUrl = bean.getData().getStrFileName();
                        // The button image and the side's URL change only after a successful
                        // upload. A failed upload leaves the previous photo and value in place.
                        setImageAdapterData(imageItems);
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                    dismissProgressDialog();
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                ToastUtil.show(RealNameInformationActivity.this, message);
            }
        });
    }

    /**
     * 更新图片适配器数据
     */
    public void setImageAdapterData(ArrayList<ImageItem> imageItems) {
        // Only the first item is used. Its mime type, set in onActivityResult, decides which
        // button shows the local image and which URL field takes updownUrl.
        if (imageItems != null && imageItems.size() > 0) {
            if(imageItems.get(0).getMimeType().equals(CONTENT_TYPE_ID_CARD_FRONT)) {
                Glide.with(mContext).load(imageItems.get(0).path).placeholder(R.mipmap.shenfenzheng_zhengmian).error(R.mipmap.shenfenzheng_zhengmian).into(ibRealNameFront);
                // frontUrl takes the bare file name, not the full path, so the submitted idcardImg
                // is just the file name. backUrl works the same way.
                frontUrl = updownUrl;
            }else if(imageItems.get(0).getMimeType().equals(CONTENT_TYPE_ID_CARD_BACK)) {
                Glide.with(mContext).load(imageItems.get(0).path).placeholder(R.mipmap.shenfenzheng_fanmian).error(R.drawable.icon_denglu_anniu).into(ibRealNameUploadCardReverse);
                backUrl = updownUrl;
            }
        }
    }

    /**
     * 1.选择图片
     */
    public void setSelectImage(View view, String contentType) {
        // Stored on the activity because the picker result arrives later in onActivityResult and
        // carries no side information.
        this.contentType = contentType;
        window = new ChoosePicWindow(mContext, view,"1");

        if (window == null) {
            window = new ChoosePicWindow(this, tvTitle,"0");
        }
        window.showPopupWindow();
        window.setOnItemClickListener(new ChoosePicWindow.OnItemClickListener() {
            @Override
            public void onTake() {
                //拍照
                if (EasyPermissions.hasPermissions(mContext, photo)) {
                    openCamera();
                } else {
                    EasyPermissions.requestPermissions(RealNameInformationActivity.this, "应用需要获取相机拍照和获取相册权限!", 0x1, photo);
                }
                window.hidePopupWindow();

            }

            @Override
            public void onChoose() {
                //相册
                if (EasyPermissions.hasPermissions(mContext, photo)) {
                    openPhoto();
                } else {
                    EasyPermissions.requestPermissions(RealNameInformationActivity.this, "应用需要获取相机拍照和获取相册权限!", 0x1, photo);
                }
                window.hidePopupWindow();
            }
        });
    }

    /**
     * Form values captured at submit time. certificateType is set only by the certificate-type
     * dialog.
     */
    private String RealType = "";
    private String realName = "";
    private String cardId = "";
    private String country = "";
    private String certificateType = "";
    /**
     * chooseCertificateType keeps the shown label, and certificateType keeps the code sent to the
     * server.
     */
    private String chooseCertificateType = "";
    private RegsterBean mBean;
    private String recommendedPersonPhone;

    @OnClick({R.id.btn_real_name_confirm_submit, R.id.ib_real_name_front, R.id.ib_real_name_upload_card_reverse, R.id.ll_certificate_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_certificate_type:
                // Labels map to codes by position: ID card "1", passport "2", other "3". For
                // example, tapping index 1 shows the passport label and sets certificateType to
                // "2".
                final String items[] = {"身份证", "护照", "其他"};
                final SingleListDialog dialog = new SingleListDialog(mContext, items);
                dialog.setTitle("请选择证件类型");
                dialog.setOnItemClickListener(new SingleListDialog.OnItemClickListener() {
                    @Override
                    public void ItemClickListener(int i) {
                        chooseCertificateType = items[i];
                        tvCertificateType.setText(items[i]);
                        if (chooseCertificateType.equals("身份证")) {
                            certificateType = "1";
                        } else if (chooseCertificateType.equals("护照")) {
                            certificateType = "2";
                        } else if (chooseCertificateType.equals("其他")) {
                            certificateType = "3";
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.ib_real_name_front:
                // Both photo buttons go through setSelectImage and differ only in the side tag.
                setSelectImage(view, CONTENT_TYPE_ID_CARD_FRONT);
                break;
            case R.id.ib_real_name_upload_card_reverse:
                setSelectImage(view, CONTENT_TYPE_ID_CARD_BACK);
                break;
            case R.id.btn_real_name_confirm_submit:

                verifyIdCard();
                break;
            default:

                break;
        }
    }

    /**
     * 添加实名信息
     */
    public void verifyIdCard() {
        // Values are trimmed, so input of only spaces counts as empty below.
        realName = etRealName.getText().toString().trim();
        cardId = etRealNameCard.getText().toString().trim();
        country = etRealNationality.getText().toString().trim();
        // The checks run in a fixed order, and the first failure shows its toast and stops. For
        // example, with both name and ID number empty, only the name message appears. The name
        // must also pass RegexpUtils.isChinese.
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show(getApplicationContext(), "姓名不能为空");
        } else if (!RegexpUtils.isChinese(realName)) {
            ToastUtil.show_short(mContext, "请输入中文");
        } else if (TextUtils.isEmpty(cardId)) {
            ToastUtil.show(mContext, "身份证号码不能为空");
        } else if (TextUtils.isEmpty(country)) {
            ToastUtil.show(mContext, "国籍不能为空");
        } else if (TextUtils.isEmpty(certificateType)) {
            ToastUtil.show(mContext, "证件类型不能为空");
        } else if (TextUtils.isEmpty(frontUrl)) {
            ToastUtil.show(mContext, "请上传人像面图片");
        } else if (TextUtils.isEmpty(backUrl)) {
            ToastUtil.show(mContext, "请上传国徽面图片");
        } else {
            // The server check of the ID number starts only when every local check passes.
            isIDCard();
        }
    }


    /**
     * Packs the form into a RegsterBean and opens FillOutBankInfosActivity with BankType "0" and
     * the bean under "RealNameData". Nothing is posted to the server here, and this screen stays
     * open.
     */
    private void getToRames() {
        mBean = new RegsterBean();
        mBean.setRealName(realName);
        mBean.setIdCard(cardId);
        mBean.setIdcardImg(frontUrl);
        mBean.setIdcardImgBack(backUrl);
        mBean.setCountry(country);
        mBean.setCardType(certificateType);
        mBean.setRecommendedPersonPhone(recommendedPersonPhone);
        Intent intentCard = new Intent(mContext, FillOutBankInfosActivity.class);
        intentCard.putExtra("BankType", "0");
        Bundle mbundle = new Bundle();
        mbundle.putSerializable("RealNameData", mBean);
        intentCard.putExtras(mbundle);
        startActivity(intentCard);
    }

    private void getVerifyIdCard() {
        // Sends the same fields straight to UPDATEUSERIDCARDINFO. The progress dialog is dismissed
        // in both callbacks.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("realName", realName);
        mapParameter.put("idcard", cardId);
        mapParameter.put("idcardImg", frontUrl);
        mapParameter.put("idcardImgBack", backUrl);
        mapParameter.put("country", country);
        mapParameter.put("cardType", certificateType);
        showProgressDialog(mContext, "上传中...");
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATEUSERIDCARDINFO, UserDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    UserDataBean bean = (UserDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        ToastUtil.show(mContext, bean.getMessage());
                        // On success, every activity registered with ActivityManagerUtils is
                        // closed, along with this one.
                        ActivityManagerUtils.getInstance().finishAllActivity();
                        finish();
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
                dismissProgressDialog();
            }
        });
    }

    private String IdCardType;

    /**
     * 验证身份证号是否正确
     */
    private void isIDCard() {
        // Only the ID number is sent to CHECKIDCARD. A failed check shows the server's message and
        // stops the submit.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("idcard", cardId);
        HttpAsyncTask.getInstance().onPostParam(mContext, "",false, InterfaceUrl.CHECKIDCARD, IdCardBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    IdCardBean bean = (IdCardBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // RealType "0" continues to bank info. Any other value, including the
                        // default "", saves directly.
                        if(RealType.equals("0")){
                            getToRames();
                        }else {
                            getVerifyIdCard();
                        }
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        // openCamera and openPhoto both launch ImageGridActivity with the same request code and
        // differ only in the TAKE extra.
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra(EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * 打开相册
     */
    private void openPhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * Also bound to ll_certificate_type. The binder calls it right after the View overload on each
     * click, and its body is empty.
     */
    @OnClick(R.id.ll_certificate_type)
    public void onViewClicked() {
    }

}
