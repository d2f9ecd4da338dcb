/*
 * Drives the app's assistant and creator screens end to end under Robolectric, against a server
 * started once for the class from a JSON data file. The server's base URL reaches the app through
 * a system property. Each test signs in first, starts activities from intents and taps real views,
 * then follows navigation by taking the next started intent off the shadow application. Almost
 * every wait goes through waitFor, which advances the main looper in small steps and also sleeps
 * in real time so the app's network threads can finish. A per-test interceptor counts drawer query
 * requests, so the painting tests can step the app's clock ahead of the server's.
 */
package com.obvadex.chat.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvadex.chat.MainActivity;
import com.obvadex.chat.R;
import com.obvadex.chat.bean.CategoryBean;
import com.obvadex.chat.bean.HistoryBean;
import com.obvadex.chat.dialog.CreateInfoDialog;
import com.obvadex.chat.login.UserInfoManage;
import com.obvadex.chat.ui.ChatActivity;
import com.obvadex.chat.ui.CreateRoleActivity;
import com.obvadex.chat.ui.CreatorDetailActivity;
import com.obvadex.chat.ui.CustomRoleActivity;
import com.obvadex.chat.ui.DetailResultActivity;
import com.obvadex.chat.ui.HistoryActivity;
import com.obvadex.chat.ui.HistoryDrawActivity;
import com.obvadex.chat.ui.HistoryInfoActivity;
import com.obvadex.chat.ui.ImageActivity;
import com.obvadex.chat.ui.NewSearchActivity;
import com.obvadex.chat.ui.PaintingImagePreviewActivity;
import com.obvadex.chat.ui.assistant.AssistantFragment;
import com.obvadex.chat.ui.assistant.AssistantNewFragment;
import com.obvadex.chat.ui.creator.CreatorFragment;
import com.obvadex.chat.ui.creator.CreatorNewsFragment;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.NetworkResponse;
import com.obvadex.network.interceptor.InfinitiesInterceptor;
import com.obvadex.network.toolbox.InfinitiesRequest;
import com.obvadex.utils.DnSPUtils;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * The assistant and creator jobs (J7 to J15): the tabs, custom roles, the creation form, painting,
 * image save, the two histories and the search, each through the app's own screens with the
 * stand-in server answering and the user's taps done on the real views.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationJobsTest {

    /**
     * Shared by every test in the class; created in startServer and stopped in stopServer, so
     * tests must not stop or restart it.
     */
    private static StandInServer server;
    /** The drawing queries the app has sent. */
    private final AtomicInteger queries = new AtomicInteger();
    /**
     * Added to the EasyHttp singleton in signIn and removed again in dropCounter. Each test
     * instance therefore counts only its own requests, and finished instances leave no counter
     * behind. Requests and responses pass through unchanged.
     */
    private final InfinitiesInterceptor queryCounter = new InfinitiesInterceptor() {
        @Override
        public InfinitiesRequest request(InfinitiesRequest request) {
            // A substring match, so a URL with query parameters after the drawer query path still
            // counts.
            if (request.getUrl().contains("/drawer/query")) {
                queries.incrementAndGet();
            }
            // Returns the same request object, so counting never alters what the app sends.
            return request;
        }

        @Override
        public NetworkResponse response(NetworkResponse response) {
            return response;
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        // The base URL is read back from the server rather than built here. It is published as a
        // system property before any test builds an activity.
        server = StandInServer.start(0, Paths.get("stubs/server/data.json"));
        System.setProperty("obvadex.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops, so later test classes in the same JVM don't inherit an
        // address that no longer answers.
        System.clearProperty("obvadex.baseUrl");
        server.stop();
    }

    /** Agreed and signed in, as the splash screen leaves a user who agreed before. */
    @Before
    public void signIn() {
        // Sets the agreement flag directly instead of going through the splash screen's dialog.
        DnSPUtils.INSTANCE.setInformation("key_mm_kv_agree_deal", true);
        UserInfoManage.INSTANCE.login();
        // Login finishes off the main thread. The token in preferences turning non-empty is the
        // only signal of completion the test reads here.
        waitFor("sign-in", () -> !DnSPUtils.INSTANCE.getInformation("key_mm_kv_token", "").isEmpty());
        // Added only after sign-in has finished, so the counter sees just the test's own requests.
        EasyHttp.INSTANCE.addInterceptor(queryCounter);
    }

    @After
    public void dropCounter() {
        // Without this removal, the singleton would keep one counter per finished test, each still
        // counting later queries.
        EasyHttp.INSTANCE.getInterceptors().remove(queryCounter);
    }

    @Test
    public void assistantTabOpensAssistantChatAndCustomRoles() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Clicking the radio button switches the main screen's tab. The tab's fragment is then
        // looked up among the activity's fragments.
        main.mDataBinding.rbAssistant.performClick();
        AssistantNewFragment tab = fragment(main, AssistantNewFragment.class);
        // The tab's pages arrive from the server, so the list is empty at first.
        waitFor("assistant pages", () -> !tab.getItems().isEmpty());
        AssistantFragment page = (AssistantFragment) tab.getItems().get(0);
        // The page must be resumed and must hold data before its RecyclerView can lay out row 0.
        waitFor("assistant list", () -> page.isResumed() && !page.getMAdapter().getData().isEmpty());
        // The tap goes to the layout_que view inside the row, which carries the click handler, not
        // to the row itself.
        row(page.mDataBinding.recyclerViewImg, 0).findViewById(R.id.layout_que).performClick();
        assertEquals("周报助手", assistant(nextStarted(ChatActivity.class)).getTitle());

        // Pulling to refresh reloads the first page, and the spinner stops.
        SwipeRefreshLayout refresh = page.mDataBinding.refreshLayout;
        // The spinner is turned on by hand because no touch gesture is simulated. The private
        // mListener field is then read by reflection and called, as a real pull would do.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // The refresh counts as finished when the page turns the spinner off again after its
        // reload.
        waitFor("refreshed", () -> !refresh.isRefreshing());
        // After the reload, the first item is still the first entry from the server data.
        assertEquals("周报助手", page.getMAdapter().getItem(0).getTitle());

        tab.mDataBinding.mineTitle.performClick();
        // Only checks that the "mine" title leads to CustomRoleActivity.
        nextStarted(CustomRoleActivity.class);
    }

    @Test
    public void customRoleIsCreatedChattedWithAndEdited() {
        CustomRoleActivity roles = start(CustomRoleActivity.class, new Intent());
        ArrayList<View> searchLabel = new ArrayList<>();
        roles.mDataBinding.searchView.findViewsWithText(searchLabel, "搜索", View.FIND_VIEWS_WITH_TEXT);
        // performClick returns false when no click listener is attached. The label must therefore
        // leave taps to its parent search view.
        assertFalse("the search box's label has a job of its own", searchLabel.get(0).performClick());
        roles.mDataBinding.mineTitle.performClick();
        // Each nextStarted call consumes one started intent. This one takes the mineTitle launch,
        // so the next call sees the createRoleBtn launch.
        nextStarted(CreateRoleActivity.class);
        roles.mDataBinding.createRoleBtn.performClick();
        CreateRoleActivity form = start(CreateRoleActivity.class, nextStarted(CreateRoleActivity.class));
        form.mDataBinding.chatBtn.performClick();
        assertEquals("角色名称相关信息未输入完整。", ShadowToast.getTextOfLatestToast());
        // Lets a second of looper time pass so the form's next tap is not dropped as a repeat of
        // the first.
        pause();

        form.mDataBinding.editName.setText("旅行规划师");
        form.mDataBinding.editDes.setText("帮我规划一次三天的旅行");
        form.mDataBinding.chatBtn.performClick();
        // Filling both fields and tapping again opens the chat carrying the new role as its
        // assistant extra.
        CategoryBean created = assistant(nextStarted(ChatActivity.class));
        assertEquals("旅行规划师", created.getTitle());
        // The form finishes itself once it has opened the chat.
        assertTrue(form.isFinishing());

        // The server refuses a role without a name, and the form shows its message.
        form.mViewModel.getUserCustomRole("", "帮我规划", 0);
        // String.valueOf turns a missing toast into "null", so the comparison doesn't throw while
        // no toast exists yet.
        waitFor("refusal", () -> "角色名称不能为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A fresh activity, so the list is loaded again from the server and includes the role
        // created above.
        CustomRoleActivity list = start(CustomRoleActivity.class, new Intent());
        waitFor("role list", () -> !list.getMAssistantAdapter().getData().isEmpty());
        View item = row(list.mDataBinding.assistantRv, 0);
        item.findViewById(R.id.layout_que).performClick();
        // Tapping the row opens the chat for the same role id that was created.
        assertEquals(created.getId(), assistant(nextStarted(ChatActivity.class)).getId());

        // The edit icon in the same row opens the form pre-filled with the role's saved name.
        item.findViewById(R.id.iv_edit).performClick();
        CreateRoleActivity edit = start(CreateRoleActivity.class, nextStarted(CreateRoleActivity.class));
        assertEquals("旅行规划师", edit.mDataBinding.editName.getText().toString());
        edit.mDataBinding.editDes.setText("帮我规划一次五天的旅行");
        // The last tap came within the same second of looper time, so a pause comes first to keep
        // this tap from being dropped.
        pause();
        edit.mDataBinding.chatBtn.performClick();
        Intent chat = nextStarted(ChatActivity.class);
        assertEquals(created.getId(), assistant(chat).getId());
        // The chat receives the edited description as the role's question, under the same id, so
        // an edit updates the role rather than creating a new one.
        assertEquals("帮我规划一次五天的旅行", assistant(chat).getQuestion());
    }

    @Test
    public void creatorTabGridOpensCreatorDetail() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.mDataBinding.rbCreator.performClick();
        CreatorNewsFragment tab = fragment(main, CreatorNewsFragment.class);
        CreatorFragment[] page = new CreatorFragment[1];
        // A one-element array lets the lambda keep the fragment it found. childFragment returns
        // null until a creator page is resumed, and the grid must also have data.
        waitFor("creator grid", () -> (page[0] = childFragment(tab, CreatorFragment.class)) != null
                && !page[0].getMAdapter().getData().isEmpty());
        row(page[0].mDataBinding.recyclerViewImg, 0).performClick();
        CategoryBean bean = (CategoryBean) nextStarted(CreatorDetailActivity.class).getSerializableExtra("creations");
        // Id 101 is the first creator entry in the server's data file.
        assertEquals(101, bean.getId());
    }

    @Test
    public void creatorFormAsksForMissingFieldThenGeneratesText() {
        CreatorDetailActivity form = start(CreatorDetailActivity.class,
                new Intent().putExtra("creations", category(103, "短篇小说")));
        // Category 103 loads eight form groups from the server. Waiting for all eight keeps the
        // later row positions valid.
        waitFor("form", () -> form.getGroupList().size() == 8);
        form.mDataBinding.aiCreateBtn.performClick();
        // With a required field still empty, the button shows a dialog instead of navigating.
        CreateInfoDialog dialog = dialog(form, "CreateInfoDialog");
        assertEquals("温馨提示", dialog.getMDataBinding().dialogTitle.getText().toString());
        assertEquals("您还未输入 主角 信息哦，请输入后点开始AI生成", dialog.getMDataBinding().dialogDes.getText().toString());
        // Nothing was started while the field was missing. Because getNextStartedActivity
        // consumes, the queue is also empty for what follows.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Rows 5 and 7 are the main-character and word-count fields of this form.
        type(form.mDataBinding.rv, 5, "一只想去月球的小猫");
        type(form.mDataBinding.rv, 7, "800");
        form.mDataBinding.aiCreateBtn.performClick();
        Intent intent = nextStarted(DetailResultActivity.class);
        // The content joins label-value pairs, each ending in a full-width semicolon. It includes
        // a value not typed here, which the form supplies itself.
        assertEquals("题材：科幻；主角：一只想去月球的小猫；字数：800；",
                intent.getStringExtra(DetailResultActivity.PARAM_CONTENT));

        DetailResultActivity result = start(DetailResultActivity.class, intent);
        // The text counts as complete only when the word-count label matches the length of the
        // text shown. Checking only that some text is shown could pass while output is still
        // arriving.
        waitFor("generated text", () -> result.mDataBinding.wordsTv.getText().toString()
                .equals("共" + result.mDataBinding.resultTv.length() + "字"));
        String text = result.mDataBinding.resultTv.getText().toString();
        assertTrue(text, text.contains("主角：一只想去月球的小猫"));
    }

    @Test
    public void theMissingFieldPromptKeepsItsTextWhenTheFormIsRecreated() {
        // The controller is kept, rather than just the activity, so the test can recreate the
        // activity later.
        ActivityController<CreatorDetailActivity> form = Robolectric.buildActivity(CreatorDetailActivity.class,
                new Intent(app(), CreatorDetailActivity.class).putExtra("creations", category(103, "短篇小说"))).setup();
        waitFor("form", () -> form.get().getGroupList().size() == 8);
        form.get().mDataBinding.aiCreateBtn.performClick();
        dialog(form.get(), "CreateInfoDialog");
        // Recreation builds a new activity and restores its fragments. The dialog is then looked
        // up again by its tag on the new activity.
        form.recreate();
        assertEquals("您还未输入 主角 信息哦，请输入后点开始AI生成",
                dialog(form.get(), "CreateInfoDialog").getMDataBinding().dialogDes.getText().toString());
    }

    @Test
    public void creatorFormWithoutAWordCountGeneratesItsTextToo() {
        CreatorDetailActivity form = start(CreatorDetailActivity.class,
                new Intent().putExtra("creations", category(101, "小红书笔记")));
        // This form's group count isn't fixed here; any loaded group is enough.
        waitFor("form", () -> !form.getGroupList().isEmpty());
        // Only row 1 is filled; no word count is given.
        type(form.mDataBinding.rv, 1, "夏日防晒");
        form.mDataBinding.aiCreateBtn.performClick();
        DetailResultActivity result = start(DetailResultActivity.class, nextStarted(DetailResultActivity.class));
        // Generation finished once the typed topic appears inside the result text.
        waitFor("generated text", () -> result.mDataBinding.resultTv.getText().toString().contains("主题：夏日防晒"));
    }

    @Test
    public void paintingShowsPreviewGrid() {
        Intent intent = paint(paintForm());
        // The preview receives the picture size as a string extra, using a multiplication sign
        // between the two numbers.
        assertEquals("512×512", intent.getStringExtra("widthStr"));
        PaintingImagePreviewActivity preview = start(PaintingImagePreviewActivity.class, intent);
        assertEquals(1, preview.getImageUrls().size());
        // Image URLs point back at the same server the test started.
        assertTrue(preview.getImageUrls().get(0).startsWith(server.baseUrl() + "/images/"));
        // Called only to wait until the grid has laid out its first image.
        row(preview.mDataBinding.imageGridView, 0);
        ArrayList<View> sizeLabel = new ArrayList<>();
        preview.getWindow().getDecorView().findViewsWithText(sizeLabel, "512×512", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the window shows the size label.
        assertEquals(1, sizeLabel.size());
    }

    @Test
    public void aSecondPaintingStillGetsThreeQueriesAfterTheFirstNeededTwo() throws InterruptedException {
        CreatorDetailActivity form = paintForm();
        // Drawings that take longer than the server's estimate: the first is ready at its second query.
        paintQueryingEarly(form, 1);
        nextStarted(PaintingImagePreviewActivity.class);
        // A second of looper time between the two paintings, so the second start tap is not
        // dropped.
        pause();
        // The second is ready at its third query.
        paintQueryingEarly(form, 2);
        nextStarted(PaintingImagePreviewActivity.class);
    }

    @Test
    public void previewImageIsSavedToTheAlbum() {
        PaintingImagePreviewActivity preview = start(PaintingImagePreviewActivity.class, paint(paintForm()));
        row(preview.mDataBinding.imageGridView, 0).findViewById(R.id.image_view).performClick();
        ImageActivity image = start(ImageActivity.class, nextStarted(ImageActivity.class));
        // The permission is granted before the tap, so the save goes ahead without a permission
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        image.mDataBinding.downLoadImage.performClick();
        // Waits for any toast; the assertion below then checks which one appeared.
        waitFor("save", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleHistoryListsOpensAndDeletes() {
        // Opening the result screen with these extras makes the app generate an article. That
        // article is what the history screen should list.
        DetailResultActivity result = start(DetailResultActivity.class, new Intent()
                .putExtra(DetailResultActivity.PARAM_TITLE, "短篇小说")
                .putExtra(DetailResultActivity.PARAM_WORDS, "800")
                .putExtra(DetailResultActivity.PARAM_CONTENT, "题材：童话；主角：会说话的树；")
                .putExtra(DetailResultActivity.PARAM_ID, 103));
        // Any word-count text means generation has finished.
        waitFor("generated text", () -> result.mDataBinding.wordsTv.length() > 0);

        HistoryActivity history = start(HistoryActivity.class, new Intent());
        waitFor("history", () -> !history.getHistoryList().isEmpty());
        // Row 0 is expected to be the article generated above, matched by its question.
        HistoryBean article = history.getHistoryList().get(0);
        assertEquals("题材：童话；主角：会说话的树；", article.getQuestion());
        View row = row(history.mDataBinding.imageGridView, 0);
        // A history row shows the article's content in its edit_text_tv view.
        assertEquals(article.getContent(), ((TextView) row.findViewById(R.id.edit_text_tv)).getText().toString());
        row.performClick();
        HistoryInfoActivity info = start(HistoryInfoActivity.class, nextStarted(HistoryInfoActivity.class));
        assertEquals(article.getTime(), info.mDataBinding.timeTv.getText().toString());
        // The info screen shows the content length exactly as HistoryBean formats it.
        assertEquals(article.getContentLength(), info.mDataBinding.titleContent.getText().toString());

        // The title bar's right button switches the list to selection mode, so the next row tap
        // selects the row instead of opening it.
        history.mDataBinding.titleBar.findViewById(com.obvadex.base.R.id.title_bar_right).performClick();
        row(history.mDataBinding.imageGridView, 0).performClick();
        history.mDataBinding.tvBtnDel.performClick();
        // Deletion is confirmed by the bean leaving the list, which depends on HistoryBean's
        // equality.
        waitFor("deleted", () -> !history.getHistoryList().contains(article));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawingHistoryShowsTimeAndDeletes() {
        CreatorDetailActivity form = paintForm();
        paint(form);
        // On the painting form, the title bar's right button opens the drawing history.
        form.mDataBinding.titleBar.findViewById(com.obvadex.base.R.id.title_bar_right).performClick();
        HistoryDrawActivity history = start(HistoryDrawActivity.class, nextStarted(HistoryDrawActivity.class));
        // The draw list may still be null before its first load, so null is checked before
        // emptiness.
        waitFor("drawings", () -> history.getDrawList() != null && !history.getDrawList().isEmpty());
        HistoryBean drawing = history.getDrawList().get(0);
        View row = row(history.mDataBinding.imageGridView, 0);
        // Checked for null first, because assertEquals would also pass if both the time and the
        // label were null.
        assertNotNull(drawing.getTime());
        assertEquals(drawing.getTime(), ((TextView) row.findViewById(R.id.time_tv)).getText().toString());

        history.mDataBinding.titleBar.findViewById(com.obvadex.base.R.id.title_bar_right).performClick();
        row(history.mDataBinding.imageGridView, 0).performClick();
        history.mDataBinding.tvBtnDel.performClick();
        waitFor("deleted", () -> !history.getDrawList().contains(drawing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newSearchUsesHotListKeepsHistoryAndOpensCreations() {
        NewSearchActivity search = start(NewSearchActivity.class, new Intent());
        // The hot list's adapter is set only after its data arrives.
        waitFor("hot list", () -> search.mDataBinding.hotRv.getAdapter() != null);
        // With the hot list loaded, the empty view stays hidden.
        assertEquals(View.GONE, search.mDataBinding.emptyView.getVisibility());
        row(search.mDataBinding.hotRv, 0).performClick();
        // Tapping a hot entry copies its word into the search box and searches for it.
        assertEquals("周报", search.mDataBinding.etSearch.getText().toString());
        waitFor("assistant results", () -> search.mDataBinding.assistantView.getVisibility() == View.VISIBLE);
        row(search.mDataBinding.assistantRv, 0).performClick();
        assertEquals("周报助手", assistant(nextStarted(ChatActivity.class)).getTitle());

        search.mDataBinding.etSearch.setText("小说");
        // The mineTitle view works as the search button on this screen.
        search.mDataBinding.mineTitle.performClick();
        waitFor("creator results", () -> search.mDataBinding.creatorView.getVisibility() == View.VISIBLE);
        row(search.mDataBinding.creatorRv, 0).performClick();
        CategoryBean creation = (CategoryBean) nextStarted(CreatorDetailActivity.class).getSerializableExtra("creations");
        assertEquals(103, creation.getId());

        // A fresh activity, so the history is read from storage, newest search first.
        NewSearchActivity again = start(NewSearchActivity.class, new Intent());
        assertEquals("小说", again.getHistoryAdapter().getItem(0));
        assertEquals("周报", again.getHistoryAdapter().getItem(1));
        // The delete button empties the history and hides its whole section.
        again.mDataBinding.hostoryDeleteBtn.performClick();
        assertEquals(0, again.getHistoryAdapter().getItemCount());
        assertEquals(View.GONE, again.mDataBinding.historyView.getVisibility());
    }

    // ---- the painting form (J11), used by the preview, save and drawing-history jobs

    private static CreatorDetailActivity paintForm() {
        CreatorDetailActivity form = start(CreatorDetailActivity.class,
                new Intent().putExtra("creations", category(201, "头像绘制")));
        // Category 201 is the painting form, with five groups. Row 1 of these is the picture
        // description.
        waitFor("painting form", () -> form.getGroupList().size() == 5);
        return form;
    }

    /** Describes a picture, taps "start", and returns the preview the app opens once it is drawn. */
    private static Intent paint(CreatorDetailActivity form) {
        type(form.mDataBinding.rv, 1, "戴帽子的橘猫");
        form.mDataBinding.aiCreateBtn.performClick();
        Intent preview = nextStarted(PaintingImagePreviewActivity.class);
        // Each painting here yields exactly one image URL.
        assertEquals(1, preview.getStringArrayListExtra("urls").size());
        return preview;
    }

    /**
     * Describes a picture and taps "start", then runs the app's clock ahead of the server's (a
     * drawing takes a second there) until the app has sent that many queries, then lets the second pass.
     */
    private void paintQueryingEarly(CreatorDetailActivity form, int early) throws InterruptedException {
        // The counter's value before this painting starts; the loop waits for early more queries
        // than this.
        int sent = queries.get();
        type(form.mDataBinding.rv, 1, "戴帽子的橘猫");
        form.mDataBinding.aiCreateBtn.performClick();
        // Each step moves the app's looper 200 ms but sleeps only 5 ms of real time, so the app's
        // polling runs ahead of the server's clock. The loop also ends if a preview has already
        // started. The step limit of 500 fails the test if no query is ever sent.
        for (int step = 0; queries.get() < sent + early && shadowOf(app()).peekNextStartedActivity() == null; step++) {
            assertTrue("no query", step < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(5);
        }
        // 1.1 s of real time exceeds the server's one-second drawing time, so the next query finds
        // the drawing ready.
        Thread.sleep(1100);
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Only an id and a title are set. The form screens take the rest from the server by that id.
     */
    private static CategoryBean category(int id, String title) {
        CategoryBean bean = new CategoryBean();
        bean.setId(id);
        bean.setTitle(title);
        return bean;
    }

    /**
     * Chat intents carry the chosen role under the "assistant" extra.
     */
    private static CategoryBean assistant(Intent chat) {
        return (CategoryBean) chat.getSerializableExtra("assistant");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass sets the target class even when the caller passes a bare Intent. After setup,
        // the main looper is drained so work posted during startup runs before the test goes on.
        T activity = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the app starts, which must be of the given type. */
    private static Intent nextStarted(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the launches in order.
        waitFor(type.getSimpleName(), () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        // Fails when the next launch is of another activity, rather than skipping ahead to a
        // matching one.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type, whatever its state. Unlike childFragment, it
        // fails at once instead of returning null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Fragment> T childFragment(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            // Only a resumed fragment counts, so a page that exists but is not showing is skipped.
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static CreateInfoDialog dialog(FragmentActivity activity, String tag) {
        CreateInfoDialog[] dialog = new CreateInfoDialog[1];
        // Waits until the dialog is added under its tag and its binding exists, because its text
        // views can't be read before then.
        waitFor(tag, () -> (dialog[0] = (CreateInfoDialog) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getMDataBinding() != null);
        return dialog[0];
    }

    /** The row at position once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            // Scrolls only once the adapter holds the position. Until then, the loop just checks
            // again.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // A second lookup, which waitFor has already shown to be non-null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types text into the edit field of the form row at position. */
    private static void type(RecyclerView form, int position, String text) {
        // Every form row keeps its input in a view with the id edit_text_tv.
        EditText edit = row(form, position).findViewById(R.id.edit_text_tv);
        edit.setText(text);
    }

    /** A second passes, as between two taps of a user (the app drops a repeated tap within one). */
    private static void pause() {
        // Moves only the looper's clock; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper, giving the app's network threads real time too, until done (up to 10 s). */
    private static void waitFor(String what, BooleanSupplier done) {
        // 200 steps of 50 ms looper time plus 50 ms real sleep. The condition is checked right
        // after each looper step, so a condition already met returns without sleeping.
        for (int step = 0; step < 200; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure, since the helper declares no checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
        // The failure names what was awaited, so a timeout shows which step stalled.
        fail("timed out waiting for " + what);
    }
}
