// Back-end stand-in endpoints of the start, shell, home and settings: answers computed from the request over data/shell.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ShellEndpoints {
    private static final String MOBILE = "/api-mobile.carrier.example/";
    private static final String KV = "/api.carrier.example/kvtoken-mobile/";
    private static final String AEM_CARRIER = "/www.carrier.example/graphql/execute.json/carrier/";
    private static final String AEM_AIRLINE = "/www.airline.example/graphql/execute.json/";

    private ShellEndpoints() {
    }

    public static void register(HttpServer server) {
        JsonObject data = BackendStub.data("shell");
        // key bootstrap: the key handed out depends on the app name the request carries
        HttpHandler tokenKey = ex -> tokenKey(ex, data);
        on(server, MOBILE + "get-token-key", tokenKey);
        on(server, KV + "kvtoken/token-key", tokenKey);
        on(server, KV + "kv-token/get-loy-token-key", tokenKey);
        on(server, MOBILE + "api/app-version", ex -> appVersion(ex, data, null));
        on(server, MOBILE + "mobile-api/v1/app-version", ex -> appVersion(ex, data, BackendStub.query(ex).get("appVersion")));
        on(server, MOBILE + "mobile/api/register-device", ShellEndpoints::registerDevice);
        on(server, MOBILE + "airport-content", ex -> airports(ex, data));
        on(server, MOBILE + "airport-info/v1/airports", ex -> airports(ex, data));
        on(server, MOBILE + "flight-information/v1/auth/token", ex -> {
            JsonObject o = new JsonObject();
            o.addProperty("accessToken", "stand-in-" + UUID.randomUUID());
            BackendStub.json(ex, 200, o.toString());
        });
        on(server, MOBILE + "aigl/rg", ex -> country(ex, data));
        on(server, "/airline-fares/v1/search/destinations", ex -> destinationFares(ex, data));
        on(server, AEM_AIRLINE + "carrier/getSplash", ex -> splash(ex, data));
        on(server, "/www.airline.example/content/dam/", ex -> media(ex, data));
        on(server, AEM_AIRLINE + "airline/getCodeShareList", ex -> cms(ex, data, "getCodeShareList"));
        on(server, AEM_AIRLINE + "airline/getImageByAirportCode", ex -> airportImages(ex, data));
        on(server, AEM_CARRIER + "getHomePageDetails", ex -> cms(ex, data, "getHomePageDetails"));
        on(server, AEM_CARRIER + "getMarketingPromotions", ex -> cms(ex, data, "getMarketingPromotions"));
        on(server, AEM_CARRIER + "getDiscoverDestinations", ex -> cms(ex, data, "getDiscoverDestinations"));
        on(server, AEM_CARRIER + "getWhatsNewInMobileApp", ex -> cms(ex, data, "getWhatsNewInMobileApp"));
    }

    private static void on(HttpServer server, String path, HttpHandler handler) {
        server.createContext(path, ex -> {
            BackendStub.log(ex);
            try {
                handler.handle(ex);
            } catch (RuntimeException e) {
                BackendStub.json(ex, 400, error("400", String.valueOf(e.getMessage())));
            }
        });
    }

    private static String error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("hasError", true);
        o.addProperty("status", "FAILURE");
        o.addProperty("message", message);
        return o.toString();
    }

    private static void tokenKey(HttpExchange ex, JsonObject data) throws IOException {
        String app = ex.getRequestHeaders().getFirst("appName");
        JsonObject keys = data.getAsJsonObject("tokenKeys");
        if (app == null || !keys.has(app)) {
            BackendStub.json(ex, 401, error("401", "unknown appName " + app));
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", app);
        o.addProperty("value", keys.get(app).getAsString());
        BackendStub.json(ex, 200, o.toString());
    }

    /** Update flags from the caller's version against the published latest and minimum versions. */
    private static void appVersion(HttpExchange ex, JsonObject data, String callerVersion) throws IOException {
        JsonObject v = data.getAsJsonObject("appVersion");
        int latest = v.get("latest").getAsInt();
        int minimum = v.get("minimum").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("latestAppVersion", latest);
        if (callerVersion != null) {
            int caller = Integer.parseInt(callerVersion.replaceAll("[^0-9]", ""));
            d.addProperty("forceUpdate", caller < minimum);
            d.addProperty("newAppVersionAvailable", caller < latest);
        }
        BackendStub.json(ex, 200, ok(d, "data").toString());
    }

    /** A splash image the CMS data names: a small solid PNG whose colour is derived from its path; other paths are 404. */
    private static void media(HttpExchange ex, JsonObject data) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/www.airline.example".length());
        boolean known = false;
        for (JsonElement item : data.getAsJsonArray("splash")) {
            JsonObject img = item.getAsJsonObject().getAsJsonObject("img");
            if (img != null && path.equals(img.getAsJsonObject("mobileImage").get("_path").getAsString())) known = true;
        }
        if (!known) {
            BackendStub.json(ex, 404, error("404", "no media at " + path));
            return;
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (java.io.OutputStream out = ex.getResponseBody()) {
            out.write(png.toByteArray());
        }
    }

    private static void registerDevice(HttpExchange ex) throws IOException {
        JsonObject req = JsonParser.parseString(BackendStub.body(ex)).getAsJsonObject();
        if (!req.has("deviceToken") || req.get("deviceToken").isJsonNull() || req.get("deviceToken").getAsString().isEmpty()) {
            BackendStub.json(ex, 400, error("400", "deviceToken missing"));
            return;
        }
        JsonObject p = new JsonObject();
        p.add("deviceToken", req.get("deviceToken"));
        p.add("userId", req.has("userId") ? req.get("userId") : null);
        p.addProperty("registrationId", UUID.nameUUIDFromBytes(req.get("deviceToken").getAsString().getBytes(StandardCharsets.UTF_8)).toString());
        BackendStub.json(ex, 200, ok(p, "responsePayload").toString());
    }

    private static void airports(HttpExchange ex, JsonObject data) throws IOException {
        JsonObject payload = new JsonObject();
        payload.add("data", data.getAsJsonArray("airports"));
        BackendStub.json(ex, 200, ok(payload, "responsePayload").toString());
    }

    /** Country of the caller, from the language tag it sends (the real service geolocates the IP). */
    private static void country(HttpExchange ex, JsonObject data) throws IOException {
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        String country = data.get("defaultCountry").getAsString();
        if (lang != null && lang.matches("^[a-zA-Z]{2,3}[-_][a-zA-Z]{2}.*")) country = lang.substring(lang.indexOf(lang.contains("-") ? '-' : '_') + 1, lang.indexOf(lang.contains("-") ? '-' : '_') + 3).toUpperCase();
        ex.getResponseHeaders().set("country", country);
        BackendStub.json(ex, 200, "");
    }

    /** Lowest fare from the requested origin to each destination (all, or the ones asked for). */
    private static void destinationFares(HttpExchange ex, JsonObject data) throws IOException {
        JsonObject req = JsonParser.parseString(BackendStub.body(ex)).getAsJsonObject();
        JsonObject itinerary = req.getAsJsonObject("itinerary");
        String origin = itinerary.get("origin").getAsString();
        String date = itinerary.has("departureDate") && !itinerary.get("departureDate").isJsonNull() ? itinerary.get("departureDate").getAsString() : null;
        Set<String> wanted = new HashSet<>();
        JsonObject prefs = req.getAsJsonObject("preferences");
        if (prefs != null && prefs.has("destinations") && prefs.get("destinations").isJsonArray()) {
            for (JsonElement e : prefs.getAsJsonArray("destinations")) wanted.add(e.getAsString());
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("fares")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("origin").getAsString().equals(origin)) continue;
            String dest = f.get("destination").getAsString();
            if (!wanted.isEmpty() && !wanted.contains(dest)) continue;
            double base = f.get("base").getAsDouble();
            double tax = f.get("tax").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("departureDate", date);
            JsonObject d = new JsonObject();
            d.addProperty("airportCode", dest);
            item.add("destination", d);
            JsonObject price = new JsonObject();
            price.addProperty("base", String.format(java.util.Locale.ROOT, "%.0f", base));
            price.addProperty("tax", String.format(java.util.Locale.ROOT, "%.0f", tax));
            price.addProperty("total", String.format(java.util.Locale.ROOT, "%.0f", base + tax));
            price.addProperty("currency", f.get("currency").getAsString());
            item.add("price", price);
            out.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("status", "SUCCESS");
        o.addProperty("hasError", false);
        o.add("data", out);
        BackendStub.json(ex, 200, o.toString());
    }

    /** Splash items published for the version the request names. */
    private static void splash(HttpExchange ex, JsonObject data) throws IOException {
        String version = matrix(ex, "version", BackendStub.query(ex).getOrDefault("version", "v1"));
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("splash")) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            if (it.remove("version").getAsString().equals(version)) items.add(it);
        }
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject d = new JsonObject();
        d.add("splashList", list);
        JsonObject o = new JsonObject();
        o.add("data", d);
        BackendStub.json(ex, 200, o.toString());
    }

    /** Images of the airports named in the ;airportCodes= matrix parameter. */
    private static void airportImages(HttpExchange ex, JsonObject data) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        Set<String> codes = new HashSet<>();
        int i = path.indexOf(";airportCodes=");
        if (i >= 0) {
            String json = path.substring(i + 14);
            int end = json.indexOf(";variation=");
            if (end >= 0) json = json.substring(0, end);
            for (JsonElement e : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("_expressions")) {
                codes.add(e.getAsJsonObject().get("value").getAsString());
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("airportImages")) {
            if (codes.contains(e.getAsJsonObject().get("airportCode").getAsString())) items.add(e);
        }
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject d = new JsonObject();
        d.add("airportsList", list);
        JsonObject o = new JsonObject();
        o.add("data", d);
        BackendStub.json(ex, 200, o.toString());
    }

    /** A persisted CMS query: its published content, in the language the matrix/query parameters ask for. */
    private static void cms(HttpExchange ex, JsonObject data, String name) throws IOException {
        JsonObject all = data.getAsJsonObject("cms").getAsJsonObject(name);
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        Map<String, String> q = BackendStub.query(ex);
        String lang = matrix(ex, "lang", q.get("lang"));
        // the release notes of one app version (";version=" of the What's New query)
        if (lang == null) lang = matrix(ex, "version", null);
        JsonElement content = lang != null && all.has(lang) ? all.get(lang) : all.get("default");
        BackendStub.json(ex, 200, content.toString());
    }

    /** A ";name=value" parameter of a persisted-query path, or the fallback. */
    private static String matrix(HttpExchange ex, String name, String fallback) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        int i = path.indexOf(";" + name + "=");
        return i < 0 ? fallback : path.substring(i + name.length() + 2).split(";")[0];
    }

    private static JsonObject ok(JsonObject payload, String field) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("status", "SUCCESS");
        o.addProperty("hasError", false);
        o.addProperty("message", "OK");
        o.add(field, payload);
        return o;
    }
}
