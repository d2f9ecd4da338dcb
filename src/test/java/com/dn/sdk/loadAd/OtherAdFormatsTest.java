package com.dn.sdk.loadAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dn.sdk.listener.DnOptimizeBannerAdListener;
import com.dn.sdk.listener.DnOptimizeDrawVideoListener;
import com.dn.sdk.listener.DnOptimizeFeedTemplateAdListener;
import com.dn.sdk.listener.DnOptimizeInterstitialAdListener;
import com.dn.sdk.listener.DnOptimizeNativesListener;
import com.dn.sdk.listener.DnOptimizeRewardVideoListener;
import com.dn.sdk.listener.DnOptimizeSplashAdListener;
import com.dn.sdk.optimize.cache.AdCache;
import com.dn.sdk.optimize.loader.PreloadRewardVideo;
import com.obvadex.ads.mediation.v2.safe.captcha.DnSafeCaptchaActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The ad formats beside splash and full-screen interstitial, loaded through OptimizeAdLoadManager
 * against a local ad server: the waterfall over the stand-in networks, the house ad built from the
 * server's floor, and the safety check on the reward path.
 */
@RunWith(RobolectricTestRunner.class)
// Instrumenting the loader's package gives this class a Robolectric sandbox of its own, so the SDK's
// process-wide singletons (init runs once) start fresh here and stay untouched for other classes,
// and the loader's wall clock follows Robolectric's clock.
@Config(application = Application.class, instrumentedPackages = "com.dn.sdk")
public class OtherAdFormatsTest {

    /** A 1x1 PNG, the floor's image. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final Map<String, String> controlAnswers = new ConcurrentHashMap<>();
    private final List<String> imageRequests = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> served = ConcurrentHashMap.newKeySet();
    private final Map<String, Object> loaded = new ConcurrentHashMap<>();
    private MockWebServer server;
    private OptimizeAdLoadManager manager;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith(".png")) {
                    imageRequests.add(path);
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
                }
                if (path.contains("Control/init")) {
                    return json("{\"code\":0,\"safety_on\":false,\"user\":{\"user_id\":\"7\",\"register_time\":\"2024-01-01 00:00:00\"},"
                            + "\"data\":{\"isEncrypt\":false,\"openIntOpt\":false,\"isInitGroMore\":false,\"requestAdTimeOut\":3000}}");
                }
                if (path.contains("Control/control")) {
                    String positionId;
                    try {
                        positionId = new JSONObject(body(request)).optString("position_id");
                    } catch (Exception e) {
                        return json("{\"code\":400}");
                    }
                    served.add(positionId);
                    String answer = controlAnswers.get(positionId);
                    return json(answer != null ? answer : "{\"code\":1,\"message\":\"no ad\"}");
                }
                return json("{\"code\":0}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("obvadex.baseUrl", server.url("/").toString());

        manager = OptimizeAdLoadManager.getInstance();
        manager.setMainActivity(Activity.class);
        manager.init(RuntimeEnvironment.getApplication(), "appId", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // init runs once per process, so its activity tracking was registered with the first
        // test's Application; later tests hand over their activity the same way it would.
        manager.mainActivity = activity;
        manager.topActivity = activity;
    }

    @After
    public void tearDown() throws Exception {
        // The screen closes, so what the SDK left loading or cached on it is not reused by the next test.
        activity.finish();
        System.clearProperty("obvadex.baseUrl");
        server.shutdown();
    }

    /** Every format ends in its listener's error once the waterfall's networks (stand-ins) fill nothing. */
    @Test
    public void eachFormatEndsInItsErrorCallbackWhenNothingFills() {
        controlAnswers.put("reward", waterfall("CHUANSHANJIA", "KUAISHOU", "YOULIANGHUI"));
        controlAnswers.put("banner", waterfall("CHUANSHANJIA", "YOULIANGHUI"));
        controlAnswers.put("template", waterfall("KUAISHOU", "CHUANSHANJIA", "YOULIANGHUI"));
        controlAnswers.put("feed", waterfall("KUAISHOU", "YOULIANGHUI"));
        controlAnswers.put("draw", waterfall("KUAISHOU", "CHUANSHANJIA"));
        controlAnswers.put("interstitial", waterfall("KUAISHOU", "YOULIANGHUI", "CHUANSHANJIA"));
        controlAnswers.put("splash", waterfall("YOULIANGHUI", "CHUANSHANJIA", "KUAISHOU"));

        Map<String, List<String>> calls = new LinkedHashMap<>();
        manager.loadAndShowRewardVideo(activity, new RequestInfo("reward"), record(DnOptimizeRewardVideoListener.class, calls, "reward"));
        manager.loadBanner(activity, new RequestInfo("banner", container(), 320, 50), record(DnOptimizeBannerAdListener.class, calls, "banner"));
        manager.loadFeedTemplateAd(activity, new RequestInfo("template", 300, 200), record(DnOptimizeFeedTemplateAdListener.class, calls, "template"));
        manager.loadFeedAd(activity, new RequestInfo("feed"), record(DnOptimizeNativesListener.class, calls, "feed"));
        manager.loadAdDrawFeedVideoAd(activity, new RequestInfo("draw", 300, 500), record(DnOptimizeDrawVideoListener.class, calls, "draw"));
        manager.loadInterstitialAndShow(activity, new RequestInfo("interstitial", 300, 300), record(DnOptimizeInterstitialAdListener.class, calls, "interstitial"));
        manager.loadSplash(activity, new RequestInfo("splash", container(), 3000), record(DnOptimizeSplashAdListener.class, calls, "splash"));

        runUntil(() -> calls.values().stream().allMatch(list -> list.contains("onAdError")), 20_000);
        for (Map.Entry<String, List<String>> entry : calls.entrySet()) {
            assertEquals(entry.getKey(), Collections.singletonList("onAdError"), entry.getValue());
        }
    }

