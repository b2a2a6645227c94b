package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;

/**
 * Stand-in for the brabevel API server (the SDK's login and billing server, `apiBaseUrl` in assets/otherconfig.json),
 * served by {@link StandInServer} under /api/mobile/v1/. It speaks the SDK's protocol: the form field `data` is
 * RSA-encrypted with {@link #PUBLIC_KEY} (the app's `rsaPublicKey` setting), the answer {"data": ...} is encrypted with
 * the private key, both in blocks. It keeps accounts, tokens, SMS codes, orders and the reported logs in memory.
 * Orders stay unpaid (pay_status 0) unless a test calls {@link #markPaid} or gives the account points to pay with.
 */
public class BrabevelStandIn {

    public static final String BASE = "/api/mobile/v1/";
    /** The stand-in's own key pair (1024 bit, made for it; not the real server's). */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDbMkA69VofMxchnAI5fxgcWlCPnjb/S2Kq+Eja8IApqcUxA+idqItdeEB37GKN/j96+saA4si/Lc5jpVREWaIuBZ0ZoEQ138b+3UPh2kzWpkRljW67TupcOcEbVrGtGszy3JIlleFllJv4+EtaxJFL6RYdOX4ivq0SROfOngfDDQIDAQAB";
    static final String PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBANsyQDr1Wh8zFyGcAjl/GBxaUI+eNv9LYqr4SNrwgCmpxTED6J2oi114QHfsYo3+P3r6xoDiyL8tzmOlVERZoi4FnRmgRDXfxv7dQ+HaTNamRGWNbrtO6lw5wRtWsa0azPLckiWV4WWUm/j4S1rEkUvpFh05fiK+rRJE586eB8MNAgMBAAECgYEA2ar1DZdHf2QEvGNn8iC7mKw3A+dhRfNeb9lOv9vD6ZulLh9rh+QvQQqBOpWK6OZps34EUUjjgLXEFj+/hoBcAu/QAxl4cMTgviahKMaaeZmXFPZcYt6ri3MAZDgdB6nrIKopsJorI2fYEFAc89gEin/KD/6Hgpu/L3mDirV+BwECQQD/dIzKCCSIUjDSvs1nvizPM3axN1SsYRzSM0XCiWy7BgmXrCanB8QxpuSC8wMoYX6LseIsafXO0vhNhwe3ra0lAkEA26noV784uEfCxxWmjw4sxDarhtX32iXkTr3LyjdLZHRzzmCGbFVoSkWjzH5PSGIkhEz52Fa6WHqsxCqKEPU9yQJBANsufkoueGH622dHTOhxdPMHPhTJ273XySnV0kobLY6+nGZlz/hKopzTjIeKyK/SDwj/RIdFFyIxQ9kJPabsvn0CQCifi3Bu1LZ/zu2ye1MJdA31blNJTsTxLP/C6eVDxJWXU7Ne9n0ibl8N8fTnhxID1G0DL1Fq+JtUVI8SruXj9MECQQCj5DsbGm8UWEttz/xBwCeURbmLwJCosQ0NQR43OWrmRqubnJsyC5D80JyV6VQI+fm7g9jNPnbfjcQRdTxf0+zy";

    /** The answer of game/config; tests may change it (popup ids, update, welfare, sdk_list). */
    public static final JsonObject config = JsonParser.parseString("{\"config\":{\"wechat_status\":0,\"wechat_appid\":\"\"},"
            + "\"report\":{\"report_result\":\"1\"},\"popup_config\":{\"after_activate\":[],\"after_login\":[],\"after_pay\":[],"
            + "\"before_exit\":[],\"before_pay\":[]},\"is_welfare\":0,\"welfare_url\":\"\",\"sdk_list\":[],\"is_update\":0,"
            + "\"update_message\":\"\",\"update_url\":\"\"}").getAsJsonObject();
    /** Popups by id ({is_open, is_close_game, open_url}), answered by popup/check. */
    public static final Map<String, JsonObject> popups = new HashMap<>();
    /** The heartbeat's answer for a valid token (0, 1000, 20000 fine; 1027 real name needed; other: quit). */
    public static int heartbeatCode = 0;
    public static String heartbeatMessage = "ok";
    /** get-order-status's `ad_report` (1: the SDK hands a paid order to the statistics plugins). */
    public static int adReport = 0;
    /** check-real-name's `force` for accounts without real name. */
    public static int realNameForce = 0;

