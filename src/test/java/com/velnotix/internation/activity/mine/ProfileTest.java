/*
 * Drives the profile, identity check, bank card, account security, invite QR, FAQ and settings
 * screens against the test server. A screen started for a result is run with runForResult, which
 * builds the activity named by the captured intent, and its result goes back to the caller through
 * returnResult. This lets the caller's result handling run as it would on a device. Image choices
 * never open a real picker: pickPhoto writes a small JPEG to the cache dir and answers the picker
 * intent with it. Most tests check the screen and then read the saved data back with
 * userInfoFromServer.
 */
package com.velnotix.internation.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.velnotix.internation.R;
import com.velnotix.internation.ServerTestBase;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.fragment.mine.MineFragment;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.SPUtils;
import com.velnotix.internation.weight.PersonItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ProfileTest extends ServerTestBase {
    private static final String PHONE = "13900002222";

    /** Runs the screen that an intent started for a result. */
    private static Activity runForResult(Intent started) {
        // Building the class named in the intent lets a test follow whichever screen the caller
        // started without naming it.
        return Robolectric.buildActivity(startedClass(started), started).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> startedClass(Intent intent) {
        try {
            // A class name that cannot be loaded becomes an unchecked error, so the test fails at
            // once.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void returnResult(Activity host, Intent started, Activity screen) {
        // Delivers the screen's result code and intent to host as the answer to started, so host
        // must be the activity that made that start.
        shadowOf(host).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void chooseInLatestDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Taps the child at position inside ll_single_items of the latest dialog, so a list dialog
        // must have just been shown.
        tap(((ViewGroup) dialog.findViewById(R.id.ll_single_items)).getChildAt(position));
    }

    @Test
    public void theDashboardShowsTheUsersNameAndTotals() {
        JsonObject user = logIn(PHONE);
        int id = user.get("id").getAsInt();
        // Seeds a paid 500 guarantee, a paid 300 partnership order, an unpaid 900 one, and a
        // referred user with a paid 1000 guarantee; the dashboard shows only the user's own paid
        // sums, 500 and 300.
        server.markPaid(server.addOrder(id, 3, "策略担保", 500).get("id").getAsInt());
        server.markPaid(server.addOrder(id, 2, "入伙", 300).get("id").getAsInt());
        server.addOrder(id, 2, "入伙", 900);
        JsonObject member = server.addUser("13900003333", "", "bo", "bo@example.com", id);
        server.markPaid(server.addOrder(member.get("id").getAsInt(), 3, "策略担保", 1000).get("id").getAsInt());

        View host = host(new MineFragment());
        waitFor(() -> "策略资金：¥500.0".equals(((TextView) host.findViewById(R.id.tv_strategy_price)).getText().toString())
                && "ann".equals(((TextView) host.findViewById(R.id.tv_new_mine_nine_name)).getText().toString()));
        assertEquals("入伙资金：¥300.0", ((TextView) host.findViewById(R.id.tv_occupation_price)).getText().toString());
        assertEquals("10.0", ((TextView) host.findViewById(R.id.tv_usable_price)).getText().toString());
        assertEquals("10.0", ((TextView) host.findViewById(R.id.tv_historical_earnings)).getText().toString());
        assertEquals("请完善资料", ((TextView) host.findViewById(R.id.tv_finish_data)).getText().toString());
    }

    @Test
    public void profileFieldsAreSavedShownAndComeBackFromTheServer() throws IOException {
        logIn(PHONE);
        Activity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();

        click(info, R.id.piv_person_name);
        // The intent of the edit screen that the name row started; the test runs that screen and
        // hands its result back by hand.
        Intent started = nextStarted(info);
        Activity edit = runForResult(started);
        assertEquals("ann", ((EditText) edit.findViewById(R.id.et_person_info)).getText().toString());
        type(edit, R.id.et_person_info, "");
        click(edit, R.id.bt_person_sure);
        // An empty nickname is refused by an error on the field itself rather than a toast.
        assertEquals("昵称不能为空", ((EditText) edit.findViewById(R.id.et_person_info)).getError().toString());
        type(edit, R.id.et_person_info, "Bob");
        click(edit, R.id.bt_person_sure);
        // The edit screen finishes once the name is saved; only then is its result handed back.
        waitFor(edit::isFinishing);
        returnResult(info, started, edit);
        // The row shows the new name as its hint once the result arrives.
        assertEquals("Bob", ((PersonItemView) info.findViewById(R.id.piv_person_name)).getHint());

        click(info, R.id.piv_person_sex);
        // Choice 1 in the sex dialog; the server later reports sex as 2.
        chooseInLatestDialog(1);
        waitForToast("修改成功");

        click(info, R.id.piv_detailed_address);
        started = nextStarted(info);
        Activity address = runForResult(started);
        type(address, R.id.et_address_province, "广东");
        type(address, R.id.et_address_city, "深圳");
        type(address, R.id.et_address_area, "南山");
        type(address, R.id.et_address_detailed, "科技园1号");
        click(address, R.id.btn_address_save);
        waitFor(address::isFinishing);
        returnResult(info, started, address);
        // The address row shows only that it is set, not the address text.
        assertEquals("已设置", ((PersonItemView) info.findViewById(R.id.piv_detailed_address)).getHint());

        JsonObject user = userInfoFromServer();
        assertEquals("Bob", user.get("nickName").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        // The four address parts are stored joined with no separator.
        assertEquals("广东深圳南山科技园1号", user.get("addr").getAsString());
        // The locally cached user carries the new nickname as well as the server.
        assertEquals("Bob", CacheUserInfoUtils.getUserInfo().getNickName());
    }

    private static File photo(String name) throws IOException {
        // Writes an 8x8 ARGB bitmap as a JPEG at quality 90 into the app cache dir, overwriting
        // any file of that name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps a photo button, picks "从相册选择" and answers the picker with a photo file. */
    private static void pickPhoto(Activity activity, int button, String name) throws IOException {
        click(activity, button);
        // The album choice sits in the latest popup, which the button must have opened.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_choose_album));
        Intent picker = nextStarted(activity);
        ImageItem item = new ImageItem();
        item.path = photo(name).getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers with ImagePicker's result code and an extra holding a one-item list, as an image
        // picker would return it.
        shadowOf(activity).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    @Test
    public void theRealNameCheckRefusesAMalformedIdNumber() throws IOException {
        logIn(PHONE);
        // Storage and camera permissions are granted up front so the photo buttons do not stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity realName = Robolectric.buildActivity(RealNameInformationActivity.class, new Intent().putExtra("RealType", "1")).setup().get();
        type(realName, R.id.et_real_name, "张三");
        type(realName, R.id.et_real_nationality, "中国");
        click(realName, R.id.ll_certificate_type);
        chooseInLatestDialog(0);
        // storedFiles is read before picking, and each photo must add exactly one stored file
        // before the next step.
        int stored = server.storedFiles();
        pickPhoto(realName, R.id.ib_real_name_front, "front.jpg");
        waitFor(() -> server.storedFiles() == stored + 1);
        pickPhoto(realName, R.id.ib_real_name_upload_card_reverse, "back.jpg");
        waitFor(() -> server.storedFiles() == stored + 2);

        // The two ID numbers differ only in the last character: the first gets a format toast and
        // idcardIsA stays 2, the second is accepted and sets it to 1.
        type(realName, R.id.et_real_name_card, "110105194912310021");
        click(realName, R.id.btn_real_name_confirm_submit);
        waitForToast("身份证号码格式不正确");
        assertEquals(2, userInfoFromServer().get("idcardIsA").getAsInt());

        type(realName, R.id.et_real_name_card, "11010519491231002X");
        click(realName, R.id.btn_real_name_confirm_submit);
        waitFor(realName::isFinishing);
        assertEquals("张三", userInfoFromServer().get("realName").getAsString());
        assertEquals(1, userInfoFromServer().get("idcardIsA").getAsInt());
    }

    @Test
    public void aBankCardIsBoundAfterTheSmsCode() throws IOException {
        logIn(PHONE);
        Activity bank = Robolectric.buildActivity(FillOutBankInfosActivity.class, new Intent().putExtra("BankType", "1")).setup().get();
        type(bank, R.id.et_fill_out_branch_bank_name, "招商银行");
        type(bank, R.id.et_fill_out_branch_information, "深圳分行");
        type(bank, R.id.et_fill_out_bank_numbers, "6225880112345678");
        type(bank, R.id.et_fill_out_bank_card_names, "张三");
        type(bank, R.id.et_fill_out_id_card, "11010519491231002X");
        type(bank, R.id.et_fill_out_bank_card_phone, PHONE);
        click(bank, R.id.tv_fill_out_bank_uploading);
        Intent upload = nextStarted(bank);
        // The upload screen is not run; it is answered with two image names under frontUrl and
        // backUrl.
        shadowOf(bank).receiveResult(upload, Activity.RESULT_OK, new Intent().putExtra("frontUrl", "a.jpg").putExtra("backUrl", "b.jpg"));
        click(bank, R.id.tv_submit);
        // Closed without the code, the card corrected and sent again: the code goes with the new card.
        tap(showingDialog(R.id.et_bank_verification_code).findViewById(R.id.btn_cancel));
        type(bank, R.id.et_fill_out_bank_numbers, "6225880112349999");
        click(bank, R.id.tv_submit);

        Dialog code = showingDialog(R.id.et_bank_verification_code);
        ((EditText) code.findViewById(R.id.et_bank_verification_code)).setText(server.smsCode(PHONE));
        tap(code.findViewById(R.id.btn_submit));
        waitForToast("绑定成功");
        JsonObject user = userInfoFromServer();
        assertEquals(1, user.get("bankIsA").getAsInt());
        // The second card number is stored, so the submit after the correction is the one that was
        // bound.
        assertEquals("6225880112349999", user.get("bankNum").getAsString());

        View host = host(new MineFragment());
        // The wait makes sure the cached user has bankIsA 1 before the bank display screen opens.
        waitFor(() -> CacheUserInfoUtils.getUserInfo().getBankIsA() == 1);
        Activity show = Robolectric.buildActivity(BankShowActivity.class).setup().get();
        assertEquals("招商银行", ((TextView) show.findViewById(R.id.tv_bank_name)).getText().toString());
    }

    @Test
    public void logOutClearsTheStoredUser() {
        logIn(PHONE);
        Activity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        click(security, R.id.btn_account_security_exit);
        // Logout acts only after the yes button in the latest dialog; it must finish the screen,
        // empty the cached user and set isLogin false.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yn_sure));
        assertTrue(security.isFinishing());
        assertNull(CacheUserInfoUtils.getUserInfo());
        assertFalse((boolean) SPUtils.get(MyApplication.getApplicationContext(), "isLogin", false));
    }

    @Test
    public void aScannedInviteOpensRegistrationAndAnInvalidOneIsRefused() {
        Activity scan = Robolectric.buildActivity(ScanCodeActivity.class, new Intent().putExtra(LoginJudge.TYPE, "mine")).setup().get();
        // The scan screen hosts CaptureFragment in fl_my_container; calling handleDecode on it
        // directly feeds a decoded text without a camera.
        CaptureFragment capture = (CaptureFragment) ((FragmentActivity) scan).getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // The bitmap argument is null, so only the decoded text can steer the result.
        capture.handleDecode(null, "http://invite.example/signup/#/?name=MTM5MDAwMDIyMjI=");
        Intent register = nextStarted(scan);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        Activity registration = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        // The referrer field shows the number with its middle four digits as stars.
        assertEquals("139****2222", ((TextView) registration.findViewById(R.id.et_recommended)).getText().toString());

        // A different name parameter is refused with a dialog instead of starting registration.
        capture.handleDecode(null, "http://invite.example/signup/#/?name=YWJj");
        assertEquals("邀请人号码不是手机号码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_yn_message)).getText().toString());
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, so the generated QR bitmap can be
     * saved and decoded again.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void ownInviteCodePickedFromTheAlbumOpensRegistration() throws IOException {
        logIn(PHONE);
        Activity qr = Robolectric.buildActivity(MyQrCodeActivity.class,
                new Intent().putExtra(LoginJudge.TYPE, "PERSON").putExtra("PHONE", PHONE)).setup().get();
        android.widget.ImageView code = qr.findViewById(R.id.ivCode_popQRCode);
        waitFor(() -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invite.png");
        // PNG at quality 100 is lossless, so the code's modules come through intact for decoding.
        try (FileOutputStream out = new FileOutputStream(saved)) {
            ((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Activity scan = Robolectric.buildActivity(ScanCodeActivity.class, new Intent().putExtra(LoginJudge.TYPE, "mine")).setup().get();
        click(scan, R.id.ll_open_light);
        click(scan, R.id.ll_photo_album);
        Intent album = nextStarted(scan);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album answer is a file Uri of the saved PNG; the scan screen must decode it and
        // start registration with this user's phone as DATA.
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(saved)));
        Intent register = nextStarted(scan);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(PHONE, register.getStringExtra(LoginJudge.DATA));
    }

    @Test
    public void theFaqOpensAnAnswer() {
        logIn(PHONE);
        Activity questions = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = questions.findViewById(R.id.rv_question);
        // Three questions must be loaded; the second one is opened.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        tap(row(questions.getWindow().getDecorView(), R.id.rv_question, 1, 0));
        Intent details = nextStarted(questions);
        assertEquals("如何完成实名认证？", details.getStringExtra("title"));
        Activity answer = Robolectric.buildActivity(CommonQuestionDetailsActivity.class, details).setup().get();
        // The answer is set with loadDataWithBaseURL, read back here through the WebView shadow.
        String html = shadowOf((android.webkit.WebView) answer.findViewById(R.id.wb_question_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("上传证件照片"));
    }

    @Test
    public void aNewAvatarIsUploadedAndSaved() throws IOException {
        logIn(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        int stored = server.storedFiles();
        pickPhoto(info, R.id.rl_person_info_img, "head.jpg");
        // The avatar counts as saved once the server's pic field is non-empty; exactly one new
        // stored file must come with it.
        waitFor(() -> {
            try {
                return !userInfoFromServer().get("pic").getAsString().isEmpty();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(stored + 1, server.storedFiles());
    }

    @Test
    public void myQrCodeShowsTheInviteCode() {
        logIn(PHONE);
        Activity qr = Robolectric.buildActivity(MyQrCodeActivity.class,
                new Intent().putExtra(LoginJudge.TYPE, "PERSON").putExtra("PHONE", PHONE)).setup().get();
        android.widget.ImageView code = qr.findViewById(R.id.ivCode_popQRCode);
        // Only checks that a bitmap was set on the image, not what it encodes.
        waitFor(() -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void clearCacheConfirmsWhenDone() {
        logIn(PHONE);
        Activity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        click(security, R.id.tv_account_seciroty_clear);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yn_sure));
        assertEquals("清除完成", toast());
    }

    @Test
    public void settingsSendFeedbackAndOpenTheRiskDisclosures() {
        // Settings are opened without logging in; feedback and the risk page work for a logged-out
        // user.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_setting_feedback);
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, nextStarted(settings)).setup().get();
        type(feedback, R.id.et_feedback_name, "张三");
        type(feedback, R.id.et_feedback_phone, PHONE);
        click(feedback, R.id.btn_feedback_submit);
        // Without an opinion the form is refused with a toast and the screen stays open.
        waitForToast("请输入您的意见");
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.et_feedback_opinion, "希望增加夜间模式");
        click(feedback, R.id.btn_feedback_submit);
        waitFor(feedback::isFinishing);
        // The first feedback record on the test server must hold exactly the three typed fields.
        JsonObject sent = server.feedback().get(0);
        assertEquals(java.util.Arrays.asList("张三", PHONE, "希望增加夜间模式"), java.util.Arrays.asList(
                sent.get("name").getAsString(), sent.get("phone").getAsString(), sent.get("content").getAsString()));
        click(settings, R.id.tv_setting_risk);
        assertEquals(TheRiskLiabilityActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }
}
