package com.obvadex.adsdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.suuid.api.DnSuuid;
import com.obvadex.adsdk.global.DnGlobalAdParams;
import com.obvadex.adsdk.listener.DnSplashListener;
import com.obvadex.adsdk.utils.DnAdSpUtils;
import com.obvadex.base.DnApp;
import com.obvadex.chat.MainActivity;
import com.obvadex.network.encrypt.InfinitiesEncryptUtils;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ad stack as the app drives it through DnAdHelper, against an ad server on 127.0.0.1 that
 * answers init with a plain config and every ad request with "no ad". The SDK keeps its state in
 * process-wide singletons, so one server serves all tests and init runs once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DnAdHelperTest {

    /** An activity of the app's own, not its main one. */
    public static class Host extends Activity {
    }

    /** Paths and (decrypted) bodies of the requests the server got, in order. */
    private static final List<String[]> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static MockWebServer server;

    private Application app;
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                REQUESTS.add(new String[]{request.getPath(), body(request)});
                // The init answer carries requestAdTimeOut 4321, isEncrypt false and user u-1,
                // which the init test reads back; code 1 for every other path is the error:1 the
                // cold splash test expects.
                String answer = request.getPath().endsWith(".Control/init")
                        ? "{\"code\":0,\"user\":{\"user_id\":\"u-1\",\"register_time\":\"1\"},"
                        + "\"data\":{\"isEncrypt\":false,\"openIntOpt\":false,\"requestAdTimeOut\":4321}}"
                        : "{\"code\":1,\"message\":\"no ad\"}";
                return new MockResponse().setBody(answer);
            }
        });
        // Port 0 takes any free port; url("/") below then gives the base URL with that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("obvadex.baseUrl", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("obvadex.baseUrl");
        server.shutdown();
    }

    @Before
    public void setUp() {
        // DnAdSpUtils is initialized before initSDK, and the config test reads and writes its
        // stored keys through it.
        app = RuntimeEnvironment.getApplication();
        DnAdSpUtils.init(app);
        // As the app starts it (SplashActivity.initAdSdk).
        DnAdHelper.getInstance().initSDK(app, "test", "wx", "app-id", "7922", "", "7923");
    }

    /** The request body, decrypted with the key and IV of its X-AuthToken when it has one. */
    private static String body(RecordedRequest request) {
        // The body buffer can only be read once, so the text is kept for both branches.
        String body = request.getBody().readUtf8();
        String token = request.getHeader("X-AuthToken");
        // Requests without an X-AuthToken header are recorded as they came.
        if (token == null) {
            return body;
        }
        // The token is split at ':' into the key part and the IV part, which are handed to decrypt
        // together with the body's ASCII bytes.
        String[] keyIv = token.split(":");
        return InfinitiesEncryptUtils.decrypt(body.getBytes(StandardCharsets.US_ASCII), keyIv[0], keyIv[1]);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, so about five seconds
        // plus the time spent idling.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails the test with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    private static boolean requested(String path, String positionId) {
        // The list is a synchronized list, but iterating it still needs its lock, because the
        // server thread adds to it while a test reads.
        synchronized (REQUESTS) {
            for (String[] request : REQUESTS) {
                // A null positionId matches any body. For example,
                // requested("/twirp/mediation.ad.Control/init", null) is true once init has been
                // sent.
                if (request[0].endsWith(path) && (positionId == null || positionId.equals(positionId(request[1])))) {
                    return true;
                }
            }
            return false;
        }
    }

    private static String positionId(String json) {
        try {
            return new JSONObject(json).optString("position_id");
        } catch (Exception e) {
            // A body that is not JSON yields null, which never equals a given position id.
            return null;
        }
    }

    /**
     * onAdStatus records nothing, so events only holds load, show, click, dismissed, exposure and
     * error with its code.
     */
    private DnSplashListener recorder() {
        return new DnSplashListener() {
            @Override public void onAdLoad() { events.add("load"); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClicked() { events.add("click"); }
            @Override public void onAdDismissed() { events.add("dismissed"); }
            @Override public void onAdError(int code, String message) { events.add("error:" + code); }
            @Override public void onAdStatus(int type, Object object) { }
            @Override public void onAdExposure() { events.add("exposure"); }
        };
    }

    @Test
    public void initSendsTheInitRequestAndAppliesTheConfig() throws Exception {
        // Init runs asynchronously, so the test waits for the success flag before checking that
        // the answer's data was applied.
        waitFor(() -> DnGlobalVariableParams.getInstance().sdkInitSuccess);
        assertTrue(requested("/twirp/mediation.ad.Control/init", null));
        assertEquals(4321, DnGlobalConfigParams.getInstance().requestAdTimeOut);
        assertFalse(DnGlobalConfigParams.getInstance().isEncrypt);
        assertEquals("u-1", DnGlobalVariableParams.getInstance().userId);
    }

    @Test
    public void coldSplashWithoutFillEndsInOneError() throws Exception {
        Activity activity = Robolectric.buildActivity(Host.class).setup().get();
        DnAdHelper.getInstance().loadAndShowSplashAd(activity, "7922", "7924", new FrameLayout(activity), 3000, recorder());
        waitFor(() -> !events.isEmpty());
        // Both positions were asked for; the error comes once both have no fill.
        assertTrue(requested(".Control/control", "7922"));
        assertTrue(requested(".Control/control", "7924"));
        // Five more seconds of main-looper time give a second error the chance to appear, so the
        // singleton list shows only one error was reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Collections.singletonList("error:1"), events);
    }

    @Test
    public void configPushStoresTheSwitchesAndIdsTheNextLoadReads() throws Exception {
        // The first spread id is stored as the main splash position and the second as the DN
        // splash position; interValTime 9 goes to INTERVAL_TIME.
        DnGlobalAdParams.getInstance().setDnSdkAdConfig("{\"openAD\":true,\"splashADSwitch\":false,"
                + "\"interstitialFullADSwitch\":true,\"spread\":[{\"id\":\"s-main\",\"interValTime\":9},{\"id\":\"s-dn\"}],"
                + "\"fullInterstitial\":[{\"id\":\"f-1\"}]}");
        assertEquals("s-main", DnAdSpUtils.getInformain(DnAdSpUtils.MAIN_SPLASH_POSITION_KEY, ""));
        assertEquals("s-dn", DnAdSpUtils.getInformain(DnAdSpUtils.DN_SPLASH_POSITION_KEY, ""));
        // The default of 5 would come back if nothing were stored, so 9 shows the pushed value was
        // saved.
        assertEquals(9, DnAdSpUtils.getInformain(DnAdSpUtils.INTERVAL_TIME, 5));
        Activity activity = Robolectric.buildActivity(Host.class).setup().get();

        // The splash switch is now off: the splash is refused before any request.
        DnAdHelper.getInstance().loadAndShowSplashAd(activity, "s-main", "s-dn", new FrameLayout(activity), 3000, recorder());
        // Checked without waiting: error 103 arrives during the call itself, and no request is
        // awaited for it.
        assertEquals(Collections.singletonList("error:103"), events);

        // The interstitial switch is on: the stored id is requested, as MainActivity does.
        String interstitialId = DnAdSpUtils.getInformain(DnAdSpUtils.INTERSTITIAL_FULL_POSITION_KEY, "");
        // A null listener is passed.
        DnAdHelper.getInstance().preloadAndShowInterstitialFullAd(activity, interstitialId, null);
        waitFor(() -> requested(".Control/control", "f-1"));
        // An empty config is pushed at the end; the SDK keeps its state in process-wide singletons
        // across tests.
        DnGlobalAdParams.getInstance().setDnSdkAdConfig("{}");
    }

    @Test
    public void hotSplashLoadsOnlyAfterMoreThanTheStoredIntervalInTheBackground() throws Exception {
        // An interval of 5 seconds for the hot splash position hot-1.
        DnGlobalAdParams.getInstance().setDnSdkAdConfig("{\"spread\":[{\"id\":\"hot-1\",\"interValTime\":5}]}");
        // The main activity with the splash overlay the SDK puts on it when it is created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        OptimizeAdLoadManager.getInstance().mainActivity = main;
        OptimizeAdLoadManager.getInstance().splashContainer = new FrameLayout(main);
        DnApp dnApp = new DnApp();

        // 5 whole seconds away is not more than the interval of 5.
        dnApp.backgroundStartTime = System.currentTimeMillis() - 5_500;
        dnApp.loadHotSplash(main);
        // The request path is asynchronous, so the test waits 300 ms and idles the looper before
        // checking that hot-1 was not requested.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(requested(".Control/control", "hot-1"));

        // 6.5 s in the background is 6 whole seconds, more than the interval of 5, so this time
        // the load goes out.
        dnApp.backgroundStartTime = System.currentTimeMillis() - 6_500;
        dnApp.loadHotSplash(main);
        waitFor(() -> requested(".Control/control", "hot-1"));
    }

    @Test
    public void suuidIsStableUntilReset() {
        String first = DnSuuid.getInstance().getSuuid(app);
        assertFalse(first.isEmpty());
        assertEquals(first, DnSuuid.getInstance().getSuuid(app));
        // After the reset, a new id is expected, and that one stays stable on the next call.
        DnSuuid.getInstance().resetSuuid(app);
        String second = DnSuuid.getInstance().getSuuid(app);
        assertNotEquals(first, second);
        assertEquals(second, DnSuuid.getInstance().getSuuid(app));
    }
}
