package com.obvadex.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.obvadex.speech.dialog.SpeechToTextDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dictation under the app's own application (which sets up the speech service) with the stand-in recognizer. */
@RunWith(RobolectricTestRunner.class)
public class SpeechToTextDialogTest {

    @Test
    public void dictationHearingNothingShowsThePlaceholderAndSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The home chat sets the recognizer up before its voice button can open the dialog.
        SpeechToText.Companion.getGetInstance().init(app);
        SpeechLiveDataKt.getSpeechContentLiveData().setValue("");
        // The chat's voice button posts its press just before it opens the dialog.
        SpeechLiveDataKt.getSpeechToTextLiveData().setValue(true);
        Intent intent = new Intent(app, SpeechToTextDialog.class).putExtra("from_type", 1001);
        SpeechToTextDialog dialog = Robolectric.buildActivity(SpeechToTextDialog.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isFinishing());

        // Nothing is heard until the recognizer's start-of-speech timeout ends the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_content).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_init).getVisibility());
        assertEquals("未识别到内容", ((EditText) dialog.findViewById(R.id.et_speech_text)).getText().toString());

        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals("", SpeechLiveDataKt.getSpeechContentLiveData().getValue());
    }
}
