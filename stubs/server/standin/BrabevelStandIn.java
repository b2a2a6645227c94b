package standin;

import com.sun.net.httpserver.HttpServer;

/** Stand-in for the brabevel API, served by {@link StandInServer}. */
public class BrabevelStandIn {

    static void install(HttpServer server) {
    }
}
