/*
 * Robolectric tests that drive the app's video and image-set screens against the test server
 * inherited from ServerTestBase. They check what each category list shows, who may open a
 * members-only video, likes, comments and their paging, collections, and uploads. The helpers
 * chain together: openFromList hosts the category-1 video list, taps a title and returns the
 * intent of the activity it started, or null when a dialog opened instead. play then builds
 * VideoPlayActivity from that intent. Most tests log in with the same phone, so comments,
 * collections and orders kept on the server belong to that one user.
 */
package com.velnotix.internation.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velnotix.internation.R;
import com.velnotix.internation.ServerTestBase;
import com.velnotix.internation.bean.video.MyVideoBean;
import com.velnotix.internation.bean.video.VideoCommentBean;
import com.velnotix.internation.fragment.mine.MyCollectVideoFragment;
import com.velnotix.internation.fragment.strategy.RecommendImageFragment;
import com.velnotix.internation.fragment.strategy.RecommendVideoFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import vn.tungdx.mediapicker.MediaItem;

/**
 * Extends ServerTestBase for the server field and for the host, rows, row, tap, click and waitFor
 * helpers, none of which is declared here.
 */
public class VideoTest extends ServerTestBase {
    /**
     * One phone number for every test that logs in or adds a user. aLikeAndACommentShowUp also
     * searches the log for its Base64 form.
     */
    private static final String PHONE = "13600005555";

    /**
     * Stores the category id under the "classifyId" argument before hosting, which is how the list
     * fragments here are given their category. A null id still sets the key with a null value, as
     * the collections test does.
     */
    private static View host(Fragment fragment, String classifyId) {
        Bundle arguments = new Bundle();
        arguments.putString("classifyId", classifyId);
        fragment.setArguments(arguments);
        return host(fragment);
    }

    /**
     * Scans the rows for an exact title match. Each row must be a MyVideoBean, or the cast throws.
     * When no row matches, the test fails with the title as its message.
     */
    private static MyVideoBean video(java.util.List<?> rows, String title) {
        for (Object row : rows) if (((MyVideoBean) row).getTitle().equals(title)) return (MyVideoBean) row;
        throw new AssertionError(title);
    }

