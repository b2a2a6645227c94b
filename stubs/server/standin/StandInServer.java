package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the game's servers, on this machine only (127.0.0.1:18790, the address in assets/xaisdk.properties):
 * the ixnofen API, the brabevel API and appcommon/appconfig.txt. Started by the tests and by the start command.
 */
public class StandInServer {

    public static final int PORT = 18790;
    private static HttpServer server;

    public static synchronized HttpServer start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            IxnofenStandIn.install(server);
            BrabevelStandIn.install(server);
            AppConfigStandIn.install(server);
            server.start();
        }
        return server;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in servers on http://127.0.0.1:" + PORT);
    }
}
