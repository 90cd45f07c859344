/*
 * Exercises the home tab and the strategy, platform and partnership screens reached from it,
 * against the test server: listing, search, following, opening an account, audit, binding and
 * partnership details. Most tests start from home(), which builds MainActivity and waits for its
 * six strategy rows; they then follow taps from screen to screen by building each started intent
 * with Robolectric. A strategy's progress is read from the isUsed value of the first home row,
 * which goes 1, 2, 3 through open, audit and bind in the flow test. Login state is set up through
 * logIn or logInWithCompleteProfile before any screen is built. ringAt samples drawn pixels so
 * that progress rings can be checked under native graphics.
 */
package com.velnotix.internation.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velnotix.internation.R;
import com.velnotix.internation.ServerTestBase;
import com.velnotix.internation.activity.mine.InTakeProductDetailsActivity;
import com.velnotix.internation.activity.mine.MyInTakeActivity;
import com.velnotix.internation.activity.strategy.MyAttentionActivity;
import com.velnotix.internation.activity.strategy.MyPlatformActivity;
import com.velnotix.internation.activity.strategy.MyStrategyActivity;
import com.velnotix.internation.bean.home.PlatformBean;
import com.velnotix.internation.bean.home.StrategyBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeTest extends ServerTestBase {
    /**
     * Every test that logs in uses this one phone number.
     */
    private static final String PHONE = "13500008888";

    /** The laid-out row view of the data item at index, after a header when there is one. */
    private static List<String> names(List<StrategyBean> strategies) {
        // Each strategy is reduced to its name, or to its title when the name is null, so lists
        // that fill only the title can be compared by text.
        List<String> names = new ArrayList<>();
        for (StrategyBean strategy : strategies) names.add(strategy.getName() != null ? strategy.getName() : strategy.getTitle());
        return names;
    }

    /** The home tab of the main screen, which the home page needs as its host. */
    private static View home() {
        // The decor view is returned so that row lookups search the whole window.
        View root = Robolectric.buildActivity(com.velnotix.internation.activity.MainActivity.class).setup().get().getWindow().getDecorView();
        // The type argument is written out because rows is generic and the boolean lambda gives no
        // target type to infer it from.
        waitFor(() -> HomeTest.<StrategyBean>rows(root, R.id.rv_data).size() == 6);
        return root;
    }

    /** A user whose ID card and bank card are on file, so the profile check lets them through. */
    private void logInWithCompleteProfile() {
        // The server is given the MD5 of the password. The two flags are then added to the
        // returned user object, and the test relies on the server's replies reflecting them.
        JsonObject user = server.addUser(PHONE, com.velnotix.internation.utils.MD5Utils.getMd5("abc123"), "ann", "a@example.com", null);
        user.addProperty("idcardIsA", 1);
        user.addProperty("bankIsA", 1);
        // The login happens after the flags are set, so the profile the app receives includes
        // them.
        logInAgain(PHONE);
    }

    @Test
    public void theHomeListShowsStrategiesByRateAndThenPartnerships() {
        View root = home();
        // The six strategy names must appear in exactly this order.
        assertEquals(java.util.Arrays.asList("日内剥头皮", "指数网格", "动量突破", "稳健趋势", "外汇套利", "黄金波段"),
                names(HomeTest.<StrategyBean>rows(root, R.id.rv_data)));
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        // This first selects the second tab through its custom view, then taps the icon inside it.
        // A partnership name then has to appear in the same list.
        tap(tabs.getTabAt(1).getCustomView());
        tap(tabs.getTabAt(1).getCustomView().findViewById(R.id.iv_tab));
        waitFor(() -> names(HomeTest.<StrategyBean>rows(root, R.id.rv_data)).contains("稳健一号"));
    }

    @Test
    public void searchFindsAStrategyByName() {
        View root = home();
        tap(root.findViewById(R.id.ll_search));
        // The search screen is built from the intent started by tapping the search bar.
        Activity search = Robolectric.buildActivity(SearchActivity.class, nextStarted(null)).setup().get();
        click(search, R.id.tv_search);
        // An empty query is rejected with a toast.
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.et_search, "黄金");
        click(search, R.id.tv_search);
        ViewPager pages = search.findViewById(R.id.viewPager);
        // The pager's first child is the strategy page's view. Searching for the text must narrow
        // it to the single matching strategy.
        waitFor(() -> names(HomeTest.<StrategyBean>rows(pages.getChildAt(0), R.id.rv_data)).equals(java.util.Collections.singletonList("黄金波段")));

        click(search, R.id.rb_image_text);
        // Position 5 of the search pager is the image-text page, and its list is read from that
        // fragment's view.
        View images = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(5).getView();
        waitFor(() -> HomeTest.<com.velnotix.internation.bean.strategy.RecommendImagePagerBean>rows(images, R.id.recyclerview_public).size() == 3);
        type(search, R.id.et_search, "图集 13");
        click(search, R.id.tv_search);
        // A query with a number narrows the three image sets to one, whose title is then checked.
        waitFor(() -> HomeTest.<com.velnotix.internation.bean.strategy.RecommendImagePagerBean>rows(images, R.id.recyclerview_public).size() == 1);
        assertEquals("行情图集 13", HomeTest.<com.velnotix.internation.bean.strategy.RecommendImagePagerBean>rows(images, R.id.recyclerview_public).get(0).getTitle());
    }

    @Test
    public void aFollowedStrategyAndPlatformShowInMyFollows() {
        logIn(PHONE);
        View root = home();
        tap(row(root, R.id.rv_data, 0, 1).findViewById(R.id.tv_attention));
        waitForToast("关注成功");
        Activity platforms = Robolectric.buildActivity(PlatformListActivity.class).setup().get();
        View platformRoot = platforms.getWindow().getDecorView();
        waitFor(() -> HomeTest.<PlatformBean>rows(platformRoot, R.id.rv_data).size() == 3);
        tap(row(platformRoot, R.id.rv_data, 1, 0).findViewById(R.id.tv_attention));
        // A platform's flag becomes "1" once the follow has been accepted.
        waitFor(() -> "1".equals(HomeTest.<PlatformBean>rows(platformRoot, R.id.rv_data).get(1).getFlag()));

        Activity follows = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        ViewPager pages = follows.findViewById(R.id.viewPager);
        waitFor(() -> names(HomeTest.<StrategyBean>rows(pages.getChildAt(0), R.id.rv_data)).equals(java.util.Collections.singletonList("日内剥头皮")));
        // A smooth switch to the second page may not have created its view yet, so the child count
        // is checked before rows are read from it.
        pages.setCurrentItem(1);
        waitFor(() -> pages.getChildCount() > 1 && HomeTest.<PlatformBean>rows(pages.getChildAt(1), R.id.rv_data).size() == 1);
        assertEquals("恒信贵金属", HomeTest.<PlatformBean>rows(pages.getChildAt(1), R.id.rv_data).get(0).getName());
    }

    @Test
    public void strategyDetailsShowTheirTabsAndOpenAnAccountThatTheHomeRowShows() {
        logIn(PHONE);
        View root = home();
        Activity screen = details(root);
        // The details screen has five tabs.
        assertEquals(5, ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount());

        // The submit button exists and is shown only after the details have loaded.
        waitFor(() -> screen.findViewById(R.id.btn_submit) != null && screen.findViewById(R.id.btn_submit).isShown());
        tap(screen.findViewById(R.id.btn_submit));
        tap(showingDialog(R.id.tv_yn_sure).findViewById(R.id.tv_yn_sure));
        // Confirming the open request updates the home list that is still held, so its first row
        // moves to isUsed 1.
        waitFor(() -> HomeTest.<StrategyBean>rows(root, R.id.rv_data).get(0).getIsUsed() == 1);

        // No trading account has been given for it yet, so it has no trades.
        View trades = tradingRecords(root);
        // With no trades, the records tab shows its empty placeholder and no rows.
        waitFor(() -> shows(trades, "暂无数据"));
        assertEquals(0, HomeTest.<com.velnotix.internation.bean.home.TradingRecordBean>rows(trades, R.id.rv_data).size());
    }

    @Test
    public void aStrategyGoesThroughOpenAccountAuditAndBind() {
        logInWithCompleteProfile();
        View root = home();
        // The progress area of the first row starts the next step, and with no step taken yet its
        // dialog only asks for confirmation.
        tap(row(root, R.id.rv_data, 0, 1).findViewById(R.id.cl_progress));
        tap(showingDialog(R.id.btn_cancel).findViewById(R.id.btn_submit));
        waitFor(() -> HomeTest.<StrategyBean>rows(root, R.id.rv_data).get(0).getIsUsed() == 1);

        tap(row(root, R.id.rv_data, 0, 1).findViewById(R.id.cl_progress));
        // With the account opened, the same tap shows the audit dialog. An empty account number is
        // refused with a toast before any request.
        Dialog audit = showingDialog(R.id.et_account_number);
        tap(audit.findViewById(R.id.btn_submit));
        assertEquals("请输入账号", toast());
        ((EditText) audit.findViewById(R.id.et_account_number)).setText("80001234");
        ((EditText) audit.findViewById(R.id.et_password)).setText("secret");
        tap(audit.findViewById(R.id.btn_submit));
        // A submitted account moves the row to isUsed 2, and the next confirmed step moves it to
        // 3.
        waitFor(() -> HomeTest.<StrategyBean>rows(root, R.id.rv_data).get(0).getIsUsed() == 2);

        tap(row(root, R.id.rv_data, 0, 1).findViewById(R.id.cl_progress));
        tap(showingDialog(R.id.btn_cancel).findViewById(R.id.btn_submit));
        waitFor(() -> HomeTest.<StrategyBean>rows(root, R.id.rv_data).get(0).getIsUsed() == 3);

        Activity mine = Robolectric.buildActivity(MyStrategyActivity.class).setup().get();
        // After binding, the strategy is the only one listed under the user's strategies.
        waitFor(() -> names(HomeTest.<StrategyBean>rows(mine.getWindow().getDecorView(), R.id.rv_data)).equals(java.util.Collections.singletonList("日内剥头皮")));

        View trades = tradingRecords(root);
        // Once bound, the trading records tab lists three trades from the server.
        waitFor(() -> HomeTest.<com.velnotix.internation.bean.home.TradingRecordBean>rows(trades, R.id.rv_data).size() == 3);
    }

    @Test
    public void aBindAnsweredAfterItsTabWasLeftStillReachesTheHomeRow() {
        logIn(PHONE);
        View root = home();
        Activity details = details(root);
        View submit = details.findViewById(R.id.btn_submit);
        waitFor(() -> submit.isShown());
        // The reply to the bind request is held until the latch is counted down, so it arrives
        // after the user has moved to another tab.
        java.util.concurrent.CountDownLatch reply = hold("app/uut/followUploadUserTactics");
        tap(submit);
        tap(showingDialog(R.id.tv_yn_sure).findViewById(R.id.tv_yn_sure));
        // The TabLayout's first child is the strip of tab views, and its child 3 is the fourth
        // tab, the trading records.
        tap(((android.view.ViewGroup) ((TabLayout) details.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(3));
        // The host draws no frames, so the pager's scroll is stepped here as each frame would; at its end the first tab's view goes.
        ViewPager pages = details.findViewById(R.id.viewPager);
        waitFor(() -> {
            pages.computeScroll();
            return ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView() == null;
        });
        // Only after the first tab's view has gone is the reply let through, so the home row must
        // still change to isUsed 1.
        reply.countDown();
        waitFor(() -> HomeTest.<StrategyBean>rows(root, R.id.rv_data).get(0).getIsUsed() == 1);
    }

    /** Opens the first strategy's details from the home list. */
    private static Activity details(View home) {
        // The item area of the first row opens the details, and the started intent is polled for
        // because the open may be posted.
        tap(row(home, R.id.rv_data, 0, 1).findViewById(R.id.ll_item));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(StrategyDetailsActivity.class, nextStarted(null)).setup().get();
    }

    /** Opens the first strategy's details from the home list and shows its 交易记录 tab. */
    private static View tradingRecords(View home) {
        Activity details = details(home);
        // This taps the fourth tab view and then returns the view of the fragment at position 3
        // once that tab is shown.
        tap(((android.view.ViewGroup) ((TabLayout) details.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(3));
        return ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) details.findViewById(R.id.viewPager)).getAdapter()).getItem(3).getView();
    }

    @Test
    public void aUserWithAnIncompleteProfileIsStopped() {
        logIn(PHONE);
        View root = home();
        tap(row(root, R.id.rv_data, 0, 1).findViewById(R.id.cl_progress));
        // A user whose ID card and bank card are not on file gets a prompt dialog instead of the
        // open step.
        Dialog prompt = showingDialog(R.id.tv_titles);
        assertEquals("您还未完善资料", ((TextView) prompt.findViewById(R.id.tv_titles)).getText().toString());
    }

    @Test
    public void joiningAPlatformThenItsAuditShowInMyPlatforms() {
        logIn(PHONE);
        Activity platforms = Robolectric.buildActivity(PlatformListActivity.class).setup().get();
        View root = platforms.getWindow().getDecorView();
        waitFor(() -> HomeTest.<PlatformBean>rows(root, R.id.rv_data).size() == 3);
        // Joining the first platform asks for confirmation before the request is sent.
        tap(row(root, R.id.rv_data, 0, 0).findViewById(R.id.tv_join));
        tap(showingDialog(R.id.tv_yn_sure).findViewById(R.id.tv_yn_sure));
        waitForToast("平台加入成功");

        Activity mine = Robolectric.buildActivity(MyPlatformActivity.class).setup().get();
        View mineRoot = mine.getWindow().getDecorView();
        waitFor(() -> HomeTest.<PlatformBean>rows(mineRoot, R.id.rv_data).size() == 1);
        // A newly joined platform is listed with isUsed 2. The audit it then goes through changes
        // that to 1.
        assertEquals(2, HomeTest.<PlatformBean>rows(mineRoot, R.id.rv_data).get(0).getIsUsed());
        tap(row(mineRoot, R.id.rv_data, 0, 0).findViewById(R.id.tv_join));
        Dialog audit = showingDialog(R.id.et_account_number);
        ((EditText) audit.findViewById(R.id.et_account_number)).setText("70001234");
        ((EditText) audit.findViewById(R.id.et_password)).setText("secret");
        tap(audit.findViewById(R.id.btn_submit));
        waitFor(() -> HomeTest.<PlatformBean>rows(mineRoot, R.id.rv_data).get(0).getIsUsed() == 1);
    }

    @Test
    public void aPlatformListsItsStrategies() {
        Activity platform = Robolectric.buildActivity(StrategyAndIntakeActivity.class,
                new Intent().putExtra("platformId", "2").putExtra("title", "恒信贵金属")).setup().get();
        ViewPager pages = platform.findViewById(R.id.viewPager);
        waitFor(() -> names(HomeTest.<StrategyBean>rows(pages.getChildAt(0), R.id.rv_data)).equals(java.util.Arrays.asList("外汇套利", "日内剥头皮")));
        // The switch is made without smooth scrolling, so it takes effect without frames being
        // drawn.
        pages.setCurrentItem(1, false);
        View partnerships = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        waitFor(() -> names(HomeTest.<StrategyBean>rows(partnerships, R.id.rv_data)).equals(java.util.Collections.singletonList("进取二号")));
    }

    /** The colour that a progress ring draws at an angle clockwise from its top. */
    private static int ringAt(View ring, double degrees) {
        // The ring is drawn into a bitmap of its own size. This yields real pixels only under the
        // NATIVE graphics mode the calling tests declare.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        ring.draw(new android.graphics.Canvas(bitmap));
        // Samples are taken on a circle inset 4dp from the edge. The point is middle + r·sin(a)
        // across and middle − r·cos(a) down, so 0° is the top, 90° the right side and 180° the
        // bottom.
        double middle = ring.getWidth() / 2.0, radius = middle - 4 * ring.getResources().getDisplayMetrics().density;
        return bitmap.getPixel((int) (middle + radius * Math.sin(Math.toRadians(degrees))), (int) (middle - radius * Math.cos(Math.toRadians(degrees))));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPartnershipProductShowsItsDetailsAndManager() {
        logIn(PHONE);
        Activity product = Robolectric.buildActivity(InTakeProductDetailsActivity.class,
                new Intent().putExtra("InTakeId", "2").putExtra("InTaketitle", "进取二号").putExtra("Investment", "0")).setup().get();
        waitFor(() -> "进取二号(合伙人计划)".equals(((TextView) product.findViewById(R.id.tv_intake_product_title)).getText().toString()));
        View raised = product.findViewById(R.id.cl_progress);
        // The light grey is the unfilled track. At 25% the fill covers 0° to 90°, so 180° is
        // unfilled and 45° lies inside the fill.
        assertEquals("25.0% raised fills a quarter of the ring", 0xFFDDDDDD, ringAt(raised, 180));
        assertTrue(ringAt(raised, 45) != 0xFFDDDDDD);
        tap(product.findViewById(R.id.ll_infomation_product));
        // Tapping the information section brings the risk text on screen.
        assertOnScreen(product.findViewById(R.id.tv_product_contents_risk));
        ((ViewPager) product.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The manager's name is on the second page and appears only after that page has been
        // built.
        waitFor(() -> product.findViewById(R.id.tv_orignator_name) != null
                && "基金经理".equals(((TextView) product.findViewById(R.id.tv_orignator_name)).getText().toString()));
    }

    @Test
    public void aPartnershipWhoseDetailsFailedToLoadIsNotJoinedYet() {
        logInWithCompleteProfile();
        // The next call to the details path fails, and the error shows as a toast other than the
        // login one.
        failNext("api/investment/getInvestmentById", true);
        Activity product = Robolectric.buildActivity(InTakeProductDetailsActivity.class,
                new Intent().putExtra("InTakeId", "2").putExtra("InTaketitle", "进取二号").putExtra("Investment", "0")).setup().get();
        waitFor(() -> toast() != null && !toast().equals("登录成功"));
        tap(product.findViewById(R.id.btn_intake));
        // Because the details did not load, tapping join starts no screen.
        assertNull(nextStarted(product));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void myPartnershipsListWhatTheUserJoined() {
        JsonObject user = logIn(PHONE);
        JsonObject order = server.addOrder(user.get("id").getAsInt(), 2, "入伙 平衡三号", 1000);
        order.addProperty("investmentId", 3);
        // The order is marked paid after its investment id is set, so the user's partnerships
        // include it.
        server.markPaid(order.get("id").getAsInt());
        Activity mine = Robolectric.buildActivity(MyInTakeActivity.class).setup().get();
        waitFor(() -> HomeTest.<com.velnotix.internation.bean.mine.MyInTakeBean>rows(mine.getWindow().getDecorView(), R.id.rv_data).size() == 1);
        assertEquals("平衡三号", HomeTest.<com.velnotix.internation.bean.mine.MyInTakeBean>rows(mine.getWindow().getDecorView(), R.id.rv_data).get(0).getTitle());
        // The capital shown must be at least 6000.
        assertTrue(Double.parseDouble(HomeTest.<com.velnotix.internation.bean.mine.MyInTakeBean>rows(mine.getWindow().getDecorView(), R.id.rv_data).get(0).getCapital()) >= 6000);
        // A risk of 30 leaves the last 30% of the ring unfilled, 108° from 252° to 360°, so the
        // sample at 300° must be the grey track.
        assertEquals("a top risk of 30 leaves 30% of the ring", 0xFFDDDDDD, ringAt(row(mine.getWindow().getDecorView(), R.id.rv_data, 0, 0).findViewById(R.id.cl_progress), 300));
    }
}
