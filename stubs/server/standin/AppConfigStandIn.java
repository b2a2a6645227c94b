package standin;

import com.sun.net.httpserver.HttpServer;

/** Stand-in for appcommon/appconfig.txt, served by {@link StandInServer}. */
public class AppConfigStandIn {

    static void install(HttpServer server) {
    }
}
