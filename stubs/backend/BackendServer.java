package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST backend and the other servers the app names (test and local-run
 * use only; the real servers can't be had). One HTTP server on this machine, JDK and Gson only:
 * it keeps centres, users, children, rooms and every record the app posts in memory
 * ({@link Store}, seeded from backend/seed.json) and answers each endpoint the app calls
 * ({@link Routes}) from what it holds and what it is sent.
 *
 * <p>Start it with {@link #start(int)} (0 picks a free port), which returns the base URL; point
 * the app at it with the settings of {@link #settings(String)} (preference "pref_" + name, or
 * JVM property "app." + name). {@code main} runs it alone: {@code java backend.BackendServer [port]}.
 */
public final class BackendServer {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Routes routes;
    private final Push push = new Push();
    private final String baseUrl;

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.routes = new Routes(store);
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server seeded from backend/seed.json on the port (0: any free one); returns its base URL. */
    public static String start(int port) throws IOException {
        return startServer(port).baseUrl;
    }

    /** Like {@link #start(int)}, but returns the server, to stop it or read its base URL. */
    public static BackendServer startServer(int port) throws IOException {
        InputStream seed = BackendServer.class.getResourceAsStream("/backend/seed.json");
        return startServer(port, Store.load(seed));
    }

    static BackendServer startServer(int port, Store store) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, store);
        http.createContext("/", backend::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        IdentityServer.start(backend.baseUrl, port == 0 ? 0 : port + 1, store, backend.routes);
        return backend;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        IdentityServer.stop(baseUrl);
    }

    /**
     * The app's server settings (app.network.ServerSettings names) that point it at this server
     * at baseUrl: the REST base URL and the replacements of the outside servers.
     */
    public static Map<String, String> settings(String baseUrl) {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("api_base_url", baseUrl);
        s.put("auth_api_url", baseUrl + "api/");
        s.put("rss_feed_url", baseUrl + "rss/");
        s.put("chat_completion_url", baseUrl + "v1/chat/completions");
        s.put("isbn_lookup_url", baseUrl + "openlibrary/api/books");
        s.put("video_feed_url", baseUrl + "youtube/feeds/videos.xml");
        s.put("media_storage_url", baseUrl + "storage/");
        s.put("push_api_url", baseUrl + "onesignal/");
        s.put("identity_server_url", IdentityServer.url(baseUrl));
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
        String url = start(port);
        System.out.println("Backend stand-in listening on " + url);
        for (Map.Entry<String, String> e : settings(url).entrySet()) {
            System.out.println("  " + e.getKey() + " = " + e.getValue());
        }
    }

    /** One request as the routes see it. */
    static final class Request {
        final String method;
        final List<String> segments;
        final Map<String, String> query;
        final Map<String, String> headers;
        final byte[] bytes;
        final String contentType;

        Request(String method, List<String> segments, Map<String, String> query, Map<String, String> headers,
                byte[] bytes, String contentType) {
            this.method = method;
            this.segments = segments;
            this.query = query;
            this.headers = headers;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        String path() {
            return String.join("/", segments);
        }

        /** The body as a JSON object (empty when there is none or it is not an object). */
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** The bearer token of the Authorization header, without the "Bearer " prefix. */
        String bearer() {
            String auth = headers.getOrDefault("authorization", "");
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
        }
    }

    /** A reply: status, content type and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement e) {
            // Entities read lower-case keys, a few mixed-case ones: the reply carries both.
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(Store.withReadKeys(e)).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String contentType, String text) {
            return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The fields of a URL-encoded query or form ("a=1&b=2"; none for null or ""). */
    static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            List<String> segments = new ArrayList<>();
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) segments.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8).trim());
            }
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            byte[] bytes = readAll(exchange.getRequestBody());
            Request request = new Request(exchange.getRequestMethod().toUpperCase(), segments, query, headers,
                    bytes, headers.getOrDefault("content-type", ""));
            reply = !segments.isEmpty() && segments.get(0).equals("onesignal") ? push.handle(request) : routes.dispatch(request);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("result", "error");
            error.addProperty("message", String.valueOf(e));
            reply = new Reply(500, "application/json; charset=utf-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(reply.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : Arrays.asList(path.split("/"))) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }
}
