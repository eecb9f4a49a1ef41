/*
 * Stand-in of the servers that the cinema data SDK (com.gardenor.local_sdk) calls: the cinema API
 * (token, localities, theaters, showtimes, movies, events, account, cards, orders), the Gardenor
 * token, the movie-info (Allociné) API, and the cinema's web pages that the app opens for a
 * reservation, its ticket and its cancellation. A JDK HttpServer on 127.0.0.1; every answer is
 * computed from the request and from theaters.json, movies.json, events.json and users.json beside
 * this file (showtimes run over the week from today); accounts, tokens, cards and orders are kept
 * in memory. The site also has its gift card shop and serves any PDF file asked as one page.
 *
 * The clients reach it when the setting cinema.api.url (BaseApiBuilder) holds its address: a real
 * address https://HOST/PATH is then asked as http://127.0.0.1:PORT/HOST/PATH.
 */
package standin.cinemaapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public class CinemaApi {

    private static final String CCG = "api.cinema-api.example";
    private static final String GARDENOR = "api.gardenor.example";
    private static final String ALLOCINE = "api.allocine.example";
    private static final String SITE = "www.cinema.example";
    /** Showtimes run over this many days from today. */
    private static final int DAYS = 7;
    private static final String APP = "";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject network = read("theaters.json").getAsJsonObject();
    private final JsonArray theaters = network.getAsJsonArray("theaters");
    private final JsonArray movies = read("movies.json").getAsJsonArray();
    private final JsonArray events = read("events.json").getAsJsonArray();
    private final JsonObject accounts = read("users.json").getAsJsonObject();
    private final JsonArray users = accounts.getAsJsonArray("users");
    private final JsonArray cards = accounts.getAsJsonArray("cards");
    /** token -> user id, or APP for the app's own token */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** order id -> order; an order without "user" was made without an account */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final AtomicLong nextId = new AtomicLong(900000);

    private CinemaApi() {
        for (JsonElement user : users) {
            for (JsonElement order : user.getAsJsonObject().getAsJsonArray("orders")) {
                JsonObject o = order.getAsJsonObject();
                LocalDateTime start = LocalDate.now().plusDays(o.get("day").getAsInt()).atTime(LocalTime.parse(o.get("time").getAsString()));
                o.addProperty("start", start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                o.addProperty("user", user.getAsJsonObject().get("id").getAsString());
                o.addProperty("key", Long.toHexString(o.get("id").getAsLong() * 7919));
                orders.put(o.get("id").getAsString(), o);
            }
        }
    }

    public static HttpServer start(int port) throws IOException {
        CinemaApi api = new CinemaApi();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", api::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "cinema-api-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8093);
        System.out.println("Cinema API stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static JsonElement read(String name) {
        try (InputStream in = CinemaApi.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An answer: status, content type and body. */
    private static final class Answer {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        Answer(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    /** One request: method, path below the host segment, query, body and the server's own base url. */
    private static final class Call {
        String method;
        String host;
        List<String> path;
        Map<String, String> query = new HashMap<>();
        String body;
        String base;
        String token;

        String q(String name) {
            return query.get(name);
        }

        List<String> codes() {
            String codes = q("theaterCode");
            return codes == null || codes.isEmpty() ? new ArrayList<>() : Arrays.asList(codes.split(","));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = route(parse(exchange));
        } catch (RuntimeException e) {
            answer = error(400, String.valueOf(e.getMessage()));
        }
        if (answer.location != null) {
            exchange.getResponseHeaders().set("Location", answer.location);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        List<String> segments = new ArrayList<>(Arrays.asList(exchange.getRequestURI().getRawPath().replaceAll("^/+", "").split("/")));
        for (int i = 0; i < segments.size(); i++) {
            segments.set(i, URLDecoder.decode(segments.get(i), "UTF-8"));
        }
        call.host = segments.remove(0);
        call.path = segments;
        call.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        parseForm(exchange.getRequestURI().getRawQuery(), call.query);
        try (InputStream in = exchange.getRequestBody()) {
            call.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            call.token = authorization.substring("Bearer ".length());
        }
        return call;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            into.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
    }

    private Answer route(Call call) throws IOException {
        String path = String.join("/", call.path);
        switch (call.host) {
            case CCG:
                return cinemaApi(call, path);
            case GARDENOR:
                if (call.method.equals("POST") && path.equals("token")) {
                    JsonObject credentials = JsonParser.parseString(call.body).getAsJsonObject();
                    for (JsonElement key : accounts.getAsJsonArray("gardenorAppKeys")) {
                        if (key.getAsString().equals(string(credentials, "appKey"))) {
                            JsonObject token = new JsonObject();
                            token.addProperty("token", UUID.randomUUID().toString());
                            return json(200, token);
                        }
                    }
                    return error(401, "Clé d'application inconnue");
                }
                break;
            case ALLOCINE:
                return movieInfo(call);
            case SITE:
                return site(call);
            default:
                break;
        }
        return error(404, "Inconnu : " + path);
    }

    // ---------------------------------------------------------------------------------------------
    // Cinema API
    // ---------------------------------------------------------------------------------------------

    private Answer cinemaApi(Call call, String path) {
        if (path.equals("token-authentication") && call.method.equals("POST")) {
            return token(JsonParser.parseString(call.body).getAsJsonObject());
        }
        String owner = call.token == null ? null : tokens.get(call.token);
        if (owner == null) {
            return error(401, "Jeton absent ou inconnu");
        }
        List<String> p = call.path;
        if (call.method.equals("GET")) {
            switch (p.get(0)) {
                case "localities":
                    return localities(call);
                case "theaters":
                    JsonObject theater = theater(p.get(1));
                    return theater == null ? error(404, "Cinéma inconnu") : feed("theater", theaterJson(theater, true, call.base));
                case "showtimes":
                    if (p.size() > 1) {
                        return availableDates(call);
                    }
                    LocalDate day = call.q("date") == null ? LocalDate.now() : LocalDate.parse(call.q("date"));
                    return feed("movies", moviesWithShowtimes(call, day, day, null));
                case "movies":
                    if (p.get(1).equals("coming-soon")) {
                        return comingSoon(call);
                    }
                    JsonObject movie = movie(Long.parseLong(p.get(1)));
                    if (movie == null) {
                        return error(404, "Film inconnu");
                    }
                    JsonArray found = moviesWithShowtimes(call, LocalDate.now(), LocalDate.now().plusDays(DAYS - 1), movie);
                    return feed("movie", found.size() > 0 ? found.get(0) : movieJson(movie, new JsonArray(), call.base));
                case "events":
                    return events(call);
                case "user":
                    return owner.equals(APP) ? error(403, "Aucun compte connecté") : feed("user", userJson(user(owner), call.base));
                default:
                    break;
            }
        } else if (call.method.equals("POST") && path.equals("users")) {
            return createUser(JsonParser.parseString(call.body).getAsJsonObject());
        } else if (!owner.equals(APP)) {
            JsonObject user = user(owner);
            if (call.method.equals("PUT") && p.get(0).equals("users")) {
                return updateUser(user, p.get(1), JsonParser.parseString(call.body).getAsJsonObject(), call.base);
            } else if (call.method.equals("POST") && path.equals("user/cards")) {
                return addCard(user, JsonParser.parseString(call.body).getAsJsonObject(), call.base);
            } else if (call.method.equals("DELETE") && p.size() == 3 && p.get(1).equals("cards")) {
                return removeCard(user, p.get(2), call.base);
            } else if (call.method.equals("POST") && path.equals("user/orders")) {
                return synchOrder(user, JsonParser.parseString(call.body).getAsJsonObject(), call.base);
            }
        } else {
            return error(403, "Aucun compte connecté");
        }
        return error(404, "Inconnu : " + path);
    }

    /** The app's own credentials give an app token; a user's email and password give theirs. */
    private Answer token(JsonObject credentials) {
        String username = string(credentials, "username");
        String password = string(credentials, "password");
        String owner = null;
        JsonObject app = accounts.getAsJsonObject("app");
        if (app.get("username").getAsString().equals(username) && app.get("password").getAsString().equals(password)) {
            owner = APP;
        } else {
            for (JsonElement user : users) {
                JsonObject u = user.getAsJsonObject();
                if (u.get("email").getAsString().equalsIgnoreCase(String.valueOf(username))
                        && u.get("password").getAsString().equals(password)) {
                    owner = u.get("id").getAsString();
                }
            }
        }
        if (owner == null) {
            return error(401, "Identifiant ou mot de passe incorrect");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, owner);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return json(200, answer);
    }

    /**
     * The network that holds the theater (or has the name) asked, with the theaters of the site
     * asked: its agglomerations, then its theaters outside them. The cinema API gives it as a JSON
     * string under the network's name.
     */
    private Answer localities(Call call) {
        String name = network.get("network").getAsString();
        if ((call.q("network") != null && !call.q("network").isEmpty() && !call.q("network").equals(name))
                || (call.q("theaterCode") != null && theater(call.q("theaterCode")) == null)) {
            return error(404, "Réseau inconnu");
        }
        String siteId = call.q("siteId");
        JsonArray agglomerations = new JsonArray();
        List<String> inAgglomerations = new ArrayList<>();
        for (JsonElement element : network.getAsJsonArray("agglomerations")) {
            JsonObject agglomeration = element.getAsJsonObject();
            JsonArray members = new JsonArray();
            for (JsonElement code : agglomeration.getAsJsonArray("theaters")) {
                JsonObject theater = theater(code.getAsString());
                inAgglomerations.add(code.getAsString());
                if (ofSite(theater, siteId)) {
                    members.add(theaterJson(theater, false, call.base));
                }
            }
            if (members.size() > 0) {
                JsonObject json = new JsonObject();
                json.addProperty("code", agglomeration.get("code").getAsString());
                json.addProperty("name", agglomeration.get("name").getAsString());
                json.add("theaters", members);
                agglomerations.add(json);
            }
        }
        JsonArray single = new JsonArray();
        for (JsonElement element : theaters) {
            JsonObject theater = element.getAsJsonObject();
            if (!inAgglomerations.contains(theater.get("code").getAsString()) && ofSite(theater, siteId)) {
                single.add(theaterJson(theater, false, call.base));
            }
        }
        JsonObject localities = new JsonObject();
        localities.add("agglomerations", agglomerations);
        localities.add("theaters", single);
        JsonObject answer = new JsonObject();
        answer.addProperty(name, gson.toJson(localities));
        return json(200, answer);
    }

    private static boolean ofSite(JsonObject theater, String siteId) {
        return siteId == null || theater.get("siteId").getAsString().equals(siteId);
    }

    /** A theater as the app's Theater reads it; the full profile adds its screens and fares. */
    private JsonObject theaterJson(JsonObject theater, boolean full, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("code", theater.get("code").getAsString());
        json.addProperty("id", theater.get("siteId").getAsString());
        json.addProperty("fullName", theater.get("fullName").getAsString());
        json.addProperty("address", theater.get("address").getAsString());
        json.addProperty("postalCode", theater.get("postalCode").getAsString());
        json.addProperty("city", theater.get("city").getAsString());
        json.addProperty("area", theater.get("area").getAsString());
        json.addProperty("email", theater.get("email").getAsString());
        json.addProperty("url", base + "/" + SITE + "/" + theater.get("slug").getAsString() + "/");
        json.addProperty("openToSales", 1);
        if (theater.has("signIn")) {
            json.addProperty("urlSignIn", base + "/" + SITE + "/" + theater.get("signIn").getAsString());
        }
        JsonObject geoloc = new JsonObject();
        geoloc.add("latitude", theater.get("latitude"));
        geoloc.add("longitude", theater.get("longitude"));
        json.add("geoloc", geoloc);
        for (String flag : new String[]{"atmos", "iceScreens", "premiumCinemaxScreens", "screensForDisabled"}) {
            json.add(flag, theater.get(flag));
        }
        json.add("mHasImaxFilter", theater.get("imax"));
        if (full) {
            JsonObject chain = new JsonObject();
            chain.addProperty("id", network.get("network").getAsString());
            chain.addProperty("name", network.get("network").getAsString());
            json.add("cinemaChain", chain);
            json.add("comment", theater.get("comment"));
            json.add("screen", theater.get("screens"));
            json.addProperty("screensCount", theater.getAsJsonArray("screens").size());
            json.add("fare", theater.get("fares"));
            json.add("link", new JsonArray());
        }
        return json;
    }

    /**
     * The movies with showtimes between two days at the theaters asked (all of them when none is
     * asked), each with one schedule per theater and version; only the movie given, if one is.
     */
    private JsonArray moviesWithShowtimes(Call call, LocalDate from, LocalDate to, JsonObject onlyMovie) {
        Map<Long, JsonArray> schedules = new LinkedHashMap<>();
        for (int t = 0; t < theaters.size(); t++) {
            JsonObject theater = theaters.get(t).getAsJsonObject();
            if (!call.codes().isEmpty() && !call.codes().contains(theater.get("code").getAsString())) {
                continue;
            }
            JsonArray programme = theater.getAsJsonArray("programme");
            for (int p = 0; p < programme.size(); p++) {
                JsonObject entry = programme.get(p).getAsJsonObject();
                long code = entry.get("movie").getAsLong();
                if (onlyMovie != null && onlyMovie.get("code").getAsLong() != code) {
                    continue;
                }
                JsonArray showtimes = new JsonArray();
                for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                    if (plays(entry, day)) {
                        JsonArray times = entry.getAsJsonArray("times");
                        for (int i = 0; i < times.size(); i++) {
                            showtimes.add(showtimeJson(t, p, day, i, call.base));
                        }
                    }
                }
                if (showtimes.size() > 0) {
                    JsonObject schedule = new JsonObject();
                    schedule.addProperty("id", theater.get("code").getAsString() + "-" + code + "-" + entry.get("version").getAsString());
                    schedule.add("theater", liteTheater(theater));
                    schedule.addProperty("weekStartDate", from.with(TemporalAdjusters.previousOrSame(DayOfWeek.WEDNESDAY)).format(DATE));
                    schedule.addProperty("version", entry.get("version").getAsString());
                    schedule.add("showtimesByDate", showtimes);
                    schedules.computeIfAbsent(code, c -> new JsonArray()).add(schedule);
                }
            }
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<Long, JsonArray> entry : schedules.entrySet()) {
            result.add(movieJson(movie(entry.getKey()), entry.getValue(), call.base));
        }
        return result;
    }

    /** A programme entry plays every day of the week from today, or only on the day offsets it lists. */
    private static boolean plays(JsonObject entry, LocalDate day) {
        long offset = day.toEpochDay() - LocalDate.now().toEpochDay();
        if (offset < 0 || offset >= DAYS) {
            return false;
        }
        if (!entry.has("days")) {
            return true;
        }
        for (JsonElement d : entry.getAsJsonArray("days")) {
            if (d.getAsLong() == offset) {
                return true;
            }
        }
        return false;
    }

    /** A showtime's id tells its day, theater, programme entry and time: ((day * 10 + theater) * 10 + entry) * 10 + time. */
    private static long showtimeId(int theater, int entry, LocalDate day, int time) {
        return ((day.toEpochDay() * 10 + theater) * 10 + entry) * 10 + time;
    }

    private JsonObject showtimeJson(int theaterIndex, int entryIndex, LocalDate day, int timeIndex, String base) {
        JsonObject entry = theaters.get(theaterIndex).getAsJsonObject().getAsJsonArray("programme").get(entryIndex).getAsJsonObject();
        long id = showtimeId(theaterIndex, entryIndex, day, timeIndex);
        LocalDateTime start = day.atTime(LocalTime.parse(entry.getAsJsonArray("times").get(timeIndex).getAsString()));
        JsonObject showtime = new JsonObject();
        showtime.addProperty("id", id);
        showtime.addProperty("startDateTime", start.format(DATE_TIME));
        showtime.addProperty("label", start.format(TIME));
        JsonArray amenities = new JsonArray();
        for (JsonElement key : entry.getAsJsonArray("amenities")) {
            JsonObject amenity = new JsonObject();
            amenity.add("key", key);
            JsonObject attributes = new JsonObject();
            attributes.add("label", key);
            attributes.addProperty("picto", base + "/" + SITE + "/images/tag-" + key.getAsString().toLowerCase() + ".png");
            amenity.add("attributes", attributes);
            amenities.add(amenity);
        }
        showtime.add("amenities", amenities);
        showtime.addProperty("url", base + "/" + SITE + "/reservation/" + id);
        showtime.addProperty("isBookable", start.isAfter(LocalDateTime.now()) ? 1 : 0);
        if (entry.has("comment")) {
            showtime.add("exhibitorComment", entry.get("comment"));
        }
        return showtime;
    }

    private static JsonObject liteTheater(JsonObject theater) {
        JsonObject json = new JsonObject();
        json.addProperty("code", theater.get("code").getAsString());
        json.addProperty("name", theater.get("fullName").getAsString());
        return json;
    }

    private static LocalDate release(JsonObject movie) {
        return LocalDate.now().plusDays(movie.get("release").getAsLong());
    }

    /** The cinema API's id of a movie; its code is the movie-info API's. */
    private static String ccgId(JsonObject movie) {
        return String.valueOf(movie.get("code").getAsLong() % 1000 + 5000);
    }

    private JsonObject movieJson(JsonObject movie, JsonArray schedules, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("id", ccgId(movie));
        json.add("allocineId", movie.get("code"));
        json.add("title", movie.get("title"));
        json.add("originalTitle", movie.get("originalTitle"));
        json.add("length", movie.get("length"));
        json.addProperty("poster", poster(movie, base));
        json.addProperty("releaseDate", release(movie).atStartOfDay().format(DATE_TIME));
        json.addProperty("director", join(movie.getAsJsonArray("directors")));
        json.addProperty("casting", join(movie.getAsJsonArray("cast")));
        json.add("summary", movie.get("summary"));
        json.add("warning", movie.get("warning"));
        StringBuilder genres = new StringBuilder();
        for (JsonElement genre : movie.getAsJsonArray("genres")) {
            genres.append(genres.length() == 0 ? "" : ",").append(frenchGenre(genre.getAsString()));
        }
        json.addProperty("genre", genres.toString());
        json.add("movieTags", new JsonArray());
        json.add("schedules", schedules);
        return json;
    }

    private static String frenchGenre(String genre) {
        switch (genre) {
            case "DRAMA": return "Drame";
            case "COMEDY": return "Comédie";
            case "ACTION": return "Action";
            case "ANIMATION": return "Animation";
            case "FAMILY": return "Famille";
            case "ROMANCE": return "Romance";
            case "SCIENCE_FICTION": return "Science-fiction";
            case "ADVENTURE": return "Aventure";
            case "THRILLER": return "Thriller";
            default: return genre;
        }
    }

    private static String join(JsonArray names) {
        StringBuilder joined = new StringBuilder();
        for (JsonElement name : names) {
            joined.append(joined.length() == 0 ? "" : ", ").append(name.getAsString());
        }
        return joined.toString();
    }

    private static String poster(JsonObject movie, String base) {
        return base + "/" + SITE + "/images/poster-" + movie.get("code").getAsLong() + ".png";
    }

    /** The movies not out yet, by release date, each with a schedule for its release week. */
    private Answer comingSoon(Call call) {
        List<JsonObject> coming = new ArrayList<>();
        for (JsonElement element : movies) {
            if (release(element.getAsJsonObject()).isAfter(LocalDate.now())) {
                coming.add(element.getAsJsonObject());
            }
        }
        coming.sort(Comparator.comparing(CinemaApi::release));
        int limit = call.q("limit") == null ? coming.size() : Math.min(coming.size(), Integer.parseInt(call.q("limit")));
        JsonObject theater = call.codes().isEmpty() ? theaters.get(0).getAsJsonObject() : theater(call.codes().get(0));
        JsonArray result = new JsonArray();
        for (JsonObject movie : coming.subList(0, limit)) {
            JsonObject schedule = new JsonObject();
            schedule.addProperty("id", "release-" + movie.get("code").getAsLong());
            schedule.add("theater", liteTheater(theater));
            schedule.addProperty("weekStartDate", release(movie).format(DATE));
            schedule.addProperty("version", "VF");
            JsonArray schedules = new JsonArray();
            schedules.add(schedule);
            result.add(movieJson(movie, schedules, call.base));
        }
        return feed("movies", result);
    }

    /** The days of the week from today with showtimes at the theaters (of the movies, by id) asked. */
    private Answer availableDates(Call call) {
        List<String> movieIds = call.q("movieId") == null ? null : Arrays.asList(call.q("movieId").split(","));
        JsonArray dates = new JsonArray();
        for (int d = 0; d < DAYS; d++) {
            LocalDate day = LocalDate.now().plusDays(d);
            for (JsonElement movie : moviesWithShowtimes(call, day, day, null)) {
                if (movieIds == null || movieIds.contains(movie.getAsJsonObject().get("id").getAsString())) {
                    JsonObject date = new JsonObject();
                    date.addProperty("startDate", day.format(DATE));
                    dates.add(date);
                    break;
                }
            }
        }
        return feed("dates", dates);
    }

    /**
     * The events of the theaters asked, in their order: the special offers when asked; else the
     * upfront events and/or the news when asked, or all events; a page of them when a limit is
     * given.
     */
    private Answer events(Call call) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            boolean atTheater = call.codes().isEmpty();
            for (JsonElement code : event.getAsJsonArray("theaters")) {
                atTheater |= call.codes().contains(code.getAsString());
            }
            boolean upfront = "true".equals(call.q("upfrontEvent"));
            boolean news = "true".equals(call.q("news"));
            boolean kind = (!upfront && !news) || (upfront && flag(event, "upfront")) || (news && flag(event, "news"));
            if (atTheater && flag(event, "specialOffer") == "true".equals(call.q("specialOffer")) && kind) {
                selected.add(event);
            }
        }
        selected.sort(Comparator.comparing(event -> event.get("order").getAsInt()));
        if ("desc".equalsIgnoreCase(call.q("orderDir"))) {
            java.util.Collections.reverse(selected);
        }
        int count = call.q("limit") == null ? selected.size() : Integer.parseInt(call.q("limit"));
        int page = call.q("page") == null ? 1 : Integer.parseInt(call.q("page"));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(selected.size(), page * count); i++) {
            result.add(eventJson(selected.get(i), call));
        }
        JsonObject feed = new JsonObject();
        feed.add("events", result);
        feed.addProperty("page", page);
        feed.addProperty("count", count);
        feed.addProperty("totalResults", selected.size());
        JsonObject answer = new JsonObject();
        answer.add("feed", feed);
        return json(200, answer);
    }

    private static boolean flag(JsonObject event, String field) {
        return event.has(field) && event.get(field).getAsBoolean();
    }

    private JsonObject eventJson(JsonObject event, Call call) {
        JsonObject json = new JsonObject();
        for (String field : new String[]{"id", "title", "subtitle", "description", "type", "view"}) {
            json.add(field, event.get(field));
        }
        JsonObject theater = theater(call.codes().isEmpty() ? event.getAsJsonArray("theaters").get(0).getAsString() : call.codes().get(0));
        json.add("site", liteTheater(theater));
        JsonObject link = new JsonObject();
        if (event.has("movie")) {
            JsonObject movie = movie(event.get("movie").getAsLong());
            json.addProperty("poster", poster(movie, call.base));
            link.addProperty("type", "movie");
            link.add("movie", movieJson(movie, new JsonArray(), call.base));
        } else {
            json.addProperty("poster", call.base + "/" + SITE + "/images/event-" + event.get("id").getAsString() + ".png");
            link.addProperty("type", "url");
            link.addProperty("url", call.base + "/" + SITE + "/" + event.get("url").getAsString().replaceAll("^https://[^/]+/", ""));
        }
        json.add("link", link);
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts, cards and orders
    // ---------------------------------------------------------------------------------------------

    private JsonObject userJson(JsonObject user, String base) {
        JsonObject json = new JsonObject();
        for (String field : new String[]{"id", "siteId", "email", "firstname", "lastname"}) {
            json.add(field, user.get(field));
        }
        JsonArray userCards = new JsonArray();
        for (JsonElement number : user.getAsJsonArray("cards")) {
            JsonObject card = new JsonObject();
            card.add("number", number);
            userCards.add(card);
        }
        json.addProperty("loyal", userCards.size() > 0);
        json.add("cards", userCards);
        JsonArray userOrders = new JsonArray();
        synchronized (orders) {
            for (JsonObject order : orders.values()) {
                if (user.get("id").getAsString().equals(string(order, "user"))) {
                    userOrders.add(orderJson(order, base));
                }
            }
        }
        json.add("orders", userOrders);
        return json;
    }

    private Answer createUser(JsonObject body) {
        String email = string(body, "email");
        String password = string(body, "password");
        if (email == null || !email.contains("@") || password == null || password.length() < 8 || !password.matches(".*\\d.*")) {
            return error(400, "Mot de passe invalide : 8 caractères dont un chiffre");
        }
        synchronized (users) {
            for (JsonElement user : users) {
                if (user.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                    return error(409, "Adresse déjà utilisée");
                }
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(nextId.incrementAndGet()));
            user.add("siteId", body.get("siteId"));
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.add("firstname", body.get("firstname"));
            user.add("lastname", body.get("lastname"));
            user.add("cards", new JsonArray());
            users.add(user);
            JsonObject created = user.deepCopy();
            created.remove("password");
            created.remove("cards");
            return json(201, created);
        }
    }

    private Answer updateUser(JsonObject user, String id, JsonObject body, String base) {
        if (!user.get("id").getAsString().equals(id)) {
            return error(403, "Ce compte n'est pas le vôtre");
        }
        for (String field : new String[]{"email", "firstname", "lastname"}) {
            if (string(body, field) != null) {
                user.addProperty(field, string(body, field));
            }
        }
        return feed("user", userJson(user, base));
    }

    /** A card is added when the card register knows its number and, if one is given, its password. */
    private Answer addCard(JsonObject user, JsonObject body, String base) {
        String number = string(body, "number");
        for (JsonElement element : cards) {
            JsonObject card = element.getAsJsonObject();
            if (card.get("number").getAsString().equals(number)
                    && (string(body, "password") == null || card.get("password").getAsString().equals(string(body, "password")))) {
                JsonArray userCards = user.getAsJsonArray("cards");
                if (!userCards.contains(card.get("number"))) {
                    userCards.add(card.get("number"));
                }
                return feed("user", userJson(user, base));
            }
        }
        return error(400, "Carte inconnue ou code incorrect");
    }

    private Answer removeCard(JsonObject user, String number, String base) {
        if (!user.getAsJsonArray("cards").remove(new com.google.gson.JsonPrimitive(number))) {
            return error(404, "Carte inconnue");
        }
        JsonObject delete = new JsonObject();
        delete.add("user", userJson(user, base));
        JsonObject answer = new JsonObject();
        answer.add("delete", delete);
        return json(200, answer);
    }

    /** An order made without an account is attached to the user. */
    private Answer synchOrder(JsonObject user, JsonObject body, String base) {
        synchronized (orders) {
            JsonObject order = orders.get(string(body, "id"));
            if (order == null || order.has("user")) {
                return error(404, "Commande inconnue");
            }
            order.addProperty("user", user.get("id").getAsString());
        }
        return feed("user", userJson(user, base));
    }

    private static final class Line {
        final String fare;
        final int quantity;
        final int unitPrice;

        Line(String fare, int quantity, int unitPrice) {
            this.fare = fare;
            this.quantity = quantity;
            this.unitPrice = unitPrice;
        }
    }

    private List<Line> lines(JsonObject order) {
        JsonObject theater = theater(order.get("theater").getAsString());
        List<Line> lines = new ArrayList<>();
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            int price = 0;
            for (JsonElement fare : theater.getAsJsonArray("fares")) {
                if (fare.getAsJsonObject().get("label").getAsString().equals(line.get("fare").getAsString())) {
                    price = Math.round(fare.getAsJsonObject().get("price").getAsFloat() * 100);
                }
            }
            lines.add(new Line(line.get("fare").getAsString(), line.get("quantity").getAsInt(), price));
        }
        return lines;
    }

    private static int seats(List<Line> lines) {
        int seats = 0;
        for (Line line : lines) {
            seats += line.quantity;
        }
        return seats;
    }

    private static String length(JsonObject movie) {
        int minutes = movie.get("length").getAsInt();
        return String.format("%02dh%02d", minutes / 60, minutes % 60);
    }

    private static List<String> ratesToJustify(List<Line> lines) {
        List<String> rates = new ArrayList<>();
        for (Line line : lines) {
            if (!line.fare.equals("Plein tarif")) {
                rates.add(line.fare);
            }
        }
        return rates;
    }

    /** An order as the app's Order reads it. */
    private JsonObject orderJson(JsonObject order, String base) {
        JsonObject movie = movie(order.get("movie").getAsLong());
        JsonObject theater = theater(order.get("theater").getAsString());
        List<Line> lines = lines(order);
        String barcode = "CGR" + order.get("id").getAsString() + order.get("key").getAsString().toUpperCase();
        JsonObject showtime = new JsonObject();
        showtime.addProperty("id", order.has("showtime") ? order.get("showtime").getAsLong() : 0);
        showtime.add("startTimestamp", order.get("start"));
        showtime.addProperty("length", length(movie));
        showtime.add("version", order.get("version"));
        JsonObject orderMovie = new JsonObject();
        orderMovie.addProperty("id", movie.get("code").getAsString());
        orderMovie.add("title", movie.get("title"));
        orderMovie.addProperty("poster", poster(movie, base));
        showtime.add("movie", orderMovie);
        showtime.add("theater", liteTheater(theater));
        showtime.add("seats", order.get("seats"));
        showtime.addProperty("glasses", 0);
        showtime.add("ratesToJustify", gson.toJsonTree(ratesToJustify(lines)));
        JsonArray barcodes = new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("title", "Entrée");
        entry.addProperty("message", barcode);
        entry.addProperty("format", "qrcode");
        entry.addProperty("altText", seats(lines) + " place(s)");
        barcodes.add(entry);
        showtime.add("barcodes", barcodes);
        JsonObject json = new JsonObject();
        json.add("id", order.get("id"));
        json.addProperty("code", "R" + order.get("id").getAsString());
        json.add("showtime", showtime);
        json.addProperty("seatsCount", seats(lines));
        JsonArray ticketLines = new JsonArray();
        for (Line line : lines) {
            JsonObject ticketLine = new JsonObject();
            ticketLine.addProperty("itemDescription", line.fare);
            ticketLine.addProperty("quantity", line.quantity);
            ticketLine.addProperty("totalLinePrice", line.quantity * line.unitPrice);
            ticketLines.add(ticketLine);
        }
        json.add("ticketLines", ticketLines);
        json.addProperty("bookingFee", 0.5f);
        json.addProperty("cancellationUrl", base + "/" + SITE + "/annulation/" + order.get("id").getAsString());
        json.addProperty("cancelled", order.has("cancelled") && order.get("cancelled").getAsBoolean());
        json.add("walletUrls", wallet(order, base));
        json.addProperty("barcodeUrl", barcode);
        return json;
    }

    private static JsonObject wallet(JsonObject order, String base) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("google", base + "/" + SITE + "/wallet/google/" + order.get("id").getAsString());
        wallet.addProperty("samsung", base + "/" + SITE + "/wallet/samsung/" + order.get("id").getAsString());
        return wallet;
    }

    /** An order as the ticket page gives it, in the app's Ticket form. */
    private JsonObject ticketJson(JsonObject order, String base) {
        JsonObject movie = movie(order.get("movie").getAsLong());
        JsonObject theater = theater(order.get("theater").getAsString());
        List<Line> lines = lines(order);
        int total = 0;
        for (Line line : lines) {
            total += line.quantity * line.unitPrice;
        }
        JsonObject json = new JsonObject();
        json.addProperty("commande_id", order.get("id").getAsLong());
        json.add("cle", order.get("key"));
        json.add("film", movie.get("title"));
        json.add("film_id", movie.get("code"));
        json.addProperty("showtimeId", order.has("showtime") ? order.get("showtime").getAsLong() : 0);
        json.addProperty("cinema", theater.get("fullName").getAsString());
        json.addProperty("duree", length(movie));
        json.add("version", order.get("version"));
        json.addProperty("reservation_numero", "R" + order.get("id").getAsString());
        json.addProperty("nb_place", seats(lines));
        json.addProperty("montant", total / 100f);
        json.addProperty("codebarre", "CGR" + order.get("id").getAsString() + order.get("key").getAsString().toUpperCase());
        json.addProperty("codebarre_legende", "À présenter à l'entrée de la salle");
        json.addProperty("affiche", poster(movie, base));
        json.addProperty("annulation", base + "/" + SITE + "/annulation/" + order.get("id").getAsString());
        json.add("walletUrl", wallet(order, base));
        json.addProperty("debut", order.get("start").getAsLong() / 1000);
        json.addProperty("lunettes", 0);
        json.add("fauteuils", order.get("seats"));
        json.add("tarifs_a_justifier", gson.toJsonTree(ratesToJustify(lines)));
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // The cinema's web pages: reservation, its ticket, cancellation, images
    // ---------------------------------------------------------------------------------------------

    private Answer site(Call call) throws IOException {
        List<String> p = call.path;
        if (p.size() == 2 && p.get(0).equals("images")) {
            return image(p.get(1));
        } else if (p.size() == 2 && p.get(0).equals("reservation")) {
            return reservation(call, Long.parseLong(p.get(1)));
        } else if (p.size() == 2 && p.get(0).equals("appmob-merci") && p.get(1).equals("carte-cadeau")) {
            return html("Merci", "<p>Votre carte cadeau de " + call.q("montant") + " € vous attend dans votre boîte mail.</p>");
        } else if (p.size() == 2 && p.get(0).equals("appmob-merci")) {
            JsonObject order;
            synchronized (orders) {
                order = orders.get(p.get(1));
            }
            return order == null || !order.get("key").getAsString().equals(call.q("cle"))
                    ? error(404, "Commande inconnue") : json(200, ticketJson(order, call.base));
        } else if (p.size() == 2 && p.get(0).equals("annulation")) {
            synchronized (orders) {
                JsonObject order = orders.get(p.get(1));
                if (order == null) {
                    return error(404, "Commande inconnue");
                }
                order.addProperty("cancelled", true);
            }
            return html("Commande annulée", "<p>Votre commande n° R" + p.get(1) + " est annulée et sera remboursée.</p>");
        } else if (p.get(p.size() - 1).equals("achat-de-cartes")) {
            return giftCard(call);
        } else if (p.get(p.size() - 1).endsWith(".pdf")) {
            return new Answer(200, "application/pdf", pdf(p.get(p.size() - 1).replace(".pdf", "")), null);
        }
        return html(String.join(" / ", p), "<p>" + String.join(" / ", p) + "</p>");
    }

    /**
     * A showtime's reservation: the page lists its theater's fares; sending it (fare=count, and
     * token=the app's token of a user to make it theirs) makes the order and leads to its ticket.
     */
    private Answer reservation(Call call, long showtimeId) throws IOException {
        int time = (int) (showtimeId % 10);
        int entryIndex = (int) (showtimeId / 10 % 10);
        int theaterIndex = (int) (showtimeId / 100 % 10);
        LocalDate day = LocalDate.ofEpochDay(showtimeId / 1000);
        JsonObject theater = theaters.get(theaterIndex).getAsJsonObject();
        JsonObject entry = theater.getAsJsonArray("programme").get(entryIndex).getAsJsonObject();
        JsonObject movie = movie(entry.get("movie").getAsLong());
        LocalDateTime start = day.atTime(LocalTime.parse(entry.getAsJsonArray("times").get(time).getAsString()));
        if (call.method.equals("GET")) {
            StringBuilder form = new StringBuilder("<form method=\"post\"><p>" + theater.get("fullName").getAsString() + ", "
                    + start.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")) + " (" + entry.get("version").getAsString() + ")</p>");
            for (JsonElement fare : theater.getAsJsonArray("fares")) {
                String label = fare.getAsJsonObject().get("label").getAsString();
                form.append("<p><label>").append(label).append(" <input type=\"number\" name=\"").append(label)
                        .append("\" value=\"0\" min=\"0\"></label></p>");
            }
            return html(movie.get("title").getAsString(), form.append("<button>Réserver</button></form>").toString());
        }
        Map<String, String> form = new HashMap<>();
        parseForm(call.body, form);
        JsonArray lines = new JsonArray();
        for (JsonElement fare : theater.getAsJsonArray("fares")) {
            String label = fare.getAsJsonObject().get("label").getAsString();
            int quantity = form.containsKey(label) ? Integer.parseInt(form.get(label)) : 0;
            if (quantity > 0) {
                JsonObject line = new JsonObject();
                line.addProperty("fare", label);
                line.addProperty("quantity", quantity);
                lines.add(line);
            }
        }
        if (lines.size() == 0) {
            return error(400, "Aucune place choisie");
        }
        JsonObject order = new JsonObject();
        String id = String.valueOf(nextId.incrementAndGet());
        order.addProperty("id", id);
        order.addProperty("key", Long.toHexString(Long.parseLong(id) * 7919));
        order.addProperty("theater", theater.get("code").getAsString());
        order.addProperty("movie", movie.get("code").getAsLong());
        order.addProperty("showtime", showtimeId);
        order.addProperty("start", start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        order.add("version", entry.get("version"));
        order.addProperty("seats", "");
        order.add("lines", lines);
        String owner = form.get("token") == null ? null : tokens.get(form.get("token"));
        if (owner != null && !owner.equals(APP)) {
            order.addProperty("user", owner);
        }
        synchronized (orders) {
            orders.put(id, order);
        }
        String ticket = call.base + "/" + SITE + "/appmob-merci/" + id + "?cle=" + order.get("key").getAsString();
        return new Answer(303, "text/plain", new byte[0], ticket);
    }

    /** The gift card shop: a form of the amount; sending it leads to the thank-you page. */
    private Answer giftCard(Call call) throws IOException {
        Map<String, String> form = new HashMap<>();
        parseForm(call.body, form);
        if (form.containsKey("montant")) {
            return new Answer(303, "text/plain", new byte[0], call.base + "/" + SITE + "/appmob-merci/carte-cadeau?montant=" + form.get("montant"));
        }
        return html("Cartes cadeaux", "<form method=\"post\"><p><label>Montant <input type=\"number\" name=\"montant\" value=\"25\"></label></p>"
                + "<button>Acheter</button></form>");
    }

    /** A one-page PDF showing the text, written out object by object with their offsets. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 24 380 Td (" + text.replaceAll("[^A-Za-z0-9 _-]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 298 420] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A plain image: one solid colour, picked from its name. */
    private static Answer image(String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.7f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Answer(200, "image/png", png.toByteArray(), null);
    }

    // ---------------------------------------------------------------------------------------------
    // Movie-info API
    // ---------------------------------------------------------------------------------------------

    private Answer movieInfo(Call call) {
        List<String> p = call.path;
        if (p.size() == 1 && p.get(0).equals("movies")) {
            List<JsonObject> selected = new ArrayList<>();
            for (JsonElement element : movies) {
                boolean coming = release(element.getAsJsonObject()).isAfter(LocalDate.now());
                if (call.q("filter") == null || coming == call.q("filter").equals("comingsoon")) {
                    selected.add(element.getAsJsonObject());
                }
            }
            if ("wanttosee".equals(call.q("order"))) {
                selected.sort(Comparator.comparing((JsonObject movie) -> movie.get("wantToSee").getAsInt()).reversed());
            } else {
                selected.sort(Comparator.comparing(CinemaApi::release));
            }
            int limit = call.q("limit") == null ? selected.size() : Math.min(selected.size(), Integer.parseInt(call.q("limit")));
            JsonArray result = new JsonArray();
            for (JsonObject movie : selected.subList(0, limit)) {
                result.add(acMovieJson(movie, call.base));
            }
            return json(200, result);
        }
        if (p.size() >= 2 && p.get(0).equals("movies")) {
            JsonObject movie = p.size() == 2 ? movie(Long.parseLong(p.get(1))) : movie(Long.parseLong(p.get(1).replace("movie", "")));
            if (movie == null) {
                return error(404, "Film inconnu");
            }
            if (p.size() == 2) {
                return json(200, acMovieJson(movie, call.base));
            } else if (p.get(2).equals("videos")) {
                JsonObject videos = new JsonObject();
                JsonObject backlink = new JsonObject();
                backlink.addProperty("label", "Toutes les vidéos");
                backlink.addProperty("url", call.base + "/" + ALLOCINE + "/movies/" + p.get(1) + "/videos");
                videos.add("backlink", backlink);
                JsonArray edges = new JsonArray();
                JsonObject edge = new JsonObject();
                edge.add("node", video(movie, call.base));
                edges.add(edge);
                videos.add("edges", edges);
                return json(200, videos);
            }
        }
        return error(404, "Inconnu : " + String.join("/", p));
    }

    private JsonObject video(JsonObject movie, String base) {
        JsonObject node = new JsonObject();
        node.addProperty("duration", "PT2M");
        JsonArray files = new JsonArray();
        for (String quality : new String[]{"LOW", "MEDIUM"}) {
            JsonObject file = new JsonObject();
            file.add("formats", gson.toJsonTree(new String[]{"mp4"}));
            file.addProperty("quality", quality);
            file.addProperty("url", base + "/" + ALLOCINE + "/media/" + movie.get("code").getAsLong() + "-" + quality.toLowerCase() + ".mp4");
            files.add(file);
        }
        node.add("files", files);
        node.addProperty("language", "FRENCH");
        JsonObject snapshot = new JsonObject();
        snapshot.addProperty("url", poster(movie, base));
        node.add("snapshot", snapshot);
        node.addProperty("title", "Bande-annonce : " + movie.get("title").getAsString());
        return node;
    }

    /** A movie as the app's ACMovie reads it. */
    private JsonObject acMovieJson(JsonObject movie, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("id", "movie" + movie.get("code").getAsLong());
        json.add("internalId", movie.get("code"));
        json.add("title", movie.get("title"));
        json.add("originalTitle", movie.get("originalTitle"));
        int minutes = movie.get("length").getAsInt();
        json.addProperty("runtime", "PT" + minutes / 60 + "H" + minutes % 60 + "M0S");
        JsonObject certificate = new JsonObject();
        JsonObject label = new JsonObject();
        label.add("label", movie.get("certificate"));
        certificate.add("certificate", label);
        json.add("movieCertificate", certificate);
        JsonObject poster = new JsonObject();
        poster.addProperty("url", poster(movie, base));
        json.add("poster", poster);
        JsonObject trailer = new JsonObject();
        trailer.addProperty("href", base + "/" + ALLOCINE + "/media/" + movie.get("code").getAsLong() + "-medium.mp4");
        json.add("trailer", trailer);
        JsonObject stats = new JsonObject();
        stats.add("pressRating", movie.get("pressRating"));
        stats.add("userRating", movie.get("userRating"));
        json.add("stats", stats);
        json.add("synopsis", movie.get("summary"));
        JsonArray castEdges = new JsonArray();
        for (JsonElement name : movie.getAsJsonArray("cast")) {
            JsonObject node = new JsonObject();
            node.add("actor", person(name.getAsString()));
            node.addProperty("role", "");
            JsonObject edge = new JsonObject();
            edge.add("node", node);
            castEdges.add(edge);
        }
        JsonObject cast = new JsonObject();
        cast.add("edges", castEdges);
        json.add("cast", cast);
        JsonArray creditEdges = new JsonArray();
        for (JsonElement name : movie.getAsJsonArray("directors")) {
            JsonObject node = new JsonObject();
            node.add("person", person(name.getAsString()));
            JsonObject position = new JsonObject();
            position.addProperty("name", "DIRECTOR");
            node.add("position", position);
            JsonObject edge = new JsonObject();
            edge.add("node", node);
            creditEdges.add(edge);
        }
        JsonObject credits = new JsonObject();
        credits.add("edges", creditEdges);
        json.add("credits", credits);
        JsonArray releases = new JsonArray();
        JsonObject releaseJson = new JsonObject();
        releaseJson.addProperty("name", "Sortie");
        JsonObject releaseDate = new JsonObject();
        releaseDate.addProperty("date", release(movie).format(DATE));
        releaseJson.add("releaseDate", releaseDate);
        releases.add(releaseJson);
        json.add("releases", releases);
        json.add("genres", movie.get("genres"));
        JsonArray videos = new JsonArray();
        videos.add(video(movie, base));
        json.add("videos", videos);
        json.add("productionYear", movie.get("productionYear"));
        return json;
    }

    private static JsonObject person(String name) {
        JsonObject person = new JsonObject();
        int space = name.indexOf(' ');
        person.addProperty("firstName", name.substring(0, space));
        person.addProperty("lastName", name.substring(space + 1));
        return person;
    }

    // ---------------------------------------------------------------------------------------------
    // Data look-ups and answers
    // ---------------------------------------------------------------------------------------------

    private JsonObject theater(String code) {
        for (JsonElement theater : theaters) {
            if (theater.getAsJsonObject().get("code").getAsString().equals(code)) {
                return theater.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject movie(long code) {
        for (JsonElement movie : movies) {
            if (movie.getAsJsonObject().get("code").getAsLong() == code) {
                return movie.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject user(String id) {
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("id").getAsString().equals(id)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    private Answer feed(String name, JsonElement content) {
        JsonObject feed = new JsonObject();
        feed.add(name, content);
        JsonObject answer = new JsonObject();
        answer.add("feed", feed);
        return json(200, answer);
    }

    private Answer json(int status, JsonElement body) {
        return new Answer(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private Answer error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return json(status, body);
    }

    private static Answer html(String title, String content) {
        String page = "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + content + "</body></html>";
        return new Answer(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
    }
}
