// Stand-in for the outside servers the app calls, which can't be had here (the almanac and weather APIs, the goods
// search API, a file to download): one small HTTP server on this machine that answers each of them for real from
// its own computation or data files. The app reaches it through its server setting (see README).
// Start: mvn -B -q compile exec:exec@server   (port 9007, or -Dserver.port=N)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StandInServer {
    private StandInServer() {
    }

    /** Starts the server on the loopback address; port 0 takes a free one (see getAddress().getPort()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GoodsSearchHandler.register(server);
        server.createContext("/api/dataplatform/rl/getWuxing", new AlmanacHandler());
        server.createContext("/api/tianqi/caiyun/integratedApi", new WeatherHandler());
        server.createContext("/download/", new FileDownloadHandler());
        server.start();
        return server;
    }

    /** Answers 200 with the whole body of the given content type. */
    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.getInteger("server.port", 9007));
        System.out.println("stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
