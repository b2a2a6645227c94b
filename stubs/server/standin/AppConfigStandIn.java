package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the game's config server: serves appcommon/appconfig.txt, served by {@link StandInServer}. The entry
 * is keyed by the app's appid (assets/xaisdk.properties); a test may set {@link #content} (e.g. a newer version code).
 */
public class AppConfigStandIn {

    public static volatile String content = appConfig("");

    /** appconfig.txt for this app; newApkUrl is "url|versionCode|versionName", or "" for no update. */
    public static String appConfig(String newApkUrl) {
        Properties app = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/xaisdk.properties")) {
            app.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "{\"" + app.getProperty("appid") + "\":{\"gameId\":\"" + app.getProperty("gameId")
                + "\",\"resdomain\":\"" + app.getProperty("domain") + "\",\"enterFile\":\"/indexForApp.html\""
                + ",\"appDesc\":\"sshg\",\"appExtInfo\":\"\",\"upInfoPath\":\"\",\"openChangeUser\":\"1\""
                + ",\"newApkUrl\":\"" + newApkUrl + "\"}}";
    }

    static void install(HttpServer server) {
        server.createContext("/appcommon/appconfig.txt", exchange -> {
            byte[] body = content.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }
}
