package standin;

import com.sun.net.httpserver.HttpServer;

/** Stand-in for the ixnofen API (App/...), served by {@link StandInServer}. */
public class IxnofenStandIn {

    static void install(HttpServer server) {
    }
}
