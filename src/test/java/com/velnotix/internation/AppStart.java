/*
 * Boots the app under Robolectric against a local AppServer and records its first screen. It picks
 * a free port, or keeps an already-set velnotix.baseUrl, and reads the port back out of that URL.
 * Then it starts the server, finds the launcher activity through the package manager and brings it
 * up. It runs the main looper until the rv_data list has at least two rows or 20 seconds pass,
 * then draws the window's decor view to a PNG and prints each visible text. The server is stopped
 * on every path out.
 */
package com.velnotix.internation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;

/**
 * The start command's host, not a test: starts the server stand-in, points the app at it, runs the
 * app from its launcher in Robolectric (SampleApplication, MyApplication, MainActivity), waits for
 * the first screen, writes target/start-screen.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        int port;
        // Binding to port 0 gets a free port from the system; the socket is closed before
        // AppServer binds that same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        if (System.getProperty("velnotix.baseUrl") == null) {
            // A baseUrl that is already set wins, so the app and the server keep to one address
            // across runs.
            System.setProperty("velnotix.baseUrl", "http://127.0.0.1:" + port + "/");
        }
        port = Integer.parseInt(System.getProperty("velnotix.baseUrl").replaceAll(".*:(\\d+)/$", "$1"));
        AppServer server = new AppServer(port);
        server.start();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Takes the first activity found for the launcher intent; with none, get(0) throws.
            ResolveInfo main = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName(main.activityInfo.name);
            // setup() takes the activity through create, start and resume, so its first requests
            // to the server go out here.
            Activity activity = Robolectric.buildActivity(mainClass, launcher.setClassName(main.activityInfo.packageName, main.activityInfo.name)).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_data);
            long end = System.currentTimeMillis() + 20000;
            // Moves the looper's clock on and also sleeps for real time, so replies on network
            // threads can arrive and be delivered; after 20 s the run goes on even with fewer than
            // two rows.
            while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            // Extra looper time so the layout and drawing after the last data update finish before
            // the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; createBitmap throws if either side
            // is zero.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // A path relative to the working directory; FileOutputStream throws if the target
            // folder is missing.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + activity.getClass().getName() + " against " + server.baseUrl());
            System.out.println("Screen written to " + png.getAbsolutePath());
            System.out.println("Texts on the screen:");
            printTexts(screen);
        } finally {
            // Runs even when the screen never loads or a write fails, so the port is freed.
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A view that is hidden or wholly off-window is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        // Depth-first, so texts print in the order they appear in the view tree, and empty texts
        // are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
