/*
 * Stand-in for the servers the app talks to, which can't be had here: the app's backend (hosts
 * api.example, api.backend.example, api.app.example, update.example) and the ad stack's servers
 * (ads.example, report.example). A small HTTP server on 127.0.0.1 that routes by path (the host is
 * ignored), answers in the app's envelope {code, msg, data} and speaks the app's request
 * encryption; Backend does the work on what it is sent, from the data file stubs/server/data.json.
 *
 * Start: server.StandInServer [port (0 = any free port) [data file]]; it prints its base URL. The
 * app is pointed at it with the JVM system property obvadex.baseUrl.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

    /** The data file, relative to the project root. */
    public static final String DATA_FILE = "stubs/server/data.json";

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Backend backend;

    private StandInServer(int port, Path data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend = new Backend(data, "http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on port (0 = any free port) with the data file at data. */
    public static StandInServer start(int port, Path data) throws IOException {
        return new StandInServer(port, data);
    }

    /** The base URL it listens on, e.g. http://127.0.0.1:8080. */
    public String baseUrl() {
        return backend.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port, Path.of(args.length > 1 ? args[1] : DATA_FILE));
        System.out.println(server.baseUrl());
    }

    /** One request as the routes see it: path without the /app/ctmoss prefix, query, JSON body. */
    record Call(String method, String path, Map<String, String> query, JsonObject body, String token) {
        String param(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }
    }

    /** One answer: an envelope, a raw JSON object (the ad servers), a stream of lines or an image. */
    record Reply(int status, String type, byte[] body, List<String> lines, boolean envelope) {
        static Reply ok(Object data) {
            JsonObject json = new JsonObject();
            json.addProperty("code", 0);
            json.addProperty("msg", "ok");
            if (data != null) {
                json.add("data", data instanceof JsonElement e ? e : GSON.toJsonTree(data));
            }
            return new Reply(200, "application/json; charset=utf-8", bytes(json.toString()), null, true);
        }

        static Reply fail(int code, String msg) {
            JsonObject json = new JsonObject();
            json.addProperty("code", code);
            json.addProperty("msg", msg);
            return new Reply(code == 404 ? 404 : 200, "application/json; charset=utf-8",
                    bytes(json.toString()), null, true);
        }

        static Reply raw(JsonObject json) {
            return new Reply(200, "application/json; charset=utf-8", bytes(json.toString()), null, false);
        }

        static Reply stream(List<String> lines) {
            return new Reply(200, "text/event-stream; charset=utf-8", null, lines, false);
        }

        static Reply image(byte[] png) {
            return new Reply(200, "image/png", png, null, false);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String authToken = ex.getRequestHeaders().getFirst("X-AuthToken");
            Crypto crypto = null;
            Reply reply;
            try {
                crypto = authToken == null ? null : Crypto.of(authToken);
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (crypto != null && !text.isBlank()) {
                    text = crypto.decrypt(text);
                }
                JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                String path = ex.getRequestURI().getPath().replaceFirst("^/app/ctmoss", "").replaceAll("/+$", "");
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth == null ? "" : auth.replaceFirst("^Bearer\\s*", "").trim();
                Call call = new Call(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), body, token);
                reply = backend.handle(call);
            } catch (RuntimeException e) {
                // unreadable body, bad encryption or a parameter of the wrong form
                reply = Reply.fail(400, "bad request: " + e.getMessage());
            }
            byte[] body = reply.body();
            String type = reply.type();
            if (reply.envelope() && crypto != null) {
                body = crypto.encrypt(new String(body, StandardCharsets.UTF_8));
                type = "text/plain; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            if (reply.lines() != null) {
                ex.sendResponseHeaders(reply.status(), 0);
                OutputStream out = ex.getResponseBody();
                for (String line : reply.lines()) {
                    out.write(bytes(line + "\n"));
                    out.flush();
                }
            } else {
                ex.sendResponseHeaders(reply.status(), body.length);
                ex.getResponseBody().write(body);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The app's request encryption (com.obvadex.network.encrypt.InfinitiesEncryptUtils), server
     * side: X-AuthToken is "<key hex>:<iv hex>" (AES-128 key and IV, 16 bytes each); a body is
     * Base64 (standard, padded) of AES/CBC/PKCS5Padding over its UTF-8 text, and the answer to
     * such a request is encrypted the same way with the same pair.
     */
    record Crypto(byte[] key, byte[] iv) {
        static Crypto of(String header) {
            String[] parts = header.trim().split(":");
            if (parts.length != 2 || parts[0].length() != 32 || parts[1].length() != 32) {
                throw new IllegalArgumentException("X-AuthToken is not <key hex>:<iv hex>");
            }
            return new Crypto(HexFormat.of().parseHex(parts[0]), HexFormat.of().parseHex(parts[1]));
        }

        String decrypt(String base64) {
            try {
                byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64.trim()));
                return new String(plain, StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IllegalArgumentException("body does not decrypt with X-AuthToken");
            }
        }

        byte[] encrypt(String text) {
            try {
                return Base64.getEncoder().encode(cipher(Cipher.ENCRYPT_MODE).doFinal(bytes(text)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private Cipher cipher(int mode) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher;
        }
    }
}