    /** A reported log: the path and its decrypted parameters (the form fields for the channel notify). */
    public record Log(String path, JsonElement params) {
    }

    static class Account {
        String uid, name, password, mobile = "", accessToken, uniqueCode = "";
        int isIdcard, isAdult, points;
    }

    static final List<Log> logs = new ArrayList<>();
    static final List<Account> accounts = new ArrayList<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    static final Map<String, String> oauthTokens = new HashMap<>();
    static final Map<String, JsonObject> orders = new HashMap<>();
    static final Random random = new Random();

    static void install(HttpServer server) {
        server.createContext(BASE, BrabevelStandIn::handle);
    }

    // -------------for tests-------------

    public static synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public static synchronized List<Log> logs(String path) {
        List<Log> found = new ArrayList<>();
        for (Log log : logs) {
            if (log.path().equals(path)) {
                found.add(log);
            }
        }
        return found;
    }

    /** The account name an oauth_token was issued for, or null. */
    public static synchronized String oauthAccount(String oauthToken) {
        return oauthTokens.get(oauthToken);
    }

    public static synchronized void markPaid(String orderId) {
        orders.get(orderId).addProperty("pay_status", 1);
    }

    public static synchronized void givePoints(String name, int points) {
        find(name).points += points;
    }

    // -------------protocol-------------

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(BASE.length());
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] body;
        if (path.equals("pay/page")) {
            String orderId = parseForm(exchange.getRequestURI().getRawQuery()).get("order_id");
            JsonObject order = orders.get(orderId);
            body = ("<html><body>订单 " + orderId + (order != null && order.get("pay_status").getAsInt() == 1 ? " 已支付" : " 待支付")
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject answer;
            if (path.startsWith("channel-pay/notify/")) {
                JsonObject fields = new JsonObject();
                form.forEach(fields::addProperty);
                logs.add(new Log(path, fields));
                answer = ok(new JsonObject());
            } else {
                JsonElement request = null;
                try {
                    request = JsonParser.parseString(new String(rsa(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(form.get("data"))),
                            StandardCharsets.UTF_8));
                } catch (Exception e) {
                    request = null;
                }
                answer = request == null ? error(400, "数据解密失败")
                        : answer(path, request, "http://" + exchange.getRequestHeaders().getFirst("Host") + BASE);
            }
            try {
                body = ("{\"data\":\"" + Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE,
                        answer.toString().getBytes(StandardCharsets.UTF_8))) + "\"}").getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject answer(String path, JsonElement request, String base) {
        if (path.startsWith("log/") || path.equals("error/log") || path.equals("user/offline")) {
            logs.add(new Log(path, request));
            return ok(null);
        }
        JsonObject p = request.getAsJsonObject();
        Account account = null;
        if (p.has("access_token")) {
            account = byToken(str(p, "access_token"));
            if (account == null) {
                return error(1101, "登录已失效，请重新登录");
            }
        }
        switch (path) {
            case "game/config":
                return ok(config);
            case "popup/check":
                for (JsonElement id : p.has("popup_id") ? p.getAsJsonArray("popup_id") : new JsonArray()) {
                    if (popups.containsKey(id.getAsString())) {
                        return ok(popups.get(id.getAsString()));
                    }
                }
                JsonObject closed = new JsonObject();
                closed.addProperty("is_open", false);
                return ok(closed);
            case "user/heartbeat":
                JsonObject beat = new JsonObject();
                beat.addProperty("code", heartbeatCode);
                beat.addProperty("message", heartbeatMessage);
                return beat;
            case "user/rand-reg": {
                String name = "yk" + (100000 + random.nextInt(900000));
                while (find(name) != null) {
                    name = "yk" + (100000 + random.nextInt(900000));
                }
                Account created = register(name, token().substring(0, 8));
                JsonObject data = login(created);
                data.addProperty("password", created.password);
                return ok(data);
            }
            case "user/reg":
                if (str(p, "name").isEmpty() || str(p, "password").length() < 6) {
                    return error(1011, "账号或密码格式错误");
                }
                if (find(str(p, "name")) != null) {
                    return error(1001, "账号已存在");
                }
                return ok(login(register(str(p, "name"), str(p, "password"))));
            case "user/login": {
                Account found = find(str(p, "name"));
                if (found == null || !found.password.equals(str(p, "password"))) {
                    return error(1002, "账号或密码错误");
                }
                return ok(login(found));
            }
            case "user/mobile-login":
                if (!codeMatches(p)) {
                    return error(1003, "验证码错误");
                }
                return ok(login(byMobile(str(p, "mobile"), true)));
            case "user/mobile-auth-login":
                // the RichAuth stand-in's token is the SIM's number
                if (!str(p, "token").matches("1\\d{10}")) {
                    return error(1010, "本机号码认证失败");
                }
                return ok(login(byMobile(str(p, "token"), true)));
            case "user/token-login":
                return ok(login(account));
            case "user/oauth-login":
                return ok(login(byName(str(p, "oauth") + "_" + str(p, "code"))));
            case "channel-user/token-login":
                return ok(login(byName("channel_" + str(p, "channel_id") + "_" + str(p, "channel_son_id") + "_" + str(p, "data"))));
            case "user/forget-password": {
                Account owner = byMobile(str(p, "mobile"), false);
                if (owner == null) {
                    return error(1004, "该手机号未绑定账号");
                }
                if (!codeMatches(p)) {
                    return error(1003, "验证码错误");
                }
                owner.password = str(p, "password");
                return ok(login(owner));
            }
            case "sms/send-sms":
                if (!str(p, "mobile").matches("1\\d{10}")) {
                    return error(1005, "手机号格式错误");
                }
                smsCodes.put(str(p, "mobile"), String.valueOf(100000 + random.nextInt(900000)));
                return ok(null);
            case "user/change-password":
                account.password = str(p, "password");
                return ok(login(account));
            case "user/bind-mobile":
            case "user/retry-bind-mobile": {
                Account owner = byMobile(str(p, "mobile"), false);
                if (owner != null && owner != account) {
                    return error(1006, "该手机号已绑定其他账号");
                }
                if (path.equals("user/retry-bind-mobile") && (account.uniqueCode.isEmpty()
                        || !account.uniqueCode.equals(str(p, "unique_code")) || !account.mobile.equals(str(p, "old_mobile")))) {
                    return error(1012, "请先验证原手机号");
                }
                if (!codeMatches(p)) {
                    return error(1003, "验证码错误");
                }
                account.mobile = str(p, "mobile");
                account.uniqueCode = "";
                return ok(login(account));
            }
            case "user/unbind-mobile": {
                if (!account.mobile.equals(str(p, "mobile")) || !codeMatches(p)) {
                    return error(1003, "验证码错误");
                }
                account.uniqueCode = token();
                JsonObject data = new JsonObject();
                data.addProperty("unique_code", account.uniqueCode);
                return ok(data);
            }
            case "user/real-name": {
                LocalDate birth;
                try {
                    birth = LocalDate.parse(str(p, "idcard").substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
                } catch (RuntimeException e) {
                    birth = null;
                }
                if (birth == null || !str(p, "idcard").matches("\\d{17}[\\dXx]") || str(p, "real_name").isEmpty()) {
                    return error(1007, "身份证信息错误");
                }
                account.isIdcard = 1;
                account.isAdult = birth.plusYears(18).isAfter(LocalDate.now()) ? 0 : 1;
                return ok(login(account));
            }
            case "user/check-real-name": {
                JsonObject data = new JsonObject();
                data.addProperty("display", account.isIdcard == 1 ? 0 : 1);
                data.addProperty("force", account.isIdcard == 1 ? 0 : realNameForce);
                return ok(data);
            }
            case "pay/create-order":
            case "channel-pay/create-order":
                return ok(createOrder(p, account));
            case "pay/pay":
            case "pay/pay-code": {
                JsonObject order = orders.get(str(p, "order_id"));
                if (order == null) {
                    return error(1008, "订单不存在");
                }
                JsonObject data = new JsonObject();
                data.addProperty("url", base + "pay/page?order_id=" + str(p, "order_id") + "&pay_type="
                        + str(p, path.equals("pay/pay") ? "pay_type" : "pay_code_type"));
                return ok(data);
            }
            case "pay/notify/default/IntegralPay": {
                JsonObject order = orders.get(str(p, "order_id"));
                if (order == null) {
                    return error(1008, "订单不存在");
                }
                int price = (int) Math.ceil(Double.parseDouble(order.get("amount").getAsString()));
                if (account.points < price) {
                    return error(1009, "积分不足");
                }
                account.points -= price;
                order.addProperty("pay_status", 1);
                return ok(null);
            }
            case "pay/get-order-status": {
                JsonObject order = orders.get(str(p, "order_id"));
                if (order == null || !order.get("uid").getAsString().equals(account.uid)) {
                    return error(1008, "订单不存在");
                }
                JsonObject data = new JsonObject();
                data.addProperty("order_id", str(p, "order_id"));
                data.addProperty("pay_status", order.get("pay_status").getAsInt());
                data.addProperty("ad_report", adReport);
                return ok(data);
            }
            default:
                return error(404, "接口不存在");
        }
    }

    static JsonObject createOrder(JsonObject p, Account account) {
        String orderId = "BV" + System.currentTimeMillis() + orders.size();
        JsonObject order = new JsonObject();
        order.addProperty("uid", account.uid);
        order.addProperty("amount", str(p, "amount"));
        order.addProperty("pay_status", 0);
        orders.put(orderId, order);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", orderId);
        data.addProperty("productId", str(p, "goods_id"));
        data.addProperty("goods_name", str(p, "goods_name"));
        data.addProperty("amount", str(p, "amount"));
        data.addProperty("pay_amount", str(p, "amount"));
        data.add("pay_type", payTypes("[{\"name\":\"支付宝\",\"action\":\"alipay\",\"type\":\"url\"},"
                + "{\"name\":\"微信支付\",\"action\":\"wxpay\",\"type\":\"url\"}]"));
        data.add("pay_code_type", payTypes("[{\"name\":\"扫码支付\",\"action\":\"qrcode\",\"type\":\"qrcode\"}]"));
        data.add("integral_type", payTypes("[{\"name\":\"积分支付\",\"action\":\"integral\",\"type\":\"integral\",\"integral\":\""
                + account.points + "\"}]"));
        return data;
    }

    static JsonArray payTypes(String json) {
        return JsonParser.parseString(json).getAsJsonArray();
    }

    // -------------accounts-------------

    static Account register(String name, String password) {
        Account account = new Account();
        account.uid = String.valueOf(10000 + accounts.size());
        account.name = name;
        account.password = password;
        account.accessToken = token();
        accounts.add(account);
        return account;
    }

    static Account find(String nameOrMobile) {
        for (Account account : accounts) {
            if (account.name.equals(nameOrMobile) || account.mobile.equals(nameOrMobile) && !nameOrMobile.isEmpty()) {
                return account;
            }
        }
        return null;
    }

    static Account byName(String name) {
        Account found = find(name);
        return found != null ? found : register(name, token().substring(0, 8));
    }

    static Account byMobile(String mobile, boolean create) {
        for (Account account : accounts) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        if (!create) {
            return null;
        }
        Account created = register(mobile, token().substring(0, 8));
        created.mobile = mobile;
        return created;
    }

    static Account byToken(String accessToken) {
        for (Account account : accounts) {
            if (account.accessToken.equals(accessToken)) {
                return account;
            }
        }
        return null;
    }

    /** The login fields, with a new oauth_token for the game server. */
    static JsonObject login(Account account) {
        String oauthToken = token();
        IxnofenStandIn.acceptToken(oauthToken);
        oauthTokens.put(oauthToken, account.name);
        JsonObject data = new JsonObject();
        data.addProperty("uid", account.uid);
        data.addProperty("name", account.name);
        data.addProperty("mobile", account.mobile);
        data.addProperty("is_idcard", account.isIdcard);
        data.addProperty("is_adult", account.isAdult);
        data.addProperty("access_token", account.accessToken);
        data.addProperty("oauth_token", oauthToken);
        return data;
    }

    static boolean codeMatches(JsonObject p) {
        String code = smsCodes.get(str(p, "mobile"));
        if (code == null || !code.equals(str(p, "code"))) {
            return false;
        }
        smsCodes.remove(str(p, "mobile"));
        return true;
    }

    static String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    // -------------encoding-------------

    static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    static JsonObject ok(JsonObject data) {
        JsonObject answer = error(0, "success");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** RSA/ECB/PKCS1Padding with the private key, in blocks (117 bytes in, 128 out). */
    static byte[] rsa(int mode, byte[] input) throws Exception {
        Key key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        int block = mode == Cipher.DECRYPT_MODE ? 128 : 117;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < input.length; i += block) {
            out.write(cipher.doFinal(input, i, Math.min(block, input.length - i)));
        }
        return out.toByteArray();
    }
}