    /** Taps a video of the category list and returns what it opened. */
    private static Intent openFromList(String title) {
        // Category "1" is the list that every video is opened from. All five rows are awaited
        // before the lookup, so the position is taken from the full list.
        View root = host(new RecommendVideoFragment(), "1");
        waitFor(() -> rows(root, R.id.rv_data).size() == 5);
        // The position is needed so the tap lands on that row. video throws first when the title
        // is missing, so indexOf is never asked for an absent row.
        int position = rows(root, R.id.rv_data).indexOf(video(rows(root, R.id.rv_data), title));
        tap(row(root, R.id.rv_data, position, 0));
        // A tap has two outcomes: a dialog that carries tv_titles (the membership prompt), or a
        // started activity. Waiting for either keeps this helper usable for both free and
        // members-only videos. peek leaves the intent in place for the next line.
        waitFor(() -> (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_titles) != null)
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started. The free-versus-member test relies on that null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Activity play(String title) {
        // Sets a fixed ANDROID_ID before opening, so the device id the player reads is the same on
        // every run.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
        Intent player = openFromList(title);
        // setup() takes the player through create, start and resume, with the intent the list tap
        // produced.
        return Robolectric.buildActivity(VideoPlayActivity.class, player).setup().get();
    }

    @Test
    public void aCategoryListsTheServersVideosAndImageSets() throws InterruptedException {
        // Category 2 must list three videos, the first free and the second members-only. So the
        // VIP badge is hidden on row 0 and shown with the text VIP on row 1.
        View videos = host(new RecommendVideoFragment(), "2");
        waitFor(() -> rows(videos, R.id.rv_data).size() == 3);
        assertEquals("量化交易实战", ((MyVideoBean) rows(videos, R.id.rv_data).get(0)).getTitle());
        assertEquals(View.GONE, row(videos, R.id.rv_data, 0, 0).findViewById(R.id.tv_video_vip).getVisibility());
        TextView membersOnly = row(videos, R.id.rv_data, 1, 0).findViewById(R.id.tv_video_vip);
        assertOnScreen(membersOnly);
        assertEquals("VIP", membersOnly.getText().toString());
        // Category 5 must list three image sets.
        View images = host(new RecommendImageFragment(), "5");
        waitFor(() -> rows(images, R.id.recyclerview_public).size() == 3);
        // 行情 has no image sets: its list stays empty after each reply that the main thread handles.
        View market = host(new RecommendImageFragment(), "6");
        // An empty list can't be awaited, so instead the main looper is drained one task at a time
        // for a second, with the row count checked after every step. A task that added rows would
        // be caught right after it ran.
        org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        for (long until = System.currentTimeMillis() + 1000; System.currentTimeMillis() < until; ) {
            // An idle looper has nothing queued yet. The short sleep gives a later task time to be
            // posted instead of spinning.
            if (main.isIdle()) Thread.sleep(5);
            else main.runOneTask();
            assertEquals(0, rows(market, R.id.recyclerview_public).size());
        }
    }

    /** The image sets that the 视频 tab's 图文 page lists on screen. */
    private static java.util.List<?> imageSets(View videoTab) {
        // Returns an empty list rather than failing when the pager or its adapter isn't built yet,
        // so wait conditions can call this before the tab has loaded.
        android.support.v4.view.ViewPager pager = videoTab.findViewById(R.id.view_Pager_image_classifty);
        if (pager == null || pager.getAdapter() == null) return new ArrayList<>();
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // A page whose fragment has no view yet counts as empty too.
        return page == null ? new ArrayList<>() : rows(page, R.id.recyclerview_public);
    }

    @Test
    public void imageSetsStillShowAfterSwitchingBetweenVideosAndImages() {
        Activity main = Robolectric.buildActivity(com.velnotix.internation.activity.MainActivity.class).setup().get();
        // rb_college shows the video tab, which sits at index 2 of the main pager.
        click(main, R.id.rb_college);
        View videoTab = ((android.support.v4.app.FragmentPagerAdapter) ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_layouts)).getAdapter()).getItem(2).getView();
        android.support.design.widget.TabLayout tabs = videoTab.findViewById(R.id.tab_layout);
        // Two full round trips between tab 1 (images) and tab 0 (videos), then one last switch to
        // images. The three image sets must be back on every return, not just on first show.
        for (int round = 0; round < 2; round++) {
            tap(tabs.getTabAt(1).getCustomView());
            waitFor(() -> imageSets(videoTab).size() == 3);
            tap(tabs.getTabAt(0).getCustomView());
            waitFor(() -> rows(videoTab, R.id.rv_data).size() > 0);
        }
        tap(tabs.getTabAt(1).getCustomView());
        waitFor(() -> imageSets(videoTab).size() == 3);
    }

    @Test
    public void anImageListThatFailsToLoadStopsItsSpinner() {
        // Making the news-list route throw means the request fails on the server, so the
        // fragment's failure path runs.
        server.route("app/news/getNewsList", call -> {
            throw new IllegalStateException("the list is down");
        });
        View images = host(new RecommendImageFragment(), "5");
        android.support.v4.widget.SwipeRefreshLayout spinner = images.findViewById(R.id.refresh_public);
        // The spinner is checked right after hosting, before the failed reply is handled. After
        // that, a toast must appear and the spinner must stop.
        assertTrue(spinner.isRefreshing());
        waitFor(() -> toast() != null);
        waitFor(() -> !spinner.isRefreshing());
    }

    @Test
    public void anImageCategoryReplyThatComesAfterThePagerIsGoneIsLetGo() {
        // The latch from hold is released only after the fragment has been removed, so the
        // category reply reaches a fragment that is gone.
        java.util.concurrent.CountDownLatch reply = hold("app/v200/category/queryList");
        com.velnotix.internation.activity.home.ImageClassiftyFragment images = new com.velnotix.internation.activity.home.ImageClassiftyFragment();
        host(images);
        images.getFragmentManager().beginTransaction().remove(images).commitNow();
        reply.countDown();
        // No assertion follows: the test fails only if handling the late reply throws during the
        // pause.
        pause(1000);
    }

    @Test
    public void theVideoTabComesBackAfterTheAppIsRecreated() {
        org.robolectric.android.controller.ActivityController<com.velnotix.internation.activity.MainActivity> main =
                Robolectric.buildActivity(com.velnotix.internation.activity.MainActivity.class).setup();
        // recreate destroys and rebuilds the activity, so the pager's pages come back from saved
        // state.
        main.recreate();
        tap(main.get().findViewById(R.id.rb_college));
        // The pager finds the pages it restored by their tags.
        Fragment videos = main.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_layouts + ":2");
        waitFor(() -> rows(videos.getView(), R.id.rv_data).size() > 0);
    }

    @Test
    public void aFreeVideoPlaysAndAMembersOnlyOneAsksANonMemberToJoin() {
        logIn(PHONE);
        Activity player = play("外汇入门第一课");
        NiceVideoPlayer niceVideoPlayer = player.findViewById(R.id.nice_video_player);
        // The title is read as the second child of the player's first child view, so this depends
        // on the layout of NiceVideoPlayer's controller.
        TextView title = (TextView) ((ViewGroup) niceVideoPlayer.getChildAt(0)).getChildAt(1);
        assertEquals("外汇入门第一课", title.getText().toString());

        // Without a membership, the tap shows the prompt dialog and starts nothing, so
        // openFromList returns null and the prompt is the latest dialog.
        assertEquals(null, openFromList("止损的艺术"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("你还未是VIP会员，是否前往开通VIP?", ((TextView) prompt.findViewById(R.id.tv_titles)).getText().toString());
    }

    @Test
    public void aMemberOpensAMembersOnlyVideo() {
        JsonObject user = server.addUser(PHONE, com.velnotix.internation.utils.MD5Utils.getMd5("abc123"), "m", "m@example.com", null);
        // Adds and pays a membership order for this user, so the user is a member before the app
        // logs in again.
        server.markPaid(server.addOrder(user.get("id").getAsInt(), 1, "VIP会员", 30).get("id").getAsInt());
        logInAgain(PHONE);
        Intent player = openFromList("止损的艺术");
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void aLikeAndACommentShowUp() {
        logIn(PHONE);
        Activity player = play("看懂K线");
        TextView praise = player.findViewById(R.id.tu_video_praise);
        // As a user would, the tap comes once the count is shown, so the first count can't come after it.
        waitFor(() -> praise.getText().toString().endsWith(" 0"));
        tap(praise);
        waitFor(() -> praise.getText().toString().endsWith(" 1"));

        // The comment box opens as a dialog and is found as the latest one shown.
        tap(player.findViewById(R.id.tv_video_comment_edit));
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_comment_content)).setText("讲得清楚");
        tap(box.findViewById(R.id.tv_comment_send));
        // The new comment must be the only row, so this video must have no earlier comments in
        // this test.
        waitFor(() -> rows(player.getWindow().getDecorView(), R.id.rv_comment).size() == 1);
        assertEquals("讲得清楚", ((VideoCommentBean) rows(player.getWindow().getDecorView(), R.id.rv_comment).get(0)).getContent());

        // Sharing must open a popup. After it, every log line is searched for the phone in Base64,
        // so no message may carry it in that form.
        tap(player.findViewById(R.id.tv_video_share));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        String phone = java.util.Base64.getEncoder().encodeToString(PHONE.getBytes());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains(phone));
    }

    @Test
    public void commentsPastTheFirstPageLoadOnScroll() throws IOException {
        logIn(PHONE);
        // Eleven comments go straight to the server before the player opens, one more than the ten
        // rows the first page shows.
        for (int i = 1; i <= 11; i++) post("video/manage/addComment", "{\"videoId\":2,\"content\":\"第" + i + "条\"}");
        View root = play("看懂K线").getWindow().getDecorView();
        waitFor(() -> rows(root, R.id.rv_comment).size() == 10);
        // Asking for position 10, past the ten loaded rows, stands for scrolling to the end. After
        // it the eleventh comment must arrive. The returned view is not used.
        row(root, R.id.rv_comment, 10, 1);
        waitFor(() -> rows(root, R.id.rv_comment).size() == 11);
        for (Object comment : rows(root, R.id.rv_comment)) {
            // Splitting with limit -1 gives one piece more than there are matches, so length - 1
            // counts the occurrences of the base URL. For a base B, a value B + "u.png" splits
            // into "" and "u.png", so the count is 1. A value with B twice would count 2 and fail.
            assertEquals(1, ((VideoCommentBean) comment).getUserPic().split(java.util.regex.Pattern.quote(server.baseUrl()), -1).length - 1);
        }
    }

    @Test
    public void aCollectedVideoShowsInMyCollections() {
        logIn(PHONE);
        Activity player = play("资金管理");
        // The success toast must show before the collections list is hosted, so that list's first
        // load already holds the video.
        tap(player.findViewById(R.id.tv_video_collect));
        waitForToast("收藏成功");
        // A null classifyId is passed, since the collections list belongs to no category.
        View collections = host(new MyCollectVideoFragment(), null);
        waitFor(() -> rows(collections, R.id.recyclerview_public).size() == 1);
        assertEquals("资金管理", ((MyVideoBean) rows(collections, R.id.recyclerview_public).get(0)).getTitle());
    }

    @Test
    public void moreRecommendedVideosAreListed() {
        // Built with no intent extras. Four recommended videos are expected.
        Activity more = Robolectric.buildActivity(ShowMoreVideoActivity.class).setup().get();
        waitFor(() -> rows(more.getWindow().getDecorView(), R.id.rv_data).size() == 4);
    }

    @Test
    public void anUploadedVideoAppearsInMyVideos() throws IOException {
        JsonObject user = server.addUser(PHONE, com.velnotix.internation.utils.MD5Utils.getMd5("abc123"), "ann", "a@example.com", null);
        // Role 2 is set on the stored user before the fresh login, so the app logs in with that
        // role.
        user.addProperty("role", 2);
        logInAgain(PHONE);

        Activity mine = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // Only the list's presence is awaited here, not any rows.
        waitFor(() -> rows(mine.getWindow().getDecorView(), R.id.rv_data) != null);
        click(mine, R.id.btn_upload_video);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Robolectric records started activities without launching them, so the upload screen is
        // built by hand from the intent MyVideoActivity started.
        Activity upload = Robolectric.buildActivity(UploadVideoActivity.class, nextStarted(mine)).setup().get();
        click(upload, R.id.btn_upload_video_Submit);
        // Submitting with an empty title must give this toast at once.
        assertEquals("输入的标题不能为空", toast());

        // The sample clip is copied out of the test resources into the cache dir, so the picker
        // result can point at a real file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (InputStream in = getClass().getResourceAsStream("/appserver/seed/sample.mp4"); FileOutputStream out = new FileOutputStream(file)) {
            out.write(in.readAllBytes());
        }
        // ShadowMediaMetadataRetriever decodes nothing. It returns only what is registered for a
        // path, so here that is a 16x9 frame at time 1 and a duration of "2000".
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1, frame);
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // stored is the file count before any pick. Each pick must add exactly two files, so the
        // targets are stored + 2 after the first pick and stored + 4 after the second.
        int stored = server.storedFiles();
        // Choosing rb_video_vip is what the final check for viewAuth 1 depends on.
        click(upload, R.id.rb_video_vip);
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(new MediaItem(MediaItem.VIDEO, Uri.fromFile(file)));
        // The second pick must upload again, not reuse the first pick's files, or the stored + 4
        // target is never met.
        for (int pick = 1; pick <= 2; pick++) {
            int files = stored + 2 * pick;
            click(upload, R.id.btn_upload_video);
            // receiveResult hands the activity a picker reply with the chosen item under
            // extra_media_selected, in place of a real picker.
            shadowOf(upload).receiveResult(nextStarted(upload), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_media_selected", picked));
            // Both the new file count and a closed latest dialog are awaited, so the next pick
            // can't start while one is still showing.
            waitFor(() -> server.storedFiles() == files && !ShadowDialog.getLatestDialog().isShowing());
        }

        type(upload, R.id.et_upload_headline, "我的交易复盘");
        click(upload, R.id.btn_upload_video_Submit);
        // After submitting, the upload screen must finish. The new video must then reach the list
        // with its title, a cover ending in .jpg, and viewAuth 1.
        waitFor(upload::isFinishing);
        waitFor(() -> rows(mine.getWindow().getDecorView(), R.id.rv_data).size() == 1);
        assertEquals("我的交易复盘", ((MyVideoBean) rows(mine.getWindow().getDecorView(), R.id.rv_data).get(0)).getTitle());
        assertTrue(((MyVideoBean) rows(mine.getWindow().getDecorView(), R.id.rv_data).get(0)).getImg().endsWith(".jpg"));
        assertEquals(1, ((MyVideoBean) rows(mine.getWindow().getDecorView(), R.id.rv_data).get(0)).getViewAuth());
    }
}
