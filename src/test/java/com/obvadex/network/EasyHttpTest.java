/*
 * Robolectric tests that send EasyHttp requests to a local MockWebServer and check both what the
 * server receives and which callbacks the app side gets. setUp configures the shared
 * EasyHttp.INSTANCE with two retries, encryption on, a common Authorization header and the server
 * as base URL, so every request reaches the local server even though each test passes an absolute
 * URL on another host. Every callback appends a string to the one events list. awaitEvents pumps
 * the main looper until that list holds enough entries, then fails if any Recorder callback ran
 * off the main thread.
 */
package com.obvadex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.download.InfinitiesDownload;
import com.obvadex.network.encrypt.InfinitiesEncryptUtils;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utils.ContextHolder;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The plain Application replaces the application class the manifest names, so only the settings
 * made in setUp apply to EasyHttp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EasyHttpTest {

    /**
     * Bean that the "data" object of each reply envelope is parsed into, matched by field name; a
     * missing "count" stays 0, which is why the streamed test expects "session/0".
     */
    public static class Item {
        String name;
        int count;
    }

    /**
     * A fresh server per test: setUp starts it on a free loopback port and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Shared by every Recorder and by the download listener, so its order is the order in which
     * callbacks were delivered.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Sticky flag: once set it stays true for the rest of the test, and awaitEvents then fails.
     */
    private boolean offMain;

    /** Records every callback, and whether one came off the main thread. */
    private class Recorder extends SimpleCallBack<Item> {
        /**
         * The |= keeps one off-main delivery from being cleared by later main-thread ones; a
         * thread with no Looper gets null from myLooper(), which also counts as off main.
         */
        void add(String event) {
            offMain |= Looper.myLooper() != Looper.getMainLooper();
            events.add(event);
        }

        /**
         * Gives strings such as "success:got/1" that the tests compare against whole lists.
         */
        @Override public void onSuccess(Item item) { add("success:" + item.name + "/" + item.count); }
        /**
         * Gives "error:<code>:<msg>", for example "error:201:no free count" for a reply with code
         * 201.
         */
        @Override public void onError(ApiException e) { add("error:" + e.getCode() + ":" + e.getMsg()); }
        @Override public void onCompleteOk() { add("completeOk"); }
        /**
         * The id is the one the request set with setImplicitId, so "flow:5:answer: Hi" means chunk
         * "answer: Hi" of request 5.
         */
        @Override public void onFlow(int id, String chunk) { add("flow:" + id + ":" + chunk); }
        @Override public void onFlowCompleted(int id) { add("flowCompleted:" + id); }
    }

    @Before
    public void setUp() throws Exception {
        // The GET test expects exactly this value in the User-Agent header.
        System.setProperty("http.agent", "TestAgent/1.0");
        // Port 0 lets the OS choose a free port; server.url("/") below then carries the chosen
        // port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // As MyApplication sets it up, with the base-URL setting pointing at the server.
        EasyHttp.INSTANCE.setRetryCount(2).setReadTimeOut(5000).isEncrypt(true)
                .setBaseUrl(server.url("/").toString())
                .addCommonHeader("Authorization", "Bearer token1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 10 seconds and returns quietly on timeout, so a missing callback shows up as
     * a failed list comparison afterwards rather than here.
     */
    private void awaitEvents(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper from OkHttp threads run only when the test idles
            // it; the 5 ms sleep gives the network threads time to progress between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertFalse("delivered off the main thread", offMain);
    }

    @Test
    public void getWithParamsAndEncryptedPost_reachTheServer_andParseTheBean() throws Exception {
        // One-element array, so the dispatcher, which runs on the server's thread, can hand the
        // decrypted body back to the test.
        String[] postBody = new String[1];
        // Tells the two requests apart by X-AuthToken: the GET sends none and gets a plain
        // envelope, while the encrypted POST gets its body decrypted and an encrypted reply.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String token = request.getHeader("X-AuthToken");
                if (token == null) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"got\",\"count\":1}}");
                }
                // The header holds two values separated by a colon; the same pair decrypts the
                // request and encrypts the reply, so the client must decrypt with the pair it
                // sent.
                String[] keyIv = token.split(":");
                postBody[0] = InfinitiesEncryptUtils.decrypt(request.getBody().readByteArray(), keyIv[0], keyIv[1]);
                String envelope = "{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"posted\",\"count\":2}}";
                return new MockResponse().setBody(InfinitiesEncryptUtils.encrypt(envelope, keyIv[0], keyIv[1]));
            }
        });
        // The URL already has "?x=1", so params appends "&id=7+8", with the space of "7 8" encoded
        // as '+'.
        EasyHttp.get("https://api.example/app/ctmoss/v1/config/category/detail?x=1")
                .params("id", "7 8").execute(new Recorder());
        // Waiting for the callback first means the response has been parsed before the recorded
        // request is checked.
        awaitEvents(1);
        RecordedRequest get = server.takeRequest();
        // Only the path and query of the given URL survive; the host and scheme come from the base
        // URL.
        assertEquals("GET /app/ctmoss/v1/config/category/detail?x=1&id=7+8 HTTP/1.1", get.getRequestLine());
        assertEquals("Bearer token1", get.getHeader("Authorization"));
        assertEquals("TestAgent/1.0", get.getHeader("User-Agent"));
        // Only presence is checked because the value follows the locale.
        assertNotNull(get.getHeader("Accept-Language"));
        // GETs are sent in plain text even though isEncrypt(true) is set globally.
        assertNull(get.getHeader("X-AuthToken"));

        // The non-ASCII é checks that the body goes through encryption and back as UTF-8 without
        // change.
        EasyHttp.post("https://api.backend.example/app/ctmoss/v1/login").upJson("{\"a\":\"é\"}")
                .execute(new Recorder());
        awaitEvents(2);
        RecordedRequest post = server.takeRequest();
        assertEquals("POST /app/ctmoss/v1/login HTTP/1.1", post.getRequestLine());
        assertEquals("Bearer token1", post.getHeader("Authorization"));
        assertEquals("{\"a\":\"é\"}", postBody[0]);
        // The two requests run one after another, so their successes arrive in request order.
        assertEquals(Arrays.asList("success:got/1", "success:posted/2"), events);
    }

    @Test
    public void serverCodes_giveOnErrorWithToastOrOnCompleteOk() throws Exception {
        // Gives the toast code an application to show the toast with.
        ContextHolder.setApplication(RuntimeEnvironment.getApplication());
        // Queued replies are served in order: code 201 leads to onError and a toast, while code 0
        // with no "data" leads to onCompleteOk instead of onSuccess.
        server.enqueue(new MockResponse().setBody("{\"code\":201,\"msg\":\"no free count\",\"data\":null}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\"}"));
        EasyHttp.get("https://api.example/app/ctmoss/v1/chat/deleted").isShowToast(true).execute(new Recorder());
        awaitEvents(1);
        EasyHttp.get("https://api.example/app/ctmoss/v1/chat/deleted").isShowToast(true).execute(new Recorder());
        awaitEvents(2);
        assertEquals(Arrays.asList("error:201:no free count", "completeOk"), events);
        assertEquals("no free count", ShadowToast.getTextOfLatestToast());
        // Only the error showed a toast, although both requests set isShowToast(true).
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void streamedResponse_givesEachLineInOrderThenCompletion() throws Exception {
        // For an event-stream reply with flowResponse(true), the first line is parsed as the
        // envelope for onSuccess, each later line goes to onFlow (the blank line as an empty
        // chunk), and onFlowCompleted follows.
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/event-stream")
                .setBody("{\"code\":0,\"data\":{\"name\":\"session\"}}\nanswer: Hi\n\nanswer: [done]\n"));
        EasyHttp.post("https://api.backend.example/app/ctmoss/v2/chat/say").setImplicitId(5)
                .upJson("{\"q\":\"hi\"}").needEncrypt(false).flowResponse(true).execute(new Recorder());
        // Five events: one success, three flow lines and one completion.
        awaitEvents(5);
        assertEquals(Arrays.asList("success:session/0", "flow:5:answer: Hi", "flow:5:",
                "flow:5:answer: [done]", "flowCompleted:5"), events);
        RecordedRequest request = server.takeRequest();
        // needEncrypt(false) overrides the global setting: the body arrives as written and no
        // X-AuthToken is sent.
        assertEquals("{\"q\":\"hi\"}", request.getBody().readUtf8());
        assertNull(request.getHeader("X-AuthToken"));
    }

    @Test
    public void droppedConnection_isRetriedTheSetNumberOfTimes() throws Exception {
        // Closes the socket before any response is sent, which OkHttp sees as a failed attempt.
        MockResponse drop = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        server.enqueue(drop);
        server.enqueue(drop);
        // Closing the connection after this success makes the second call open a new connection
        // instead of reusing a pooled one.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"name\":\"third\",\"count\":3}}")
                .setHeader("Connection", "close"));
        server.enqueue(drop);
        server.enqueue(drop);
        server.enqueue(drop);
        // Retry count 2 gives up to three attempts: two drops, then the success, so exactly three
        // requests.
        EasyHttp.get("https://api.example/app/ctmoss/v1/config").execute(new Recorder());
        awaitEvents(1);
        assertEquals(3, server.getRequestCount());
        // This time all three queued drops are used up, so the call fails after 3 + 3 = 6 requests
        // in total.
        EasyHttp.get("https://api.example/app/ctmoss/v1/config").execute(new Recorder());
        awaitEvents(2);
        assertEquals(6, server.getRequestCount());
        assertEquals("success:third/3", events.get(0));
        // Only code -1 is checked; the message text depends on the network exception.
        assertTrue(events.get(1), events.get(1).startsWith("error:-1:"));
    }

    @Test
    public void download_savesTheFileAndReportsProgress() throws Exception {
        server.enqueue(new MockResponse().setBody("APKDATA"));
        File[] saved = new File[1];
        // setUniquePath(false) with suffix ".apk" keeps the file name from the URL, which is why
        // the saved file is "app.apk".
        InfinitiesHttp.createDownload(RuntimeEnvironment.getApplication(), server.url("/xtasks/app.apk").toString())
                .setForceMonitor(true).setUniquePath(false).setFileSuffix(".apk").quickProgress()
                .enqueue(new InfinitiesDownload.Listener() {
                    @Override
                    public void onProgress(String url, long loaded, long length, int percent) {
                        // This listener writes to events directly, not through Recorder, so the
                        // main-thread check in awaitEvents does not cover these callbacks.
                        events.add("progress:" + percent);
                    }

                    @Override
                    public void onResult(Throwable error, File file, String url) {
                        saved[0] = file;
                        events.add("result:" + error);
                    }
                });
        awaitEvents(2);
        // The seven-byte body is reported as a single progress step at 100, followed by a result
        // with a null error.
        assertEquals(Arrays.asList("progress:100", "result:null"), events);
        assertEquals("app.apk", saved[0].getName());
        assertEquals("APKDATA", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
    }
}
