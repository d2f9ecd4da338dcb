/*
 * Backend answers each Call by looking up its exact path in a route map filled in the constructor;
 * if no route matches, it checks for a report path prefix, then /images/, then /apk/, and
 * otherwise fails with 404. Because handle is synchronized, the maps of users, drawing tasks,
 * orders, ad users and reports are read and changed under one lock. Login keys a user by device
 * and gives it a random hex token, and routes wrapped in withUser look up that token and fail with
 * 401 when it is unknown. The JSON data file is parsed once, in the constructor, and supplies the
 * config, categories, subscribe products, releases, ad config and wall tasks. A drawing gets a
 * readyAt time from its image count times seconds_per_image. Until that time passes, its query,
 * history entry and image URLs stay hidden, and each image is then drawn as a single-colour PNG.
 * Numeric ids for users, roles, chats, drawings, orders and wall requests all come from one
 * counter that starts after 10000.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import server.StandInServer.Call;
import server.StandInServer.Reply;

/**
 * The work behind StandInServer's routes (part of the stand-in server): users, categories, chat,
 * drawing, orders, releases and the ad servers, on the data file and on what the app sends. All
 * state is kept in memory for the life of the server.
 */
final class Backend {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 20;
    /** Order status the app reads as paid (SubscribeOrderBean.PAY_TYPE); orders here never reach it. */
    private static final int ORDER_UNPAID = 1;

    final String base;
    private final JsonObject data;
    private final Map<String, Function<Call, Reply>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId = 10000;

    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Drawing> tasks = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, Long> orderOwners = new HashMap<>();
    private final Map<String, JsonObject> adUsers = new HashMap<>();
    /** What the app reports (labels, ad events, wall events), recorded as sent. */
    final List<JsonObject> reports = new ArrayList<>();

    private static final class User {
        final long id;
        final String device;
        final String token;
        final String created = now();
        int sent;
        final List<JsonObject> roles = new ArrayList<>();
        final List<Chat> chats = new ArrayList<>();
        final List<Drawing> drawings = new ArrayList<>();

        User(long id, String device, String token) {
            this.id = id;
            this.device = device;
            this.token = token;
        }
    }

    private static final class Chat {
        long id;
        String session;
        String classify;
        String title;
        String question;
        String answer;
        String created = now();
    }

    private static final class Drawing {
        long id;
        String task;
        String txt;
        String title;
        String created = now();
        int width;
        int height;
        long readyAt;
        final List<String> urls = new ArrayList<>();

        boolean finished() {
            return System.currentTimeMillis() >= readyAt;
        }
    }

    Backend(Path dataFile, String base) throws IOException {
        this.base = base;
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("/v1/login", this::login);
        routes.put("/v1/refresh", this::refresh);
        routes.put("/v1/user/info", c -> withUser(c, this::deleteUser));
        // WeChat sign-in is a service not rebuilt: this server issues no codes, so every code sent
        // is one it never issued.
        routes.put("/v1/user/bind/wechat", c -> Reply.fail(400, "未知的微信授权码"));
        routes.put("/v1/config", c -> Reply.ok(data.get("config")));
        routes.put("/v1/config/category", c -> Reply.ok(data.getAsJsonObject("categories").get(module(c))));
        routes.put("/v1/config/category/search", this::search);
        routes.put("/v1/config/category/detail", this::detail);
        routes.put("/v1/config/category/search/hot", c -> Reply.ok(filter(data.getAsJsonArray("hot_search"), c)));
        routes.put("/v1/config/category/search/agg", this::agg);
        routes.put("/v1/common/label/report", c -> record("label", c.body()));
        routes.put("/v1/config/user/custom/role/list", c -> withUser(c, (u, call) -> Reply.ok(u.roles)));
        routes.put("/v1/config/user/custom/role", c -> withUser(c, this::saveRole));
        routes.put("/v2/chat/say", c -> withUser(c, this::say));
        routes.put("/v1/chat/history", c -> withUser(c, this::chatHistory));
        routes.put("/v1/chat/deleted", c -> withUser(c, this::deleteChats));
        routes.put("/v1/drawer/create", c -> withUser(c, this::draw));
        routes.put("/v1/drawer/query", this::drawQuery);
        routes.put("/v1/drawer/history", c -> withUser(c, this::drawHistory));
        routes.put("/v1/drawer/deleted", c -> withUser(c, this::deleteDrawings));
        routes.put("/v1/config/subscribe", c -> Reply.ok(data.get("subscribe")));
        routes.put("/v1/subscribe/order/anonymous/history", this::orderHistory);
        routes.put("/v1/subscribe/order/pre", c -> withUser(c, this::preOrder));
        routes.put("/v1/subscribe/order/info", c -> withUser(c, this::orderInfo));
        routes.put("/xtasks/apk/info", this::release);
        routes.put("/twirp/mediation.ad.Control/init", this::adInit);
        routes.put("/twirp/mediation.ad.Control/control", this::adControl);
        routes.put("/twirp/mediation.ad.Control/getWallTask", this::wallTasks);
    }

