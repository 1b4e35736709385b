/*
 * Stand-in for the game's login and sdk server, which cannot be had here: it runs on this machine
 * (127.0.0.1) and computes its replies from what GameApi sends.
 *
 *   POST /c/login/<channel id>.php?<game id>  form uid, token, channel_code, product_code
 *        -> the game URL as a JSON string, its query carrying uid, gameid, channel and sign, and
 *           GankClosesuitCement=<notice> while the server is closed
 *   POST /c/bind_login.php                    form appid, channelid, device_code
 *        -> {"code": "2", "msg": ...} for a blocked or missing device, else {"code": "1", "msg": "ok"}
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer {
    private final HttpServer server;
    private final Set<String> blockedDevices = ConcurrentHashMap.newKeySet();
    private volatile String closedNotice;

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/c/login/", this::login);
        server.createContext("/c/bind_login.php", this::bindLogin);
        server.start();
    }

    /** The base address, for GameConfig.LOGIN_SERVER and GameConfig.SDK_SERVER. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** While a notice is set, logins answer with it; null opens the game again. */
    public void setClosedNotice(String notice) {
        closedNotice = notice;
    }

    public void blockDevice(String deviceCode) {
        blockedDevices.add(deviceCode);
    }

    public void stop() {
        server.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String channel = path.substring("/c/login/".length()).replace(".php", "");
        String gameid = exchange.getRequestURI().getRawQuery();
        Map<String, String> form = readForm(exchange);
        String uid = form.get("uid");
        if (uid == null || uid.isEmpty() || form.get("token") == null || gameid == null) {
            reply(exchange, 400, "\"uid, token and game id are required\"");
            return;
        }
        String url = url() + "/game/index.html?uid=" + uid + "&gameid=" + gameid + "&channel=" + channel
                + "&sign=" + md5(uid + gameid + channel + form.get("token"));
        String notice = closedNotice;
        if (notice != null) {
            url += "&GankClosesuitCement=" + notice;
        }
        reply(exchange, 200, "\"" + url.replace("/", "\\/") + "\"");
    }

    private void bindLogin(HttpExchange exchange) throws IOException {
        String device = readForm(exchange).get("device_code");
        if (device == null || device.isEmpty() || blockedDevices.contains(device)) {
            reply(exchange, 200, "{\"code\":\"2\",\"msg\":\"This device may not sign in.\"}");
        } else {
            reply(exchange, 200, "{\"code\":\"1\",\"msg\":\"ok\"}");
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
