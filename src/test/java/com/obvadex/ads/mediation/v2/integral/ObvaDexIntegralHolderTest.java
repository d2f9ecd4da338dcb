/*
 * Checks the task wall against a local StandInServer that setUp starts with its data file and
 * points the SDK at through the obvadex.baseUrl property, which tearDown clears before stopping
 * the server. The list test calls getIntegralList and pumps the main looper until one of the two
 * callbacks has stored its result in a field or ten seconds pass. The page test puts a package's
 * page into the holder's urlManager, so the web activity started with that package name has a URL
 * to load.
 */
package com.obvadex.ads.mediation.v2.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.obvadex.ads.mediation.adsdk.R;
import com.obvadex.ads.mediation.integral.mid.WallAd;
import com.obvadex.ads.mediation.v2.integral.api.DnIntegralHttpCallBack;
import com.obvadex.ads.mediation.v2.integral.api.DnIntegralIntegralError;

import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** The task wall asking the stand-in wall server (getWallTask) for its task list, and a task's web screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObvaDexIntegralHolderTest {

    /**
     * A new server is started for each test and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * Written by onSuccess and polled by the wait loop; while both this and error are null, no
     * answer has come yet.
     */
    private List<WallAd> tasks;
    private DnIntegralIntegralError error;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl reports the one it got.
        server = StandInServer.start(0, Path.of(StandInServer.DATA_FILE));
        System.setProperty("obvadex.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("obvadex.baseUrl");
        server.stop();
    }

    @Test
    public void taskListIsTheOneAskedForByUserAndSize() throws Exception {
        ObvaDexIntegralHolder holder = ObvaDexIntegralHolder.getInstance();
        holder.init(RuntimeEnvironment.getApplication(), "", "test-channel", false);
        // The server answers only a body with user_id, with at most "size" tasks.
        holder.getIntegralList(1, "user-7", new DnIntegralHttpCallBack() {
            @Override
            public void onSuccess(List<WallAd> list) {
                tasks = list;
            }

            @Override
            public void onError(DnIntegralIntegralError e) {
                error = e;
            }
        });
        long deadline = System.currentTimeMillis() + 10_000;
        // Each round idles the main looper so callbacks posted there can run, then sleeps 20 ms so
        // the HTTP work can go on; the loop ends on a result, an error or the deadline.
        while (tasks == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // When error is set, its code and message become the failure text; when it is null, both
        // the message and the value are null and the assertion passes.
        assertNull(error == null ? null : error.code + " " + error.message, error);
        assertNotNull(tasks);
        assertEquals(1, tasks.size());
        assertEquals("com.example.notes", tasks.get(0).packageName);
        // A delta of 0 makes this an exact match on the price.
        assertEquals(50, tasks.get(0).price, 0);
        assertFalse(tasks.get(0).wallRequestId.isEmpty());
    }

    /** A task's web screen opens on the task's page and shows the reward hint once the page is in. */
    @Test
    public void taskPageOpensAndShowsTheRewardHint() {
        // The activity reads package_name from its intent, and the assertion below shows it loads
        // the URL stored here under that name.
        ObvaDexIntegralHolder.getInstance().urlManager.put("com.example.notes", "https://wall.example/notes");
        Intent task = new Intent(RuntimeEnvironment.getApplication(), IntegralWebViewActivity.class)
                .putExtra("package_name", "com.example.notes");
        IntegralWebViewActivity web = Robolectric.buildActivity(IntegralWebViewActivity.class, task).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("https://wall.example/notes", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView loads no real page, so the client's onPageFinished is called by
        // hand to make the page count as loaded.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://wall.example/notes");
        assertEquals(View.VISIBLE, web.awardLayout.getVisibility());
    }
}