    synchronized Reply handle(Call c) {
        Function<Call, Reply> route = routes.get(c.path());
        if (route != null) {
            return route.apply(c);
        }
        if (c.path().startsWith("/twirp/mediation.report.Report/")) {
            record(c.path().substring(c.path().lastIndexOf('/') + 1), c.body());
            return Reply.raw(code(0, "ok"));
        }
        if (c.path().startsWith("/images/")) {
            return image(c.path());
        }
        if (c.path().startsWith("/apk/")) {
            return apk(c.path());
        }
        return Reply.fail(404, "no route for " + c.path());
    }

    // ---- users

    private Reply login(Call c) {
        // A device is told apart by its suuid (or device_id) in the login body, else by the body.
        String device = first(str(c.body(), "suuid"), str(c.body(), "device_id"), c.body().toString());
        User user = usersByDevice.get(device);
        boolean isNew = user == null;
        if (isNew) {
            user = new User(nextId(), device, HexFormat.of().formatHex(randomBytes(16)));
            usersByDevice.put(device, user);
            usersByToken.put(user.token, user);
        }
        return Reply.ok(userBean(user, isNew));
    }

    /** The user of the token; a token it doesn't know (e.g. from before a restart) logs the device in. */
    private Reply refresh(Call c) {
        User user = usersByToken.get(c.token());
        return user == null ? login(c) : Reply.ok(userBean(user, false));
    }

    private Reply deleteUser(User user, Call c) {
        if (!"DELETE".equals(c.method())) {
            return Reply.fail(400, "DELETE only");
        }
        usersByDevice.remove(user.device);
        usersByToken.remove(user.token);
        user.drawings.forEach(d -> tasks.remove(d.task));
        return Reply.ok("deleted");
    }

