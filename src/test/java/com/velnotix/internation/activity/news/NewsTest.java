/*
 * Tests news category lists, the news detail screen, likes, collections and comments against the
 * test server. openNews builds the detail activity for an id and calls the WebView client's
 * onPageFinished by hand. commentOn writes a comment and then opens the item again to read the
 * refreshed comment list. Comment rows come after a header, so the row(list, index) helper passes
 * an offset of 1. badges walks a view tree and collects the counts of the visible BadgeViews.
 */
package com.velnotix.internation.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.velnotix.internation.R;
import com.velnotix.internation.ServerTestBase;
import com.velnotix.internation.activity.home.NewClassiftyFragment;
import com.velnotix.internation.utils.LoginJudge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NewsTest extends ServerTestBase {
    private static final String PHONE = "13700003333";

    /**
     * The list id shared by the news, collection and comment screens.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerview_public);
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A missing view reads as an empty string, so text can be asked for before the view
        // exists.
        return view == null ? "" : view.getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private Activity openNews(int newsId) {
        Activity details = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent().putExtra("newsId", newsId).putExtra(LoginJudge.TYPE, 1)).setup().get();
        // A non-empty title marks the detail reply as arrived.
        waitFor(() -> text(details, R.id.tv_news_detail_title).length() > 0);
        WebView body = details.findViewById(R.id.wv_news_detail_body);
        // Robolectric's WebView does not finish loads itself, so onPageFinished is called by hand
        // with a null URL to run whatever the screen does then.
        shadowOf(body).getWebViewClient().onPageFinished(body, null);
        return details;
    }

    private static void sendComment(String text) {
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_comment_content)).append(text);
        tap(box.findViewById(R.id.tv_comment_send));
    }

    private static NewClassiftyFragment newsPager() {
        NewClassiftyFragment news = new NewClassiftyFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        // The pager reads its type from the arguments; these tests always use 2.
        arguments.putInt("type", 2);
        news.setArguments(arguments);
        return news;
    }

    @Test
    public void aCategorysNewsListShowsTheServersItemsAndPagesOn() {
        View host = host(newsPager());
        ViewPager pager = host.findViewById(R.id.view_Pager_new_classifty);
        // Three category pages must exist before the first page is read.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        View all = pager.getChildAt(0);
        waitFor(() -> rows(all, R.id.recyclerview_public).size() >= 10);
        // Asking for the row just past the last loaded one makes the list load more; the total
        // must then be exactly 11.
        row(all, R.id.recyclerview_public, rows(all, R.id.recyclerview_public).size(), 0);
        waitFor(() -> rows(all, R.id.recyclerview_public).size() == 11);

        // TabLayout's first child holds the tab views; its second child is the second tab.
        tap(((ViewGroup) ((ViewGroup) host.findViewById(R.id.tab_layout_new_classifty)).getChildAt(0)).getChildAt(1));
        // The second category has 8 items, the first titled as a forex flash.
        waitFor(() -> pager.getChildCount() > 1 && rows(pager.getChildAt(1), R.id.recyclerview_public).size() == 8);
        assertTrue(((com.velnotix.internation.bean.news.NewsPagerBean) rows(pager.getChildAt(1), R.id.recyclerview_public).get(0)).getTitle().startsWith("外汇快讯"));
    }

    @Test
    public void theCategoryPagerShowsItsPagesAgainWhenItsViewIsRebuiltAndLetsALateReplyGo() {
        NewClassiftyFragment news = newsPager();
        View host = host(news);
        waitFor(() -> rows(host, R.id.recyclerview_public).size() == 10);
        android.support.v4.app.FragmentManager manager = news.getFragmentManager();
        // Detaching and attaching rebuilds the fragment's view; the list must show its ten rows
        // again.
        manager.beginTransaction().detach(news).commitNow();
        manager.beginTransaction().attach(news).commitNow();
        waitFor(() -> rows(host, R.id.recyclerview_public).size() == 10);

        // The category reply is held while a second pager is hosted and removed; after the reply
        // is let go, the pause gives it time to arrive with no view, and the test passes if
        // nothing throws.
        java.util.concurrent.CountDownLatch reply = hold("app/v200/category/queryList");
        NewClassiftyFragment left = newsPager();
        host(left);
        left.getFragmentManager().beginTransaction().remove(left).commitNow();
        reply.countDown();
        pause(1000);
    }

    @Test
    public void collectionsAnsweredWithNoDataBlockShowNothingCollected() {
        logIn(PHONE);
        // The route returns null for getScNewsList, so the reply has no data block; both
        // collection fragments must show the empty text.
        server.route("app/news/getScNewsList", call -> null);
        View images = host(new com.velnotix.internation.fragment.mine.MyCollectImageFragment());
        waitFor(() -> shows(images, "暂无数据"));
        View news = host(new com.velnotix.internation.fragment.mine.MyCollectNewsFragment());
        waitFor(() -> shows(news, "暂无数据"));
    }

    @Test
    public void anOpenedItemShowsItsTitleAndBody() {
        logIn(PHONE);
        Activity details = openNews(5);
        assertEquals("外汇快讯 5", text(details, R.id.tv_news_detail_title));
        WebView body = details.findViewById(R.id.wv_news_detail_body);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("第5篇的正文"));
    }

    @Test
    public void likeAndCollectToggle() {
        logIn(PHONE);
        Activity details = openNews(2);
        // Two taps move the like count 0, 1, 0.
        assertEquals("0", text(details, R.id.tv_news_like_nor));
        tap(details.findViewById(R.id.tv_news_like_nor));
        waitFor(() -> "1".equals(text(details, R.id.tv_news_like_nor)));
        tap(details.findViewById(R.id.tv_news_like_nor));
        waitFor(() -> "0".equals(text(details, R.id.tv_news_like_nor)));

        tap(details.findViewById(R.id.tv_news_collect));
        waitForToast("收藏成功");
        // The collection fragment, hosted after the toast, must list the one collected item.
        View collections = host(new com.velnotix.internation.fragment.mine.MyCollectNewsFragment());
        waitFor(() -> rows(collections, R.id.recyclerview_public).size() == 1);
        tap(details.findViewById(R.id.tv_news_collect));
        waitForToast("已取消收藏");
    }

    private static java.util.List<?> rows(RecyclerView list) {
        // Reads the items from the BaseQuickAdapter behind the list rather than its views, so rows
        // not yet bound count too.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row of the data item at index, after the header. */
    private static View row(RecyclerView list, int index) {
        return row(list.getRootView(), R.id.recyclerview_public, index, 1);
    }

    /** Writes a comment on a news item, then opens it again, as a refresh would, to see the list. */
    private Activity commentOn(int newsId, String comment, int expectedRows) {
        tap(openNews(newsId).findViewById(R.id.tv_news_reply));
        sendComment(comment);
        waitForToast("评论成功");
        Activity details = openNews(newsId);
        // Waits on the reopened screen; the expected count includes earlier comments on the same
        // item.
        waitFor(() -> rows(list(details.getWindow().getDecorView())).size() == expectedRows);
        return details;
    }

    @Test
    public void aCommentAndAReplyAppearAndACommentCanBeLiked() {
        logIn(PHONE);
        Activity details = commentOn(3, "写得好", 1);
        RecyclerView comments = list(details.getWindow().getDecorView());
        assertEquals("写得好", text(row(comments, 0), R.id.tv_commentlist_content));

        tap(row(comments, 0).findViewById(R.id.tv_commentlist_like_number));
        // A like on the comment raises its count to 1.
        waitFor(() -> "1".equals(text(row(comments, 0), R.id.tv_commentlist_like_number)));

        // Tapping the comment text opens its thread screen.
        tap(row(comments, 0).findViewById(R.id.tv_commentlist_content));
        Intent thread = nextStarted(details);
        Activity replies = Robolectric.buildActivity(CommentDetailsActivity.class, thread).setup().get();
        waitFor(() -> "写得好".equals(text(replies, R.id.tv_comment_reply_content)));
        tap(replies.findViewById(R.id.tv_comment_reply_reply));
        sendComment("同意");
        // The reply field empties once the reply is sent.
        waitFor(() -> text(replies, R.id.tv_comment_reply_reply).isEmpty());
        // The thread is reopened from the same intent to see the new reply.
        Activity thread2 = Robolectric.buildActivity(CommentDetailsActivity.class, thread).setup().get();
        RecyclerView replyList = list(thread2.getWindow().getDecorView());
        waitFor(() -> rows(replyList).size() == 1);
        // A reply shows its text followed by // @ and the nickname of the comment it answers.
        assertEquals("同意 // @ann", text(row(replyList, 0), R.id.tv_comment_back_content));
        assertEquals("a reply is not counted as a comment", java.util.Collections.singletonList("1"),
                badges(openNews(3).findViewById(R.id.bottom_layout_public), new java.util.ArrayList<>()));
    }

    /** The counts that badges show in a part of the screen. */
    private static java.util.List<String> badges(View view, java.util.List<String> counts) {
        // Only BadgeViews that are shown are counted, so hidden badges are skipped.
        if (view instanceof com.velnotix.internation.weight.BadgeView && view.isShown()) counts.add(((TextView) view).getText().toString());
        // Visits children depth-first; the instanceof test in the loop condition ends the loop at
        // leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) badges(((ViewGroup) view).getChildAt(i), counts);
        return counts;
    }

    @Test
    public void onlyYourOwnCommentCanBeDeleted() {
        // The second user comments first, then the main user, so the item holds two comments.
        logIn("13700004444");
        commentOn(4, "别人的评论", 1);
        logIn(PHONE);
        Activity details = commentOn(4, "我的评论", 2);
        RecyclerView comments = list(details.getWindow().getDecorView());
        // Only the logged-in user's own comment, at row 0, shows the delete button.
        assertEquals(View.VISIBLE, row(comments, 0).findViewById(R.id.tv_commentlist_delete).getVisibility());
        assertEquals(View.GONE, row(comments, 1).findViewById(R.id.tv_commentlist_delete).getVisibility());

        tap(row(comments, 0).findViewById(R.id.tv_commentlist_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yn_sure));
        waitFor(() -> rows(comments).size() == 1);
        assertEquals("别人的评论", text(row(comments, 0), R.id.tv_commentlist_content));
        // The badge count drops to 1 after the deletion.
        assertEquals(java.util.Collections.singletonList("1"), badges(details.findViewById(R.id.bottom_layout_public), new java.util.ArrayList<>()));
    }

    @Test
    public void aCommentTheServerNoLongerHasIsReported() {
        logIn(PHONE);
        // Id 99 is not among the server's comments, so opening its thread must end in a message
        // dialog.
        Robolectric.buildActivity(CommentDetailsActivity.class, new Intent().putExtra("id", 99)).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未找到该评论!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_yn_message)).getText().toString());
    }
}
