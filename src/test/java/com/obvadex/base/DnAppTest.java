/*
 * Drives one Robolectric activity through create, start, resume, pause, stop, a second start, then
 * stop and destroy under DnApp. After each stage it checks that AppManager tracks the activity and
 * that DnApp's started-activity count and background flag follow the starts and stops.
 */
package com.obvadex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = DnApp.class)
public class DnAppTest {

    public static class ScreenActivity extends Activity {
    }

    @Test
    public void keepsTheActivityStackAndTheStartedCountAcrossALifecycle() {
        // The cast holds because the Config annotation makes DnApp the application.
        DnApp app = (DnApp) RuntimeEnvironment.getApplication();
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).create().start();
        assertSame(controller.get(), AppManager.INSTANCE.currentActivity());
        assertEquals(1, app.startedActivityCount);

        controller.resume().pause().stop();
        // Stopping the only started activity takes the count from 1 to 0, and at 0 the app is
        // marked as in the background.
        assertEquals(0, app.startedActivityCount);
        assertTrue(app.isOnBackground);

        controller.start();
        assertEquals(1, app.startedActivityCount);
        assertFalse(app.isOnBackground);

        controller.stop().destroy();
        assertNull(AppManager.INSTANCE.getActivity(ScreenActivity.class));
    }
}
