/*
 * Drives the app's chat screens under Robolectric against a local server that is started once for
 * the class and reached through the obvadex.baseUrl system property. Before each test, storage is
 * wiped, the agreement flag is set, the ad SDK is initialised, the request recorder is added and a
 * sign-in is awaited. Each test then launches activities through launch, types questions with ask,
 * and polls with waitFor or waitForReply while the main looper runs and the network threads
 * deliver replies. Assertions read back three things: the adapter rows, the JSON bodies the
 * recorder captured in send order, and the strings kept in DnSPUtils. The @After step closes every
 * launched controller and removes the recorder.
 */
package com.obvadex.chat.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.adsdk.ad.DnAdHelper;
import com.obvadex.adsdk.global.DnGlobalAdParams;
import com.obvadex.chat.MainActivity;
import com.obvadex.chat.R;
import com.obvadex.chat.SettingActivity;
import com.obvadex.chat.adapter.ChatHomeChartAdapter;
import com.obvadex.chat.bean.CategoryBean;
import com.obvadex.chat.bean.ChatContentBean;
import com.obvadex.chat.login.UserInfoManage;
import com.obvadex.chat.manager.DataSupply;
import com.obvadex.chat.ui.ChatActivity;
import com.obvadex.chat.ui.home.HomeFragment;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.NetworkResponse;
import com.obvadex.network.interceptor.InfinitiesInterceptor;
import com.obvadex.network.toolbox.InfinitiesRequest;
import com.obvadex.speech.dialog.SpeechToTextDialog;
import com.obvadex.utils.DnSPUtils;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import server.StandInServer;

