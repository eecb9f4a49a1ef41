/*
 * Stand-in for the in-read ad server and its event endpoint, which tv.melsadex calls.
 * GET /?pid=<placement>&... answers with the JSON the SDK reads (JsonAdResponse): for a placement
 * of placements.json, one ad with that placement's settings and, as its content, the VAST of
 * vast.xml filled in with the placement, its media file and type and this server's address (its
 * impression and media file are on this server); for any other placement, no ad ({"ads":[]}).
 * GET /vast?pid=<placement> answers that VAST itself, as a video player's ad tag reads it; for any
 * other placement, a VAST with no ad whose Error URL is a tracking event of this server.
 * GET /track?action=...&pid=... is a tracking event (funnel beacon, impression, VAST tracking or
 * error), kept in memory;
 * GET /events gives back every event received, its query a line, oldest first.
 * GET /media/<file> serves a media file of this folder.
 * The SDK reaches it through the melsadex.adserver.url setting (http://127.0.0.1:<port>).
 */
package standin.adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {

    private static final List<String> events = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String pid = param(exchange, "pid");
            JsonObject placement = pid == null ? null : placements().getAsJsonObject(pid);
            JsonArray ads = new JsonArray();
            if (placement != null) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
                JsonObject ad = new JsonObject();
                ad.addProperty("type", "vast");
                ad.add("settings", placement.get("settings"));
                ad.addProperty("content", vast(placement, pid, base));
                ads.add(ad);
            }
            JsonObject response = new JsonObject();
            response.add("ads", ads);
            reply(exchange, 200, "application/json", response.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/vast", exchange -> {
            String pid = param(exchange, "pid");
            JsonObject placement = pid == null ? null : placements().getAsJsonObject(pid);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String vast = placement != null ? vast(placement, pid, base) : "<VAST version=\"3.0\"><Error><![CDATA["
                    + base + "/track?action=error&code=[ERRORCODE]&pid=" + pid + "]]></Error></VAST>";
            reply(exchange, 200, "application/xml", vast.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/track", exchange -> {
            events.add(exchange.getRequestURI().getRawQuery());
            reply(exchange, 200, "text/plain", new byte[0]);
        });
        server.createContext("/events", exchange ->
                reply(exchange, 200, "text/plain; charset=utf-8", String.join("\n", events).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/media/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/media/".length());
            try (InputStream in = name.contains("/") ? null : AdServer.class.getResourceAsStream(name)) {
                if (in == null) {
                    reply(exchange, 404, "text/plain", new byte[0]);
                } else {
                    reply(exchange, 200, "video/mp4", in.readAllBytes());
                }
            }
        });
        server.start();
        return server;
    }

    /** The tracking events received so far, each its query string, oldest first. */
    public static List<String> events() {
        return new ArrayList<>(events);
    }

    private static JsonObject placements() throws IOException {
        try (InputStream in = AdServer.class.getResourceAsStream("placements.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** vast.xml filled in with the placement and this server's address. */
    private static String vast(JsonObject placement, String pid, String base) throws IOException {
        return text("vast.xml").replace("${base}", base).replace("${pid}", pid)
                .replace("${media}", placement.get("media").getAsString())
                .replace("${type}", placement.get("type").getAsString())
                .replace("${duration}", placement.get("duration").getAsString());
    }

    private static String text(String name) throws IOException {
        try (InputStream in = AdServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String param(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ad server on http://127.0.0.1:" + server.getAddress().getPort()
                + "  (-Dmelsadex.adserver.url=http://127.0.0.1:" + server.getAddress().getPort() + ")");
    }
}
