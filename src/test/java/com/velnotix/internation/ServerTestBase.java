package com.velnotix.internation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import appserver.AppServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnotix.internation.activity.mine.LoginActivity;
import com.velnotix.internation.utils.MD5Utils;
import com.velnotix.internation.utils.SPUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server stand-in, on a port picked once per JVM
 * (InterfaceUrl reads velnotix.baseUrl when it is first loaded).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static final int PORT = port();
    protected AppServer server;

    /**
     * A given URL must end in ":port/". Otherwise a free port is found and the URL is set before
     * any app class reads it.
     */
    private static int port() {
        String url = System.getProperty("velnotix.baseUrl");
        if (url != null) return Integer.parseInt(url.replaceAll(".*:(\\d+)/$", "$1"));
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("velnotix.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void startServer() throws IOException {
        // Each test gets its own server on the one shared port, so the previous test's stopServer
        // must have freed that port.
        server = new AppServer(PORT);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @After
    public void dropTheDefaultBus() throws ReflectiveOperationException {
        // The default bus outlives the test's application: screens left registered on it by this
        // test would answer the next test's events with this test's login.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Makes a user on the server and logs in as that user through the login screen. */
    protected JsonObject logIn(String phone) {
        // The password is stored as MD5Utils' hash of abc123, the password logInAgain types.
        JsonObject user = server.addUser(phone, MD5Utils.getMd5("abc123"), "ann", "ann@example.com", null);
        logInAgain(phone);
        return user;
    }

    /** Logs in through the login screen as a user of the server whose password is abc123. */
    protected static void logInAgain(String phone) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "abc123");
        click(login, R.id.btn_login);
        // Login counts as done when the login screen finishes. A rejected login times out and
        // reports the last toast.
        waitFor(login::isFinishing);
    }

    /** What GETUSERINFO now answers for the logged-in user. */
    protected JsonObject userInfoFromServer() throws IOException {
        return post("api/user/getUserInfo", "{}").getAsJsonObject("data");
    }

    /** Calls the server as the logged-in app would, with the stored token. */
    protected JsonObject post(String path, String param) throws IOException {
        // Empty before any login, so the Jwt header is then sent empty.
        String jwt = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "requestHeadJwtString", "");
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Jwt", jwt).post(new FormBody.Builder().add("param", param).build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply body must be a JSON object, or parsing throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Fails the next call to path, with a non-zero result or as a failed connection, then serves it again. */
    protected void failNext(String path, boolean connection) {
        AppServer.Handler real = server.handler(path);
        // The real handler is put back before throwing, so only one call fails.
        server.route(path, call -> {
            server.route(path, real);
            if (connection) throw new IllegalStateException("connection dropped");
            throw new AppServer.Reply(1, "服务器繁忙");
        });
    }

    /** Holds each reply to path until the returned latch is counted down. */
    protected java.util.concurrent.CountDownLatch hold(String path) {
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        AppServer.Handler real = server.handler(path);
        server.route(path, call -> {
            try {
                // Every held and later call waits on this one latch until it is counted down. The
                // test thread keeps running meanwhile.
                release.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return real.handle(call);
        });
        return release;
    }

    /** Runs the main looper for a while, as a user waits. */
    protected static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** What each call to path sends under key from now on, in order ("" where it sends none). */
    protected java.util.List<String> sent(String path, String key) {
        // The handler adds values while the test may already be reading them.
        java.util.List<String> values = new java.util.concurrent.CopyOnWriteArrayList<>();
        AppServer.Handler real = server.handler(path);
        server.route(path, call -> {
            values.add(call.str(key));
            return real.handle(call);
        });
        return values;
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) {
        // Allows 10 s of wall time per wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + toast());
            // Moves the clock on a frame at a time, so that layout passes and timers run too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // A short real sleep lets replies arrive between looper steps.
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the newest toast, whether plain or in the app's own toast layout. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has shown yet.
        if (toast == null) return null;
        View message = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_message);
        return message != null ? ((TextView) message).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        assertOnScreen(field);
        // The text is set directly, with no key events; only text watchers see the change.
        field.setText(text);
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Waits, as a user would, until the view is shown with a size in its window, scrolled there; fails if it never is. */
    protected static void assertOnScreen(View view) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Asks the scrolling parents to bring the view into sight, so views below the fold can
            // still pass.
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View root = view.getRootView();
            // The view's centre must lie inside the root. A 100 px wide view at x 1000 on a 1080
            // px root has its centre at 1050 and passes.
            if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                    && at[0] + view.getWidth() / 2 < root.getWidth() && at[1] + view.getHeight() / 2 < root.getHeight()) return;
            // Uses the resource name in the failure message. Views without an id show their
            // toString.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
            if (System.currentTimeMillis() > end) fail(name + " has no place on the screen: " + view.getWidth() + "x"
                    + view.getHeight() + " at " + at[0] + "," + at[1] + (view.isShown() ? "" : ", hidden"));
            sleep();
        }
    }

    /** Taps the middle of a view where the app's layout put it, with a down and an up sent to its window. */
    protected static void tap(View view) {
        assertOnScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // The up is stamped 50 ms after the down, which makes a tap rather than a long press.
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now + (action == android.view.MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0);
            // Dispatched from the root like a real touch, so parents may intercept it and covering
            // views may take it.
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // A user's next tap comes later than a double tap's.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(350));
    }

    /** Shows a fragment in a plain activity, as a tab would, and returns that activity's window. */
    protected static View host(android.support.v4.app.Fragment fragment) {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        // commitNow makes the fragment's views exist before returning.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.getWindow().getDecorView();
    }

    /** The data rows of a list's adapter, or none while it has no adapter or no size on screen. */
    @SuppressWarnings("unchecked")
    protected static <T> java.util.List<T> rows(View root, int listId) {
        android.support.v7.widget.RecyclerView list = root.findViewById(listId);
        // The adapter must be a BaseQuickAdapter. The returned list is the adapter's own data.
        return list == null || list.getAdapter() == null || !list.isShown() || list.getWidth() == 0 || list.getHeight() == 0
                ? new java.util.ArrayList<T>()
                : ((com.chad.library.adapter.base.BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The row view of the data item at index, after the list's header rows, scrolled into the list's own layout. */
    protected static View row(View root, int listId, int index, int headers) {
        android.support.v7.widget.RecyclerView list = root.findViewById(listId);
        assertOnScreen(list);
        // Header rows come before the data, so item 2 with one header is at adapter position 3.
        list.scrollToPosition(index + headers);
        // Scrolling binds rows on a later pass, so this waits for the holder and for layout to
        // settle.
        waitFor(() -> list.findViewHolderForAdapterPosition(index + headers) != null && !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(index + headers).itemView;
    }

    /** Whether a part of the screen shows the text. */
    protected static boolean shows(View view, String text) {
        // Needs an exact match of the whole text and checks only shown TextViews. It still
        // descends into hidden groups.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Waits for a dialog holding the given view to show, and returns it. */
    protected static android.app.Dialog showingDialog(int id) {
        // Looks only at the latest dialog, so an older open dialog holding the id is not found.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id) != null);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    protected static Intent nextStarted(Activity activity) {
        // Reads the application's queue, so the activity argument is unused. Each call takes the
        // next started intent, or null when there is none.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
