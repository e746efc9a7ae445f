// Stand-in for the airline back end: flight status and schedules, notifications and offers, dining menus, IFE content, disruption statement, live flight position.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Flight information endpoints over stubs/backend/data/flight_info.json. Times are computed from the schedule in the data
 * file and the clock; the system property airindia.backend.now (an ISO instant) fixes the clock.
 */
public final class FlightInfoEndpoints {
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter LOCAL_OFFSET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final DateTimeFormatter UTC_MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final DateTimeFormatter LOCAL_WITH_OFFSET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    // a travel update's flight dates as its templates show them, such as 17 NOV 2023
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH);
    private static final Gson GSON = new Gson();

    private static JsonObject data;
    private static JsonObject trips;
    private static final Set<String> flightTokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, Set<String>> readNotifications = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> readOffers = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> subscriptions = new ConcurrentHashMap<>();

    private FlightInfoEndpoints() {
    }

    /** Hosts of the base URLs these services are built on (BackendUrl maps https://host/path to /host/path). */
    private static final String[] HOSTS = {"/api-mobile.carrier.example", "/api-mobile.example"};

    public static void register(HttpServer server) {
        data = BackendStub.data("flight_info");
        trips = BackendStub.data("booking");
        add(server, "/flight-information/v1/auth/token", FlightInfoEndpoints::token);
        add(server, "/flight-information/v3/status-by-fln", FlightInfoEndpoints::status);
        add(server, "/flight-information/v1/schedules", FlightInfoEndpoints::schedules);
        add(server, "/getWifiEnabledAircrafts", FlightInfoEndpoints::wifi);
        add(server, "/flight-information/v1/live-position", FlightInfoEndpoints::livePosition);
        add(server, "/flight-information/v1/disruption-statement/verify", FlightInfoEndpoints::disruptionVerify);
        add(server, "/flight-information/v1/disruption-statement/email", FlightInfoEndpoints::disruptionEmail);
        add(server, "/mobile/api/notifications", FlightInfoEndpoints::notifications);
        add(server, "/mobile/api/notification-subscriptions", FlightInfoEndpoints::subscribe);
        add(server, "/mobile/api/offer-notifications", FlightInfoEndpoints::offers);
        add(server, "/mobile/api/dining/flight-menu", FlightInfoEndpoints::flightMenu);
        add(server, "/mobile/api/dining/menu-details", FlightInfoEndpoints::menuDetails);
        add(server, "/mobile/api/ife/content", FlightInfoEndpoints::ifeContent);
        server.createContext("/www.carrier.example/ife/", FlightInfoEndpoints::ifeMagazine);
    }

    interface Handler {
        Object handle(HttpExchange ex) throws IOException;
    }

    private static final class Reply extends RuntimeException {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private static void add(HttpServer server, String path, Handler handler) {
        HttpHandler h = ex -> {
            BackendStub.log(ex);
            int code = 200;
            Object body;
            try {
                body = handler.handle(ex);
            } catch (Reply r) {
                code = r.code;
                body = r.body;
            } catch (RuntimeException e) {
                code = 400;
                body = error("400", String.valueOf(e.getMessage()));
            }
            byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        };
        for (String host : HOSTS) {
            try {
                server.createContext(host + path, h);
            } catch (IllegalArgumentException alreadyThere) {
                // another part serves this path
            }
        }
    }

    // ---- data and request helpers ----

    static Instant now() {
        String fixed = System.getProperty("airindia.backend.now");
        return fixed == null || fixed.isEmpty() ? Instant.now() : Instant.parse(fixed);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i <= 0) continue;
            q.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) throw new Reply(405, error("405", "POST expected"));
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", "Failure");
        o.addProperty("hasError", true);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("status", "Success");
        o.addProperty("hasError", false);
        return o;
    }

    /** "AI865", "AI 865" and "865" all give "865". */
    static String number(String flightNumber) {
        return flightNumber == null ? "" : flightNumber.replaceAll("(?i)^\\s*[A-Z]{2}\\s*", "").replaceFirst("^0+(?=\\d)", "").trim();
    }

    /** yyyy-MM-dd, yyyyMMdd, yyyyMMddHHmmss or an ISO date-time. */
    static LocalDate date(String s) {
        if (blank(s)) throw new Reply(400, error("400", "date missing"));
        String digits = s.replaceAll("[^0-9]", "");
        if (digits.length() < 8) throw new Reply(400, error("400", "bad date " + s));
        return LocalDate.parse(digits.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static JsonObject airport(String code) {
        JsonObject a = data.getAsJsonObject("airports").getAsJsonObject(code);
        if (a == null) throw new Reply(404, error("404", "unknown airport " + code));
        return a;
    }

    private static List<JsonObject> flights() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("flights")) list.add(e.getAsJsonObject());
        return list;
    }

    private static boolean contains(JsonArray arr, int value) {
        if (arr == null) return false;
        for (JsonElement e : arr) if (e.getAsInt() == value) return true;
        return false;
    }

    private static boolean operates(JsonObject f, LocalDate d) {
        return contains(f.getAsJsonArray("days"), d.getDayOfWeek().getValue());
    }

    static JsonObject findFlight(String flightNumber) {
        String n = number(flightNumber);
        for (JsonObject f : flights()) if (f.get("flightNumber").getAsString().equals(n)) return f;
        return null;
    }

    /**
     * A flight that a booking of the trips stand-in (data/booking.json) takes some hours from now
     * ("atHour") leaves, on that day, when the trips stand-in says (BookingEndpoints.departure);
     * otherwise at its timetable time.
     */
    private static ZonedDateTime departure(JsonObject f, LocalDate day, ZoneId zone) {
        String number = f.get("carrierCode").getAsString() + f.get("flightNumber").getAsString();
        for (JsonElement b : trips.getAsJsonArray("bookings")) {
            for (JsonElement s : b.getAsJsonObject().getAsJsonArray("segments")) {
                JsonObject seg = s.getAsJsonObject();
                if (!seg.has("atHour") || !number.equals(str(seg, "flight"))) continue;
                ZonedDateTime dep = BookingEndpoints.departure(trips, seg, ZonedDateTime.now()).withZoneSameInstant(zone);
                if (dep.toLocalDate().equals(day)) return dep;
            }
        }
        return ZonedDateTime.of(day, LocalTime.parse(f.get("departure").getAsString()), zone);
    }

    // ---- flight status ----

    /** One dated leg of a scheduled flight: times in UTC and at each airport. */
    static final class Leg {
        final JsonObject flight;
        final ZonedDateTime schedDep, schedArr, estDep, estArr;
        final boolean cancelled;

        Leg(JsonObject f, LocalDate day) {
            flight = f;
            ZoneId depZone = ZoneId.of(airport(f.get("origin").getAsString()).get("tz").getAsString());
            ZoneId arrZone = ZoneId.of(airport(f.get("destination").getAsString()).get("tz").getAsString());
            schedDep = departure(f, day, depZone);
            schedArr = schedDep.plusMinutes(f.get("durationMin").getAsInt()).withZoneSameInstant(arrZone);
            long delay = f.has("delayMin") ? f.get("delayMin").getAsLong() : 0;
            estDep = schedDep.plusMinutes(delay);
            estArr = schedArr.plusMinutes(delay);
            cancelled = contains(f.getAsJsonArray("cancelledDays"), day.getDayOfWeek().getValue());
        }

        long delayMinutes() {
            return Duration.between(schedDep, estDep).toMinutes();
        }

        /** ON TIME within 15 minutes late or 5 early; DELAYED, EARLY or CANCELLED otherwise. */
        String delayStatus() {
            if (cancelled) return "CANCELLED";
            long d = delayMinutes();
            if (d > 15) return "DELAYED";
            if (d < -5) return "EARLY";
            return "ON TIME";
        }

        /** Phase of the flight at the given instant. */
        String state(Instant at) {
            if (cancelled) return "CANCELLED";
            Instant dep = estDep.toInstant(), arr = estArr.toInstant();
            if (at.isBefore(dep)) return "SCHEDULED";
            if (at.isBefore(dep.plusSeconds(600))) return "TAXIING";
            if (at.isBefore(arr.minusSeconds(600))) return "IN FLIGHT";
            if (at.isBefore(arr)) return "LANDED";
            if (at.isBefore(arr.plusSeconds(600))) return "TAXIING";
            return "ARRIVED";
        }

        String stateType(Instant at) {
            if (cancelled) return "CANCELLED";
            return at.isBefore(estDep.toInstant().plusSeconds(600)) ? "DEPARTURE" : "ARRIVAL";
        }

        long remainingSeconds(Instant at) {
            long s = Duration.between(at, estArr.toInstant()).getSeconds();
            return Math.max(0, Math.min(s, Duration.between(estDep, estArr).getSeconds()));
        }
    }

    private static Object token(HttpExchange ex) throws IOException {
        body(ex);
        String t = UUID.randomUUID().toString();
        flightTokens.add(t);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", t);
        return o;
    }

    private static void requireFlightToken(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("x-access-token");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        String signature = ex.getRequestHeaders().getFirst("x-signature");
        // tokens come from auth/token, served here or by ShellEndpoints ("stand-in-<uuid>")
        if (blank(token) || !(flightTokens.contains(token) || token.startsWith("stand-in-")) || blank(signature)) {
            throw new Reply(401, error("401", "x-access-token or x-signature missing or not issued"));
        }
    }

    private static JsonObject place(JsonObject f, String key, boolean departure, ZonedDateTime sched, ZonedDateTime est) {
        String code = f.get(key).getAsString();
        JsonObject a = airport(code);
        JsonObject o = new JsonObject();
        o.addProperty("airportCode", code);
        o.addProperty("airportCity", a.get("city").getAsString());
        o.addProperty("airportName", a.get("name").getAsString());
        o.addProperty("airportTerminal", a.get("terminal").getAsString());
        String p = departure ? "departure" : "arrival";
        String cap = departure ? "Departure" : "Arrival";
        if (departure && f.has("gate")) o.addProperty("gate", f.get("gate").getAsString());
        o.addProperty(p + "Time", sched.withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        o.addProperty(p + "LocalTime", sched.format(LOCAL));
        o.addProperty("updated" + cap + "Time", est.withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        o.addProperty("updated" + cap + "LocalTime", est.format(LOCAL));
        return o;
    }

    static JsonObject statusOf(Leg leg, Instant at) {
        JsonObject f = leg.flight;
        JsonObject o = new JsonObject();
        o.addProperty("carrierCode", f.get("carrierCode").getAsString());
        o.addProperty("flightNumber", f.get("flightNumber").getAsString());
        o.add("origin", place(f, "origin", true, leg.schedDep, leg.estDep));
        o.add("destination", place(f, "destination", false, leg.schedArr, leg.estArr));
        o.addProperty("departureTime", leg.schedDep.withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        o.addProperty("updatedDepartureTime", leg.estDep.withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        o.addProperty("arrivalTime", leg.schedArr.withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        o.addProperty("boardingStartTime", leg.estDep.minusMinutes(45).format(LOCAL));
        o.addProperty("boardingEndTime", leg.estDep.minusMinutes(20).format(LOCAL));
        long duration = Duration.between(leg.estDep, leg.estArr).getSeconds();
        o.addProperty("flightDuration", String.valueOf(duration));
        // the time left to landing, which the tracker shows as the remaining journey time
        o.addProperty("flightArrivalDuration", leg.remainingSeconds(at));
        o.addProperty("remainingDuration", String.valueOf(leg.remainingSeconds(at)));
        o.addProperty("flightStatus", leg.delayStatus());
        o.addProperty("flightState", leg.state(at));
        o.addProperty("flightStateType", leg.stateType(at));
        o.addProperty("airCraftTypeName", f.get("aircraft").getAsString());
        o.addProperty("tailNumber", f.get("tailNumber").getAsString());
        o.addProperty("lastUpdatedTime", at.atZone(ZoneOffset.UTC).format(UTC));
        o.addProperty("pollingTime", "300");
        if (f.has("prevFlight")) {
            JsonObject prev = findFlight(f.get("prevFlight").getAsString());
            if (prev != null) {
                LocalDate day = leg.schedDep.toLocalDate();
                Leg p = new Leg(prev, day);
                if (!p.estArr.isBefore(leg.schedDep)) p = new Leg(prev, day.minusDays(1));
                JsonObject po = statusOf(p, at);
                po.remove("prevFlight");
                o.add("prevFlight", po);
            }
        }
        return o;
    }

    private static Object status(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        requireFlightToken(ex);
        JsonArray asked = req.getAsJsonArray("flights");
        if (asked == null || asked.isEmpty()) return error("400", "flights missing");
        Instant at = now();
        JsonArray out = new JsonArray();
        for (JsonElement e : asked) {
            JsonObject q = e.getAsJsonObject();
            JsonObject f = findFlight(str(q, "flightNumber"));
            String carrier = str(q, "carrierCode");
            if (f == null || (!blank(carrier) && !carrier.equalsIgnoreCase(f.get("carrierCode").getAsString()))) continue;
            String org = str(q, "origin");
            String des = str(q, "destination");
            if (!blank(org) && !org.equalsIgnoreCase(f.get("origin").getAsString())) continue;
            if (!blank(des) && !des.equalsIgnoreCase(f.get("destination").getAsString())) continue;
            // asked by the day it lands (no departure day): the leg leaving that day or the day before
            String arrival = blank(str(q, "departureDate")) && !blank(str(q, "arrivalDate")) ? str(q, "arrivalDate") : null;
            LocalDate day = date(arrival == null ? str(q, "departureDate") : arrival);
            if (arrival != null && !new Leg(f, day).schedArr.toLocalDate().equals(day)) day = day.minusDays(1);
            if (!operates(f, day) || (arrival != null && !new Leg(f, day).schedArr.toLocalDate().equals(date(arrival)))) continue;
            out.add(statusOf(new Leg(f, day), at));
        }
        if (out.isEmpty()) {
            JsonObject err = error("404", "No flight found for the given flight number and date");
            JsonObject messages = new JsonObject();
            messages.addProperty("code", "FLIGHT_NOT_FOUND");
            messages.addProperty("message", "No flight found for the given flight number and date");
            err.add("messages", messages);
            return err;
        }
        JsonObject res = success();
        JsonObject d = new JsonObject();
        d.add("flights", out);
        res.add("data", d);
        return res;
    }

    // ---- schedules ----

    private static JsonObject scheduleFlight(Leg leg) {
        JsonObject f = leg.flight;
        JsonObject o = new JsonObject();
        o.addProperty("carrierCode", f.get("carrierCode").getAsString());
        o.addProperty("carrierName", "Air India");
        o.addProperty("airCraftOperatorCode", f.get("carrierCode").getAsString());
        o.addProperty("airCraftOperatorName", "Air India");
        o.addProperty("flightNumber", f.get("flightNumber").getAsString());
        o.addProperty("airCraftType", f.get("aircraftType").getAsString());
        o.addProperty("airCraftTypeName", f.get("aircraft").getAsString());
        o.addProperty("flightDuration", f.get("durationMin").getAsInt() * 60);
        o.addProperty("duration", f.get("durationMin").getAsInt() * 60);
        o.addProperty("stops", 0);
        JsonArray days = new JsonArray();
        for (JsonElement d : f.getAsJsonArray("days")) days.add(DayOfWeek.of(d.getAsInt()).name().substring(0, 3));
        o.add("operatingDays", days);
        JsonObject org = place(f, "origin", true, leg.schedDep, leg.schedDep);
        org.remove("gate");
        JsonObject des = place(f, "destination", false, leg.schedArr, leg.schedArr);
        // the timetable's local times carry milliseconds and the airport's offset (the schedule screens read that form)
        org.addProperty("departureLocalTime", leg.schedDep.format(LOCAL_OFFSET));
        des.addProperty("arrivalLocalTime", leg.schedArr.format(LOCAL_OFFSET));
        o.add("origin", org);
        o.add("destination", des);
        return o;
    }

    private static Object schedules(HttpExchange ex) {
        requireFlightToken(ex);
        Map<String, String> q = query(ex);
        String org = q.get("origin"), des = q.get("destination");
        if (blank(org) || blank(des)) return error("400", "origin and destination are required");
        LocalDate day = date(q.get("departureDate"));
        JsonArray data = new JsonArray();
        for (JsonObject f : flights()) {
            if (f.get("origin").getAsString().equalsIgnoreCase(org) && f.get("destination").getAsString().equalsIgnoreCase(des) && operates(f, day)) {
                JsonObject d = new JsonObject();
                JsonArray legs = new JsonArray();
                legs.add(scheduleFlight(new Leg(f, day)));
                d.add("flights", legs);
                d.addProperty("duration", f.get("durationMin").getAsInt() * 60);
                data.add(d);
            }
        }
        // one-stop connections: second leg the same or next day, 45 minutes to 12 hours after the first lands
        for (JsonObject a : flights()) {
            if (!a.get("origin").getAsString().equalsIgnoreCase(org) || a.get("destination").getAsString().equalsIgnoreCase(des) || !operates(a, day)) continue;
            Leg first = new Leg(a, day);
            for (JsonObject b : flights()) {
                if (!b.get("origin").getAsString().equals(a.get("destination").getAsString()) || !b.get("destination").getAsString().equalsIgnoreCase(des)) continue;
                for (int plus = 0; plus <= 1; plus++) {
                    LocalDate d2 = first.schedArr.toLocalDate().plusDays(plus);
                    if (!operates(b, d2)) continue;
                    Leg second = new Leg(b, d2);
                    long gap = Duration.between(first.schedArr, second.schedDep).toMinutes();
                    if (gap < 45 || gap > 720) continue;
                    JsonObject d = new JsonObject();
                    JsonArray legs = new JsonArray();
                    JsonObject l1 = scheduleFlight(first);
                    l1.addProperty("connectionTime", gap * 60);
                    legs.add(l1);
                    legs.add(scheduleFlight(second));
                    d.add("flights", legs);
                    d.addProperty("duration", Duration.between(first.schedDep, second.schedArr).getSeconds());
                    data.add(d);
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("data", data);
        return res;
    }

    private static Object wifi(HttpExchange ex) {
        JsonObject item = new JsonObject();
        item.add("tailNumbers", data.getAsJsonArray("wifiTailNumbers"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject d = new JsonObject();
        d.add("aircrafttailnumberswithwifiList", list);
        JsonObject res = new JsonObject();
        res.add("data", d);
        return res;
    }

    // ---- live flight position ----

    /** Point at fraction t of the great circle from (lat1,lng1) to (lat2,lng2), in degrees. */
    static double[] along(double lat1, double lng1, double lat2, double lng2, double t) {
        double p1 = Math.toRadians(lat1), l1 = Math.toRadians(lng1), p2 = Math.toRadians(lat2), l2 = Math.toRadians(lng2);
        double d = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin((l2 - l1) / 2), 2)));
        if (d == 0) return new double[]{lat1, lng1};
        double a = Math.sin((1 - t) * d) / Math.sin(d), b = Math.sin(t * d) / Math.sin(d);
        double x = a * Math.cos(p1) * Math.cos(l1) + b * Math.cos(p2) * Math.cos(l2);
        double y = a * Math.cos(p1) * Math.sin(l1) + b * Math.cos(p2) * Math.sin(l2);
        double z = a * Math.sin(p1) + b * Math.sin(p2);
        return new double[]{Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(Math.atan2(y, x))};
    }

    private static Object livePosition(HttpExchange ex) {
        requireFlightToken(ex);
        Map<String, String> q = query(ex);
        JsonObject f = findFlight(q.get("flightNumber"));
        if (f == null) throw new Reply(404, error("404", "unknown flight"));
        if (!blank(q.get("origin")) && !q.get("origin").equalsIgnoreCase(f.get("origin").getAsString())) throw new Reply(404, error("404", "flight does not leave from " + q.get("origin")));
        LocalDate day = date(q.get("departureDate"));
        Leg leg = new Leg(f, day);
        Instant at = now();
        JsonObject o = airport(f.get("origin").getAsString()), d = airport(f.get("destination").getAsString());
        Instant dep = leg.estDep.toInstant().plusSeconds(600), arr = leg.estArr.toInstant().minusSeconds(600);
        Instant after = blank(q.get("locUpdatedAfter")) ? Instant.EPOCH : parseInstant(q.get("locUpdatedAfter"));
        JsonArray locations = new JsonArray();
        if (!leg.cancelled && at.isAfter(dep)) {
            Instant end = at.isBefore(arr) ? at : arr;
            long span = Duration.between(dep, arr).getSeconds();
            for (Instant t = dep; !t.isAfter(end); t = t.plusSeconds(300)) {
                if (!t.isAfter(after)) continue;
                double frac = span <= 0 ? 1 : Duration.between(dep, t).getSeconds() / (double) span;
                double[] p = along(o.get("lat").getAsDouble(), o.get("lng").getAsDouble(), d.get("lat").getAsDouble(), d.get("lng").getAsDouble(), frac);
                JsonObject loc = new JsonObject();
                loc.addProperty("lat", String.format(java.util.Locale.ROOT, "%.5f", p[0]));
                loc.addProperty("lng", String.format(java.util.Locale.ROOT, "%.5f", p[1]));
                double climb = Math.min(1, Math.min(frac, 1 - frac) * 8);
                loc.addProperty("alt", String.valueOf(Math.round(35000 * climb)));
                loc.addProperty("updatedAt", t.atZone(ZoneOffset.UTC).format(UTC));
                locations.add(loc);
            }
        }
        JsonObject info = new JsonObject();
        info.add("locations", locations);
        info.addProperty("lastUpdatedAt", at.atZone(ZoneOffset.UTC).format(UTC));
        JsonObject flight = statusOf(leg, at);
        // the live feed's departure local time carries the airport's offset (the tracker keys the positions by its day)
        flight.getAsJsonObject("origin").addProperty("departureLocalTime", leg.schedDep.format(LOCAL_WITH_OFFSET));
        flight.add("locationInfo", info);
        JsonArray flights = new JsonArray();
        flights.add(flight);
        JsonObject data = new JsonObject();
        data.add("flights", flights);
        JsonObject res = success();
        res.add("data", data);
        return res;
    }

    private static Instant parseInstant(String s) {
        try {
            return Instant.parse(s);
        } catch (RuntimeException e) {
            return LocalDateTime.parse(s.replace("Z", ""), LOCAL).toInstant(ZoneOffset.UTC);
        }
    }

    // ---- disruption statement ----

    private static Leg disruptedLeg(JsonObject req) {
        String carrier = req.has("carrierCode") ? str(req, "carrierCode") : str(req, "flightCarrier");
        String fn = str(req, "flightNumber");
        String dd = req.has("departureDate") ? str(req, "departureDate") : str(req, "travelDate");
        String org = req.has("origin") ? str(req, "origin") : str(req, "originAirportCode");
        String des = req.has("destination") ? str(req, "destination") : str(req, "destinationAirportCode");
        JsonObject f = findFlight(fn);
        if (f == null || (!blank(carrier) && !carrier.equalsIgnoreCase(f.get("carrierCode").getAsString()))
                || (!blank(org) && !org.equalsIgnoreCase(f.get("origin").getAsString()))
                || (!blank(des) && !des.equalsIgnoreCase(f.get("destination").getAsString()))) {
            throw new Reply(400, error("FLIGHT_NOT_FOUND", "We could not find this flight"));
        }
        LocalDate day = date(dd);
        if (!operates(f, day)) throw new Reply(400, error("FLIGHT_NOT_FOUND", "This flight does not operate on that date"));
        Leg leg = new Leg(f, day);
        if (!now().isAfter(leg.schedDep.toInstant())) throw new Reply(400, error("FLIGHT_NOT_OPERATED", "A statement is available once the flight has operated"));
        if (!leg.cancelled && leg.delayMinutes() < 120) throw new Reply(400, error("FLIGHT_NOT_DISRUPTED", "This flight was not delayed by two hours or more, or cancelled"));
        return leg;
    }

    private static Object disruptionVerify(HttpExchange ex) throws IOException {
        Leg leg = disruptedLeg(body(ex));
        Instant at = now();
        JsonObject f = leg.flight;
        JsonObject d = new JsonObject();
        d.addProperty("carrierCode", f.get("carrierCode").getAsString());
        d.addProperty("flightNumber", f.get("flightNumber").getAsString());
        String state = leg.state(at);
        d.addProperty("flightStatus", leg.cancelled ? "Cancelled" : "ARRIVED".equals(state) ? "Arrived" : "SCHEDULED".equals(state) ? "Scheduled" : "Departed");
        String punctuality = leg.delayStatus();
        d.addProperty("flightArrivalStatus", leg.cancelled ? null : punctuality.charAt(0) + punctuality.substring(1).toLowerCase(java.util.Locale.ROOT));
        d.addProperty("flightDuration", f.get("durationMin").getAsInt() * 60);
        JsonObject o = new JsonObject(), a = airport(f.get("origin").getAsString());
        o.addProperty("airportCode", f.get("origin").getAsString());
        o.addProperty("airportName", a.get("name").getAsString());
        o.addProperty("airportCity", a.get("city").getAsString());
        o.addProperty("departureDelayInSecs", leg.delayMinutes() * 60);
        o.addProperty("scheduledDepartureTime", leg.schedDep.withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        o.addProperty("scheduledDepartureLocalTime", leg.schedDep.format(LOCAL));
        if (!leg.cancelled) o.addProperty("actualDepartureTime", leg.estDep.withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        JsonObject de = new JsonObject(), b = airport(f.get("destination").getAsString());
        de.addProperty("airportCode", f.get("destination").getAsString());
        de.addProperty("airportName", b.get("name").getAsString());
        de.addProperty("airportCity", b.get("city").getAsString());
        de.addProperty("arrivalDelayInSecs", leg.delayMinutes() * 60);
        de.addProperty("scheduledArrivalTime", leg.schedArr.withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        de.addProperty("scheduledArrivalLocalTime", leg.schedArr.format(LOCAL));
        if (!leg.cancelled && at.isAfter(leg.estArr.toInstant())) de.addProperty("actualArrivalTime", leg.estArr.withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        d.add("origin", o);
        d.add("destination", de);
        JsonObject res = success();
        res.addProperty("message", "Flight verified");
        res.add("data", d);
        return res;
    }

    private static Object disruptionEmail(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).isBlank() || "null".equals(auth.substring(7))) {
            throw new Reply(401, error("401", "Verify your e-mail address first"));
        }
        Leg leg = disruptedLeg(body(ex));
        JsonObject res = success();
        res.addProperty("message", "The disruption statement for AI" + leg.flight.get("flightNumber").getAsString() + " has been sent to your e-mail address");
        return res;
    }

    // ---- notifications and offers ----

    private static Object notifications(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.endsWith("/read")) {
            JsonObject req = body(ex);
            String device = str(req, "deviceToken");
            if (blank(device)) return error("400", "deviceToken missing");
            Set<String> read = readNotifications.computeIfAbsent(device, k -> ConcurrentHashMap.newKeySet());
            String last = null;
            for (JsonElement e : req.getAsJsonArray("notifications")) {
                last = str(e.getAsJsonObject(), "id");
                if (last != null) read.add(last);
            }
            JsonObject res = new JsonObject();
            res.addProperty("message", "Success");
            res.addProperty("notificationId", last);
            res.addProperty("isRead", last != null);
            return res;
        }
        Map<String, String> q = query(ex);
        String device = q.get("deviceToken");
        if (blank(device)) throw new Reply(400, error("400", "deviceToken missing"));
        Set<String> read = readNotifications.getOrDefault(device, Set.of());
        if (path.endsWith("/count")) {
            int unread = 0;
            for (JsonElement e : data.getAsJsonArray("notifications")) {
                if (!read.contains(str(e.getAsJsonObject(), "notificationId"))) unread++;
            }
            Set<String> offerRead = readOffers.getOrDefault(device, Set.of());
            boolean campaignUnread = false;
            for (JsonObject o : liveOffers()) if (!offerRead.contains(str(o, "id"))) campaignUnread = true;
            JsonObject res = new JsonObject();
            res.addProperty("message", "Success");
            res.addProperty("unReadCount", unread);
            res.addProperty("tripUnread", unread > 0);
            res.addProperty("campaignUnread", campaignUnread);
            return res;
        }
        String pnr = q.get("pnr");
        Instant at = now();
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (!blank(pnr) && !pnr.equalsIgnoreCase(str(n, "pnrNumber"))) continue;
            JsonObject item = n.deepCopy();
            item.remove("minutesAgo");
            Instant time = at.minusSeconds(n.get("minutesAgo").getAsLong() * 60);
            item.addProperty("messageTime", time.atZone(ZoneOffset.UTC).format(UTC_MILLIS));
            item.addProperty("expiresAt", time.plus(Duration.ofDays(2)).atZone(ZoneOffset.UTC).format(UTC_MILLIS));
            item.addProperty("isRead", String.valueOf(read.contains(str(n, "notificationId"))));
            JsonObject f = findFlight(str(n, "flightNumber"));
            if (f != null) {
                item.addProperty("boardingCity", airport(f.get("origin").getAsString()).get("city").getAsString());
                item.addProperty("destinationCity", airport(f.get("destination").getAsString()).get("city").getAsString());
                ZoneId z = ZoneId.of(airport(f.get("origin").getAsString()).get("tz").getAsString());
                Leg leg = new Leg(f, at.atZone(z).toLocalDate());
                item.addProperty("flightDepartureDate", leg.estDep.format(DAY).toUpperCase(java.util.Locale.ROOT));
                item.addProperty("flightDepartureTime", leg.estDep.toLocalTime().toString());
                item.addProperty("flightArrivalDate", leg.estArr.format(DAY).toUpperCase(java.util.Locale.ROOT));
                item.addProperty("flightArrivalTime", leg.estArr.toLocalTime().toString());
            }
            out.add(item);
        }
        JsonObject res = new JsonObject();
        res.addProperty("message", out.isEmpty() ? "No notifications" : "Success");
        res.add("notifications", out);
        return res;
    }

    private static Object subscribe(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        String device = str(req, "deviceToken");
        if (blank(device)) return error("400", "deviceToken missing");
        JsonObject subs = subscriptions.computeIfAbsent(device, k -> new JsonObject());
        JsonArray list = req.getAsJsonArray("subscriptions");
        if (list != null) {
            for (JsonElement e : list) {
                JsonObject s = e.getAsJsonObject();
                if (!blank(str(s, "categoryType"))) subs.addProperty(str(s, "categoryType"), s.has("subscribed") && s.get("subscribed").getAsBoolean());
            }
        }
        JsonObject res = success();
        res.addProperty("message", "Subscriptions updated: " + subs.size());
        JsonObject payload = new JsonObject();
        payload.addProperty("deviceToken", device);
        res.add("responsePayload", payload);
        return res;
    }

    private static List<JsonObject> liveOffers() {
        // offers start at midnight UTC, so repeated requests see the same creation times
        Instant at = now().truncatedTo(java.time.temporal.ChronoUnit.DAYS);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject src = e.getAsJsonObject();
            Instant start = at.minus(Duration.ofDays(src.get("daysAgo").getAsLong()));
            Instant end = start.plus(Duration.ofDays(src.get("validDays").getAsLong()));
            if (!end.isAfter(at)) continue;
            JsonObject o = src.deepCopy();
            o.remove("daysAgo");
            o.remove("validDays");
            o.addProperty("startDate", start.atZone(ZoneOffset.UTC).format(UTC_MILLIS));
            o.addProperty("createdAt", start.atZone(ZoneOffset.UTC).format(UTC_MILLIS));
            o.addProperty("updatedAt", start.atZone(ZoneOffset.UTC).format(UTC_MILLIS));
            o.addProperty("endDate", end.atZone(ZoneOffset.UTC).format(UTC_MILLIS));
            o.addProperty("expiresAt", end.atZone(ZoneOffset.UTC).format(UTC_MILLIS));
            list.add(o);
        }
        return list;
    }

    private static Object offers(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        String device = str(req, "deviceToken");
        if (blank(device)) return error("400", "deviceToken missing");
        Set<String> read = readOffers.computeIfAbsent(device, k -> ConcurrentHashMap.newKeySet());
        JsonObject res = success();
        if (ex.getRequestURI().getPath().endsWith("/read")) {
            int n = 0;
            for (JsonElement e : req.getAsJsonArray("notificationIds")) {
                if (!e.isJsonNull() && read.add(e.getAsString())) n++;
            }
            res.addProperty("message", n + " marked as read");
            return res;
        }
        String since = str(req, "messageTime");
        Instant after = blank(since) ? Instant.EPOCH : parseInstant(since.replaceAll("\\.\\d+", ""));
        JsonArray out = new JsonArray();
        for (JsonObject o : liveOffers()) {
            if (!Instant.parse(str(o, "createdAt")).isAfter(after)) continue; // ISO instant, with milliseconds
            o.addProperty("read", read.contains(str(o, "id")));
            out.add(o);
        }
        JsonObject page = new JsonObject();
        page.addProperty("page", 1);
        page.addProperty("pages", 1);
        page.addProperty("size", out.size());
        page.addProperty("total", out.size());
        JsonObject d = new JsonObject();
        d.add("notifications", out);
        d.add("pagination", page);
        res.add("data", d);
        res.addProperty("message", "Success");
        return res;
    }

    // ---- dining and IFE ----

    private static Object flightMenu(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        String fn = str(req, "flightNumber");
        if (blank(fn)) return error("400", "flightNumber missing");
        String org = str(req, "origin"), des = str(req, "destination");
        LocalDate day = blank(str(req, "flightDate")) ? null : date(str(req, "flightDate"));
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("diningMenus")) {
            JsonObject m = e.getAsJsonObject();
            if (!number(str(m, "flightNumber")).equals(number(fn))) continue;
            if (!blank(org) && !org.equalsIgnoreCase(str(m, "origin"))) continue;
            if (!blank(des) && !des.equalsIgnoreCase(str(m, "destination"))) continue;
            if (day != null && !contains(m.getAsJsonArray("days"), day.getDayOfWeek().getValue())) continue;
            JsonObject f = findFlight(fn);
            JsonObject d = new JsonObject();
            d.addProperty("_id", str(m, "flightNumber") + "-" + str(m, "origin") + "-" + str(m, "destination"));
            d.addProperty("carriercode", "AI");
            d.addProperty("flightNumber", str(m, "flightNumber"));
            d.addProperty("origin", str(m, "origin"));
            d.addProperty("destination", str(m, "destination"));
            d.addProperty("station", str(m, "origin"));
            d.addProperty("international", str(m, "international"));
            StringBuilder days = new StringBuilder();
            for (JsonElement x : m.getAsJsonArray("days")) days.append(x.getAsInt());
            d.addProperty("dayofOperation", days.toString());
            LocalDate from = day == null ? now().atZone(ZoneOffset.UTC).toLocalDate() : day;
            d.addProperty("startDate", from.minusDays(30).toString());
            d.addProperty("endDate", from.plusDays(60).toString());
            if (f != null) {
                Leg leg = new Leg(f, from);
                d.addProperty("scheduledTimeOfdeparture", leg.schedDep.toLocalTime().toString());
                d.addProperty("scheduledTimeOfarrival", leg.schedArr.toLocalTime().toString());
            }
            d.add("economyClassMenuCodes", m.has("economy") ? m.get("economy") : new JsonArray());
            d.add("premiumEconomyClassMenuCodes", m.has("premiumEconomy") ? m.get("premiumEconomy") : new JsonArray());
            d.add("businessClassMenuCodes", m.has("business") ? m.get("business") : new JsonArray());
            d.add("firstClassMenuCodes", new JsonArray());
            out.add(d);
        }
        JsonObject res = new JsonObject();
        res.addProperty("status", out.isEmpty() ? 404 : 200);
        res.addProperty("message", out.isEmpty() ? "No menu for this flight" : "Success");
        res.add("data", out);
        res.add("errors", new JsonArray());
        return res;
    }

    private static Object menuDetails(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        String code = str(req, "menuCode");
        JsonObject menus = data.getAsJsonObject("menus");
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (String c : code == null ? new String[0] : code.split(",")) {
            c = c.trim();
            if (!menus.has(c) || !seen.add(c)) continue;
            JsonObject m = menus.getAsJsonObject(c).deepCopy();
            m.addProperty("_id", c);
            m.addProperty("menuCode", c);
            out.add(m);
        }
        JsonObject res = new JsonObject();
        res.addProperty("status", out.isEmpty() ? 404 : 200);
        res.addProperty("message", out.isEmpty() ? "Unknown menu code" : "Success");
        res.add("data", out);
        res.add("errors", new JsonArray());
        return res;
    }

    private static Object ifeContent(HttpExchange ex) {
        JsonObject pageContent = new JsonObject();
        // A trailer plays from the content host: its path becomes a URL on the host that was asked
        JsonArray sections = data.getAsJsonObject("ife").getAsJsonArray("sections").deepCopy();
        for (JsonElement section : sections) {
            JsonElement c = section.getAsJsonObject().get("content");
            if (c != null && c.isJsonObject() && c.getAsJsonObject().has("video")) c.getAsJsonObject().addProperty("video",
                "http://" + ex.getRequestHeaders().getFirst("Host") + "/www.carrier.example/" + c.getAsJsonObject().get("video").getAsString());
        }
        pageContent.add("sections", sections);
        JsonObject item = new JsonObject();
        item.add("pageContent", pageContent);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject d = new JsonObject();
        d.add("ifelandingpageList", list);
        JsonObject res = new JsonObject();
        res.add("data", d);
        return res;
    }

    /** The magazine a section's button links to (or the trailer a section plays), as a one-page PDF that shows its title; any other file is 404. */
    private static void ifeMagazine(HttpExchange ex) throws IOException {
        BackendStub.log(ex);
        String asset = ex.getRequestURI().getPath().replaceFirst("^/www\\.carrier\\.example/", "");
        String title = null;
        for (JsonElement section : data.getAsJsonObject("ife").getAsJsonArray("sections")) {
            JsonElement c = section.getAsJsonObject().get("content");
            JsonObject content = c != null && c.isJsonObject() ? c.getAsJsonObject() : null;
            JsonObject button = content == null ? null : content.getAsJsonObject("button");
            if (button != null && asset.equals(button.get("link").getAsString())) title = content.get("title").getAsString();
            if (content != null && content.has("video") && asset.equals(content.get("video").getAsString())) title = content.get("heading").getAsString();
        }
        byte[] out = title == null ? new byte[0] : pdf(title);
        ex.sendResponseHeaders(title == null ? 404 : 200, title == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] pdf(String text) {
        String stream = "BT /F1 24 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
            .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
