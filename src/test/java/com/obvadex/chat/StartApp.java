package com.obvadex.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The app's start as its host makes it (not a test; run it with `mvn -B test -Dtest=StartApp`, a
 * plain `mvn -B test` leaves it out by its name): starts the stand-in server of stubs/server, points
 * the app at it with the setting obvadex.baseUrl, lets Robolectric create the manifest's application
 * and launch its launcher activity, and runs the main looper, starting each activity the app starts,
 * until the screen has settled. Prints the activities and the texts on screen and writes a
 * screenshot of the window and its dialogs to target/start-app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, Path.of(StandInServer.DATA_FILE));
        System.setProperty("obvadex.baseUrl", server.baseUrl()); // read when the application starts
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("obvadex.baseUrl");
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName() + ", server " + server.baseUrl());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> top = launch(null, intent);
        // Lets time pass in steps, with a moment for the app's own threads, until the screen has
        // stayed the same for three seconds of the main looper's time (or one minute has passed).
        String screen = "";
        for (int step = 0, still = 0; still < 12 && step < 240; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                top = launch(top, next);
            }
            String now = screen(top.get());
            still = now.equals(screen) ? still + 1 : 0;
            screen = now;
        }
        System.out.print(screen);
        File png = new File(buildDir(), "start-app.png");
        screenshot(top.get(), png);
        System.out.println("screenshot: " + png);
    }

    /** Starts the activity of intent as a device does, pausing, stopping the one before. */
    private static ActivityController<? extends Activity> launch(
            ActivityController<? extends Activity> before, Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("activity: " + type.getName());
        if (before != null) {
            before.pause();
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        if (before != null) {
            before.stop();
            if (before.get().isFinishing()) {
                before.destroy();
            }
        }
        return next;
    }

    /** The top activity's name and the texts shown in its window and in each showing dialog. */
    private static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("showing: " + activity.getClass().getName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : dialogs()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("  ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    /** Draws the activity's window and each showing dialog's window over it, as the screen shows them. */
    private static void screenshot(Activity activity, File png) throws Exception {
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow(), canvas);
        for (Dialog dialog : dialogs()) {
            draw(dialog.getWindow(), canvas);
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void draw(Window window, Canvas canvas) {
        WindowManager.LayoutParams params = window.getAttributes();
        if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
        }
        View decor = window.getDecorView();
        decor.measure(spec(params.width, canvas.getWidth()), spec(params.height, canvas.getHeight()));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        Rect at = new Rect();
        Gravity.apply(params.gravity, decor.getMeasuredWidth(), decor.getMeasuredHeight(),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), at);
        canvas.save();
        canvas.translate(at.left, at.top);
        decor.draw(canvas);
        canvas.restore();
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }

    /** The build directory (target/): the parent of the test classes this class was loaded from. */
    private static File buildDir() throws Exception {
        File file = new File(StartApp.class.getResource("StartApp.class").toURI());
        return file.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile();
    }
}
