/*
 * Launches each listed activity in turn under Robolectric while the StandInServer runs, its
 * address handed to the app through the obvadex.baseUrl property. Every problem goes into one
 * list, so one broken screen does not hide the others. The single test builds the extras the
 * screens read and calls start for each screen with its expected binding class. It then asserts
 * once that the list is empty.
 */
package com.obvadex.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.bean.CategoryBean;
import com.obvadex.chat.bean.CreationsBean;
import com.obvadex.chat.bean.HistoryBean;
import com.obvadex.chat.bean.ItemsBeanX;
import com.obvadex.chat.bean.SizesBean;
import com.obvadex.chat.databinding.*;
import com.obvadex.chat.ui.*;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Every activity of the app starts under the app's own application, with the extras its starters
 * pass and the stand-in server answering, and shows its own layout: the window's content is the
 * root of the activity's binding, and the activity keeps running.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest {

    /**
     * Shared by every launch in the class; started once in startServer and stopped in stopServer.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, Path.of(StandInServer.DATA_FILE));
        // Must be in place before the application starts, since the app reads this setting to
        // choose its server.
        System.setProperty("obvadex.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("obvadex.baseUrl");
        server.stop();
    }

    @Test
    public void everyActivityStartsWithItsLayout() throws Exception {
        // One CategoryBean serves as the "assistant" extra for ChatActivity and as the bean for
        // CreateRoleActivity, so it carries a title, a question and a role.
        CategoryBean assistant = new CategoryBean();
        assistant.setId(1);
        assistant.setTitle("周报助手");
        assistant.setQuestion("帮我写一份周报");
        assistant.setRole("周报助手");

        CategoryBean creation = new CategoryBean();
        creation.setId(101);
        creation.setTitle("小红书文案");

        HistoryBean history = new HistoryBean();
        history.setQuestion("写一首诗");
        history.setContent("春风十里");

        // Each start call appends one line per failure instead of throwing, so every screen is
        // tried before the single assertion.
        List<String> failures = new ArrayList<>();
        start(failures, SplashActivity.class, plain(), ActivitySplashBinding.class);
        start(failures, GuideActivity.class, plain(), ActivityGuideBinding.class);
        start(failures, MainActivity.class, plain(), ActivityMainBinding.class);
        start(failures, SettingActivity.class, plain(), ActivitySettingBinding.class);
        start(failures, UserInfoActivity.class, plain(), ActivityUserInfoBinding.class);
        start(failures, AboutActivity.class, plain(), ActivityAboutBinding.class);
        start(failures, BackDoorActivity.class, plain(), MineActivityBackDoorBinding.class);
        start(failures, ChatActivity.class, plain().putExtra("assistant", assistant), ActivityChatBinding.class);
        start(failures, ChatSubscribeActivity.class, plain().putExtra(ChatSubscribeActivity.FROM_TYPE, ChatSubscribeActivity.FROM_TYPE_GUIDE),
                ActivityChatSubscribeBinding.class);
        start(failures, CreateRoleActivity.class, plain().putExtra(CreateRoleActivity.PARAM_BEAN, assistant), ActivityCreateRoleBinding.class);
        // novel() and painting() build the CreationsBean each of these two screens reads under
        // "creations", sent together with an int "position".
        start(failures, CreationInfoActivity.class, plain().putExtra("creations", novel()).putExtra("position", 1),
                ActivityCreationInfoBinding.class);
        start(failures, CreationPaintingActivity.class, plain().putExtra("creations", painting()).putExtra("position", 2),
                ActivityCreationPaintingBinding.class);
        start(failures, CreatorDetailActivity.class, plain().putExtra("creations", creation), ActivityCreatorDetailBinding.class);
        start(failures, CustomRoleActivity.class, plain(), ActivityCustomRoleBinding.class);
        start(failures, DetailResultActivity.class, plain()
                        .putExtra(DetailResultActivity.PARAM_TITLE, "小红书文案")
                        .putExtra(DetailResultActivity.PARAM_WORDS, "300")
                        .putExtra(DetailResultActivity.PARAM_CONTENT, "主题：咖啡；")
                        .putExtra(DetailResultActivity.PARAM_ID, 101)
                        .putExtra(DetailResultActivity.PARAM_ROLE, "文案"),
                ActivityDetailResultBinding.class);
        start(failures, HistoryActivity.class, plain(), ActivityHistoryBinding.class);
        start(failures, HistoryDrawActivity.class, plain(), ActivityHistoryDrawBinding.class);
        start(failures, HistoryInfoActivity.class, plain().putExtra("historyBean", history), ActivityHistoryInfoBinding.class);
        start(failures, ImageActivity.class, plain().putExtra("imagePath", server.baseUrl() + "/image.png"), ActivityImageBinding.class);
        start(failures, NewSearchActivity.class, plain(), ActivityNewSearchBinding.class);
        start(failures, PaintingImagePreviewActivity.class, plain()
                        .putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList(server.baseUrl() + "/a.png")))
                        .putExtra("ends", 1).putExtra("taskId", "task-1").putExtra("widthStr", "512×512"),
                ActivityPaintingImagePreviewBinding.class);
        start(failures, SearchActivity.class, plain(), ActivitySearchBinding.class);
        start(failures, WXBindActivity.class, plain(), ActivityWxBindBinding.class);
        start(failures, WebViewActivity.class, plain()
                        .putExtra(WebViewActivity.PARAM_TITLE, "用户协议")
                        .putExtra(WebViewActivity.PARAM_URL, server.baseUrl() + "/show/doc?pj=slasbot"),
                ActivityWebViewBinding.class);
        // The message is every failure on its own line, so a failing run names all the broken
        // screens at once.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Returns a fresh Intent on each call, because start mutates it by setting the component
     * class.
     */
    private static Intent plain() {
        return new Intent();
    }

    /**
     * Carries two items, each with only a title set.
     */
    private static CreationsBean novel() {
        CreationsBean bean = new CreationsBean();
        bean.setId(7);
        bean.setTitle("小说");
        ItemsBeanX topic = new ItemsBeanX();
        topic.setTitle("主题");
        ItemsBeanX words = new ItemsBeanX();
        words.setTitle("字数");
        bean.setItems(Arrays.asList(topic, words));
        return bean;
    }

    private static CreationsBean painting() {
        CreationsBean bean = new CreationsBean();
        bean.setId(8);
        bean.setTitle("AI绘画");
        bean.setKeywords(Arrays.asList("山水", "星空"));
        SizesBean size = new SizesBean();
        size.setWidth(512);
        size.setHeight(512);
        bean.setSizes(Arrays.asList(size));
        return bean;
    }

    /**
     * Starts the activity, lets its first requests and posts run, and records a failure when it
     * closed itself or its window does not show the root of the expected binding.
     */
    private static void start(List<String> failures, Class<? extends Activity> type, Intent intent,
            Class<? extends ViewDataBinding> binding) throws InterruptedException {
        // The component is set here so callers only supply extras; the application context is
        // enough for setClass.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        Activity activity;
        try {
            // setup() runs create, start, post-create, resume and visible, so the window content
            // exists when it returns.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Eight rounds of 250 ms of main-looper time plus 25 ms of real sleep give 2 s of
            // looper time and 200 ms of wall time. That lets requests made at start answer and
            // their posted work run.
            for (int i = 0; i < 8; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(25);
            }
        } catch (RuntimeException e) {
            failures.add(type.getSimpleName() + ": " + e);
            return;
        }
        // Catches an activity that closed itself during setup even though nothing threw.
        if (activity.isFinishing()) {
            failures.add(type.getSimpleName() + ": finished at start");
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the view passed to setContentView, which for
        // a data-bound screen is the binding root.
        View root = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (root == null) {
            failures.add(type.getSimpleName() + ": no content");
        } else if (!binding.isInstance(DataBindingUtil.getBinding(root))) {
            failures.add(type.getSimpleName() + ": content is not the root of " + binding.getSimpleName());
        }
    }
}
