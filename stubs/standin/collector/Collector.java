/*
 * Stand-in for the audience measurement collector that fr.evdevio.mesure sends its hits to.
 * GET /auth/<serial> grants full access and answers with this server's own /m/web/ address as the
 * hit host and a new session id; GET /m/web/<serial>?<params> is a hit, kept in memory;
 * GET /hits gives back every hit received, one "<serial>?<params>" a line, oldest first.
 * The library reaches it through the estat.auth.url setting (http://127.0.0.1:<port>/auth).
 */
package standin.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Collector {

    private static final List<String> hits = new CopyOnWriteArrayList<>();
    private static final AtomicInteger sessions = new AtomicInteger();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/auth/", exchange -> {
            String serial = exchange.getRequestURI().getPath().substring("/auth/".length());
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/m/web/";
            reply(exchange, 200, "access=full|host=" + host + "|cmsVI=\"" + serial + "-" + sessions.incrementAndGet() + "\"");
        });
        server.createContext("/m/web/", exchange -> {
            String serial = exchange.getRequestURI().getPath().substring("/m/web/".length());
            hits.add(serial + "?" + exchange.getRequestURI().getRawQuery());
            reply(exchange, 200, "");
        });
        server.createContext("/hits", exchange -> reply(exchange, 200, String.join("\n", hits)));
        server.start();
        return server;
    }

    /** The hits received so far, oldest first. */
    public static List<String> hits() {
        return new ArrayList<>(hits);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("collector on http://127.0.0.1:" + server.getAddress().getPort()
                + "  (-Destat.auth.url=http://127.0.0.1:" + server.getAddress().getPort() + "/auth)");
    }
}