/**
 * The chat jobs: the home chat (send, streamed reply, kept after a restart, reset, Main's delete
 * bar), clearing the chats from Settings, the assistant chat in ChatActivity (its delete mode
 * too), press-to-talk into the home chat and reading a reply aloud, with the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Shared by every test in the class; created in startServer and stopped in stopServer.
     */
    private static StandInServer server;
    /** The bodies the app posts to chat/say, as sent. */
    private final List<JSONObject> said = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> launched = new ArrayList<>();
    /**
     * Records the body of each request whose URL contains /v2/chat/say into said and passes
     * requests and responses on unchanged. JUnit builds a new test instance per method, so
     * said.get(0) is always the first question of the current test.
     */
    private final InfinitiesInterceptor recorder = new InfinitiesInterceptor() {
        @Override
        public InfinitiesRequest request(InfinitiesRequest request) {
            if (request.getUrl().contains("/v2/chat/say")) {
                try {
                    // A body that does not parse as JSON becomes an AssertionError, so the test
                    // fails instead of silently missing a recorded question.
                    said.add(new JSONObject(request.getBodyContent()));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return request;
        }

        @Override
        public NetworkResponse response(NetworkResponse response) {
            return response;
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() reports the one actually bound, and
        // the property is set before any test launches an activity.
        server = StandInServer.start(0, Path.of(StandInServer.DATA_FILE));
        System.setProperty("obvadex.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops, so code run later in the same JVM does not see an
        // address with nothing behind it.
        System.clearProperty("obvadex.baseUrl");
        server.stop();
    }

    /**
     * A later launch of an agreed user: no chats kept yet, the agreement flag and the ad SDK as
     * SplashActivity's agreement leaves them, signed in.
     */
    @Before
    public void agreedAndSignedIn() {
        // Wiping storage first means kept chats, tokens and the clear flag from an earlier test
        // cannot leak in; several assertions expect keys to start empty.
        DnSPUtils.INSTANCE.clearAll();
        DnSPUtils.INSTANCE.setInformation("key_mm_kv_agree_deal", true);
        DnAdHelper.getInstance().initSDK(RuntimeEnvironment.getApplication(), "", "YOUR_WX_APP_ID", "YOUR_AD_APP_ID",
                DnGlobalAdParams.getInstance().mainPositionId, "", DnGlobalAdParams.getInstance().interstitialFullId);
        // Added here and removed in closeAndDropRecorder, so interceptors do not pile up across
        // tests and each request is recorded once.
        EasyHttp.INSTANCE.addInterceptor(recorder);
        UserInfoManage.INSTANCE.login();
        // Sign-in completes asynchronously; the poll waits until a non-empty token is stored and
        // fails after 5 s.
        waitFor("sign-in", () -> !DnSPUtils.INSTANCE.getInformation("key_mm_kv_token", "").isEmpty());
    }

    @After
    public void closeAndDropRecorder() {
        launched.forEach(ActivityController::close);
        EasyHttp.INSTANCE.getInterceptors().remove(recorder);
    }

    @Test
    public void homeChatShowsTheStreamedReplyKeepsItAfterARestartAndResetStartsANewSession() throws Exception {
        // The question becomes row 0 and the reply row 1; later exchanges add two rows each, so
        // the second reply sits at index 3 and the third at 5.
        ActivityController<MainActivity> main = launch(MainActivity.class, null);
        View home = home(main.get());
        ask(home, "解释一下什么是质数");
        ChatHomeChartAdapter adapter = adapter(home);
        ChatContentBean reply = waitForReply(adapter, 1);
        assertTrue(reply.getAnswer(), reply.getAnswer().startsWith("你问的是：解释一下什么是质数\n围绕「解释一下什么是质数」"));
        assertEquals(reply.getAnswer(), rowText(home, 1, R.id.tv_chat_content_left));
        // The home session id is read from a static holder on ChatContentBean and kept to compare
        // with later request bodies.
        String session = ChatContentBean.Companion.getGlobalSessionId();
        assertFalse(session.isEmpty());
        // Waiting for the save before destroying the activity ensures the relaunch has history to
        // load.
        waitFor("home chat saved", () -> saved("key_cache_home_chat").contains("围绕「解释一下什么是质数」"));

        main.pause().stop().destroy();
        View again = home(launch(MainActivity.class, null).get());
        waitFor("history shown", () -> adapter(again).getData().size() == 2);
        assertEquals("解释一下什么是质数", rowText(again, 0, R.id.tv_chat_content_right));
        assertEquals(reply.getAnswer(), rowText(again, 1, R.id.tv_chat_content_left));

        // The session goes on until reset; after it the next question starts a new one.
        ask(again, "再举个例子");
        waitForReply(adapter(again), 3);
        // said.get(1) is the second question's body and must reuse the session; said.get(2), sent
        // after the reset, must lack the key altogether.
        assertEquals(session, said.get(1).getString("session_id"));
        again.findViewById(R.id.iv_reset).performClick();
        ask(again, "换个话题");
        waitForReply(adapter(again), 5);
        assertFalse(said.get(2).has("session_id"));
    }

    @Test
    public void mainDeleteBarCancelsAndDeletesTheSelectedHomeRecords() {
        MainActivity activity = launch(MainActivity.class, null).get();
        View home = home(activity);
        ask(home, "写一首关于春天的短诗");
        ChatHomeChartAdapter adapter = adapter(home);
        waitForReply(adapter, 1);
        View bar = activity.findViewById(R.id.in_del_layout);

        // Long-pressing the question bubble and picking multiple choice opens the delete bar with
        // that row selected.
        chooseMultiple(home, 0, R.id.tv_chat_content_right);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.tv_cancel).performClick();
        waitFor("bar hidden", () -> bar.getVisibility() == View.GONE);
        assertEquals(2, adapter.getData().size());

        chooseMultiple(home, 0, R.id.tv_chat_content_right);
        bar.findViewById(R.id.tv_del).performClick();
        waitFor("question deleted", () -> adapter.getData().size() == 1 && bar.getVisibility() == View.GONE);
        // Only the reply row remains, and its chatType is 1; the saved-state check then relies on
        // question records being stored with chatType 2.
        assertEquals(1, adapter.getData().get(0).getChatType());
        waitFor("deletion saved", () -> !saved("key_cache_home_chat").contains("\"chatType\":2"));
    }

    @Test
    public void clearChatInSettingsEmptiesTheHomeChat() {
        ActivityController<MainActivity> main = launch(MainActivity.class, null);
        View home = home(main.get());
        ask(home, "解释一下什么是质数");
        waitForReply(adapter(home), 1);
        waitFor("home chat saved", () -> !saved("key_cache_home_chat").isEmpty());
        // Paused and stopped but not destroyed, so the same home view can be checked again after
        // restart().resume().
        main.pause().stop();

        SettingActivity settings = launch(SettingActivity.class, null).get();
        settings.findViewById(R.id.setting_clear_view).performClick();
        // Runs the posted work so the confirmation dialog fragment is added and can be found by
        // its tag.
        idle();
        Fragment dialog = settings.getSupportFragmentManager().findFragmentByTag("userAgreementDialog");
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.tv_btn).performClick();
        waitFor("cleared", () -> DataSupply.Companion.getGetInstance().isClearChatData());
        // Clearing leaves the home-chat key holding an empty string, the same value saved()
        // returns for a missing key.
        assertEquals("", saved("key_cache_home_chat"));

        main.restart().resume();
        waitFor("home chat reloaded", () -> adapter(home).getData().isEmpty());
    }

    @Test
    public void assistantChatAsksWithTheCategoryGoesOnInItsSessionAndResetEndsIt() throws Exception {
        // ChatActivity sends the category's question itself, so the reply is awaited without
        // calling ask.
        ChatActivity chat = openChat(assistant(1, "周报助手", "帮我写一份周报"));
        ChatHomeChartAdapter adapter = (ChatHomeChartAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter();
        ChatContentBean reply = waitForReply(adapter, 1);
        // The expected prefix carries the title and the role; assistant() sets both to the same
        // string.
        assertTrue(reply.getAnswer(), reply.getAnswer().startsWith("《周报助手》\n以「周报助手」的身份回答。\n你问的是：帮我写一份周报"));
        assertEquals(1, said.get(0).getInt("category_id"));
        // Assistant sessions are stored per category, keyed by the id as a string; the kept chat
        // uses the key key_cache_assist_chat followed by that id.
        String session = DataSupply.Companion.getGetInstance().getSessionIdManager().get("1");
        assertFalse(session.isEmpty());
        waitFor("chat saved", () -> saved("key_cache_assist_chat1").contains("你问的是：帮我写一份周报"));

        // ask searches from the view it is given, so the decor view lets it reach the send bar of
        // the whole activity.
        ask(chat.getWindow().getDecorView(), "再写一份月报");
        waitForReply(adapter, 3);
        assertEquals(session, said.get(1).getString("session_id"));

        chat.findViewById(R.id.iv_reset).performClick();
        assertEquals("", DataSupply.Companion.getGetInstance().getSessionIdManager().get("1"));
        ask(chat.getWindow().getDecorView(), "换个写法");
        waitForReply(adapter, 5);
        assertFalse(said.get(2).has("session_id"));
    }

    @Test
    public void deleteModeInChatDeletesTheSelectedRecordAndTheNextChatKeepsItsHistory() throws Exception {
        // Launched through launch rather than openChat, so the controller is at hand to destroy
        // the first chat later.
        ActivityController<ChatActivity> first = launch(ChatActivity.class, chatIntent(assistant(2, "邮件助手", "帮我写一封请假邮件")));
        View screen = first.get().getWindow().getDecorView();
        waitForReply(adapter(screen), 1);
        View bar = screen.findViewById(R.id.in_del_layout);
        View sendBar = screen.findViewById(R.id.in_send_edit);

        chooseMultiple(screen, 0, R.id.tv_chat_content_right);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Delete mode swaps the send bar for the delete bar; after deleting, the send bar must be
        // visible again.
        assertEquals(View.GONE, sendBar.getVisibility());
        bar.findViewById(R.id.tv_del).performClick();
        waitFor("question deleted", () -> adapter(screen).getData().size() == 1 && bar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, sendBar.getVisibility());
        waitFor("deletion saved", () -> !saved("key_cache_assist_chat2").contains("\"chatType\":2"));
        first.pause().stop().destroy();

        // The delete signal still holds that tap: the next chat of the category shows its history.
        ChatActivity next = openChat(assistant(2, "邮件助手", "帮我写一封请假邮件"));
        Thread.sleep(300);
        waitFor("history shown", () -> adapter(next.getWindow().getDecorView()).getData().size() == 1);
        // A select status of -1 on the restored row shows the earlier selection was not carried
        // into the new chat.
        assertEquals("no row is left selected", -1, adapter(next.getWindow().getDecorView()).getData().get(0).getSelectStatus());
        assertTrue(saved("key_cache_assist_chat2").contains("你问的是：帮我写一封请假邮件"));
    }

    @Test
    public void pressToTalkOpensDictationAndItsConfirmedTextIsSentInTheHomeChat() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting RECORD_AUDIO up front means pressing the voice button can go straight on to
        // dictation.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = launch(MainActivity.class, null).get();
        View home = home(activity);
        // Toggles the input area from text to voice, which makes the press-to-talk button visible.
        home.findViewById(R.id.iv_input_control).performClick();
        View voice = home.findViewById(R.id.tv_voice);
        assertEquals(View.VISIBLE, voice.getVisibility());
        long now = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();

        // Robolectric records the started intent without running it, so the test launches
        // SpeechToTextDialog itself with that same intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SpeechToTextDialog.class.getName(), started.getComponent().getClassName());
        SpeechToTextDialog dialog = launch(SpeechToTextDialog.class, started).get();
        waitFor("dictation ended", () -> dialog.findViewById(com.obvadex.speech.R.id.rl_content).getVisibility() == View.VISIBLE);
        EditText text = dialog.findViewById(com.obvadex.speech.R.id.et_speech_text);
        text.setText("帮我规划三天的杭州行程");
        dialog.findViewById(com.obvadex.speech.R.id.tv_sure).performClick();
        assertTrue(dialog.isFinishing());

        ChatContentBean reply = waitForReply(adapter(home), 1);
        // Question rows keep their text in the answer field, so row 0 shows the dictated text.
        assertEquals("帮我规划三天的杭州行程", adapter(home).getData().get(0).getAnswer());
        assertTrue(reply.getAnswer().startsWith("你问的是：帮我规划三天的杭州行程"));
    }

    @Test
    public void playingAReplyReadsItAloudThroughAndroidsTextToSpeech() {
        ChatActivity chat = openChat(assistant(1, "周报助手", "帮我写一份周报"));
        View screen = chat.getWindow().getDecorView();
        ChatContentBean reply = waitForReply(adapter(screen), 1);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Robolectric's TextToSpeech shadow does not call onInit by itself; reporting SUCCESS here
        // lets the app treat the engine as ready.
        tts.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);

        row(screen, 1).findViewById(R.id.fl_left_play_voice).performClick();
        assertEquals(reply.getAnswer(), tts.getLastSpokenText());
        // Play status 1 while the text is being spoken and 0 once the queued work has run.
        assertEquals(1, reply.getPlayStatus());
        idle(); // the engine has read it out
        assertEquals(0, reply.getPlayStatus());
    }

    // ---- helpers

    private static CategoryBean assistant(int id, String title, String question) {
        // Builds the category that ChatActivity receives in the "assistant" extra; the id also
        // selects the session entry and the storage key.
        CategoryBean bean = new CategoryBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setQuestion(question);
        bean.setRole(title);
        return bean;
    }

    private static Intent chatIntent(CategoryBean assistant) {
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("assistant", assistant);
    }

    private ChatActivity openChat(CategoryBean assistant) {
        return launch(ChatActivity.class, chatIntent(assistant)).get();
    }

    /** Starts an activity; each is closed after the test, as the chats share their signals. */
    private <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // the controller is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller;
    }

    private static View home(MainActivity activity) {
        // Idling first lets pending fragment transactions commit, so the HomeFragment is attached
        // before the list is searched.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no home tab");
    }

    private static ChatHomeChartAdapter adapter(View screen) {
        return (ChatHomeChartAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
    }

    /** Types the question into the send bar and taps send. */
    private static void ask(View screen, String question) {
        ((EditText) screen.findViewById(R.id.et_msg)).setText(question);
        screen.findViewById(R.id.fl_send).performClick();
        // Runs the main-thread work posted by the send; the reply arrives later from network
        // threads, which is why callers go on to waitForReply.
        idle();
    }

    /** The reply bubble at index once its stream has ended. */
    private static ChatContentBean waitForReply(ChatHomeChartAdapter adapter, int index) {
        // A reply counts as done when its row exists, neither loading flag is set and the answer
        // contains 围绕, a phrase the test expects only in a finished reply. For example, index 1
        // needs at least two rows.
        waitFor("reply " + index, () -> adapter.getData().size() > index
                && !adapter.getData().get(index).isLoading()
                && !adapter.getData().get(index).isStartLoading()
                && adapter.getData().get(index).getAnswer().contains("围绕"));
        return adapter.getData().get(index);
    }

    private static View row(View screen, int index) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        idle();
        // Adapter positions count header rows, so data index 0 maps to getHeaderLayoutCount(); a
        // row not yet laid out gives a null holder and fails the assertion.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapter(screen).getHeaderLayoutCount() + index);
        assertNotNull("row " + index + " shown", holder);
        return holder.itemView;
    }

    private static String rowText(View screen, int index, int id) {
        return ((TextView) row(screen, index).findViewById(id)).getText().toString();
    }

    /** Long-presses a record and picks "multiple choice" in the popup: delete mode with it selected. */
    private static void chooseMultiple(View screen, int index, int id) {
        // The long press must report it was handled; the popup it opens is fetched as the latest
        // PopupWindow the shadow application saw.
        assertTrue(row(screen, index).findViewById(id).performLongClick());
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_mutiple_choice).performClick();
        // the popup fades out before another can open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String saved(String key) {
        // The empty default makes a missing key and a cleared one read the same.
        return DnSPUtils.INSTANCE.getInformation(key, "");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets the network threads work) until the condition holds, up to 5 s. */
    private static void waitFor(String what, BooleanSupplier condition) {
        // The deadline uses wall-clock time because idleFor moves only the looper's simulated
        // clock. A condition that already holds returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each round advances the main looper by 50 ms of simulated time, then sleeps 20 ms of
            // real time so background threads can post results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