    private JsonObject userBean(User user, boolean isNew) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("created_ts", user.created);
        info.addProperty("user_name", "用户" + user.id);
        info.addProperty("token", user.token);
        info.addProperty("head_img", "");
        info.addProperty("is_new", isNew);
        JsonObject bean = new JsonObject();
        bean.addProperty("chat_send_count", user.sent);
        bean.add("user_info", info);
        bean.addProperty("vip_type", 0);
        bean.addProperty("subscription_expiration_time", "");
        return bean;
    }

    private Reply withUser(Call c, BiFunction<User, Call, Reply> route) {
        User user = usersByToken.get(c.token());
        return user == null ? Reply.fail(401, "请先登录") : route.apply(user, c);
    }

    // ---- categories

    private static String module(Call c) {
        String module = c.param("module");
        if (!module.equals("assistants") && !module.equals("creations")) {
            throw new IllegalArgumentException("module must be assistants or creations");
        }
        return module;
    }

    private Reply search(Call c) {
        JsonArray found = new JsonArray();
        String category = c.param("category");
        for (JsonElement item : filter(data.getAsJsonArray(module(c)), c)) {
            if (category.isEmpty() || category.equals(str(item.getAsJsonObject(), "category"))) {
                found.add(item);
            }
        }
        return Reply.ok(page(found, c));
    }

    private Reply agg(Call c) {
        JsonObject together = new JsonObject();
        together.add("assistants_list", page(filter(data.getAsJsonArray("assistants"), c), c));
        together.add("creations_list", page(filter(data.getAsJsonArray("creations"), c), c));
        return Reply.ok(together);
    }

    private Reply detail(Call c) {
        JsonObject template = template(Integer.parseInt(first(c.param("id"), "0")));
        if (template == null || !template.has("detail")) {
            return Reply.fail(400, "没有这个模板");
        }
        return Reply.ok(template.get("detail"));
    }

    private JsonObject template(int id) {
        for (String module : new String[]{"assistants", "creations"}) {
            for (JsonElement item : data.getAsJsonArray(module)) {
                if (item.getAsJsonObject().get("id").getAsInt() == id) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The items (strings, or templates listed without their detail) whose text holds fuzzy_query. */
    private static JsonArray filter(JsonArray items, Call c) {
        String query = c.param("fuzzy_query").trim().toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            String text = item.isJsonPrimitive() ? item.getAsString() : "";
            if (item.isJsonObject()) {
                item = item.deepCopy();
                item.getAsJsonObject().remove("detail");
                for (String key : new String[]{"title", "subtitle", "description", "category", "keywords", "tags"}) {
                    text += " " + str(item.getAsJsonObject(), key);
                }
            }
            if (text.toLowerCase().contains(query)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Page page_num (from 1) of page_size (20 unless given) items. */
    private static JsonArray page(JsonArray items, Call c) {
        int size = Math.max(1, Math.min(1000, Integer.parseInt(first(c.param("page_size"), "" + PAGE_SIZE))));
        int from = (Math.max(1, Integer.parseInt(first(c.param("page_num"), "1"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private Reply saveRole(User user, Call c) {
        String title = str(c.body(), "title").trim();
        if (title.isEmpty()) {
            return Reply.fail(203, "角色名称不能为空");
        }
        int id = c.body().has("id") ? c.body().get("id").getAsInt() : 0;
        JsonObject role = user.roles.stream().filter(r -> r.get("id").getAsInt() == id).findFirst().orElse(null);
        if (role == null) {
            role = new JsonObject();
            role.addProperty("id", nextId());
            role.addProperty("is_user_custom", true);
            user.roles.add(0, role);
        }
        String sentence = str(c.body(), "first_sentence");
        role.addProperty("title", title);
        role.addProperty("question", sentence);
        role.addProperty("description", sentence);
        role.addProperty("role", sentence);
        role.addProperty("update_time", now());
        return Reply.ok(role);
    }

    // ---- chat

    private Reply say(User user, Call c) {
        JsonObject body = c.body();
        JsonArray items = body.has("category_items") ? body.getAsJsonArray("category_items") : new JsonArray();
        String session = str(body, "session_id");
        Chat chat = user.chats.stream().filter(h -> h.session.equals(session)).findFirst().orElse(null);
        String question = first(str(body, "question"), str(body, "content"));
        if (question.isBlank() && items.isEmpty() && chat == null) {
            return Reply.fail(400, "请输入问题");
        }
        int categoryId = body.has("category_id") ? body.get("category_id").getAsInt()
                : body.has("id") ? body.get("id").getAsInt() : 0;
        JsonObject template = template(categoryId);
        String title = first(str(body, "title"), template == null ? "" : str(template, "title"));
        long words = body.has("words") ? body.get("words").getAsLong() : 0;
        List<String> lines = answer(title, str(body, "role"), question, items, words, chat == null ? null : chat.question);
        if (chat == null) {
            chat = new Chat();
            chat.id = nextId();
            chat.session = "s" + HexFormat.of().formatHex(randomBytes(8));
            chat.classify = first(str(body, "classify"), "creations");
            chat.title = title;
            chat.question = first(question, formText(items));
            chat.answer = String.join("\n", lines);
            user.chats.add(0, chat);
        } else {
            chat.answer += "\n" + String.join("\n", lines);
        }
        user.sent++;
        JsonObject head = new JsonObject();
        head.addProperty("session_id", chat.session);
        head.addProperty("id", chat.id);
        head.addProperty("create_time", chat.created);
        head.addProperty("chat_send_count", String.valueOf(user.sent));
        head.addProperty("vip_type", 0);
        JsonObject envelope = code(0, "ok");
        envelope.add("data", head);
        // The envelope with the session id, then the answer in pieces ("answer: " lines, an empty
        // line where the text breaks), then the end mark.
        List<String> stream = new ArrayList<>();
        stream.add(envelope.toString());
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                stream.add("");
            }
            String line = lines.get(i);
            for (int at = 0, end; at < line.length(); at = end) {
                end = Math.min(line.length(), at + 12);
                if (Character.isHighSurrogate(line.charAt(end - 1)) && end < line.length()) {
                    end++;
                }
                stream.add("answer: " + line.substring(at, end));
            }
        }
        stream.add("answer: [done]");
        return Reply.stream(stream);
    }

    /**
     * A plain answer built from what was asked: the template title, the role, the question (or,
     * continuing a session, the question before), the form items and the requested length in
     * characters. Generating text is a service no package here can do.
     */
    private static List<String> answer(String title, String role, String question, JsonArray items, long words,
                                       String previous) {
        List<String> lines = new ArrayList<>();
        if (!title.isBlank()) {
            lines.add("《" + title + "》");
        }
        if (!role.isBlank()) {
            lines.add("以「" + role + "」的身份回答。");
        }
        if (!question.isBlank()) {
            lines.add("你问的是：" + question);
        } else if (previous != null) {
            lines.add("接着「" + previous + "」继续写：");
        }
        for (JsonElement item : items) {
            lines.add(str(item.getAsJsonObject(), "title") + "：" + str(item.getAsJsonObject(), "text"));
        }
        String topic = first(question, formText(items), previous == null ? "" : previous, title);
        lines.add("围绕「" + topic + "」作答：这是替身服务器按所问拼成的回答，不含生成的内容。");
        int length = lines.stream().mapToInt(String::length).sum();
        for (int n = 1; length < Math.min(words, 3000); n++) {
            String paragraph = "第" + n + "段：关于「" + topic + "」。";
            lines.add(paragraph);
            length += paragraph.length();
        }
        return lines;
    }

    private static String formText(JsonArray items) {
        List<String> texts = new ArrayList<>();
        items.forEach(item -> texts.add(str(item.getAsJsonObject(), "text")));
        return String.join("，", texts);
    }

    private Reply chatHistory(User user, Call c) {
        String classify = c.param("classify");
        JsonArray list = new JsonArray();
        for (Chat chat : user.chats) {
            if (classify.isEmpty() || classify.equals(chat.classify)) {
                list.add(historyBean(chat.id, chat.title, chat.question, chat.created, "answer", chat.answer));
            }
        }
        return Reply.ok(list);
    }

    private Reply deleteChats(User user, Call c) {
        List<String> ids = Arrays.asList(c.param("ids").split(","));
        user.chats.removeIf(chat -> ids.contains(String.valueOf(chat.id)));
        return Reply.ok(null);
    }

    private static JsonObject historyBean(long id, String title, String question, String time, String key, String value) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.addProperty("title", title);
        bean.addProperty("question", question);
        bean.addProperty("create_time", time);
        bean.addProperty(key, value);
        return bean;
    }

    // ---- drawing

    private Reply draw(User user, Call c) {
        JsonObject body = c.body();
        String txt = str(body, "txt").trim();
        if (txt.isEmpty()) {
            return Reply.fail(400, "请输入画面描述");
        }
        int num = clamp(body, "num", 1, 1, 4);
        JsonObject template = template(body.has("id") ? body.get("id").getAsInt() : 0);
        Drawing drawing = new Drawing();
        drawing.id = nextId();
        drawing.task = "t" + HexFormat.of().formatHex(randomBytes(8));
        drawing.txt = txt;
        drawing.title = template == null ? "" : str(template, "title");
        drawing.width = clamp(body, "width", 512, 16, 2048);
        drawing.height = clamp(body, "height", 512, 16, 2048);
        long seconds = (long) num * data.getAsJsonObject("drawer").get("seconds_per_image").getAsInt();
        drawing.readyAt = System.currentTimeMillis() + seconds * 1000;
        for (int i = 0; i < num; i++) {
            drawing.urls.add(base + "/images/" + drawing.task + "/" + i + ".png");
        }
        tasks.put(drawing.task, drawing);
        user.drawings.add(0, drawing);
        JsonObject result = new JsonObject();
        result.addProperty("status", "pending");
        result.addProperty("taskid", drawing.task);
        result.addProperty("good_estimate_time", String.valueOf(seconds));
        result.addProperty("msg", "");
        return Reply.ok(result);
    }

    private Reply drawQuery(Call c) {
        Drawing drawing = tasks.get(str(c.body(), "taskid"));
        if (drawing == null) {
            return Reply.fail(400, "没有这个绘画任务");
        }
        boolean finished = drawing.finished();
        JsonObject bean = new JsonObject();
        bean.addProperty("status", finished ? 1 : 0);
        JsonArray urls = new JsonArray();
        if (finished) {
            drawing.urls.forEach(urls::add);
        }
        bean.add("urls", urls);
        bean.addProperty("msg", finished ? "" : "图片生成中");
        bean.addProperty("end", finished ? 1 : 0);
        return Reply.ok(bean);
    }

    private Reply drawHistory(User user, Call c) {
        JsonArray list = new JsonArray();
        for (Drawing d : user.drawings) {
            if (d.finished()) {
                list.add(historyBean(d.id, d.title, d.txt, d.created, "paint_urls", String.join(",", d.urls)));
            }
        }
        return Reply.ok(list);
    }

    /** Each {id, urls}: the listed images of that drawing, or the whole drawing when none are listed. */
    private Reply deleteDrawings(User user, Call c) {
        for (JsonElement element : c.body().getAsJsonArray("list")) {
            JsonObject entry = element.getAsJsonObject();
            long id = entry.get("id").getAsLong();
            List<String> urls = new ArrayList<>();
            if (entry.has("urls")) {
                entry.getAsJsonArray("urls").forEach(url -> urls.add(url.getAsString()));
            }
            for (Drawing d : user.drawings) {
                if (d.id == id) {
                    d.urls.removeIf(url -> urls.isEmpty() || urls.contains(url));
                }
            }
        }
        user.drawings.removeIf(d -> d.urls.isEmpty() && tasks.remove(d.task) != null);
        return Reply.ok(null);
    }

    /** A plain PNG of the drawing's size, one colour per description and image. */
    private Reply image(String path) {
        String[] parts = path.split("/");
        Drawing drawing = parts.length == 4 ? tasks.get(parts[2]) : null;
        if (drawing == null || !drawing.finished() || !drawing.urls.contains(base + path)) {
            return Reply.fail(404, "no image " + path);
        }
        BufferedImage image = new BufferedImage(drawing.width, drawing.height, BufferedImage.TYPE_INT_RGB);
        float hue = Math.floorMod((drawing.txt + parts[3]).hashCode(), 360) / 360f;
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(),
                Color.HSBtoRGB(hue, 0.5f, 0.85f));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.image(png.toByteArray());
    }

    // ---- subscribe (payment is a billing service: every order stays unpaid)

    private Reply orderHistory(Call c) {
        JsonArray list = new JsonArray();
        List<String> ids = new ArrayList<>(orders.keySet());
        for (int i = ids.size() - 1; i >= 0 && list.size() < 20; i--) {
            String user = String.valueOf(orderOwners.get(ids.get(i)));
            JsonObject broadcast = new JsonObject();
            broadcast.addProperty("head_img", "");
            broadcast.addProperty("text", "用户" + user.charAt(0) + "***" + user.charAt(user.length() - 1)
                    + " 下单了" + str(orders.get(ids.get(i)), "description"));
            list.add(broadcast);
        }
        return Reply.ok(list);
    }

    private Reply preOrder(User user, Call c) {
        for (JsonElement element : data.getAsJsonObject("subscribe").getAsJsonArray("price_tags")) {
            JsonObject product = element.getAsJsonObject();
            if (str(product, "product_id").equals(c.param("product_id"))) {
                String orderId = "o" + nextId();
                JsonObject order = new JsonObject();
                order.addProperty("order_id", orderId);
                order.addProperty("pt", "wechat");
                order.addProperty("order_status", ORDER_UNPAID);
                order.addProperty("call_back_url", "");
                order.addProperty("description", str(product, "title"));
                order.addProperty("amount", product.get("price").getAsInt());
                order.addProperty("time", "");
                order.addProperty("product_id", str(product, "product_id"));
                order.addProperty("partner_id", "stand-in");
                order.addProperty("prepay_id", "prepay_" + orderId);
                orders.put(orderId, order);
                orderOwners.put(orderId, user.id);
                return Reply.ok(order);
            }
        }
        return Reply.fail(400, "没有这个商品");
    }

    private Reply orderInfo(User user, Call c) {
        String orderId = str(c.body(), "order_id");
        Long owner = orderOwners.get(orderId);
        return owner != null && owner == user.id ? Reply.ok(orders.get(orderId)) : Reply.fail(400, "没有这个订单");
    }

    // ---- releases

    /** The newest release the data file holds for package_name (and channel, when it names one), or none. */
    private Reply release(Call c) {
        JsonObject newest = null;
        for (JsonElement element : data.getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            String channel = str(release, "channel");
            if (str(release, "package_name").equals(c.param("package_name"))
                    && (channel.isEmpty() || channel.equals(c.param("channel")))
                    && (newest == null || release.get("version_code").getAsInt() > newest.get("version_code").getAsInt())) {
                newest = release;
            }
        }
        return Reply.ok(newest);
    }

    /**
     * The package behind a release's apk_url in the data file: an empty archive, as no build of
     * the app can be had here.
     */
    private Reply apk(String path) {
        for (JsonElement element : data.getAsJsonArray("releases")) {
            if (str(element.getAsJsonObject(), "apk_url").endsWith(path)) {
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                try {
                    new ZipOutputStream(zip).close();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return new Reply(200, "application/vnd.android.package-archive", zip.toByteArray(), null, false);
            }
        }
        return Reply.fail(404, "no package " + path);
    }

    // ---- ad servers (answers are plain JSON, not the envelope, and not encrypted)

    /** The ad user of the user_id sent, or of the device (suuid), with the plain config of the data file. */
    private Reply adInit(Call c) {
        JsonObject device = c.body().has("device") ? c.body().getAsJsonObject("device") : new JsonObject();
        String userId = str(c.body(), "user_id");
        String key = userId.isEmpty() ? "device:" + first(str(device, "suuid"), device.toString()) : "user:" + userId;
        JsonObject user = adUsers.get(key);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", first(userId, String.valueOf(nextId())));
            user.addProperty("register_time", now());
            adUsers.put(key, user);
        }
        JsonObject reply = code(0, "ok");
        reply.addProperty("safety_on", false);
        reply.add("user", user);
        reply.add("data", data.get("ad_config"));
        return Reply.raw(reply);
    }

    /** No ad for any position. */
    private Reply adControl(Call c) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("message", "no ad for position " + str(c.body(), "position_id"));
        return Reply.raw(reply);
    }

    /** Up to size tasks of the data file for the user sent, each with its own wall_request_id. */
    private Reply wallTasks(Call c) {
        String userId = str(c.body(), "user_id");
        if (userId.isEmpty()) {
            return Reply.raw(code(400, "user_id missing"));
        }
        int size = clamp(c.body(), "size", 10, 0, 100);
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("wall_tasks")) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            if (list.size() < size && !str(task, "package_name").equals(str(c.body(), "package_name"))) {
                task.addProperty("wall_request_id", "w" + nextId());
                task.addProperty("user_id", userId);
                list.add(task);
            }
        }
        JsonObject reply = code(0, "ok");
        reply.add("data", list);
        return Reply.raw(reply);
    }

    private Reply record(String kind, JsonObject body) {
        JsonObject report = body.deepCopy();
        report.addProperty("report_kind", kind);
        reports.add(report);
        return Reply.ok(null);
    }

    // ---- helpers

    private static JsonObject code(int code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        return json;
    }

    private static String str(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static int clamp(JsonObject json, String key, int fallback, int min, int max) {
        int value = json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsInt() : fallback;
        return Math.max(min, Math.min(max, value));
    }

    private static String first(String... values) {
        for (String value : values) {
            if (!value.isBlank()) {
                return value;
            }
        }
        return "";
    }

    private long nextId() {
        return ++lastId;
    }

    private byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
