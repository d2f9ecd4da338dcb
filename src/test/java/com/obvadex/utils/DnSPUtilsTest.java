/*
 * Writes one value of each supported type to DnSPUtils, opens the store again with init, and reads
 * each back. The type of the default passed to getInformation picks what is read, except that
 * longs go through getLongInformation. A missing key, or a key read as another type than it was
 * stored as, gives the default.
 */
package com.obvadex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DnSPUtilsTest {

    @Test
    public void eachValueTypeIsReadBackAfterTheStoreIsOpenedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        DnSPUtils sp = DnSPUtils.INSTANCE;
        sp.init(app, "");
        sp.setInformation("key_mm_kv_token", "token-1");
        sp.setInformation("key_voice_actor", 1);
        sp.setInformation("key_mm_kv_agree_deal", true);
        sp.setInformation("float", 1.5f);
        // 2^40 = 1099511627776 lies beyond the int range, so the read-back shows the full long
        // survived.
        sp.setInformation("key_mm_kv_user_id", 1L << 40);
        sp.setInformation("double", 2.25);
        // Any other value is stored as the bytes of its serialized form.
        sp.setInformation("list", new ArrayList<>(Arrays.asList("a", "b")));

        // A new Application opens the store again.
        sp.init(app, "");
        assertEquals("token-1", sp.getInformation("key_mm_kv_token", ""));
        assertEquals(1, sp.getInformation("key_voice_actor", 0));
        assertTrue(sp.getInformation("key_mm_kv_agree_deal", false));
        assertEquals(1.5f, sp.getInformation("float", 0f), 0f);
        assertEquals(1L << 40, sp.getLongInformation("key_mm_kv_user_id", 0L));
        assertEquals(2.25, sp.getInformation("double", 0.0), 0.0);
        // A byte[] default reads the stored bytes back as the serialized object, and the result is
        // assigned to the caller's type, here ArrayList<String>.
        ArrayList<String> list = sp.getInformation("list", new byte[0]);
        assertEquals(Arrays.asList("a", "b"), list);

        // A missing key, or one read as another type, gives the default.
        assertNull(sp.getInformation("missing", (String) null));
        assertEquals(7, sp.getInformation("missing", 7));
        assertEquals(-1L, sp.getLongInformation("missing", -1L));
        // This key holds a String, so reading it as an int gives the default 0.
        assertEquals(0, sp.getInformation("key_mm_kv_token", 0));
    }
}
