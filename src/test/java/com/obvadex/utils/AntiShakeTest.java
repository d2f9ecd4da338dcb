/*
 * checkAntiShake returns true for a click on the same id that is still within the window of the
 * last click that passed, and false otherwise, with Robolectric's system clock moved by hand. With
 * the clicks traced at 0, 500 and 1100 ms, the 500 ms click is dropped and the 1100 ms click
 * passes.
 */
package com.obvadex.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AntiShakeTest {

    @Test
    public void repeatWithinTheWindowIsDroppedAndALaterClickPasses() {
        int viewId = 0x7f0a0001;
        assertFalse(DnViewUtilsKt.checkAntiShake(viewId));
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertTrue(DnViewUtilsKt.checkAntiShake(viewId));
        // The window runs from the click that passed, not from the dropped one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        // 1100 ms after the click that passed, but only 600 ms after the dropped one.
        assertFalse(DnViewUtilsKt.checkAntiShake(viewId));
    }
}
