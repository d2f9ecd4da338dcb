/*
 * Drives the app's screens under Robolectric against the StandInServer by clicking views and
 * dialog buttons. It then checks the intents started, the dialogs shown, stored preferences,
 * toasts and the URLs requested. An interceptor added to EasyHttp before each test and removed
 * after it records every request URL. The helpers advance the main looper in small steps with
 * short real sleeps until a condition holds or five seconds pass, since the app's answers need
 * both looper time and wall time to show. Session state in UserInfoManage, DnSPUtils and EasyHttp
 * is read directly to set up or inspect a test.
 */
package com.obvadex.chat.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.shared.ui.event.listener.dispatch.RunnableHandler;

import com.obvadex.chat.GuideActivity;
import com.obvadex.chat.MainActivity;
import com.obvadex.chat.R;
import com.obvadex.chat.SettingActivity;
import com.obvadex.chat.SplashActivity;
import com.obvadex.chat.UserInfoActivity;
import com.obvadex.chat.bean.AppUpdateBean;
import com.obvadex.chat.dialog.ClearChatDialog;
import com.obvadex.chat.dialog.ClearHistoryDialog;
import com.obvadex.chat.dialog.CreateInfoDialog;
import com.obvadex.chat.dialog.DelUserDialog;
import com.obvadex.chat.dialog.DialogLoading;
import com.obvadex.chat.dialog.SubscribeBackDialog;
import com.obvadex.chat.dialog.SubscribeNonMemberDialog;
import com.obvadex.chat.dialog.SubscribePaySuccessDialog;
import com.obvadex.chat.dialog.UpdateDialog;
import com.obvadex.chat.dialog.UserAgreementDialog;
import com.obvadex.chat.dialog.VoiceActorDialog;
import com.obvadex.chat.login.UserInfoManage;
import com.obvadex.chat.manager.DataSupply;
import com.obvadex.chat.model.HomeModel;
import com.obvadex.chat.ui.AboutActivity;
import com.obvadex.chat.ui.BackDoorActivity;
import com.obvadex.chat.ui.ChatSubscribeActivity;
import com.obvadex.chat.ui.SubscribeOrderCallback;
import com.obvadex.chat.ui.WXBindActivity;
import com.obvadex.chat.ui.WebViewActivity;
import com.obvadex.chat.wxapi.WXCustomEntryActivity;
import com.obvadex.chat.wxapi.WXEntryActivity;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.NetworkResponse;
import com.obvadex.network.interceptor.InfinitiesInterceptor;
import com.obvadex.network.toolbox.InfinitiesRequest;
import com.obvadex.utils.DnSPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import kotlin.Unit;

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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The app's own jobs: the launch with the agreement, the guide, Main's tabs and its update check,
 * the non-member prompt, the subscribe screen, the WeChat bind, user info, the settings rows (with
 * the account deletion), about, the web view and the back door, with the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * One server for the whole class; its address goes into obvadex.baseUrl before any test runs.
     */
    private static StandInServer server;
    /** The URLs the app requests, as sent. */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    /**
     * Returns the request and response unchanged and only notes the URL, so recording does not
     * alter what the app sends or receives. The CopyOnWriteArrayList lets URLs be added from
     * whichever thread sends while a test streams over the list.
     */
    private final InfinitiesInterceptor recorder = new InfinitiesInterceptor() {
        @Override
        public InfinitiesRequest request(InfinitiesRequest request) {
            requested.add(request.getUrl());
            return request;
        }

        @Override
        public NetworkResponse response(NetworkResponse response) {
            return response;
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, Path.of(StandInServer.DATA_FILE));
        System.setProperty("obvadex.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("obvadex.baseUrl");
        server.stop();
    }

    @Before
    public void record() {
        // Added per test instance and removed in dropRecorder, so each test's requested list holds
        // only its own URLs and EasyHttp keeps no recorders from earlier tests.
        EasyHttp.INSTANCE.addInterceptor(recorder);
    }

    @After
    public void dropRecorder() {
        EasyHttp.INSTANCE.getInterceptors().remove(recorder);
    }

    @Test
    public void firstRunAsksForTheAgreementThenShowsTheGuideLaterRunsGoToMain() {
        // Disagreeing leaves the app.
        ActivityController<SplashActivity> refused = Robolectric.buildActivity(SplashActivity.class).setup();
        // dialog waits until the agreement dialog is added and has its view before the refusal
        // button is clicked.
        click(dialog(refused.get(), UserAgreementDialog.class), R.id.tv_btn_no);
        assertTrue(refused.get().isFinishing());
        // The agreement flag stays false after a refusal, which is why the next launch shows the
        // dialog again.
        assertFalse(DnSPUtils.INSTANCE.getInformation("key_mm_kv_agree_deal", false));

        // Agreeing stores the agreement; the splash ad answers "no ad" and the guide opens.
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        click(dialog(first.get(), UserAgreementDialog.class), R.id.tv_btn);
        assertTrue(DnSPUtils.INSTANCE.getInformation("key_mm_kv_agree_deal", false));
        // nextStarted waits up to five seconds, which covers the time the splash takes before it
        // starts the guide.
        assertEquals(GuideActivity.class.getName(), nextStarted(first.get()).getComponent().getClassName());
        assertTrue(first.get().isFinishing());

        // A later run shows no agreement and goes to Main.
        ActivityController<SplashActivity> later = Robolectric.buildActivity(SplashActivity.class).setup();
        // idle runs the posted work, so an agreement dialog, if one were posted, would be added
        // before the lookup by tag.
        idle();
        assertNull(later.get().getSupportFragmentManager().findFragmentByTag("userAgreementDialog"));
        assertEquals(MainActivity.class.getName(), nextStarted(later.get()).getComponent().getClassName());
    }

    @Test
    public void theGuideShowsItsThreePagesThenLeadsToMainOrToSubscribe() {
        // A null user means no one is signed in, so the last page leads to Main and not to the
        // subscribe screen.
        UserInfoManage.INSTANCE.setUserInfoBean(null);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View button = guide.findViewById(R.id.guide_btn);
        button.performClick();
        // Each click moves on one page: the first id must be VISIBLE and the rest GONE.
        assertShown(guide, R.id.guide_bg2, R.id.guide_bg1, R.id.guide_bg3);
        button.performClick();
        assertShown(guide, R.id.guide_bg3, R.id.guide_bg1, R.id.guide_bg2);
        button.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A signed-in user who is no member is offered the membership from the guide.
        signIn();
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Two clicks reach the third page, and the third click leaves it.
        for (int i = 0; i < 3; i++) {
            again.findViewById(R.id.guide_btn).performClick();
        }
        Intent next = nextStarted(again);
        assertEquals(ChatSubscribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ChatSubscribeActivity.FROM_TYPE_GUIDE, next.getIntExtra(ChatSubscribeActivity.FROM_TYPE, 0));
        assertTrue(again.isFinishing());
    }

    @Test
    public void mainShowsTheTabTheUserPicks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.view_page);
        int[] tabs = {R.id.rb_home, R.id.rb_creator, R.id.rb_assistant};
        for (int tab : tabs) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        // Tabs map to pager items as home 0, creator 1 and assistant 2; clicking them out of order
        // checks each mapping.
        main.findViewById(R.id.rb_assistant).performClick();
        assertEquals(2, pages.getCurrentItem());
        main.findViewById(R.id.rb_creator).performClick();
        assertEquals(1, pages.getCurrentItem());
        main.findViewById(R.id.rb_home).performClick();
        assertEquals(0, pages.getCurrentItem());
        // Paging checks the page's tab.
        pages.setCurrentItem(2);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_assistant)).isChecked());
    }

    @Test
    public void mainOffersTheServersNewerRelease() {
        // An install older than the release the server holds (10033).
        installed().setLongVersionCode(10032);
        // The update check runs when Main starts, so the dialog appears without any click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateDialog update = dialog(main, UpdateDialog.class);
        // The version shown is the server's code, 10033, not the installed 10032.
        assertEquals("最新版本：10033", ((TextView) update.getView().findViewById(R.id.tv_new_version)).getText().toString());

        // The APK is downloaded into the app's files and handed to the installer by its content URI.
        click(update, R.id.tv_btn);
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void theNonMemberPromptLeadsToTheSubscribeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With TYPE_CHAT_COUNT the call first shows the prompt on Main; only the prompt's button
        // starts the subscribe screen.
        ChatSubscribeActivity.Companion.startActivity(main, ChatSubscribeActivity.TYPE_CHAT_COUNT);
        SubscribeNonMemberDialog prompt = dialog(main, SubscribeNonMemberDialog.class);
        click(prompt, R.id.tv_btn);
        assertEquals(ChatSubscribeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Using the button also dismisses the prompt.
        assertFalse(prompt.isAdded());
    }

    @Test
    public void subscribePlacesAnOrderPaysThroughWeChatAndStaysUnpaid() {
        signIn();
        ChatSubscribeActivity subscribe = Robolectric.buildActivity(ChatSubscribeActivity.class).setup().get();
        // The price cards come from the server, so the test waits until getPriceTag() is set
        // before reading them.
        waitFor("price cards", () -> subscribe.getPriceTag() != null);
        // Three cards are expected from the server's data file.
        assertEquals(3, subscribe.getPayAdapter().getItemCount());
        View pay = subscribe.findViewById(R.id.submit_but);
        pay.performClick();
        // The payment handoff shows as the static success callback becoming a
        // SubscribeOrderCallback.
        waitFor("WeChat pay", () -> WXCustomEntryActivity.Companion.getMSuccessCallBack() instanceof SubscribeOrderCallback);
        // The pre-order URL must carry the product id of the selected card.
        assertTrue(requested.stream().anyMatch(u -> u.contains("/subscribe/order/pre?product_id=" + subscribe.getPriceTag().getProductId())));
        // The pay button stays disabled until the outcome of the order is known.
        assertFalse(pay.isEnabled());

        // WeChat comes back to the app: the order is asked for again and the server still has it unpaid.
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // WXEntryActivity is only created, not started, and its onResp is called directly with the
        // answer.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        waitFor("order re-queried", () -> requested.stream().anyMatch(u -> u.contains("/subscribe/order/info")));
        // Extra looper time lets the answer to the re-query be handled before the button and the
        // dialog are checked.
        idleFor(500);
        assertTrue(pay.isEnabled());
        assertNull(find(subscribe, SubscribePaySuccessDialog.class));
        // An unpaid order leads to no /v1/refresh request and leaves the vip type at 0.
        assertFalse(requested.stream().anyMatch(u -> u.contains("/v1/refresh")));
        assertEquals(0, DataSupply.Companion.getGetInstance().getUserBean().getVipType());

        // Paying again, WeChat answers with an error: the screen is told the payment failed.
        idleFor(1000); // a second tap at once counts as a shake
        // The callback from before the second tap is kept so the wait below can tell when a new
        // order has replaced it.
        Object paid = WXCustomEntryActivity.Companion.getMSuccessCallBack();
        pay.performClick();
        waitFor("WeChat pay again", () -> WXCustomEntryActivity.Companion.getMSuccessCallBack() != paid);
        PayResp error = new PayResp();
        // Error code -1 leads to the failure toast checked below.
        error.errCode = -1;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(error);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnSubscribeAsksToStayItsCloseIconStaysAndCancelLeaves() {
        signIn();
        ChatSubscribeActivity subscribe = Robolectric.buildActivity(ChatSubscribeActivity.class).setup().get();
        waitFor("price cards", () -> subscribe.getPriceTag() != null);
        subscribe.findViewById(R.id.back_img).performClick();
        SubscribeBackDialog stay = dialog(subscribe, SubscribeBackDialog.class);
        click(stay, R.id.iv_close);
        assertFalse(stay.isAdded());
        assertFalse(subscribe.isFinishing());

        subscribe.findViewById(R.id.back_img).performClick();
        // A fresh lookup is needed because the first dialog was removed when it was closed.
        click(dialog(subscribe, SubscribeBackDialog.class), R.id.tv_cancel_btn);
        assertTrue(subscribe.isFinishing());
    }

    @Test
    public void theWeChatRowOfUserInfoOpensTheBindWhichWeChatRefuses() {
        signIn();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.userinfo_wx).performClick();
        Intent next = nextStarted(info);
        assertEquals(WXBindActivity.class.getName(), next.getComponent().getClassName());

        WXBindActivity bind = Robolectric.buildActivity(WXBindActivity.class, next).setup().get();
        bind.findViewById(R.id.login_layout).performClick();
        // While the agreement box is unticked, the login row only shows a toast.
        assertEquals("同意用户协议及隐私协议后，才可以登录哦", ShadowToast.getTextOfLatestToast());
        // Ticking check_View lets the next tap reach the install check, which fails because the
        // app it needs is not installed under Robolectric.
        bind.findViewById(R.id.check_View).performClick();
        idleFor(1000); // a second tap at once counts as a shake
        bind.findViewById(R.id.login_layout).performClick();
        assertEquals("微信没有安装！", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void userInfoShowsTheSignedInUser() {
        signIn();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The signed-in id is read from preferences, so a positive value confirms that sign-in
        // stored it.
        long id = DnSPUtils.INSTANCE.getLongInformation("key_mm_kv_user_id", 0L);
        assertTrue(id > 0);
        assertEquals("ID：" + id, text(info, R.id.userinfo_id));
        assertEquals(UserInfoManage.INSTANCE.getUserInfoBean().getUserName(), text(info, R.id.userinfo_name));
    }

    @Test
    public void settingsRowsOpenTheirScreensAndDeleteTheAccount() {
        signIn();
        // The agreement and privacy links come from the global config, so the config must be
        // stored before those rows are clicked.
        waitForConfig();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(AboutActivity.class.getName(), startedBy(settings, R.id.setting_about).getComponent().getClassName());
        assertEquals(UserInfoActivity.class.getName(), startedBy(settings, R.id.setting_userinfo).getComponent().getClassName());
        // These links are the values the server's config returns.
        assertEquals("https://docs.example/show/doc?pj=slasbot",
                startedBy(settings, R.id.setting_agreement).getStringExtra(WebViewActivity.PARAM_URL));
        assertEquals("https://docs.example/show/doc?pj=privacybot",
                startedBy(settings, R.id.setting_pp).getStringExtra(WebViewActivity.PARAM_URL));
        long id = DnSPUtils.INSTANCE.getLongInformation("key_mm_kv_user_id", 0L);
        // The service link appends the stored user id as uniqueId.
        assertEquals("https://api.example/api/chat/h5/chatLink.html?uniqueId=" + id,
                startedBy(settings, R.id.setting_service_view).getStringExtra(WebViewActivity.PARAM_URL));

        settings.findViewById(R.id.setting_voice_actor).performClick();
        click(dialog(settings, VoiceActorDialog.class), R.id.tv_female);
        assertEquals("女声", text(settings, R.id.tv_voice_actor));
        // Picking the female voice stores 1 under key_voice_actor and updates the row's label.
        assertEquals(1, DnSPUtils.INSTANCE.getInformation("key_voice_actor", 0));

        // The close icons of the clear-chat and account dialogs close them.
        settings.findViewById(R.id.setting_clear_view).performClick();
        ClearChatDialog clear = dialog(settings, ClearChatDialog.class);
        click(clear, R.id.iv_close);
        assertFalse(clear.isAdded());
        settings.findViewById(R.id.setting_del_user).performClick();
        DelUserDialog keep = dialog(settings, DelUserDialog.class);
        click(keep, R.id.iv_close);
        assertFalse(keep.isAdded());

        // Deleting the account clears what the app keeps, then the app exits.
        String token = DnSPUtils.INSTANCE.getInformation("key_mm_kv_token", "");
        idleFor(1000); // a second tap at once counts as a shake
        settings.findViewById(R.id.setting_del_user).performClick();
        // Confirming shows a loading dialog while the deletion request runs.
        click(dialog(settings, DelUserDialog.class), R.id.tv_btn);
        DialogLoading loading = dialog(settings, DialogLoading.class);
        // An emptied token marks the deletion as done.
        waitFor("account deleted", () -> DnSPUtils.INSTANCE.getInformation("key_mm_kv_token", "").isEmpty());
        // The old session is gone from memory too: no user, and requests no longer carry its token.
        assertNull(UserInfoManage.INSTANCE.getUserInfoBean());
        // The common Authorization header is checked for the old token, so a token left in the
        // request headers fails here.
        assertFalse(EasyHttp.INSTANCE.getCommonHeaders().get("Authorization").contains(token));
        assertTrue(loading.isAdded());
        // The exit is not run: it is found as a RunnableHandler still queued on the main looper,
        // and its kind and its target, the loading dialog, are checked instead.
        RunnableHandler exit = pending(RunnableHandler.class);
        assertNotNull("no exit after the deletion", exit);
        assertEquals(12, exit.kind);
        assertTrue(exit.target == loading);
    }

    @Test
    public void aboutShowsTheInstalledVersion() {
        // Changing the package info changes what the package manager reports for the app when
        // AboutActivity reads its version.
        installed().versionName = "1.3.3";
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("最新版本：1.3.3", text(about, R.id.app_version_view));
        assertUsable(about.getWindow().getDecorView());
    }

    @Test
    public void eachDialogShowsItsTextsAndButtonsWholeInItsWindow() {
        AppUpdateBean release = new AppUpdateBean();
        // Integer.MAX_VALUE is above any installed version code.
        release.setVersionCode(Integer.MAX_VALUE);
        List<Consumer<FragmentActivity>> dialogs = Arrays.asList(
                a -> SubscribeBackDialog.Companion.show(a, "9.9", 600L, () -> Unit.INSTANCE),
                a -> UpdateDialog.Companion.show(a, release),
                SubscribeNonMemberDialog.Companion::show,
                a -> ClearChatDialog.Companion.show(a, () -> Unit.INSTANCE),
                a -> DelUserDialog.Companion.show(a, () -> Unit.INSTANCE),
                a -> VoiceActorDialog.Companion.show(a, voice -> Unit.INSTANCE),
                a -> CreateInfoDialog.Companion.show(a, "您还未输入 主角 信息哦，请输入后点开始AI生成"),
                a -> DialogLoading.Companion.show(a, null),
                a -> SubscribePaySuccessDialog.Companion.show(a, "9.9", null, null, () -> Unit.INSTANCE),
                a -> ClearHistoryDialog.Companion.show(a, () -> Unit.INSTANCE),
                a -> UserAgreementDialog.Companion.show(a, () -> Unit.INSTANCE));
        for (Consumer<FragmentActivity> show : dialogs) {
            // Each dialog gets a new host, because dialog matches any DialogFragment and would
            // otherwise find an earlier dialog.
            AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
            show.accept(host);
            assertUsable(dialog(host, DialogFragment.class).getDialog().getWindow().getDecorView());
        }
    }

    @Test
    public void theWebViewLoadsItsPageAndRefusesAnEmptyLink() {
        Context app = RuntimeEnvironment.getApplication();
        Intent page = new Intent(app, WebViewActivity.class)
                .putExtra(WebViewActivity.PARAM_TITLE, "用户协议")
                .putExtra(WebViewActivity.PARAM_URL, "https://docs.example/show/doc?pj=slasbot");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The shadow WebView records loadUrl calls, so the last loaded URL is the one the activity
        // asked for.
        assertEquals("https://docs.example/show/doc?pj=slasbot", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(web.isFinishing());

        Intent empty = new Intent(app, WebViewActivity.class).putExtra(WebViewActivity.PARAM_TITLE, "用户协议")
                .putExtra(WebViewActivity.PARAM_URL, "");
        WebViewActivity none = Robolectric.buildActivity(WebViewActivity.class, empty).setup().get();
        assertEquals("链接出错！", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void tenTapsInSettingsOpenTheBackDoor() {
        signIn();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        View door = settings.findViewById(R.id.back_door_view);
        // Nine taps stay below the ten that open the back door.
        for (int i = 0; i < 9; i++) {
            door.performClick();
        }
        // Leaving the screen starts the count again.
        controller.pause().resume();
        door.performClick();
        // After the reset this tap counts as the first, so nothing starts.
        assertNull(shadowOf(settings).getNextStartedActivity());
        // Nine more make ten since the reset, which opens the back door.
        for (int i = 0; i < 9; i++) {
            door.performClick();
        }
        Intent next = nextStarted(settings);
        assertEquals(BackDoorActivity.class.getName(), next.getComponent().getClassName());

        BackDoorActivity backDoor = Robolectric.buildActivity(BackDoorActivity.class, next).setup().get();
        String id = String.valueOf(DnSPUtils.INSTANCE.getLongInformation("key_mm_kv_user_id", 0L));
        assertEquals(id, text(backDoor, R.id.tv_user_id_value));
        backDoor.findViewById(R.id.rl_user_id).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) backDoor.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- helpers

    private static void signIn() {
        // Sign-in counts as finished only when both the user bean and a stored token exist.
        UserInfoManage.INSTANCE.login();
        waitFor("sign-in", () -> UserInfoManage.INSTANCE.getUserInfoBean() != null
                && !DnSPUtils.INSTANCE.getInformation("key_mm_kv_token", "").isEmpty());
    }

    private static void waitForConfig() {
        // A new HomeModel only triggers the config request; the stored agreement link shows that
        // its answer has arrived.
        new HomeModel().getGlobalConfig();
        waitFor("config", () -> !DnSPUtils.INSTANCE.getInformation("key_mm_kv_user_agreement", "").isEmpty());
    }

    private static Intent startedBy(Activity activity, int row) {
        activity.findViewById(row).performClick();
        return nextStarted(activity);
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The array lets the lambda hand back the intent it took. getNextStartedActivity removes
        // the intent it returns, so each started intent is read only once.
        waitFor("an activity started by " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // A dialog counts as shown only once its view exists, so callers can look up its buttons
        // right away.
        waitFor(type.getSimpleName(), () -> find(activity, type) != null && find(activity, type).getView() != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isAdded skips fragments that are still listed but already removed; when several of a
            // type exist, the first match wins.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        // idle runs what the click posted, such as dismissals and started activities.
        idle();
    }

    /**
     * Each text and button shown in window is not empty, lies inside it, overlaps no other text,
     * shows its text whole, and a touch at its middle presses it.
     */
    private static void assertUsable(View window) {
        List<Rect> texts = new ArrayList<>();
        // A breadth-first walk: children are appended to the same list the loop is reading.
        List<View> views = new ArrayList<>(Arrays.asList(window));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                    views.add(((ViewGroup) view).getChildAt(c));
                }
            }
            // Only shown text views and clickable views are checked; hidden views and plain
            // containers are skipped.
            if (!view.isShown() || !(view instanceof TextView || view.isClickable())) {
                continue;
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect box = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            String name = view + " " + box;
            // A box that is empty or reaches past the window fails.
            assertTrue(name, !box.isEmpty() && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(box));
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                Layout shown = text.getLayout();
                // The laid-out text must fit the height left after padding, and each line must fit
                // the width left after padding.
                assertTrue(name + " cut", shown.getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
                for (int line = 0; line < shown.getLineCount(); line++) {
                    assertTrue(name + " cut", shown.getLineWidth(line) <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
                }
                for (Rect other : texts) {
                    // Each text box is compared with all earlier ones, so an overlap between any
                    // two texts fails.
                    assertFalse(name + " over " + other, Rect.intersects(box, other));
                }
                texts.add(box);
            }
            if (view.isClickable()) {
                // A down event at the box centre must land on this view. The cancel then clears
                // the pressed state without firing a click.
                window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY(), 0));
                assertTrue(name + " not pressed", view.isPressed());
                window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, box.centerX(), box.centerY(), 0));
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The shown view must be VISIBLE and each other view GONE, not merely INVISIBLE.
     */
    private static void assertShown(Activity activity, int shown, int... hidden) {
        assertEquals(View.VISIBLE, activity.findViewById(shown).getVisibility());
        for (int id : hidden) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    /** The app's package as installed. */
    private static PackageInfo installed() {
        Application app = RuntimeEnvironment.getApplication();
        // The internal mutable info lets a test change the version code or name before an activity
        // reads it.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    }

    /** The callback of the main looper's queued message of that type, if one is waiting. */
    private static <T> T pending(Class<T> type) {
        Object queue = Looper.getMainLooper().getQueue();
        // Walks the queue's private message chain by field name; the first waiting message whose
        // callback has the type is returned.
        for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (type.isInstance(m.getCallback())) {
                return type.cast(m.getCallback());
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task that is already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Advances looper time in 50 ms steps with 20 ms of real sleep each, so 1000 ms takes 20
        // steps.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        // Five seconds of wall-clock time, not looper time, bound the wait.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each round moves looper time on by 50 ms and sleeps 20 ms, so work on other threads
            // can post its results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
