package com.obvadex.ads.mediation.v2.txadn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A custom network adapter driven as the mediation host drives it (created by class name). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomAdapterHostTest {

    @Test
    public void splashLoadWithoutAnAdReportsLoadFailToTheHost() throws Exception {
        GMCustomSplashAdapter adapter = (GMCustomSplashAdapter) Class.forName(
                "com.obvadex.ads.mediation.v2.txadn.CustomerTxSplashAdapter").getDeclaredConstructor().newInstance();
        List<Object[]> events = new ArrayList<>();
        adapter.listener = (event, value) -> events.add(new Object[]{event, value});

        adapter.load(RuntimeEnvironment.getApplication(), new GMAdSlotSplash.Builder().build(),
                new GMCustomServiceConfig("ylh-splash-1"));
        // The adapter builds the network's ad on its thread pool; the "no ad" answer comes on the main looper.
        long deadline = System.currentTimeMillis() + 5_000;
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, events.size());
        assertEquals("loadFail", events.get(0)[0]);
        GMCustomAdError error = (GMCustomAdError) events.get(0)[1];
        assertEquals(-1, error.getCode());
        assertEquals("no ad", error.getMessage());
    }

    /** A video that fails while it plays is a video error for the host, not a second load result. */
    @Test
    public void sigmobRewardPlayErrorReachesTheHostAsAVideoError() throws Exception {
        GMCustomRewardAdapter adapter = (GMCustomRewardAdapter) Class.forName(
                "com.obvadex.ads.mediation.adn.sigmob.CustomerSigmobRewardAdapter").getDeclaredConstructor().newInstance();
        List<String> events = new ArrayList<>();
        adapter.listener = (event, value) -> events.add(event);
        adapter.load(RuntimeEnvironment.getApplication(), new GMAdSlotRewardVideo.Builder().build(),
                new GMCustomServiceConfig("sigmob-reward-1"));
        // The network's SDK calls the listener that the adapter handed it.
        Field field = adapter.getClass().getDeclaredField("mWindRewardVideoAdListener");
        field.setAccessible(true);
        ((WindRewardVideoAdListener) field.get(adapter)).onRewardAdPlayError(new WindAdError(5001, "play"), "sigmob-reward-1");
        assertEquals(List.of("rewardVideoError"), events);
    }
}
