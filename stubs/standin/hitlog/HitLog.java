/*
 * Stand-in for the analytics hit log server, to which com.gardenor.analytics' LogForwardComponent
 * posts the debug hits (a JSON list each time). It keeps them in memory; GET /hits gives back all
 * hits received, as one JSON list, oldest first. The app's default address for it is
 * http://localhost:8094/ (string analytics_logging_address_server); TagManager.setDebugServerHost
 * and the server address dialog point the app elsewhere.
 */
package standin.hitlog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HitLog {

    /** The hits of each post, without the list's brackets. */
    private static final List<String> posts = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                String list = read(exchange.getRequestBody()).trim();
                if (list.startsWith("[") && list.endsWith("]") && list.length() > 2) {
                    posts.add(list.substring(1, list.length() - 1));
                }
                reply(exchange, 204, "");
            } else if ("/hits".equals(exchange.getRequestURI().getPath())) {
                reply(exchange, 200, hits());
            } else {
                reply(exchange, 404, "");
            }
        });
        server.start();
        return server;
    }

    /** All hits received so far, as one JSON list. */
    public static String hits() {
        return "[" + String.join(",", posts) + "]";
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8094);
        System.out.println("hit log on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
