// Back-end stand-in for the airline API: a local HTTP server (JDK com.sun.net.httpserver, 127.0.0.1, ephemeral port) where each part registers its endpoints.
package backend;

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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The app reaches this server when the system property {@value #PROPERTY} holds its address: each
 * base URL {@code https://host/path} then becomes {@code <property>/host/path}, so every endpoint
 * is registered under {@code /host/path}.
 */
public final class BackendStub {
    public static final String PROPERTY = "airindia.backend.url";
    private static final String[] PARTS = {"Shell", "Member", "Loyalty", "Baggage", "Booking", "FlightInfo"};
    private static HttpServer server;
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    private BackendStub() {
    }

    /** Starts the server (once), registers every part's endpoints and sets {@value #PROPERTY}. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("back-end stand-in: cannot listen", e);
            }
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", ex -> {
                log(ex);
                json(ex, 404, "{\"hasError\":true,\"message\":\"no stand-in endpoint for " + ex.getRequestURI().getPath() + "\"}");
            });
            for (String part : PARTS) {
                Class<?> c;
                try {
                    c = Class.forName("backend." + part + "Endpoints");
                } catch (ClassNotFoundException e) {
                    continue;
                }
                try {
                    c.getMethod("register", HttpServer.class).invoke(null, server);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("back-end stand-in: " + part + "Endpoints.register failed", e);
                }
            }
            server.start();
            AuthStub.start();
        }
        System.setProperty(PROPERTY, url());
        return url();
    }

    /** The server's address, ending in a slash. */
    public static synchronized String url() {
        if (server == null) throw new IllegalStateException("back-end stand-in not started");
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            AuthStub.stop();
        }
        System.clearProperty(PROPERTY);
        LOG.clear();
    }

    /** "METHOD /host/path?query" of each request served so far. */
    public static List<String> requests() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    // Helpers for the parts' endpoint classes.

    /** Records the request; every handler calls it first. */
    public static void log(HttpExchange ex) {
        LOG.add(ex.getRequestMethod() + " " + ex.getRequestURI());
    }

    public static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    public static Map<String, String> query(HttpExchange ex) {
        return form(ex.getRequestURI().getRawQuery());
    }

    /** The fields of a URL-encoded form or query. */
    public static Map<String, String> form(String q) {
        Map<String, String> map = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return map;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /** A member call whose bearer token the sign-in stand-in did not issue, or issued and has expired: answered 401. */
    public static final class Unauthorized extends RuntimeException {
        Unauthorized() {
            super("The member's token is unknown or has expired");
        }
    }

    /**
     * The member that the request's bearer token (Auth-Token, else Authorization) names, as the
     * sign-in stand-in issued it; null when the request carries none.
     */
    public static String memberOf(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Auth-Token");
        if (auth == null || auth.replaceFirst("(?i)^Bearer\\s*", "").isBlank()) auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s*", "").trim();
        if (token.isEmpty()) return null;
        String member = AuthStub.member(token);
        if (member == null) throw new Unauthorized();
        return member;
    }

    public static void json(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A part's data file, stubs/backend/data/&lt;name&gt;.json (folder set by airindia.backend.data). */
    public static JsonObject data(String name) {
        Path p = Paths.get(System.getProperty("airindia.backend.data", "stubs/backend/data"), name + ".json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("back-end stand-in: cannot read " + p.toAbsolutePath(), e);
        }
    }
}
