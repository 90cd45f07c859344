/*
 * Drives MainActivity and several account, agreement and sharing screens under Robolectric against
 * the test server from the base class, and checks what each screen shows or starts. Each test
 * builds its activity with setup(), taps views, polls with waitFor for asynchronous server
 * replies, and then inspects the intents, dialogs, toasts and popup windows that the shadows
 * record. Anything the screen reads while being built, such as a published version or stored
 * preferences, is put in place before the build. agreementFrom serves the agreement test: it
 * follows a link to the agreement screen and checks that the page it loads exists among the app's
 * assets.
 */
package com.velnotix.internation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnotix.internation.R;
import com.velnotix.internation.ServerTestBase;
import com.velnotix.internation.activity.mine.MyQrCodeActivity;
import com.velnotix.internation.activity.mine.RegisterActivity;
import com.velnotix.internation.activity.mine.RegisterAgreementActivity;
import com.velnotix.internation.download.DownloaderMangerUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class MainTest extends ServerTestBase {

    @Test
    public void eachTabShowsItsPageWithTheServersData() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.support.v4.view.ViewPager tabs = main.findViewById(R.id.vp_layouts);
        // The adapter is cast so that each tab's fragment can be fetched by position, and the
        // lists are read from the views of the fragments it returns.
        android.support.v4.app.FragmentPagerAdapter pages = (android.support.v4.app.FragmentPagerAdapter) tabs.getAdapter();
        // The home list loads asynchronously, so the test polls until exactly six rows from the
        // server's data are present.
        waitFor(() -> rows(pages.getItem(0).getView(), R.id.rv_data).size() == 6);

        tap(main.findViewById(R.id.rb_news));
        // The radio button switches the pager with no wait, so the position is asserted straight
        // after the tap.
        assertEquals(1, tabs.getCurrentItem());
        waitFor(() -> rows(pages.getItem(1).getView(), R.id.recyclerview_public).size() == 10);

        tap(main.findViewById(R.id.rb_college));
        waitFor(() -> rows(pages.getItem(2).getView(), R.id.rv_data).size() > 0);

        tap(main.findViewById(R.id.rb_mine));
        // With nobody logged in, the mine tab shows its not-logged-in layout, and this is checked
        // with no server wait.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mine_no_login).getVisibility());
    }

    @Test
    public void backAsksBeforeExiting() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back is delivered as a key-up event because that is the call made on the activity. The
        // first press only raises a confirmation dialog, so the activity must still not be
        // finishing.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("亲！您确定要退出示例应用吗？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void aStoredRedirectOpensItsPageFirst() {
        // Both values are stored before the activity is built because MainActivity reads them
        // during setup. The url points at a file on the test server.
        SPUtils.put(RuntimeEnvironment.getApplication(), "flashAurl", server.baseUrl() + "files/promo.html");
        SPUtils.put(RuntimeEnvironment.getApplication(), "flashTitle", "活动");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first intent started by the screen is expected to open the stored page in
        // AboutMeActivity, with the url passed as an extra.
        Intent promo = nextStarted(main);
        assertEquals(com.velnotix.internation.activity.mine.AboutMeActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/promo.html", promo.getStringExtra("url"));
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadWritesTheApk() {
        // The server publishes a version before setup, so the version check made while
        // MainActivity starts finds an update to offer.
        server.publish(2, 1);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update dialog is found by its confirm button, and its cancel button shows the
        // non-forced label.
        Dialog offer = showingDialog(R.id.tv_update_sure);
        assertEquals("以后再说", ((TextView) offer.findViewById(R.id.tv_update_cancel)).getText().toString());
        tap(offer.findViewById(R.id.tv_update_sure));
        // The target file is fixed before the tap so its size can be checked once the download has
        // finished.
        File apk = new File(DownloaderMangerUtils.FILE_PATH, "velnotixInternation.apk");
        // The download runs asynchronously, and its end shows up as a started ACTION_VIEW intent.
        // peekNextStartedActivity leaves that intent in place, so nextStarted can still take it
        // below.
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // The started intent carries the APK MIME type, and the file it installs must be
        // non-empty.
        assertEquals("application/vnd.android.package-archive", nextStarted(main).getType());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void laterPutsAnUpdateOffButAForcedOneOffersOnlyToQuit() {
        server.publish(2, 1);
        // A second MainActivity is built after each publish so the version check runs again
        // against the server's new data.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog offer = showingDialog(R.id.tv_update_sure);
        // The cancel button of a non-forced offer dismisses the dialog.
        tap(offer.findViewById(R.id.tv_update_cancel));
        assertFalse(offer.isShowing());

        server.publish(3, 3);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog forced = showingDialog(R.id.tv_update_sure);
        // The forced offer must be a new dialog, not the one dismissed earlier.
        assertTrue(forced != offer);
        assertOnScreen(forced.findViewById(R.id.tv_update_cancel));
        assertEquals("退出应用", ((TextView) forced.findViewById(R.id.tv_update_cancel)).getText().toString());
        // The forced dialog cannot be cancelled, so its cancel button, relabelled to quit the app,
        // is the only way out besides updating.
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void theContactButtonListsTheServersServiceAccounts() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.fab));
        Dialog contacts = showingDialog(R.id.rv_data);
        RecyclerView list = contacts.findViewById(R.id.rv_data);
        // The contact list's adapter is set only when the reply arrives, so the null check has to
        // come before the size check of two accounts.
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
    }

    @Test
    public void shareSaysThePlatformIsNotAvailableHere() {
        // The QR screen is opened for a logged-in person whose phone matches the intent extra.
        logIn("13300001111");
        Activity qr = Robolectric.buildActivity(MyQrCodeActivity.class,
                new Intent().putExtra(LoginJudge.TYPE, "PERSON").putExtra("PHONE", "13300001111")).setup().get();
        click(qr, R.id.tvSendFriend_popQRCode);
        // The share menu is a PopupWindow, so it is reached through the latest popup that the
        // application shadow records.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_shared_qq));
        // The test environment has no QQ installed, so the QQ share stops with a toast and starts
        // no share.
        assertEquals("您还未安装QQ，不能分享", toast());
    }

    /** Taps a link to an agreement and returns the bundled page that the screen it opens loads, failing if no such asset exists. */
    private static String agreementFrom(View link) throws java.io.IOException {
        tap(link);
        // Robolectric does not launch started activities by itself, so the agreement screen is
        // built here from the intent that the tap started.
        Activity agreement = Robolectric.buildActivity(RegisterAgreementActivity.class, nextStarted(null)).setup().get();
        // The asset URL prefix is stripped to leave the path relative to the assets folder.
        String page = shadowOf((android.webkit.WebView) agreement.findViewById(R.id.wb_url)).getLastLoadedUrl().replace("file:///android_asset/", "");
        // open throws IOException when the asset is missing, which fails the test. The stream is
        // closed at once because only its existence is checked.
        RuntimeEnvironment.getApplication().getAssets().open(page).close();
        return page;
    }

    @Test
    public void everyAgreementPageThatTheAppLinksLoadsFromItsAsset() throws java.io.IOException {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("serviceagreement.html", agreementFrom(register.findViewById(R.id.tv_agreement)));
        assertEquals("disclaimer.html", agreementFrom(register.findViewById(R.id.tv_declare)));

        Activity membership = Robolectric.buildActivity(com.velnotix.internation.activity.mine.MembersPayActivity.class).setup().get();
        assertEquals("levantinternationalserviceagreement.html", agreementFrom(membership.findViewById(R.id.tv_members_linwan_agreement)));
        assertEquals("lewininternationalprivacyagreement.html", agreementFrom(membership.findViewById(R.id.tv_members_privacy_agreement)));

        View risks = Robolectric.buildActivity(com.velnotix.internation.activity.mine.TheRiskLiabilityActivity.class).setup().get().getWindow().getDecorView();
        java.util.List<String> riskPages = new java.util.ArrayList<>();
        // The first four rows of the risk list are followed in order, and each one is expected to
        // open its own page.
        for (int i = 0; i < 4; i++) riskPages.add(agreementFrom(row(risks, R.id.rv_risk_liaility, i, 0)));
        assertEquals(java.util.Arrays.asList("serviceagreement.html", "disclaimer.html", "risknote.html", "system.html"), riskPages);

        // UploadVideoActivity is given a list of categories in its intent, here one category with
        // id "1".
        java.util.ArrayList<com.velnotix.internation.bean.video.VideoClassifyListBean> categories = new java.util.ArrayList<>();
        categories.add(new com.velnotix.internation.bean.video.VideoClassifyListBean());
        categories.get(0).setId("1");
        Activity upload = Robolectric.buildActivity(com.velnotix.internation.activity.video.UploadVideoActivity.class,
                new Intent().putExtra(LoginJudge.DATA, categories)).setup().get();
        assertEquals("videouploadtermservice.html", agreementFrom(upload.findViewById(R.id.tv_right_text)));
    }

    @Test
    public void aBannerTapOpensItsPageAndMoreOpensTheNewsTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.youth.banner.Banner banner = main.findViewById(R.id.ba_banner);
        // The banner is tapped only after it has three children and the one at index 1 is visible.
        waitFor(() -> banner.getChildCount() == 3);
        waitFor(() -> banner.getChildAt(1).getVisibility() == View.VISIBLE);
        tap(banner.getChildAt(1));
        Intent page = nextStarted(main);
        assertEquals(com.velnotix.internation.activity.mine.AboutMeActivity.class.getName(), page.getComponent().getClassName());
        // Banner targets here are images, so the opened url ends in .png.
        assertTrue(page.getStringExtra("url").endsWith(".png"));

        tap(main.findViewById(R.id.tv_more));
        // The "more" link moves the pager to the news tab at position 1. The test polls for this
        // instead of asserting it at once.
        waitFor(() -> ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_layouts)).getCurrentItem() == 1);
    }
}
