/*
 * Checks that the theme, launcher icon and app name resources resolve to their names under the
 * app's package. It also checks that the launcher icon keeps the exact numeric id written here.
 */
package com.obvadex.chat;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinnedIdsTest {
    @Test
    public void committedIdsResolveToTheirNames() {
        Resources r = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.obvadex.chat:style/Theme.ChatProject", r.getResourceName(R.style.Theme_ChatProject));
        assertEquals(0x7f0d0011, R.mipmap.ic_launcher);
        assertEquals("ic_launcher", r.getResourceEntryName(R.mipmap.ic_launcher));
        assertEquals("app_name", r.getResourceEntryName(R.string.app_name));
    }
}
