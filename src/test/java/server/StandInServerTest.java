/*
 * Starts StandInServer on a free port from its data file and calls it over java.net.http the way
 * the app does. GETs go in plain text. POST bodies are AES/CBC encrypted with a fresh random key
 * and IV, which travel in hex in X-AuthToken and also decrypt the reply. Every reply is an
 * envelope with "code" and "data", and data() insists on code 0. The tests cover login and
 * refresh, streamed chat answers kept in history, drawing tasks that finish after their estimated
 * time, orders, a refused bind code and paged category search.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server over HTTP, with the app's request encryption for bodies. */
public class StandInServerTest {

    /**
     * Prefix that get and post add to every path; the chat test calls send directly and adds it
     * itself.
     */
    private static final String API = "/app/ctmoss";
    private final HttpClient http = HttpClient.newHttpClient();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, which baseUrl() then reports.
        server = StandInServer.start(0, Path.of(StandInServer.DATA_FILE));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginThenRefreshKeepsTheUserOfTheDevice() throws Exception {
        // An empty token means no Authorization header, as on a first login.
        JsonObject user = data(post("/v1/login", "", "{\"suuid\":\"device-1\"}")).getAsJsonObject();
        JsonObject info = user.getAsJsonObject("user_info");
        String token = info.get("token").getAsString();

        // Refreshing with the same suuid gives back the same user id and the same token.
        JsonObject refreshed = data(post("/v1/refresh", token, "{\"suuid\":\"device-1\"}")).getAsJsonObject();
        assertEquals(info.get("id"), refreshed.getAsJsonObject("user_info").get("id"));
        assertEquals(token, refreshed.getAsJsonObject("user_info").get("token").getAsString());
        // A different suuid gets a different user.
        JsonObject other = data(post("/v1/login", "", "{\"suuid\":\"device-2\"}")).getAsJsonObject();
        assertNotEquals(info.get("id"), other.getAsJsonObject("user_info").get("id"));
    }

    @Test
    public void chatSayStreamsAnAnswerFromTheQuestionAndKeepsItInHistory() throws Exception {
        String token = login();
        String body = "{\"title\":\"数学助手\",\"classify\":\"chat\",\"category_id\":15,\"question\":\"什么是质数\"}";
        // Sent without encryption, so the streamed answer comes back as plain lines that can be
        // split.
        List<String> lines = send("POST", API + "/v2/chat/say", token, body, false).lines().toList();

        // The first line is an envelope carrying the new session_id; the last is the "answer:
        // [done]" marker.
        JsonObject head = JsonParser.parseString(lines.get(0)).getAsJsonObject();
        assertTrue(head.getAsJsonObject("data").get("session_id").getAsString().length() > 0);
        assertEquals("answer: [done]", lines.get(lines.size() - 1));
        StringBuilder answer = new StringBuilder();
        // Rebuilds the answer from the middle lines: an empty line stands for a newline, and other
        // lines lose their "answer: " prefix, so "answer: Hi", "", "answer: there" gives
        // "Hi\nthere".
        lines.subList(1, lines.size() - 1).forEach(l -> answer.append(l.isEmpty() ? "\n" : l.substring("answer: ".length())));
        assertTrue(answer.toString(), answer.toString().contains("什么是质数"));

        // History is filtered by classify: the chat appears under "chat" and nothing under
        // "creations".
        JsonArray chats = data(get("/v1/chat/history?classify=chat", token)).getAsJsonArray();
        assertEquals(1, chats.size());
        assertEquals("什么是质数", chats.get(0).getAsJsonObject().get("question").getAsString());
        assertEquals(answer.toString(), chats.get(0).getAsJsonObject().get("answer").getAsString());
        assertEquals(0, data(get("/v1/chat/history?classify=creations", token)).getAsJsonArray().size());
    }

