/*
 * Tests the app's TextToSpeech wrapper against Robolectric's shadow of the Android engine, with
 * the tests delivering the engine's init result by hand through the listener the shadow captured.
 * A reply started before a successful init is spoken once init reports success. A new start ends
 * the playback already running, calling its end callback. After a failed init, start calls the end
 * callback at once. The end callbacks are Kotlin lambdas, so each returns Unit.INSTANCE.
 */
package com.obvadex.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.obvadex.utils.DnSPUtils;

import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextToSpeechTest {

    @Test
    public void readingAloudSpeaksTheReplyAndASecondPlayStopsTheFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // Opens the DnSPUtils store before the engine is set up; the failure test below runs
        // without it.
        DnSPUtils.INSTANCE.init(app, "");
        TextToSpeech textToSpeech = new TextToSpeech();
        textToSpeech.init(app);
        // The last engine created is the one init made; its shadow records the spoken text and
        // keeps the init listener.
        ShadowTextToSpeech shadow = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        boolean[] ended = new boolean[2];

        // Android's engine binds asynchronously: a reply played before that is read once it is ready.
        textToSpeech.start("first reply", () -> {
            ended[0] = true;
            return Unit.INSTANCE;
        });
        // Reporting success only after start checks that a reply played early is held and then
        // read.
        shadow.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        assertEquals("first reply", shadow.getLastSpokenText());
        // Still speaking, so its end callback has not run yet.
        assertFalse(ended[0]);

        textToSpeech.start("second reply", () -> {
            ended[1] = true;
            return Unit.INSTANCE;
        });
        // Starting the second reply ended the first one's playback, while the second is still
        // speaking.
        assertTrue(ended[0]);
        assertFalse(ended[1]);
        assertEquals(Arrays.asList("first reply", "second reply"), shadow.getSpokenTextList());
    }

    @Test
    public void aReplyPlayedAfterTheEngineFailedToStartEndsAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        TextToSpeech textToSpeech = new TextToSpeech();
        textToSpeech.init(app);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener()
                .onInit(android.speech.tts.TextToSpeech.ERROR);
        boolean[] ended = new boolean[1];
        textToSpeech.start("reply", () -> {
            ended[0] = true;
            return Unit.INSTANCE;
        });
        // The callback has already run inside start, because the engine never became ready.
        assertTrue(ended[0]);
    }
}
