/*
 * Stand-in portal server (not app code): a small Xtream-style panel that lets the app's requests be run and
 * tested on this machine. It answers the panel's plain-text API only (player_api.php and its actions,
 * streaming/timeshift.php, xmltv.php), computing every answer from the data file it is given
 * (stubs/portal/portal.json) and from the request. It listens on 127.0.0.1 only.
 *
 * Start: java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar stubs/portal/PortalServer.java PORT stubs/portal/portal.json
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public final class PortalServer {
    /** Days of guide made before today (the catch-up window) and after it. */
    private static final int DAYS_BEFORE = 7;
    private static final int DAYS_AFTER = 1;

    private final JsonObject data;
    private final HttpServer server;

    public PortalServer(int port, Path dataFile) throws IOException {
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/player_api.php", ex -> handle(ex, this::playerApi));
        server.createContext("/streaming/timeshift.php", ex -> handle(ex, this::timeshift));
        server.createContext("/xmltv.php", ex -> handle(ex, this::xmltv));
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: PortalServer PORT DATA.json");
            System.exit(2);
        }
        PortalServer portal = new PortalServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        portal.start();
        System.out.println("portal stand-in on http://127.0.0.1:" + portal.port() + "/player_api.php");
    }

    public PortalServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** One answer: status, content type and body. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private interface Endpoint {
        Reply answer(Map<String, String> params);
    }

    private void handle(HttpExchange exchange, Endpoint endpoint) throws IOException {
        Reply reply;
        try {
            reply = endpoint.answer(params(exchange));
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ---- request parameters: query string, url-encoded form or multipart form ----

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decodeQuery(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                decodeQuery(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/") && type.contains("boundary=")) {
                decodeMultipart(new String(body, StandardCharsets.UTF_8), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params);
            }
        }
        return params;
    }

    private static void decodeQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void decodeMultipart(String body, String boundary, Map<String, String> params) {
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String value = part.substring(split + 4);
            params.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- accounts ----

    /** The user whose name and password both match, or null. */
    private JsonObject user(Map<String, String> params) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (str(user, "username").equals(params.get("username")) && str(user, "password").equals(params.get("password"))) {
                return user;
            }
        }
        return null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** The panel's refusal of unknown credentials: HTTP 200 and auth 0. */
    private static Reply refusal() {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("auth", 0);
        JsonObject root = new JsonObject();
        root.add("user_info", userInfo);
        return Reply.json(root);
    }

    private Reply accountInfo(JsonObject user) {
        long expires = user.get("exp_date").getAsLong();
        JsonObject info = new JsonObject();
        info.addProperty("username", str(user, "username"));
        info.addProperty("password", str(user, "password"));
        info.addProperty("message", "");
        info.addProperty("auth", 1);
        info.addProperty("status", expires <= now() ? "Expired" : str(user, "status"));
        info.addProperty("exp_date", String.valueOf(expires));
        info.addProperty("is_trial", str(user, "is_trial"));
        info.addProperty("active_cons", str(user, "active_cons"));
        info.addProperty("created_at", str(user, "created_at"));
        info.addProperty("max_connections", str(user, "max_connections"));
        info.add("allowed_output_formats", user.get("allowed_output_formats"));
        JsonObject server = new JsonObject();
        server.addProperty("url", "127.0.0.1");
        server.addProperty("port", String.valueOf(port()));
        server.addProperty("server_protocol", "http");
        server.addProperty("timezone", str(data.getAsJsonObject("server"), "timezone"));
        server.addProperty("timestamp_now", now());
        server.addProperty("time_now", format("yyyy-MM-dd HH:mm:ss", now()));
        JsonObject root = new JsonObject();
        root.add("user_info", info);
        root.add("server_info", server);
        return Reply.json(root);
    }

    // ---- player_api.php ----

    private Reply playerApi(Map<String, String> params) {
        JsonObject user = user(params);
        if (user == null) {
            return refusal();
        }
        String action = params.get("action");
        if (action == null || action.isEmpty()) {
            return accountInfo(user);
        }
        String category = params.get("category_id");
        switch (action) {
            case "get_live_categories":
                return Reply.json(categories("live_categories"));
            case "get_vod_categories":
                return Reply.json(categories("vod_categories"));
            case "get_series_categories":
                return Reply.json(categories("series_categories"));
            case "get_live_streams":
                return Reply.json(listing("live_streams", category, this::liveStream));
            case "get_vod_streams":
                return Reply.json(listing("vod_streams", category, this::vodStream));
            case "get_series":
                return Reply.json(listing("series", category, this::seriesItem));
            case "get_vod_info":
                return Reply.json(vodInfo(find("vod_streams", "stream_id", params.get("vod_id"))));
            case "get_series_info":
                return Reply.json(seriesInfo(find("series", "series_id", params.get("series_id"))));
            case "get_short_epg":
                return Reply.json(shortEpg(find("live_streams", "stream_id", params.get("stream_id")), params.get("limit")));
            case "get_simple_data_table":
                return Reply.json(dataTable(find("live_streams", "stream_id", params.get("stream_id"))));
            default:
                return Reply.json(new JsonArray());
        }
    }

    private JsonArray categories(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            category.addProperty("parent_id", 0);
            out.add(category);
        }
        return out;
    }

    private interface Row {
        JsonObject make(JsonObject item, int num);
    }

    /** The items of one list, numbered from 1, restricted to a category when one is asked for. */
    private JsonArray listing(String key, String category, Row row) {
        JsonArray out = new JsonArray();
        JsonArray items = data.getAsJsonArray(key);
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (category == null || category.isEmpty() || category.equals(str(item, "category_id"))) {
                out.add(row.make(item, i + 1));
            }
        }
        return out;
    }

    private JsonObject find(String key, String idKey, String id) {
        if (id != null) {
            for (JsonElement e : data.getAsJsonArray(key)) {
                if (str(e.getAsJsonObject(), idKey).equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject liveStream(JsonObject item, int num) {
        JsonObject row = new JsonObject();
        row.addProperty("num", num);
        row.addProperty("name", str(item, "name"));
        row.addProperty("stream_type", "live");
        row.add("stream_id", item.get("stream_id"));
        row.addProperty("stream_icon", str(item, "stream_icon"));
        row.addProperty("epg_channel_id", str(item, "epg_channel_id"));
        row.addProperty("added", str(item, "added"));
        row.addProperty("category_id", str(item, "category_id"));
        row.addProperty("custom_sid", "");
        row.add("tv_archive", item.get("tv_archive"));
        row.addProperty("direct_source", "");
        row.add("tv_archive_duration", item.get("tv_archive_duration"));
        return row;
    }

    private JsonObject vodStream(JsonObject item, int num) {
        JsonObject row = new JsonObject();
        row.addProperty("num", num);
        row.addProperty("name", str(item, "name"));
        row.addProperty("stream_type", "movie");
        row.add("stream_id", item.get("stream_id"));
        row.addProperty("stream_icon", str(item, "stream_icon"));
        row.addProperty("rating", str(item, "rating"));
        row.addProperty("rating_5based", fiveBased(str(item, "rating")));
        row.addProperty("added", str(item, "added"));
        row.addProperty("category_id", str(item, "category_id"));
        row.addProperty("container_extension", str(item, "container_extension"));
        row.addProperty("custom_sid", "");
        row.addProperty("direct_source", "");
        return row;
    }

    private JsonObject seriesItem(JsonObject item, int num) {
        JsonObject row = seriesFields(item);
        row.addProperty("num", num);
        row.add("series_id", item.get("series_id"));
        return row;
    }

    private JsonObject seriesFields(JsonObject item) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"name", "cover", "plot", "cast", "director", "genre", "releaseDate", "last_modified",
                "rating", "youtube_trailer", "episode_run_time", "category_id"}) {
            row.addProperty(key, str(item, key));
        }
        row.addProperty("rating_5based", fiveBased(str(item, "rating")));
        row.add("backdrop_path", item.get("backdrop_path"));
        return row;
    }

    /** A film's details; an unknown id gets an empty object. */
    private JsonObject vodInfo(JsonObject item) {
        JsonObject root = new JsonObject();
        if (item == null) {
            return root;
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"name", "plot", "cast", "director", "genre", "releasedate", "rating", "tmdb_id", "youtube_trailer"}) {
            info.addProperty(key, str(item, key));
        }
        info.addProperty("movie_image", str(item, "stream_icon"));
        info.add("backdrop_path", item.get("backdrop_path"));
        long seconds = item.get("duration_secs").getAsLong();
        info.addProperty("duration_secs", seconds);
        info.addProperty("duration", clock(seconds));
        info.add("bitrate", item.get("bitrate"));
        JsonObject movie = new JsonObject();
        movie.add("stream_id", item.get("stream_id"));
        movie.addProperty("name", str(item, "name"));
        movie.addProperty("added", str(item, "added"));
        movie.addProperty("category_id", str(item, "category_id"));
        movie.addProperty("container_extension", str(item, "container_extension"));
        movie.addProperty("custom_sid", "");
        movie.addProperty("direct_source", "");
        root.add("info", info);
        root.add("movie_data", movie);
        return root;
    }

    /** A series' details with its seasons and episodes keyed by season number; an unknown id gets an empty object. */
    private JsonObject seriesInfo(JsonObject item) {
        JsonObject root = new JsonObject();
        if (item == null) {
            return root;
        }
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (Map.Entry<String, JsonElement> season : item.getAsJsonObject("seasons").entrySet()) {
            JsonArray list = new JsonArray();
            JsonArray source = season.getValue().getAsJsonArray();
            for (int i = 0; i < source.size(); i++) {
                JsonObject ep = source.get(i).getAsJsonObject();
                long seconds = ep.get("duration_secs").getAsLong();
                JsonObject info = new JsonObject();
                info.addProperty("movie_image", str(item, "cover"));
                info.addProperty("plot", str(ep, "plot"));
                info.addProperty("releasedate", str(ep, "releasedate"));
                info.addProperty("rating", str(item, "rating"));
                info.addProperty("name", str(ep, "title"));
                info.addProperty("duration_secs", seconds);
                info.addProperty("duration", clock(seconds));
                info.addProperty("bitrate", 0);
                JsonObject row = new JsonObject();
                row.addProperty("id", str(ep, "id"));
                row.addProperty("episode_num", i + 1);
                row.addProperty("title", str(item, "name") + " - S" + season.getKey() + "E" + (i + 1) + " - " + str(ep, "title"));
                row.addProperty("container_extension", str(ep, "container_extension"));
                row.add("info", info);
                row.addProperty("custom_sid", "");
                row.addProperty("added", str(item, "last_modified"));
                row.addProperty("season", Integer.parseInt(season.getKey()));
                row.addProperty("direct_source", "");
                list.add(row);
            }
            episodes.add(season.getKey(), list);
            JsonObject entry = new JsonObject();
            entry.addProperty("season_number", Integer.parseInt(season.getKey()));
            entry.addProperty("name", "Season " + season.getKey());
            entry.addProperty("episode_count", list.size());
            entry.addProperty("cover", str(item, "cover"));
            seasons.add(entry);
        }
        root.add("seasons", seasons);
        root.add("info", seriesFields(item));
        root.add("episodes", episodes);
        return root;
    }

    // ---- guide ----

    /** One programme of the guide, made from the daily schedule of the data file. */
    private static final class Programme {
        long id;
        String channel;
        String title;
        String description;
        long start;
        long stop;
    }

    /** The programmes of one channel from DAYS_BEFORE days ago to DAYS_AFTER days ahead (UTC days), in time order. */
    private List<Programme> guide(String channel) {
        List<Programme> out = new ArrayList<>();
        JsonObject epg = data.getAsJsonObject("epg");
        if (channel == null || !epg.has(channel)) {
            return out;
        }
        JsonArray schedule = epg.getAsJsonArray(channel);
        long today = now() / 86400L * 86400L;
        for (int day = -DAYS_BEFORE; day <= DAYS_AFTER; day++) {
            for (int i = 0; i < schedule.size(); i++) {
                JsonObject slot = schedule.get(i).getAsJsonObject();
                String[] hm = str(slot, "start").split(":");
                Programme p = new Programme();
                p.channel = channel;
                p.title = str(slot, "title");
                p.description = str(slot, "description");
                p.start = today + day * 86400L + Integer.parseInt(hm[0]) * 3600L + Integer.parseInt(hm[1]) * 60L;
                p.stop = p.start + slot.get("minutes").getAsLong() * 60L;
                p.id = p.start / 60L;
                out.add(p);
            }
        }
        return out;
    }

    private static JsonObject listingRow(Programme p) {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(p.id));
        row.addProperty("epg_id", String.valueOf(p.id));
        row.addProperty("title", base64(p.title));
        row.addProperty("lang", "en");
        row.addProperty("start", format("yyyy-MM-dd HH:mm:ss", p.start));
        row.addProperty("end", format("yyyy-MM-dd HH:mm:ss", p.stop));
        row.addProperty("description", base64(p.description));
        row.addProperty("channel_id", p.channel);
        row.addProperty("start_timestamp", String.valueOf(p.start));
        row.addProperty("stop_timestamp", String.valueOf(p.stop));
        return row;
    }

    /** The programme on air and the ones after it (limit, 4 by default); an unknown stream gets no listings. */
    private JsonObject shortEpg(JsonObject stream, String limit) {
        JsonArray listings = new JsonArray();
        int max = limit == null || limit.isEmpty() ? 4 : Integer.parseInt(limit);
        long now = now();
        if (stream != null) {
            for (Programme p : guide(str(stream, "epg_channel_id"))) {
                if (p.stop > now && listings.size() < max) {
                    listings.add(listingRow(p));
                }
            }
        }
        JsonObject root = new JsonObject();
        root.add("epg_listings", listings);
        return root;
    }

    /** Every programme of the stream's guide, with now_playing and has_archive (ended within the stream's archive days). */
    private JsonObject dataTable(JsonObject stream) {
        JsonArray listings = new JsonArray();
        long now = now();
        if (stream != null) {
            for (Programme p : guide(str(stream, "epg_channel_id"))) {
                JsonObject row = listingRow(p);
                row.addProperty("now_playing", p.start <= now && now < p.stop ? 1 : 0);
                row.addProperty("has_archive", inArchive(stream, p.start, p.stop, now) ? 1 : 0);
                listings.add(row);
            }
        }
        JsonObject root = new JsonObject();
        root.add("epg_listings", listings);
        return root;
    }

    private static boolean inArchive(JsonObject stream, long start, long stop, long now) {
        return stream.get("tv_archive").getAsInt() == 1 && stop <= now
                && start >= now - stream.get("tv_archive_duration").getAsLong() * 86400L;
    }

    /** The full guide of every channel as XMLTV; unknown credentials get 401. */
    private Reply xmltv(Map<String, String> params) {
        if (user(params) == null) {
            return new Reply(401, "text/plain", new byte[0]);
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"portal stand-in\">\n");
        for (JsonElement e : data.getAsJsonArray("live_streams")) {
            String channel = str(e.getAsJsonObject(), "epg_channel_id");
            if (!channel.isEmpty()) {
                xml.append("  <channel id=\"").append(escape(channel)).append("\"><display-name>")
                        .append(escape(str(e.getAsJsonObject(), "name"))).append("</display-name></channel>\n");
            }
        }
        for (String channel : data.getAsJsonObject("epg").keySet()) {
            for (Programme p : guide(channel)) {
                xml.append("  <programme start=\"").append(format("yyyyMMddHHmmss", p.start)).append(" +0000\" stop=\"")
                        .append(format("yyyyMMddHHmmss", p.stop)).append(" +0000\" channel=\"").append(escape(channel)).append("\">")
                        .append("<title>").append(escape(p.title)).append("</title><desc>").append(escape(p.description))
                        .append("</desc></programme>\n");
            }
        }
        xml.append("</tv>\n");
        return new Reply(200, "application/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A recorded stretch of a channel: start is yyyy-MM-dd:HH-mm (UTC) and duration is in minutes. Unknown credentials get
     * 401; an unknown stream, a stream without archive or a stretch outside the archive gets 404. The body is an MPEG-TS
     * stream of null packets, one per second of the stretch: this stand-in has no pictures to send.
     */
    private Reply timeshift(Map<String, String> params) {
        if (user(params) == null) {
            return new Reply(401, "text/plain", new byte[0]);
        }
        JsonObject stream = find("live_streams", "stream_id", params.get("stream"));
        long start;
        long minutes;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            start = format.parse(params.get("start")).getTime() / 1000L;
            minutes = Long.parseLong(params.get("duration"));
        } catch (Exception e) {
            return new Reply(400, "text/plain", new byte[0]);
        }
        if (stream == null || minutes <= 0 || !inArchive(stream, start, start + minutes * 60L, now())) {
            return new Reply(404, "text/plain", new byte[0]);
        }
        byte[] ts = new byte[(int) (minutes * 60L * 188L)];
        for (int i = 0; i < ts.length; i += 188) {
            ts[i] = 0x47;
            ts[i + 1] = 0x1F;
            ts[i + 2] = (byte) 0xFF;
            ts[i + 3] = 0x10;
            java.util.Arrays.fill(ts, i + 4, i + 188, (byte) 0xFF);
        }
        return new Reply(200, "video/mp2t", ts);
    }

    // ---- helpers ----

    private static String str(JsonObject object, String key) {
        JsonElement e = object == null ? null : object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String fiveBased(String rating) {
        return rating.isEmpty() ? "0" : String.valueOf(Math.round(Double.parseDouble(rating) * 5.0) / 10.0);
    }

    private static String clock(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String format(String pattern, long seconds) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000L));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