    @Test
    public void drawTaskIsUnfinishedAtFirstThenGivesImagesThatLoad() throws Exception {
        String token = login();
        JsonObject task = data(post("/v1/drawer/create", token,
                "{\"txt\":\"一只红狐狸\",\"id\":201,\"num\":1,\"width\":64,\"height\":48}")).getAsJsonObject();
        String query = "{\"taskid\":\"" + task.get("taskid").getAsString() + "\"}";
        JsonObject pending = data(post("/v1/drawer/query", token, query)).getAsJsonObject();
        // Right after creation the task reports end 0 and no image URLs.
        assertEquals(0, pending.get("end").getAsInt());
        assertEquals(0, pending.getAsJsonArray("urls").size());

        // good_estimate_time is in seconds; the extra 100 ms is a margin past the estimate.
        Thread.sleep(task.get("good_estimate_time").getAsLong() * 1000 + 100);
        JsonObject done = data(post("/v1/drawer/query", token, query)).getAsJsonObject();
        assertEquals(1, done.get("end").getAsInt());
        String url = done.getAsJsonArray("urls").get(0).getAsString();
        // The image URL is fetched without a token, and the decoded PNG must have the 64 by 48
        // size that was requested.
        HttpResponse<byte[]> png = http.send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png.body()));
        assertEquals(64, image.getWidth());
        assertEquals(48, image.getHeight());
    }

    @Test
    public void anOrderStaysUnpaid() throws Exception {
        String token = login();
        // The order is created with a GET, and its details are then fetched with an encrypted
        // POST.
        JsonObject order = data(get("/v1/subscribe/order/pre?product_id=vip_month", token)).getAsJsonObject();
        JsonObject info = data(post("/v1/subscribe/order/info", token,
                "{\"order_id\":\"" + order.get("order_id").getAsString() + "\"}")).getAsJsonObject();
        assertEquals("vip_month", info.get("product_id").getAsString());
        // With no payment step, the status is expected to differ from 3.
        assertNotEquals(3, info.get("order_status").getAsInt());
    }

    @Test
    public void anUnknownWeChatCodeIsRefused() throws Exception {
        // data() is not used here, since a refused bind answers with a non-zero code.
        JsonObject reply = post("/v1/user/bind/wechat", login(), "{\"code\":\"never-issued\"}");
        assertNotEquals(0, reply.get("code").getAsInt());
    }

    @Test
    public void categorySearchFiltersByItsQueryAndPagesByTwenty() throws Exception {
        String search = "/v1/config/category/search?module=assistants&page_num=";
        JsonArray first = data(get(search + "1", "")).getAsJsonArray();
        JsonArray second = data(get(search + "2", "")).getAsJsonArray();
        // Twenty on the first page and between 1 and 19 on the second means the module holds 21 to
        // 39 entries.
        assertEquals(20, first.size());
        assertTrue(second.size() > 0 && second.size() < 20);
        assertNotEquals(first.get(0), second.get(0));

        // The query text is URL-encoded as UTF-8 and matches exactly one title.
        JsonArray found = data(get(search + "1&fuzzy_query=" + URLEncoder.encode("翻译", StandardCharsets.UTF_8), ""))
                .getAsJsonArray();
        assertEquals(1, found.size());
        assertTrue(found.get(0).getAsJsonObject().get("title").getAsString().contains("翻译"));
        JsonArray tab = data(get(search + "1&category=" + URLEncoder.encode("学习", StandardCharsets.UTF_8), ""))
                .getAsJsonArray();
        tab.forEach(item -> assertEquals("学习", item.getAsJsonObject().get("category").getAsString()));
    }

    // ---- a client like the app's: GET plain, a body encrypted (InfinitiesEncryptUtils' scheme)

    private String login() throws Exception {
        // The nanoTime suffix gives each login a new device, so tests do not share a user.
        JsonObject user = data(post("/v1/login", "", "{\"suuid\":\"device-" + System.nanoTime() + "\"}")).getAsJsonObject();
        return user.getAsJsonObject("user_info").get("token").getAsString();
    }

    private static JsonElement data(JsonObject envelope) {
        // The envelope is the failure message, so a refused call shows its code and msg.
        assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
        assertNotNull(envelope.toString(), envelope.get("data"));
        return envelope.get("data");
    }

    /**
     * GETs are never encrypted and carry no body.
     */
    private JsonObject get(String path, String token) throws Exception {
        return JsonParser.parseString(send("GET", API + path, token, null, false)).getAsJsonObject();
    }

    /**
     * POSTs are always encrypted, even on login with an empty token.
     */
    private JsonObject post(String path, String token, String json) throws Exception {
        return JsonParser.parseString(send("POST", API + path, token, json, true)).getAsJsonObject();
    }

    /** The body of the answer, decrypted when the request body was encrypted. */
    private String send(String method, String path, String token, String json, boolean encrypt)
            throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
        // An empty token sends no Authorization header.
        if (!token.isEmpty()) {
            request.header("Authorization", "Bearer " + token);
        }
        // 16 bytes give an AES-128 key and an IV one CBC block long; both are drawn on every call,
        // even when nothing is encrypted.
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(key);
        new SecureRandom().nextBytes(iv);
        if (encrypt) {
            // The header value is the key in 32 hex digits, a colon, then the IV in 32 hex digits,
            // the same pair the EasyHttpTest dispatcher splits on the colon.
            request.header("X-AuthToken", HexFormat.of().formatHex(key) + ":" + HexFormat.of().formatHex(iv));
            // With PKCS5 padding a 20-byte body such as {"suuid":"device-1"} becomes 32 bytes of
            // ciphertext, which Base64 turns into 44 characters.
            json = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv)
                    .doFinal(json.getBytes(StandardCharsets.UTF_8)));
        }
        // A null body, as for GET, sends no body at all.
        request.method(method, json == null ? HttpRequest.BodyPublishers.noBody()
                : HttpRequest.BodyPublishers.ofString(json));
        String body = http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        // An encrypted request gets a Base64 reply that only the same key and IV decrypt; plain
        // requests return the body as it came.
        return encrypt ? new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(body)),
                StandardCharsets.UTF_8) : body;
    }

    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws Exception {
        // A new Cipher on each call, because a Cipher keeps state between init and doFinal.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