    /** The house splash is built from the floor the server sends: its image shows, then show and dismiss are reported. */
    @Test
    public void houseSplashFromTheServersFloorShowsAndReportsShowAndDismiss() throws Exception {
        controlAnswers.put("house", houseFloor());
        FrameLayout container = container();
        Map<String, List<String>> calls = new LinkedHashMap<>();
        manager.loadSplash(activity, new RequestInfo("house", container, 3000), record(DnOptimizeSplashAdListener.class, calls, "splash"));

        runUntil(() -> calls.get("splash").contains("onAdShow"), 10_000);
        assertEquals(Collections.singletonList("/floor.png"), imageRequests);
        ImageView image = container.findViewById(activity.getResources().getIdentifier("dn_base_splash_ad_iv", "id", activity.getPackageName()));
        assertNotNull("the splash layout is in the container", image);
        assertNotNull("the floor's image is shown", image.getDrawable());

        // exposure after 1.5 s, the skip countdown ends after about 5 s
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onAdStatus", "onAdExposure", "onAdDismissed"), calls.get("splash"));
    }

    /** The house feed template shows the floor's image over the whole template, not cut to the logo strip. */
    @Test
    public void houseFeedTemplateShowsTheFloorsImageWhole() throws Exception {
        controlAnswers.put("house", houseFloor());
        Map<String, List<String>> calls = new LinkedHashMap<>();
        manager.loadFeedTemplateAd(activity, new RequestInfo("house", 300, 200), record(DnOptimizeFeedTemplateAdListener.class, calls, "template"));
        runUntil(() -> calls.get("template").contains("onAdLoad"), 10_000);
        View ad = (View) ((List<?>) loaded.get("template")).get(0);
        container().addView(ad);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = ad.findViewById(activity.getResources().getIdentifier("dn_base_temp_big_iv", "id", activity.getPackageName()));
        assertNotNull("the floor's image is shown", image.getDrawable());
        Rect shown = new Rect();
        image.getGlobalVisibleRect(shown);
        assertEquals(ad.getHeight(), shown.height());
    }

    /**
     * The hot splash: Main's creation preloads the house ad into the SDK's container over it,
     * hidden, and the return from the background shows it there.
     */
    @Test
    public void hotSplashPreloadsTheHouseAdHiddenAndShowsItOnReturn() throws Exception {
        controlAnswers.put("hot", houseFloor());
        FrameLayout container = container();
        manager.splashContainer = container;
        manager.hotBootLoadSplash(new RequestInfo("hot", 6000), false, null);
        runUntil(() -> AdCache.Holder.INSTANCE.splashAd != null && AdCache.Holder.INSTANCE.splashAd.isReady(), 10_000);
        assertEquals(View.INVISIBLE, container.getVisibility());

        Map<String, List<String>> calls = new LinkedHashMap<>();
        manager.hotBootLoadSplash(new RequestInfo("hot", 7000), record(DnOptimizeSplashAdListener.class, calls, "splash"));
        int image = activity.getResources().getIdentifier("dn_base_splash_ad_iv", "id", activity.getPackageName());
        runUntil(() -> container.findViewById(image) != null, 5_000);
        assertNotNull("the house ad shows in the container", container.findViewById(image));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertFalse(calls.get("splash").contains("onAdError"));
    }

    /**
     * With the server's safety flag set, the reward video loads as far as the captcha step, and
     * playing it opens the captcha screen instead of the video.
     */
    @Test
    public void rewardVideoWithSafetyFlagOpensTheCaptchaScreen() throws Exception {
        controlAnswers.put("safe", new JSONObject(waterfall("KUAISHOU"))
                .put("safety", new JSONObject().put("id", "s1").put("verify", true).put("score", 80).put("on", false)).toString());
        Map<String, List<String>> calls = new LinkedHashMap<>();
        DnOptimizeRewardVideoListener listener = record(DnOptimizeRewardVideoListener.class, calls, "reward");
        // The loader drops reward loads less than 2 s after the last one (the first counts from 0),
        // by its clock, which is Robolectric's and starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        manager.loadRewardVideo(new RequestInfo("safe"), true, listener);
        runUntil(() -> served.contains("safe"), 10_000);
        runUntil(() -> false, 1_000);
        assertNull("loading shows nothing", shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        manager.loadRewardVideo(new RequestInfo("safe"), true, listener);
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5_000);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the captcha screen is started", started);
        assertEquals("com.obvadex.ads.mediation.v2.safe.captcha.DnSafeCaptchaActivity", started.getComponent().getClassName());
        assertFalse(calls.get("reward").contains("onAdError"));
        // The captcha's slider has the seek bar look: a thumb to drag.
        Activity captcha = Robolectric.buildActivity(DnSafeCaptchaActivity.class, started).setup().get();
        ViewGroup captchaView = captcha.findViewById(captcha.getResources().getIdentifier("dn_safe_verify_captCha", "id", captcha.getPackageName()));
        assertNotNull(((SeekBar) captchaView.getChildAt(2)).getThumb());
    }

