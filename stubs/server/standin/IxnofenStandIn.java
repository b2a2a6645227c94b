package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixnofen.sdk.impl.jzimp.game.NetConstants;
import com.ixnofen.sdk.impl.jzsdk.da.tools.AESUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the ixnofen aggregator server (App/...), served by {@link StandInServer}. Every request body is
 * Base64(AES/ECB/PKCS5Padding(JSON)) with a sign over its other fields (sorted k=v&..., non-empty values, then the
 * sign key, MD5); answers are plain JSON with a string resultCode ("0" = ok). It logs in only tokens that the
 * brabevel stand-in issued ({@link #acceptToken}), keeps users, orders, pay-state and role reports.
 */
public class IxnofenStandIn {

    /** Privacy setting sent with ReportInit/GetPrivacyInfo: 0 = none, 1 = the player must agree. */
    public static volatile int privacyStatus = 1;
    /** When set, every App/ call answers HTTP 503 (a server outage). */
    public static volatile boolean down;
    /** When set, every App/ call answers an empty body (a server that sends no JSON). */
    public static volatile boolean emptyAnswers;
    /** When set, App/Pay answers orders whose extension is not JSON (an order the app can't read). */
    public static volatile boolean unreadableExtension;

    private static final String DOC = "http://127.0.0.1:" + StandInServer.PORT + "/App/Doc/";
    private static final Set<String> acceptedTokens = ConcurrentHashMap.newKeySet();
    private static final Set<String> bannedTokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> userIds = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private static final List<Map<String, String>> payReports = Collections.synchronizedList(new ArrayList<>());
    private static final List<Map<String, String>> roleReports = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger ids = new AtomicInteger(10000);

    /** Called by the brabevel stand-in for each login token it issues. */
    public static void acceptToken(String token) {
        acceptedTokens.add(token);
    }

    /** Bans the account behind a token: its logins answer 1999. */
    public static void banToken(String token) {
        bannedTokens.add(token);
    }

    public static List<Map<String, String>> payReports() {
        return new ArrayList<>(payReports);
    }

    public static List<Map<String, String>> roleReports() {
        return new ArrayList<>(roleReports);
    }

    static void install(HttpServer server) {
        handle(server, "/App/Log/ReportInit", p -> privacy(answer("0", "extension", "")));
        handle(server, "/App/Log/GetPrivacyInfo", p -> privacy(answer("0", "agreementUserUrl", DOC + "agreement")));
        handle(server, "/App/Login", IxnofenStandIn::login);
        handle(server, "/App/Pay", IxnofenStandIn::order);
        handle(server, "/App/Log/ReportPayAct", p -> {
            if (!orders.containsKey(String.valueOf(p.get("orderId")))) {
                return answer("1005", "msg", "订单不存在");
            }
            payReports.add(p);
            return answer("0");
        });
        handle(server, "/App/Log/ReportRoleInfo", p -> {
            roleReports.add(p);
            return answer("0");
        });
        server.createContext("/App/Doc/", ex -> send(ex, 200, "<html><body>" + ex.getRequestURI().getPath() + "</body></html>"));
    }

    private static Map<String, Object> login(Map<String, String> p) {
        String channelInfo = new String(Base64.getDecoder().decode(p.getOrDefault("channelInfo", "")), StandardCharsets.UTF_8);
        JsonElement info = JsonParser.parseString(channelInfo.isEmpty() ? "{}" : channelInfo);
        String token = info.isJsonObject() && info.getAsJsonObject().has("oauth_token")
                ? info.getAsJsonObject().get("oauth_token").getAsString() : "";
        if (bannedTokens.contains(token)) {
            return answer("1999", "msg", "账号被封停");
        }
        if (!acceptedTokens.contains(token)) {
            return answer("1003", "msg", "token 无效");
        }
        String userid = userIds.computeIfAbsent(token, t -> "ix" + ids.incrementAndGet());
        return answer("0", "userid", userid, "token", UUID.randomUUID().toString());
    }

    private static Map<String, Object> order(Map<String, String> p) {
        if (!userIds.containsValue(String.valueOf(p.get("userId")))) {
            return answer("1004", "msg", "用户未登录");
        }
        Map<String, String> extension = new LinkedHashMap<>();
        for (String key : new String[]{"cpOrderId", "amount", "goodsId", "goodsName", "roleId", "roleName",
                "serverId", "serverName", "level", "extendParams"}) {
            extension.put(key, p.getOrDefault(key, ""));
        }
        String sdkOrderId = "JZ" + ids.incrementAndGet();
        orders.put(sdkOrderId, p);
        String json = unreadableExtension ? "订单" : new Gson().toJson(extension);
        String encoded = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        return answer("0", "sdk_orderid", sdkOrderId, "cp_orderid", extension.get("cpOrderId"), "extension", encoded);
    }

    private static Map<String, Object> privacy(Map<String, Object> answer) {
        answer.put("privacyStatus", privacyStatus);
        answer.put("privacyUrl", DOC + "privacy");
        return answer;
    }

    private static Map<String, Object> answer(String resultCode, String... pairs) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("resultCode", resultCode);
        for (int i = 0; i < pairs.length; i += 2) {
            answer.put(pairs[i], pairs[i + 1]);
        }
        return answer;
    }

    private static void handle(HttpServer server, String path, Function<Map<String, String>, Map<String, Object>> action) {
        server.createContext(path, ex -> {
            if (down) {
                send(ex, 503, "{\"resultCode\":\"503\"}");
                return;
            }
            if (emptyAnswers) {
                send(ex, 200, "");
                return;
            }
            Map<String, String> params;
            try {
                params = decrypt(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                send(ex, 400, new Gson().toJson(answer("1001", "msg", "请求解密失败")));
                return;
            }
            String sign = params.remove("sign");
            Map<String, Object> answer = sign != null && sign.equals(sign(params)) ? action.apply(params) : answer("1002", "msg", "签名错误");
            send(ex, 200, new Gson().toJson(answer));
        });
    }

    private static Map<String, String> decrypt(String body) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESUtils.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String json = new String(cipher.doFinal(Base64.getDecoder().decode(body.trim())), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        JsonParser.parseString(json).getAsJsonObject().entrySet().stream()
                .filter(e -> !e.getValue().isJsonNull())
                .forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
        return params;
    }

    private static String sign(Map<String, String> params) throws IOException {
        String joined = params.entrySet().stream().filter(e -> !e.getValue().isEmpty())
                .sorted(Map.Entry.comparingByKey())
                .map(e -> e.getKey() + "=" + e.getValue() + "&").collect(Collectors.joining());
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((joined + NetConstants.SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("<html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
