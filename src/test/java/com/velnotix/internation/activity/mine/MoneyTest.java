/*
 * Tests the membership, guarantee, partnership, bill and team screens in Robolectric against the
 * test server from ServerTestBase. Each test either logs a user in or seeds users and orders on
 * the server. It then drives the real activities by taps and checks both the screen and the
 * server's own answers through post. Payment flows end in payByWeChat, and the tests then assert
 * that the server still records nothing as paid. member builds referrer chains with roles so the
 * team tests have a hierarchy to show.
 */
package com.velnotix.internation.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velnotix.internation.R;
import com.velnotix.internation.ServerTestBase;
import com.velnotix.internation.activity.MainActivity;
import com.velnotix.internation.bean.mine.MyBillBean;
import com.velnotix.internation.bean.mine.MyGroupMemberBean;
import com.velnotix.internation.utils.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MoneyTest extends ServerTestBase {
    private static final String PHONE = "13400009999";

    /** Confirms WeChat in the pay-type sheet and returns the QR payment screen that opens. */
    private static Intent payByWeChat() {
        // Reads the latest popup from the application shadow, so a pay-type sheet must already be
        // showing when this is called.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm_payment));
        // The start can follow an asynchronous reply, hence the wait; getNextStartedActivity then
        // takes the intent off Robolectric's queue, so later checks see only newer starts.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent qr = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertTrue(qr.getStringExtra("code_url").startsWith("weixin://"));
        return qr;
    }

    /**
     * Seeds a server user with the MD5 of abc123 as password, an e-mail built from the name and
     * the referrer's id, or none when referrer is null, then writes role onto the returned object.
     */
    private JsonObject member(String phone, String name, int role, JsonObject referrer) {
        JsonObject user = server.addUser(phone, MD5Utils.getMd5("abc123"), name, name + "@example.com", referrer == null ? null : referrer.get("id").getAsInt());
        user.addProperty("role", role);
        return user;
    }

    @Test
    public void aMembershipOrderShowsItsQrCodeAndTheUserStaysANonMember() throws IOException {
        logIn(PHONE);
        Activity pay = Robolectric.buildActivity(MembersPayActivity.class).setup().get();
        View root = pay.getWindow().getDecorView();
        // The plan list must hold its three plans before one can be picked.
        waitFor(() -> MoneyTest.rows(root, R.id.rv_members_pay).size() == 3);
        // Submitting with no plan chosen must be refused by a toast before any order is made.
        click(pay, R.id.btn_intake_submit);
        assertEquals("请选择会员套餐", toast());
        // Picks the first plan and ticks ck_member_pay; only then does submit reach the pay-type
        // sheet.
        tap(row(root, R.id.rv_members_pay, 0, 0));
        click(pay, R.id.ck_member_pay);
        click(pay, R.id.btn_intake_submit);
        Intent qr = payByWeChat();

        // Built from the captured intent, so the QR screen gets the same code_url extra.
        Activity code = Robolectric.buildActivity(PayQrCodeActivity.class, qr).setup().get();
        android.widget.ImageView image = code.findViewById(R.id.ivCode_popQRCode);
        waitFor(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Showing the code is not paying, so the server still reports memberLevel 0.
        assertEquals(0, userInfoFromServer().get("memberLevel").getAsInt());
        click(code, R.id.tvSendFriend_popQRCode);
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing() && share.getContentView().findViewById(R.id.ll_shared_weixin) != null);
    }

    @Test
    public void theLoadingDialogGoesWhenItsScreenIsLeftBeforeTheReply() {
        logIn(PHONE);
        // The latch is counted down only after the back press, so the api/vip reply lands after
        // the screen is left and the dialog must still close.
        java.util.concurrent.CountDownLatch reply = hold("api/vip");
        Activity pay = Robolectric.buildActivity(MembersPayActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        pay.onBackPressed();
        reply.countDown();
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void aGuaranteeOrderIsMadeAndStaysUnpaid() throws IOException {
        // The seeded user gets idcardIsA and bankIsA of 1, the values the profile tests expect
        // after a finished ID check and bank binding.
        JsonObject user = member(PHONE, "ann", 1, null);
        user.addProperty("idcardIsA", 1);
        user.addProperty("bankIsA", 1);
        logInAgain(PHONE);
        // Follows tactic 2, sets its status with a login and password, then marks it as equity, so
        // the first home row reports isUsed 3.
        post("app/uut/followUploadUserTactics", "{\"tacticsId\":2}");
        post("app/uut/updateUploadUserTacticsStatus", "{\"id\":2,\"login\":\"800\",\"password\":\"pw\"}");
        post("app/uut/updateUploadUserTacticsIsEquity", "{\"id\":2}");

        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> MoneyTest.<com.velnotix.internation.bean.home.StrategyBean>rows(root, R.id.rv_data).size() == 6);
        assertEquals(3, MoneyTest.<com.velnotix.internation.bean.home.StrategyBean>rows(root, R.id.rv_data).get(0).getIsUsed());
        tap(row(root, R.id.rv_data, 0, 1).findViewById(R.id.cl_progress));
        // A confirm dialog comes first; its submit opens the dialog that shows the guarantee
        // amount.
        tap(showingDialog(R.id.btn_cancel).findViewById(R.id.btn_submit));
        Dialog amounts = showingDialog(R.id.tv_strategy_guarantee_moeny);
        // Non-digits are stripped so only the amount, 400, is compared, whatever label or currency
        // sign surrounds it.
        assertEquals("400", ((TextView) amounts.findViewById(R.id.tv_strategy_guarantee_moeny)).getText().toString().replaceAll("[^0-9]", ""));
        tap(amounts.findViewById(R.id.btn_submit));
        payByWeChat();

        // No type-3 bill and a zero tactics total show that the unfinished payment counted for
        // nothing.
        assertEquals(0, post("api/account/accountBill", "{\"billType\":3}").getAsJsonObject("data").getAsJsonArray("list").size());
        assertEquals(0.0, post("api/account", "").getAsJsonObject("data").get("totalTactics").getAsDouble(), 0);
    }

    @Test
    public void aPartnershipJoinIsMadeAndStaysUnpaid() throws IOException {
        logIn(PHONE);
        // Extras give the title, remaining quota 7500.0, capital 2500, id 2 and name that the pay
        // screen shows and checks against.
        Activity pay = Robolectric.buildActivity(InTakePayActivity.class, new Intent().putExtra("InTakeTitle", "进取二号")
                .putExtra("InTakeResidue", "7500.0").putExtra("InTakecapital", "2500").putExtra("InTakeId", "2")
                .putExtra("InTakeName", "恒信贵金属")).setup().get();
        // The user's own amount comes from the server; the screen is ready once it ends in 0.0.
        waitFor(() -> ((TextView) pay.findViewById(R.id.tv_intake_pay_mine)).getText().toString().endsWith("0.0"));
        // 8000 exceeds the 7500.0 quota from the intent, so submit is refused; 1000 below is
        // within it.
        type(pay, R.id.et_intake_pay_money, "8000");
        click(pay, R.id.btn_intake_pay_submit);
        assertEquals("入伙金额不能大于剩余额度", toast());
        type(pay, R.id.et_intake_pay_money, "1000");
        click(pay, R.id.btn_intake_pay_submit);
        payByWeChat();
        // The server still reports 0.0 invested by this user in investment 2.
        assertEquals("0.0", post("api/investment/getUserInvestmentMoneyByInvestmentIdByUserId", "{\"investmentId\":2}").get("data").getAsString());
    }

    @Test
    public void myBillListsPaidOrdersByType() {
        JsonObject user = logIn(PHONE);
        int id = user.get("id").getAsInt();
        // Two paid orders of types 1 and 3 plus one unpaid type-3 order; only the two paid ones
        // may be listed.
        server.markPaid(server.addOrder(id, 1, "月度会员", 30).get("id").getAsInt());
        server.markPaid(server.addOrder(id, 3, "策略担保", 400).get("id").getAsInt());
        server.addOrder(id, 3, "策略担保", 600);
        Activity bills = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        View root = bills.getWindow().getDecorView();
        waitFor(() -> MoneyTest.<MyBillBean>rows(root, R.id.rv_data).size() == 2);
        // The tab at index 3 is expected to leave only the paid 400 guarantee order; the unpaid
        // 600 one never appears.
        tap(((TabLayout) bills.findViewById(R.id.tab_layout)).getTabAt(3).getCustomView());
        waitFor(() -> MoneyTest.<MyBillBean>rows(root, R.id.rv_data).size() == 1);
        assertEquals("策略担保", MoneyTest.<MyBillBean>rows(root, R.id.rv_data).get(0).getSubject());
    }

    @Test
    public void aBillPageThatFailsIsAskedForAgain() {
        int id = logIn(PHONE).get("id").getAsInt();
        // Twelve paid orders make two pages when the first holds ten, as the next wait expects.
        for (int i = 0; i < 12; i++) server.markPaid(server.addOrder(id, 1, "月度会员", 30).get("id").getAsInt());
        View root = Robolectric.buildActivity(MyBillActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> MoneyTest.rows(root, R.id.rv_data).size() == 10);
        failNext("api/account/accountBill", false);
        // Asking for the row just past the ten loaded ones makes the list load more; despite the
        // failed request the list must still reach all twelve.
        row(root, R.id.rv_data, 10, 0);
        waitFor(() -> MoneyTest.rows(root, R.id.rv_data).size() == 12);
    }

    @Test
    public void myTeamShowsMembersByRoleAndAManagerChangesARole() throws IOException {
        // A role-5 manager refers two role-1 users, one with memberLevel 1, and one role-2 user.
        JsonObject manager = member(PHONE, "boss", 5, null);
        member("13400000001", "amy", 1, manager);
        member("13400000002", "bob", 1, manager).addProperty("memberLevel", 1);
        member("13400000003", "cat", 2, manager);
        logInAgain(PHONE);
        Activity group = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        TabLayout tabs = group.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 4);
        // Four tabs are expected, and the one at index 3 counts the two role-1 users.
        assertEquals("会员(2)", tabs.getTabAt(3).getText().toString());
        ViewPager pages = group.findViewById(R.id.vp_member);
        pages.setCurrentItem(3, false);
        // The page-3 fragment is taken from the pager's adapter to reach its view.
        View members = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(3).getView();
        waitFor(() -> MoneyTest.<MyGroupMemberBean>rows(members, R.id.rv_data).size() == 2);

        ((EditText) members.findViewById(R.id.et_search)).setText("0002");
        tap(members.findViewById(R.id.tv_search));
        waitFor(() -> MoneyTest.<MyGroupMemberBean>rows(members, R.id.rv_data).size() == 1);
        assertEquals("bob", MoneyTest.<MyGroupMemberBean>rows(members, R.id.rv_data).get(0).getNickName());
        assertEquals("a member shows the VIP icon with no text", "", ((TextView) row(members, R.id.rv_data, 0, 0).findViewById(R.id.tv_video_vip)).getText().toString());

        View target = row(members, R.id.rv_data, 0, 0).findViewById(R.id.ll_type_manger);
        tap(target);
        android.widget.PopupWindow roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picks the third entry of the role popup; the wait passes once the server reports count2
        // as 2.
        tap(((android.view.ViewGroup) roles.getContentView()).getChildAt(2));
        waitFor(() -> {
            try {
                return post("api/user/getUsersCountRight", "{}").getAsJsonObject("data").get("count2").getAsInt() == 2;
            } catch (IOException e) {
                // The lambda rethrows the IOException from post unchecked so it fits a condition
                // that declares none.
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void aPlainMemberCannotChangeRoles() throws IOException {
        JsonObject lead = member(PHONE, "lead", 2, null);
        member("13400000004", "dan", 1, lead);
        logInAgain(PHONE);
        Activity group = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        ViewPager pages = group.findViewById(R.id.vp_member);
        waitFor(() -> pages.getChildCount() > 0 && MoneyTest.<MyGroupMemberBean>rows(pages.getChildAt(0), R.id.rv_data).size() == 1);
        // The latest popup must be the same object after the tap, so tapping the role area opened
        // none for this role-2 user.
        android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(row(pages.getChildAt(0), R.id.rv_data, 0, 0).findViewById(R.id.ll_type_manger));
        assertTrue(before == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // The server refuses the change too when called directly; the target id is the lead's id
        // plus one, which the test takes to be the referred user's.
        assertEquals("您没有修改职位的权限", post("api/user/updateUserRole", "{\"userId\":" + (lead.get("id").getAsInt() + 1) + ",\"role\":2}").get("message").getAsString());
    }
}