    /** A house feed ad asked for without an activity, while Main is alive and no top activity is known yet, loads on Main. */
    @Test
    public void houseFeedWithoutActivityBeforeAnyTopActivityLoads() throws Exception {
        controlAnswers.put("house", houseFloor());
        manager.topActivity = null;
        Map<String, List<String>> calls = new LinkedHashMap<>();
        manager.loadFeedAd(new RequestInfo("house"), record(DnOptimizeNativesListener.class, calls, "feed"));
        runUntil(() -> calls.get("feed").contains("onAdLoad"), 10_000);
        assertEquals(Collections.singletonList("onAdLoad"), calls.get("feed"));
        assertEquals(1, ((List<?>) loaded.get("feed")).size());
    }

    /**
     * After a reward load that failed, a later reward shown that never calls back still ends in the
     * show watchdog's error 90001.
     */
    @Test
    public void rewardShownWithoutCallbacksAfterAnEarlierErrorEndsIn90001() throws Exception {
        JSONObject house = new JSONObject(houseFloor());
        house.getJSONObject("floor").put("reward_video_url", server.url("/reward.mp4").toString());
        controlAnswers.put("house", house.toString());
        Map<String, List<String>> calls = new LinkedHashMap<>();
        DnOptimizeRewardVideoListener listener = record(DnOptimizeRewardVideoListener.class, calls, "reward");
        // Play-now requests as OptimizeAdLoadManager.loadRewardVideo hands them on past its 2 s gate.
        PreloadRewardVideo preload = PreloadRewardVideo.InstanceHolder.instance;
        preload.loadRewardVideo(activity, new RequestInfo("none"), true, listener);
        runUntil(() -> calls.get("reward").contains("onAdError"), 10_000);
        assertEquals(1, loaded.get("reward.error"));

        preload.loadRewardVideo(activity, new RequestInfo("house"), true, listener);
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000);
        assertNotNull("the house video screen is started", shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertEquals(90001, loaded.get("reward.error"));
    }

    // helpers

    private FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    /** An OBVADEX answer with no networks but the house floor, its image served by the ad server. */
    private String houseFloor() throws Exception {
        return new JSONObject().put("code", 0)
                .put("aggregate", new JSONObject().put("mediation_type", "OBVADEX").put("reqid", "r2"))
                .put("floor", new JSONObject().put("id", "f1").put("action", "JUMP_TYPE_H5").put("target_url", "https://example.com/")
                        .put("download_tip", "").put("open_screen_guide_text", "查看详情")
                        .put("image_url", server.url("/floor.png").toString())).toString();
    }

    /** An OBVADEX waterfall over the given networks, no floor. */
    private static String waterfall(String... platforms) {
        try {
            JSONArray union = new JSONArray();
            for (String platform : platforms) {
                union.put(new JSONObject().put("platform", platform).put("union_app_id", "1")
                        .put("union_position_id", "1001").put("interstitial_version", "PLACE_ATTRIBUTE_INTERSTITIAL_V1"));
            }
            return new JSONObject().put("code", 0)
                    .put("aggregate", new JSONObject().put("mediation_type", "OBVADEX").put("reqid", "r1"))
                    .put("union_info", union).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A listener of type that notes the names of the calls it gets under key, the views of onAdLoad and the last error code. */
    private <T> T record(Class<T> type, Map<String, List<String>> calls, String key) {
        List<String> list = Collections.synchronizedList(new ArrayList<>());
        calls.put(key, list);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : key;
            }
            list.add(method.getName());
            if (method.getName().equals("onAdLoad") && args != null) {
                loaded.put(key, args[0]);
            }
            if (method.getName().equals("onAdError")) {
                loaded.put(key + ".error", args[0]);
            }
            return null;
        }));
    }

    /** Runs the main looper at the pace of real time while the HTTP threads work, until done or timeout ms. */
    private static void runUntil(BooleanSupplier done, long timeout) {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeout);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** The request body, deciphered when it came encrypted (X-AuthToken "<key hex>:<iv hex>"). */
    private static String body(RecordedRequest request) {
        String text = request.getBody().readString(StandardCharsets.UTF_8);
        String token = request.getHeader("X-AuthToken");
        if (token == null || text.trim().startsWith("{")) {
            return text;
        }
        try {
            String[] parts = token.split(":");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex(parts[0]), "AES"), new IvParameterSpec(hex(parts[1])));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hex(String s) {
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
