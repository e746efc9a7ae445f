// Back-end stand-in endpoints of booking and trips (flight search and the web booking site, fare calendar, trips, boarding passes, lounges, weather): answers computed from the request over data/booking.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BookingEndpoints {
    private static final String MOBILE = "/api-mobile.carrier.example/";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    private static final DateTimeFormatter BOARDING_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    /** Hours before departure in which a boarding pass is issued. */
    static final long BOARDING_PASS_HOURS = 48;
    /** When the stand-in started: atHour departures count from it, so each answer gives a booking the same departure. */
    static final ZonedDateTime BOOKED = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES);

    private BookingEndpoints() {
    }

    public static void register(HttpServer server) {
        JsonObject data = BackendStub.data("booking");
        HttpHandler search = ex -> search(ex, data);
        on(server, MOBILE + "common/general/marketing-url-encrypted", search);
        on(server, MOBILE + "flight-booking/v1/search/multi-city", search);
        JsonArray vouchers = BackendStub.data("member").getAsJsonArray("vouchers");
        on(server, "/api-mobile.example/common/v1/voucher/booking-params", ex -> voucherSearch(ex, data, vouchers));
        on(server, "/airline-fares/v1/search", ex -> fareCalendar(ex, data));
        on(server, MOBILE + "common/general/class-type", ex -> classTypes(ex, data));
        on(server, MOBILE + "retrieve-pnr", ex -> retrieve(ex, data, "recLoc"));
        on(server, MOBILE + "retrieve-pnr-traveldocid", ex -> retrieve(ex, data, "travelDocumentId"));
        on(server, MOBILE + "register-device-trip", BookingEndpoints::registerTrip);
        on(server, MOBILE + "mobile-api/v1/loyalty-pnrs", ex -> loyaltyPnrs(ex, data));
        on(server, "/ai-api/v1/order/checkin/boarding-pass", ex -> boardingPass(ex, data));
        on(server, "/ai-api/v1/order/checkin/journeys/", ex -> journeys(ex, data));
        on(server, MOBILE + "flight-boarding/v1/wallet-pass", BookingEndpoints::walletPass);
        on(server, MOBILE + "v1/star-alliance/airports", ex -> loungeAirports(ex, data));
        on(server, MOBILE + "airport-lounges/", ex -> lounges(ex, data));
        on(server, MOBILE + "weather/v1/forecast", ex -> weather(ex, data));
        on(server, MOBILE + "flight-booking/v1/search/destinations", ex -> destinations(ex, data));
        // s3book: the points and cash-plus-points searches of the booking form
        on(server, MOBILE + "loyalty-core/v4/mobile/booking/book-with-point", search);
        on(server, MOBILE + "loyalty-core/v4/mobile/booking/cash-plus-points", search);
        on(server, MOBILE + "flight-booking/v2/concession-types", ex -> concessions(ex, data));
        on(server, MOBILE + "airport-info/v1/destinations", ex -> originDestinations(ex, data));
        on(server, MOBILE + "getTripPersonlizationDetails", ex -> tripArtwork(ex, data));
        on(server, "/booking/availability", BookingEndpoints::bookingPage);
        on(server, "/booking/confirm", ex -> confirmBooking(ex, data));
    }

    private static void on(HttpServer server, String path, HttpHandler handler) {
        server.createContext(path, ex -> {
            BackendStub.log(ex);
            try {
                handler.handle(ex);
            } catch (RuntimeException e) {
                BackendStub.json(ex, 400, error("BAD_REQUEST", String.valueOf(e.getMessage())).toString());
            }
        });
    }

    // ---- shared helpers

    private static JsonObject envelope(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("status", "SUCCESS");
        o.addProperty("hasError", false);
        o.addProperty("message", "OK");
        o.add("responsePayload", payload);
        return o;
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", "ERROR");
        o.addProperty("hasError", true);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject bodyJson(HttpExchange ex) throws IOException {
        String body = BackendStub.body(ex);
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static ZoneId zone(JsonObject data, String airport) {
        JsonObject a = data.getAsJsonObject("airports").getAsJsonObject(airport);
        String country = a == null ? "IN" : str(a, "country");
        switch (country) {
            case "GB": return ZoneId.of("Europe/London");
            case "US": return ZoneId.of("America/New_York");
            case "SG": return ZoneId.of("Asia/Singapore");
            default: return ZoneId.of("Asia/Kolkata");
        }
    }

    /** The flights of the data file that fly from one airport to another on a date (local). */
    static List<JsonObject> flightsOn(JsonObject data, String from, String to, LocalDate date) {
        List<JsonObject> out = new ArrayList<>();
        int day = date.getDayOfWeek().getValue();
        for (JsonElement e : data.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            if (!str(f, "from").equalsIgnoreCase(from) || !str(f, "to").equalsIgnoreCase(to)) continue;
            for (JsonElement d : f.getAsJsonArray("days")) {
                if (d.getAsInt() == day) {
                    out.add(f);
                    break;
                }
            }
        }
        return out;
    }

    static JsonObject flight(JsonObject data, String number) {
        for (JsonElement e : data.getAsJsonArray("flights")) {
            if (str(e.getAsJsonObject(), "number").equals(number)) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("unknown flight " + number);
    }

    private static double classFactor(JsonObject data, String classType) {
        for (JsonElement e : data.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (classType != null && (classType.equalsIgnoreCase(str(c, "classValue")) || classType.equalsIgnoreCase(str(c, "className")))) {
                return c.get("factor").getAsDouble();
            }
        }
        return 1.0;
    }

    /** A fare for a flight on a date: the base fare times the cabin factor, 15% more at weekends. */
    static long fare(JsonObject data, JsonObject flight, String classType, LocalDate date) {
        double f = flight.get("fare").getAsDouble() * classFactor(data, classType);
        DayOfWeek d = date.getDayOfWeek();
        if (d == DayOfWeek.SATURDAY || d == DayOfWeek.SUNDAY) f *= 1.15;
        return Math.round(f);
    }

    // ---- destinations on the map

    /**
     * The request is a FlightSearchRequest (classType, itinerary.origin and departureDate
     * yyyy-MM-dd, preferences.roundTrip and maxPrice): one entry per airport flown to from the
     * origin, on the first day from the date (within a week) that has a flight, with the lowest
     * fare of that day (plus the return a week later on a round trip). Entries above maxPrice are
     * left out.
     */
    private static void destinations(HttpExchange ex, JsonObject data) throws IOException {
        JsonObject body = bodyJson(ex);
        JsonObject itinerary = body.getAsJsonObject("itinerary");
        JsonObject preferences = body.getAsJsonObject("preferences");
        String origin = str(itinerary, "origin");
        String date = str(itinerary, "departureDate");
        if (origin == null || date == null || date.isEmpty()) {
            BackendStub.json(ex, 400, error("INVALID_REQUEST", "origin and departureDate are required").toString());
            return;
        }
        String classType = str(body, "classType");
        boolean roundTrip = preferences != null && preferences.has("roundTrip") && preferences.get("roundTrip").getAsBoolean();
        String maxPriceText = str(preferences, "maxPrice");
        Long maxPrice = maxPriceText == null || maxPriceText.isEmpty() ? null : Long.parseLong(maxPriceText.replaceAll("[^0-9]", ""));
        LocalDate start = LocalDate.parse(date.substring(0, 10));
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("flights")) {
            String to = str(e.getAsJsonObject(), "to");
            if (!str(e.getAsJsonObject(), "from").equalsIgnoreCase(origin) || seen.contains(to)) continue;
            seen.add(to);
            for (int d = 0; d < 7; d++) {
                LocalDate day = start.plusDays(d);
                long price = lowestFare(data, origin, to, classType, day);
                if (price < 0) continue;
                LocalDate back = day.plusDays(7);
                if (roundTrip) {
                    long ret = lowestFare(data, to, origin, classType, back);
                    if (ret < 0) break;
                    price += ret;
                }
                if (maxPrice != null && price > maxPrice) break;
                JsonObject a = data.getAsJsonObject("airports").getAsJsonObject(to);
                JsonObject destination = new JsonObject();
                destination.addProperty("airportCode", to);
                destination.addProperty("airportCity", str(a, "city"));
                destination.addProperty("airportName", str(a, "name"));
                if (a != null && a.has("lat")) {
                    destination.addProperty("latitude", a.get("lat").getAsDouble());
                    destination.addProperty("longitude", a.get("lon").getAsDouble());
                }
                JsonObject p = new JsonObject();
                p.addProperty("total", String.valueOf(price));
                p.addProperty("currency", "INR");
                p.addProperty("currencySymbol", "\u20b9");
                JsonObject item = new JsonObject();
                item.add("destination", destination);
                item.addProperty("departureDate", day.toString());
                if (roundTrip) item.addProperty("returnDate", back.toString());
                item.add("price", p);
                out.add(item);
                break;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("status", "SUCCESS");
        o.addProperty("hasError", false);
        o.addProperty("message", "OK");
        o.add("data", out);
        BackendStub.json(ex, 200, o.toString());
    }

    /**
     * The airports flown to from ?origin=, each with its concession category: "D" in the origin's
     * country, else "I" (the categories of the data file's concessions).
     */
    private static void originDestinations(HttpExchange ex, JsonObject data) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String origin = query == null ? null : query.replaceAll("(^|.*&)origin=([^&]*).*", "$2");
        JsonObject airports = data.getAsJsonObject("airports");
        if (origin == null || origin.isEmpty() || !airports.has(origin)) {
            BackendStub.json(ex, 400, error("INVALID_REQUEST", "unknown origin " + origin).toString());
            return;
        }
        String country = str(airports.getAsJsonObject(origin), "country");
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("flights")) {
            String to = str(e.getAsJsonObject(), "to");
            if (!str(e.getAsJsonObject(), "from").equalsIgnoreCase(origin) || seen.contains(to)) continue;
            seen.add(to);
            JsonObject d = new JsonObject();
            d.addProperty("airportCode", to);
            d.addProperty("concessionCategory", country.equals(str(airports.getAsJsonObject(to), "country")) ? "D" : "I");
            list.add(d);
        }
        JsonObject payload = new JsonObject();
        payload.add("data", list);
        BackendStub.json(ex, 200, envelope(payload).toString());
    }

    /** The lowest fare of the day's flights between two airports, or -1 when none flies. */
    static long lowestFare(JsonObject data, String from, String to, String classType, LocalDate day) {
        long best = -1;
        for (JsonObject f : flightsOn(data, from, to, day)) {
            long fare = fare(data, f, classType, day);
            if (best < 0 || fare < best) best = fare;
        }
        return best;
    }

    // ---- flight search (one-way, round trip, multi-city) and the voucher booking link

    /**
     * The request carries "search" (JSON text of itineraries, travelers, promotion): every itinerary
     * must have a flight on its date, and the travelers must be 1-9 with at least one adult and no
     * more infants than adults. The answer is the booking-site link with the search as its parameters.
     */
    private static void search(HttpExchange ex, JsonObject data) throws IOException {
        search(ex, data, bodyJson(ex));
    }

    /** The voucher booking link: the form's VOUCHER_ID must be an active voucher of the loyalty data (member.json). */
    private static void voucherSearch(HttpExchange ex, JsonObject data, JsonArray vouchers) throws IOException {
        JsonObject body = bodyJson(ex);
        String id = str(body, "VOUCHER_ID");
        for (JsonElement v : vouchers) {
            if (str(v.getAsJsonObject(), "voucherId").equals(id) && "ACTIVE".equals(str(v.getAsJsonObject(), "status"))) {
                search(ex, data, body);
                return;
            }
        }
        BackendStub.json(ex, 200, error("INVALID_VOUCHER", "No active voucher " + id).toString());
    }

    private static void search(HttpExchange ex, JsonObject data, JsonObject body) throws IOException {
        String searchText = str(body, "search");
        if (searchText == null && body.has("B_LOCATION_1")) searchText = searchFromForm(body, data);
        if (searchText == null) {
            BackendStub.json(ex, 400, error("INVALID_REQUEST", "search is missing").toString());
            return;
        }
        JsonObject search = JsonParser.parseString(searchText).getAsJsonObject();
        JsonArray itineraries = search.has("itineraries") ? search.getAsJsonArray("itineraries") : new JsonArray();
        if (itineraries.size() == 0) {
            BackendStub.json(ex, 200, error("INVALID_REQUEST", "no itinerary").toString());
            return;
        }
        String travelerError = checkTravelers(search.has("travelers") ? search.getAsJsonArray("travelers") : new JsonArray());
        if (travelerError != null) {
            BackendStub.json(ex, 200, error("INVALID_TRAVELERS", travelerError).toString());
            return;
        }
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < itineraries.size(); i++) {
            JsonObject it = itineraries.get(i).getAsJsonObject();
            String from = str(it, "originLocationCode");
            String to = str(it, "destinationLocationCode");
            String when = str(it, "departureDateTime");
            LocalDate date = LocalDate.parse(when.substring(0, 10));
            if (flightsOn(data, from, to, date).isEmpty()) {
                BackendStub.json(ex, 200, error("NO_FLIGHTS", "No flights from " + from + " to " + to + " on " + date).toString());
                return;
            }
            query.append(i == 0 ? "?" : "&").append("B_LOCATION_").append(i + 1).append('=').append(from)
                    .append("&E_LOCATION_").append(i + 1).append('=').append(to)
                    .append("&B_DATE_").append(i + 1).append('=').append(date.format(DateTimeFormatter.BASIC_ISO_DATE));
        }
        String trip = itineraries.size() == 1 ? "O" : itineraries.size() == 2 && sameRouteBack(itineraries) ? "R" : "M";
        JsonObject params = new JsonObject();
        params.add("search", search);
        if (body.has("portalFacts")) params.add("portalFacts", JsonParser.parseString(str(body, "portalFacts")));
        params.addProperty("COUNTRY_SITE", "IN");
        params.addProperty("SITE", "AIAIAIBE");
        params.addProperty("LANGUAGE", "GB");
        params.addProperty("EMBEDDED_TRANSACTION", "FlexPricerAvailability");
        params.addProperty("ENCT", "1");
        params.addProperty("ENC", Base64.getEncoder().encodeToString(searchText.getBytes(StandardCharsets.UTF_8)));
        JsonObject payload = new JsonObject();
        payload.addProperty("url", BackendStub.url() + "booking/availability" + query + "&TRIP_TYPE=" + trip);
        payload.add("params", params);
        BackendStub.json(ex, 200, envelope(payload).toString());
    }

    /**
     * The booking form's flat map (B_LOCATION_n, E_LOCATION_n, B_DATE_n as yyyyMMdd000000,
     * TRAVELLER_TYPE_n, HAS_INFANT_n, CABIN_CLASS, CFF_CODE, PROMOCODE) as the search JSON.
     */
    static String searchFromForm(JsonObject form, JsonObject data) {
        JsonArray itineraries = new JsonArray();
        for (int i = 1; form.has("B_LOCATION_" + i); i++) {
            String date = str(form, "B_DATE_" + i);
            if (date == null || date.length() < 8) throw new IllegalArgumentException("B_DATE_" + i + " is missing");
            JsonObject it = new JsonObject();
            it.addProperty("originLocationCode", str(form, "B_LOCATION_" + i));
            it.addProperty("destinationLocationCode", str(form, "E_LOCATION_" + i));
            it.addProperty("departureDateTime", date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + "T00:00:00");
            it.addProperty("isRequestedBound", i == 1);
            itineraries.add(it);
        }
        JsonArray travelers = new JsonArray();
        for (int i = 1; form.has("TRAVELLER_TYPE_" + i); i++) travelers.add(traveler(str(form, "TRAVELLER_TYPE_" + i)));
        for (int i = 1; form.has("HAS_INFANT_" + i); i++) travelers.add(traveler("INF"));
        JsonArray families = new JsonArray();
        String cff = str(form, "CFF_CODE");
        if (cff == null) {
            String cabin = str(form, "CABIN_CLASS");
            String classValue = "P".equals(cabin) ? "PEYCFF" : "B".equals(cabin) ? "BUSINESS" : "F".equals(cabin) ? "FIRST" : "ECONOMY";
            for (JsonElement e : data.getAsJsonArray("classes")) {
                if (classValue.equals(str(e.getAsJsonObject(), "classValue"))) cff = str(e.getAsJsonObject(), "cffCode");
            }
        }
        if (cff != null) families.add(cff);
        JsonObject search = new JsonObject();
        search.add("commercialFareFamilies", families);
        search.add("itineraries", itineraries);
        search.add("travelers", travelers);
        if (str(form, "PROMOCODE") != null) {
            JsonObject promotion = new JsonObject();
            promotion.addProperty("code", str(form, "PROMOCODE"));
            search.add("promotion", promotion);
        }
        return search.toString();
    }

    // ---- the web booking site (stands in for the airline's booking engine, which the app opens in its web view)

    /** The page of a search: the flights asked for, and a form for the lead traveller's name. */
    private static void bookingPage(HttpExchange ex) throws IOException {
        Map<String, String> q = BackendStub.query(ex);
        StringBuilder page = new StringBuilder("<html><body><h1>Book flight</h1><form method='get' action='/booking/confirm'>");
        for (int i = 1; q.containsKey("B_LOCATION_" + i); i++) {
            page.append("<p>").append(q.get("B_LOCATION_" + i)).append(" - ").append(q.get("E_LOCATION_" + i)).append(", ").append(q.get("B_DATE_" + i)).append("</p>");
        }
        for (Map.Entry<String, String> e : q.entrySet()) {
            page.append("<input type='hidden' name='").append(e.getKey()).append("' value='").append(e.getValue()).append("'/>");
        }
        html(ex, page.append("<input name='firstName' placeholder='First name'/><input name='lastName' placeholder='Last name'/>")
                .append("<button type='submit'>Confirm booking</button></form></body></html>").toString());
    }

    /**
     * Books the searched flights for the named traveller under a new PNR (retrievable like the data file's
     * bookings), then hands the trip to the app as the booking engine's PAGE_TRIP_DATA message.
     */
    private static void confirmBooking(HttpExchange ex, JsonObject data) throws IOException {
        Map<String, String> q = BackendStub.query(ex);
        String first = q.getOrDefault("firstName", "").trim().toUpperCase(Locale.ROOT);
        String last = q.getOrDefault("lastName", "").trim().toUpperCase(Locale.ROOT);
        if (last.isEmpty()) throw new IllegalArgumentException("lastName is required");
        JsonArray segments = new JsonArray();
        for (int i = 1; q.containsKey("B_LOCATION_" + i); i++) {
            String from = q.get("B_LOCATION_" + i);
            LocalDate date = LocalDate.parse(q.get("B_DATE_" + i), DateTimeFormatter.BASIC_ISO_DATE);
            List<JsonObject> flights = flightsOn(data, from, q.get("E_LOCATION_" + i), date);
            if (flights.isEmpty()) throw new IllegalArgumentException("no flight from " + from + " on " + date);
            JsonObject segment = new JsonObject();
            segment.addProperty("flight", str(flights.get(0), "number"));
            segment.addProperty("inDays", ChronoUnit.DAYS.between(LocalDate.now(zone(data, from)), date));
            segments.add(segment);
        }
        java.util.Random random = new java.util.Random();
        StringBuilder pnr = new StringBuilder();
        while (pnr.length() < 6) pnr.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        JsonObject traveler = new JsonObject();
        traveler.addProperty("id", "PT1");
        traveler.addProperty("firstName", first);
        traveler.addProperty("lastName", last);
        traveler.addProperty("type", "ADT");
        JsonArray travelers = new JsonArray();
        travelers.add(traveler);
        JsonObject booking = new JsonObject();
        booking.addProperty("pnr", pnr.toString());
        booking.addProperty("lastName", last);
        booking.addProperty("ticket", String.format(Locale.ROOT, "098%010d", random.nextInt(Integer.MAX_VALUE)));
        booking.add("travelers", travelers);
        booking.add("segments", segments);
        synchronized (BookingEndpoints.class) {
            // a new list, so that handlers reading the old one are not disturbed
            JsonArray bookings = data.getAsJsonArray("bookings").deepCopy();
            bookings.add(booking);
            data.add("bookings", bookings);
        }
        JsonObject name = new JsonObject();
        name.addProperty("firstName", first);
        name.addProperty("lastName", last);
        JsonArray names = new JsonArray();
        names.add(name);
        JsonObject named = new JsonObject();
        named.add("names", names);
        JsonArray tripTravelers = new JsonArray();
        tripTravelers.add(named);
        JsonObject trip = new JsonObject();
        trip.addProperty("id", pnr.toString());
        trip.add("travelers", tripTravelers);
        JsonObject tripData = new JsonObject();
        tripData.add("pageTripData", trip);
        JsonObject message = new JsonObject();
        message.addProperty("action", "PAGE_TRIP_DATA");
        message.add("data", tripData);
        String literal = new com.google.gson.JsonPrimitive(message.toString()).toString().replace("<", "\\u003c");
        html(ex, "<html><body><p>Booking confirmed: " + pnr + "</p><script>if (window.AndroidInterface) AndroidInterface.sendTripData("
                + literal + ");</script></body></html>");
    }

    private static void html(HttpExchange ex, String page) throws IOException {
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (java.io.OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The concession categories of the data file, each with its types and the cabins they apply to. */
    private static void concessions(HttpExchange ex, JsonObject data) throws IOException {
        JsonObject payload = new JsonObject();
        payload.add("data", data.getAsJsonArray("concessions"));
        BackendStub.json(ex, 200, envelope(payload).toString());
    }

    private static JsonObject traveler(String type) {
        JsonObject t = new JsonObject();
        t.addProperty("passengerTypeCode", type);
        return t;
    }

    private static boolean sameRouteBack(JsonArray itineraries) {
        JsonObject a = itineraries.get(0).getAsJsonObject(), b = itineraries.get(1).getAsJsonObject();
        return str(a, "originLocationCode").equals(str(b, "destinationLocationCode"))
                && str(a, "destinationLocationCode").equals(str(b, "originLocationCode"));
    }

    /** Null when the travelers are a bookable mix, else the reason. */
    static String checkTravelers(JsonArray travelers) {
        int adults = 0, infants = 0;
        for (JsonElement e : travelers) {
            String type = str(e.getAsJsonObject(), "passengerTypeCode");
            if ("ADT".equals(type) || "SRC".equals(type) || "STU".equals(type) || "MIL".equals(type)) adults++;
            if ("INF".equals(type)) infants++;
        }
        if (travelers.size() == 0 || travelers.size() - infants > 9) return "1 to 9 seated travelers";
        if (adults == 0) return "at least one adult";
        if (infants > adults) return "no more infants than adults";
        return null;
    }

    // ---- fare calendar

    /**
     * One fare a day from the departure date over tripInfo.range days (default 30), for days with a
     * flight; with tripInfo.duration, each day's fare adds the return that many days later. With
     * itinerary.returnDate the departure stays on its date and the days are the return dates.
     */
    private static void fareCalendar(HttpExchange ex, JsonObject data) throws IOException {
        JsonObject req = bodyJson(ex);
        JsonObject it = req.getAsJsonObject("itinerary");
        String from = str(it, "origin"), to = str(it, "destination"), classType = str(req, "classType");
        LocalDate start = LocalDate.parse(str(it, "departureDate").substring(0, 10));
        boolean returns = str(it, "returnDate") != null;
        JsonObject info = req.has("tripInfo") ? req.getAsJsonObject("tripInfo") : new JsonObject();
        int range = str(info, "range") == null ? 30 : info.get("range").getAsInt();
        Integer duration = str(info, "duration") == null ? null : info.get("duration").getAsInt();
        JsonArray fares = new JsonArray();
        for (int i = 0; i < range; i++) {
            LocalDate day = returns ? start : start.plusDays(i);
            long best = Long.MAX_VALUE;
            for (JsonObject f : flightsOn(data, from, to, day)) best = Math.min(best, fare(data, f, classType, day));
            if (best == Long.MAX_VALUE) continue;
            String returnDate = null;
            if (duration != null || returns) {
                LocalDate back = returns ? start.plusDays(i) : day.plusDays(duration);
                long bestBack = Long.MAX_VALUE;
                for (JsonObject f : flightsOn(data, to, from, back)) bestBack = Math.min(bestBack, fare(data, f, classType, back));
                if (bestBack == Long.MAX_VALUE) continue;
                best += bestBack;
                returnDate = back.toString();
            }
            long tax = Math.round(best * 0.12);
            JsonObject total = new JsonObject();
            total.addProperty("base", String.valueOf(best));
            total.addProperty("tax", String.valueOf(tax));
            total.addProperty("total", String.valueOf(best + tax));
            total.addProperty("currency", "INR");
            JsonObject label = new JsonObject();
            label.addProperty("unit", "INR");
            label.addProperty("value", String.valueOf(best + tax));
            total.add("priceLabel", label);
            JsonObject fare = new JsonObject();
            fare.addProperty("departureDate", day.toString());
            if (returnDate != null) fare.addProperty("returnDate", returnDate);
            fare.add("totalPrice", total);
            fares.add(fare);
        }
        JsonObject d = new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("airportCode", from);
        JsonObject de = new JsonObject();
        de.addProperty("airportCode", to);
        d.add("origin", o);
        d.add("destination", de);
        d.add("fares", fares);
        JsonObject res = new JsonObject();
        res.addProperty("code", "200");
        res.addProperty("status", "SUCCESS");
        res.addProperty("hasError", false);
        res.add("data", d);
        BackendStub.json(ex, 200, res.toString());
    }

    private static void classTypes(HttpExchange ex, JsonObject data) throws IOException {
        JsonArray values = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject attrs = new JsonObject();
            attrs.addProperty("className", str(c, "className"));
            attrs.addProperty("classValue", str(c, "classValue"));
            attrs.addProperty("cffCode", str(c, "cffCode"));
            JsonObject v = new JsonObject();
            v.addProperty("id", c.get("id").getAsInt());
            v.add("attributes", attrs);
            values.add(v);
        }
        JsonObject payload = new JsonObject();
        payload.add("domainValues", values);
        BackendStub.json(ex, 200, envelope(payload).toString());
    }

    // ---- trips

    /** The booking whose PNR (or ticket number) and last name match, case-insensitively. */
    static JsonObject findBooking(JsonObject data, String key, String id, String lastName) {
        if (id == null || lastName == null) return null;
        for (JsonElement e : data.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            String value = "recLoc".equals(key) ? str(b, "pnr") : str(b, "ticket");
            if (value.equalsIgnoreCase(id.trim()) && str(b, "lastName").equalsIgnoreCase(lastName.trim())) return b;
        }
        return null;
    }

    /** Departure of a booked segment: inDays from today at the flight's time, or atHour hours from {@link #BOOKED}. */
    static ZonedDateTime departure(JsonObject data, JsonObject segment, ZonedDateTime now) {
        JsonObject f = flight(data, str(segment, "flight"));
        ZoneId zone = zone(data, str(f, "from"));
        if (segment.has("atHour")) {
            return BOOKED.withZoneSameInstant(zone).plusHours(segment.get("atHour").getAsLong());
        }
        LocalDate day = now.withZoneSameInstant(zone).toLocalDate().plusDays(segment.get("inDays").getAsLong());
        return ZonedDateTime.of(LocalDateTime.of(day, LocalTime.parse(str(f, "dep"))), zone);
    }

    private static void retrieve(HttpExchange ex, JsonObject data, String key) throws IOException {
        JsonObject req = bodyJson(ex);
        JsonObject b = findBooking(data, key, str(req, key), str(req, "lastName"));
        if (b == null) {
            BackendStub.json(ex, 200, error("BOOKING_NOT_FOUND", "No booking matches this reference and last name").toString());
            return;
        }
        BackendStub.json(ex, 200, envelope(order(data, b, ZonedDateTime.now())).toString());
    }

    /** The upcoming bookings in which a traveller holds the member's number and last name. */
    private static void loyaltyPnrs(HttpExchange ex, JsonObject data) throws IOException {
        JsonObject req = bodyJson(ex);
        String member = str(req, "ffNumber"), lastName = str(req, "lastName");
        if (member == null || member.isEmpty() || lastName == null) {
            BackendStub.json(ex, 400, error("INVALID_REQUEST", "ffNumber and lastName are required").toString());
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            boolean upcoming = false;
            for (JsonElement s : b.getAsJsonArray("segments")) upcoming |= s.getAsJsonObject().get("inDays").getAsInt() >= 0;
            for (JsonElement t : b.getAsJsonArray("travelers")) {
                JsonObject tr = t.getAsJsonObject();
                if (upcoming && member.equalsIgnoreCase(str(tr, "ffNumber")) && lastName.equalsIgnoreCase(str(tr, "lastName"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("pnr", str(b, "pnr"));
                    o.addProperty("lastName", str(tr, "lastName"));
                    list.add(o);
                }
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("data", list);
        BackendStub.json(ex, 200, envelope(payload).toString());
    }

    /** The order of a booking in the trip service's form: data (bounds, travelers, tickets) and dictionaries. */
    static JsonObject order(JsonObject data, JsonObject b, ZonedDateTime now) {
        String pnr = str(b, "pnr");
        JsonObject flights = new JsonObject(), locations = new JsonObject(), aircraft = new JsonObject();
        JsonArray bounds = new JsonArray();
        long total = 0;
        ZonedDateTime lastArrival = null;
        JsonArray segments = b.getAsJsonArray("segments");
        for (int i = 0; i < segments.size(); i++) {
            JsonObject seg = segments.get(i).getAsJsonObject();
            JsonObject f = flight(data, str(seg, "flight"));
            ZonedDateTime dep = departure(data, seg, now);
            ZonedDateTime arr = dep.plusMinutes(f.get("minutes").getAsLong()).withZoneSameInstant(zone(data, str(f, "to")));
            String id = pnr + "-" + (i + 1);
            JsonObject fl = new JsonObject();
            fl.addProperty("marketingAirlineCode", "AI");
            fl.addProperty("operatingAirlineCode", "AI");
            fl.addProperty("marketingFlightNumber", str(f, "number").substring(2));
            fl.addProperty("operatingAirlineFlightNumber", str(f, "number").substring(2));
            fl.add("departure", point(data, str(f, "from"), dep));
            fl.add("arrival", point(data, str(f, "to"), arr));
            fl.addProperty("aircraftCode", str(f, "aircraft"));
            fl.addProperty("duration", String.valueOf(f.get("minutes").getAsLong() * 60));
            fl.addProperty("flightStatus", "SCHEDULED");
            flights.add(id, fl);
            aircraft.addProperty(str(f, "aircraft"), str(f, "aircraft"));
            for (String code : new String[]{str(f, "from"), str(f, "to")}) {
                JsonObject a = data.getAsJsonObject("airports").getAsJsonObject(code);
                JsonObject loc = new JsonObject();
                loc.addProperty("type", "airport");
                loc.addProperty("cityCode", code);
                loc.addProperty("cityName", str(a, "city"));
                loc.addProperty("countryCode", str(a, "country"));
                loc.addProperty("airportName", str(a, "name"));
                loc.addProperty("timeZone", zone(data, code).getId());
                locations.add(code, loc);
            }
            JsonObject ref = new JsonObject();
            ref.addProperty("id", id);
            ref.addProperty("cabin", "eco");
            ref.addProperty("bookingClass", "Y");
            ref.addProperty("statusCode", "HK");
            // a segment marked "connect" is a further flight of the bound before it, which ends where it lands
            if (seg.has("connect")) {
                JsonObject bound = bounds.get(bounds.size() - 1).getAsJsonObject();
                bound.getAsJsonArray("flights").add(ref);
                bound.addProperty("destinationLocationCode", str(f, "to"));
                bound.addProperty("duration", bound.get("duration").getAsLong() + Duration.between(lastArrival, arr).getSeconds());
            } else {
                JsonArray refs = new JsonArray();
                refs.add(ref);
                JsonObject bound = new JsonObject();
                bound.addProperty("airBoundId", id);
                bound.addProperty("originLocationCode", str(f, "from"));
                bound.addProperty("destinationLocationCode", str(f, "to"));
                bound.addProperty("duration", f.get("minutes").getAsLong() * 60);
                bound.add("flights", refs);
                bounds.add(bound);
            }
            lastArrival = arr;
            total += fare(data, f, "ECONOMY", dep.toLocalDate()) * b.getAsJsonArray("travelers").size();
        }
        JsonArray travelers = new JsonArray(), documents = new JsonArray();
        int n = 0;
        for (JsonElement e : b.getAsJsonArray("travelers")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject name = new JsonObject();
            name.addProperty("firstName", str(t, "firstName"));
            name.addProperty("lastName", str(t, "lastName"));
            name.addProperty("title", str(t, "title"));
            name.addProperty("nameType", "universal");
            JsonArray names = new JsonArray();
            names.add(name);
            JsonObject tr = new JsonObject();
            tr.addProperty("id", str(t, "id"));
            tr.addProperty("passengerTypeCode", str(t, "type"));
            tr.addProperty("gender", str(t, "gender"));
            tr.add("names", names);
            travelers.add(tr);
            JsonObject doc = new JsonObject();
            doc.addProperty("id", str(b, "ticket").substring(0, 12) + (n++));
            doc.addProperty("documentType", "eticket");
            JsonArray ids = new JsonArray();
            ids.add(str(t, "id"));
            doc.add("travelerIds", ids);
            documents.add(doc);
        }
        JsonObject amount = new JsonObject();
        amount.addProperty("value", total);
        amount.addProperty("currencyCode", "INR");
        JsonObject totalPrice = new JsonObject();
        totalPrice.add("total", amount);
        totalPrice.add("base", amount);
        JsonArray totalPrices = new JsonArray();
        totalPrices.add(totalPrice);
        JsonObject prices = new JsonObject();
        prices.add("totalPrices", totalPrices);
        JsonObject air = new JsonObject();
        air.add("bounds", bounds);
        air.add("prices", prices);
        JsonObject d = new JsonObject();
        d.addProperty("id", pnr);
        d.add("air", air);
        d.add("travelers", travelers);
        d.add("travelDocuments", documents);
        JsonObject dict = new JsonObject();
        dict.add("flight", flights);
        dict.add("location", locations);
        dict.add("aircraft", aircraft);
        JsonObject confirmed = new JsonObject();
        confirmed.addProperty("name", "Confirmed");
        JsonObject bookingStatus = new JsonObject();
        bookingStatus.add("HK", confirmed);
        dict.add("bookingStatus", bookingStatus);
        JsonObject payload = new JsonObject();
        payload.add("data", d);
        payload.add("dictionaries", dict);
        return payload;
    }

    private static JsonObject point(JsonObject data, String code, ZonedDateTime at) {
        JsonObject p = new JsonObject();
        p.addProperty("locationCode", code);
        p.addProperty("dateTime", at.format(ISO));
        p.addProperty("terminal", str(data.getAsJsonObject("airports").getAsJsonObject(code), "terminal"));
        return p;
    }

    /** The device is registered for the trips it names; the answer echoes the device. */
    private static void registerTrip(HttpExchange ex) throws IOException {
        JsonObject req = bodyJson(ex);
        if (str(req, "deviceToken") == null || !req.has("trips")) {
            BackendStub.json(ex, 400, error("INVALID_REQUEST", "deviceToken and trips are required").toString());
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("deviceToken", str(req, "deviceToken"));
        o.addProperty("deviceType", str(req, "deviceType"));
        BackendStub.json(ex, 200, o.toString());
    }

    // ---- boarding passes

    /**
     * journeyId is a booking reference or one of its segment ids ("PNR-n"); a pass is issued for each
     * traveler of each segment that departs within {@link #BOARDING_PASS_HOURS} hours from now.
     */
    private static void boardingPass(HttpExchange ex, JsonObject data) throws IOException {
        String journeyId = str(bodyJson(ex), "journeyId");
        if (journeyId == null) {
            BackendStub.json(ex, 400, error("INVALID_REQUEST", "journeyId is missing").toString());
            return;
        }
        String pnr = journeyId.contains("-") ? journeyId.substring(0, journeyId.indexOf('-')) : journeyId;
        JsonArray payloads = new JsonArray();
        ZonedDateTime now = ZonedDateTime.now();
        for (JsonElement e : data.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b, "pnr").equalsIgnoreCase(pnr)) continue;
            JsonArray segments = b.getAsJsonArray("segments");
            for (int i = 0; i < segments.size(); i++) {
                String id = str(b, "pnr") + "-" + (i + 1);
                if (journeyId.contains("-") && !id.equalsIgnoreCase(journeyId)) continue;
                JsonObject seg = segments.get(i).getAsJsonObject();
                ZonedDateTime dep = departure(data, seg, now);
                if (!inBoardingPassWindow(dep, now)) continue;
                payloads.addAll(passes(data, b, seg, id, dep));
            }
        }
        if (payloads.size() == 0) {
            BackendStub.json(ex, 200, error("NO_BOARDING_PASS", "No boarding pass is available for " + journeyId).toString());
            return;
        }
        BackendStub.json(ex, 200, envelope(payloads).toString());
    }

    /**
     * A booking's journeys, one a segment ("PNR-n"): its flight (in the order's flight dictionary),
     * its travellers' journey elements ("PNR-n-t", the ids the boarding passes carry), checked in when
     * the segment says so, and its web check-in window: from BOARDING_PASS_HOURS to one hour before
     * departure.
     */
    private static void journeys(HttpExchange ex, JsonObject data) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject b = findBooking(data, "recLoc", path.substring(path.lastIndexOf('/') + 1), BackendStub.query(ex).get("lastName"));
        if (b == null) {
            BackendStub.json(ex, 404, error("BOOKING_NOT_FOUND", "No booking matches this reference and last name").toString());
            return;
        }
        ZonedDateTime now = ZonedDateTime.now();
        JsonObject order = order(data, b, now);
        JsonObject elementDictionary = new JsonObject();
        JsonArray payloads = new JsonArray();
        JsonArray segments = b.getAsJsonArray("segments");
        JsonArray travelers = b.getAsJsonArray("travelers");
        for (int i = 0; i < segments.size(); i++) {
            String id = str(b, "pnr") + "-" + (i + 1);
            JsonObject seg = segments.get(i).getAsJsonObject();
            ZonedDateTime dep = departure(data, seg, now);
            boolean checkedIn = seg.has("checkedIn") && seg.get("checkedIn").getAsBoolean();
            JsonArray elements = new JsonArray();
            for (int t = 1; t <= travelers.size(); t++) {
                JsonObject element = new JsonObject();
                element.addProperty("id", id + "-" + t);
                elements.add(element);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", id + "-" + t);
                entry.addProperty("flightId", id);
                entry.addProperty("orderId", str(b, "pnr"));
                entry.addProperty("travelerId", str(travelers.get(t - 1).getAsJsonObject(), "id"));
                entry.addProperty("checkInStatus", checkedIn ? "checkedIn" : "notCheckedIn");
                entry.addProperty("boardingPassPrintStatus", "notPrinted");
                elementDictionary.add(id + "-" + t, entry);
            }
            JsonObject acceptance = new JsonObject();
            acceptance.addProperty("accepted", checkedIn);
            acceptance.add(checkedIn ? "checkedInJourneyElements" : "notCheckedInJourneyElements", elements);
            JsonObject window = new JsonObject();
            window.addProperty("openingDateTime", dep.minusHours(BOARDING_PASS_HOURS).format(ISO));
            window.addProperty("closingDateTime", dep.minusHours(1).format(ISO));
            JsonObject eligibility = new JsonObject();
            eligibility.add("eligibilityWindow", window);
            JsonObject flight = new JsonObject();
            flight.addProperty("id", id);
            JsonArray flights = new JsonArray();
            flights.add(flight);
            JsonObject journey = new JsonObject();
            journey.addProperty("journeyId", id);
            journey.add("acceptance", acceptance);
            journey.add("acceptanceEligibility", eligibility);
            journey.add("flights", flights);
            journey.add("journeyElements", elements);
            journey.add("travelers", order.getAsJsonObject("data").getAsJsonArray("travelers"));
            payloads.add(journey);
        }
        JsonObject dictionaries = new JsonObject();
        dictionaries.add("flight", order.getAsJsonObject("dictionaries").getAsJsonObject("flight"));
        dictionaries.add("journeyElement", elementDictionary);
        JsonObject answer = envelope(payloads);
        answer.add("dictionaries", dictionaries);
        BackendStub.json(ex, 200, answer.toString());
    }

    static boolean inBoardingPassWindow(ZonedDateTime departure, ZonedDateTime now) {
        return departure.isAfter(now) && !departure.isAfter(now.plusHours(BOARDING_PASS_HOURS));
    }

    /** The gate that the flight-status stand-in (data/flight_info.json) gives the flight, so the pass and Flight Status agree. */
    private static String gate(String number) {
        JsonObject f = FlightInfoEndpoints.findFlight(number);
        return f != null && f.has("gate") ? str(f, "gate") : "G" + (Math.abs(number.hashCode()) % 40 + 1);
    }

    /** One pass a traveller of the segment, under the traveller's journey element id ("PNR-n-t"). */
    private static JsonArray passes(JsonObject data, JsonObject b, JsonObject seg, String id, ZonedDateTime dep) {
        JsonObject f = flight(data, str(seg, "flight"));
        ZonedDateTime arr = dep.plusMinutes(f.get("minutes").getAsLong()).withZoneSameInstant(zone(data, str(f, "to")));
        JsonArray payloads = new JsonArray();
        int seq = 1;
        for (JsonElement e : b.getAsJsonArray("travelers")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject seat = new JsonObject();
            seat.addProperty("seatNumber", str(t, "seat"));
            // the booking class, which the pass shows as its cabin
            seat.addProperty("cabin", "Y");
            JsonObject leg = new JsonObject();
            // the departure airport's local time, in the form the app reads
            leg.addProperty("boardingDateTime", dep.minusMinutes(45).format(BOARDING_TIME));
            leg.addProperty("boardingGate", gate(str(f, "number")));
            leg.add("departure", point(data, str(f, "from"), dep));
            leg.add("arrival", point(data, str(f, "to"), arr));
            leg.add("seat", seat);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject name = new JsonObject();
            name.addProperty("firstName", str(t, "firstName"));
            name.addProperty("lastName", str(t, "lastName"));
            name.addProperty("title", str(t, "title"));
            JsonArray names = new JsonArray();
            names.add(name);
            JsonObject traveler = new JsonObject();
            traveler.addProperty("id", str(t, "id"));
            traveler.addProperty("gender", str(t, "gender"));
            traveler.addProperty("passengerTypeCode", str(t, "type"));
            traveler.add("names", names);
            String seqText = String.format(Locale.ROOT, "%03d", seq);
            JsonObject pass = new JsonObject();
            // barcode in the boarding-pass format (IATA BCBP), the form a gate reader and the app's scanner read:
            // the mandatory fields, then the conditional ones (issue, ticket, frequent flyer) at their fixed places
            String ff = str(t, "ffNumber");
            pass.addProperty("barcodeStream", String.format(Locale.ROOT,
                    "M1%-20sE%-7s%s%s%-3s%04d %03d%s%4s%04d 148>6180WW%d%03dBAI %13s2A%-13s0 AI %-3s%-16s    N",
                    str(t, "lastName") + "/" + str(t, "firstName"), str(b, "pnr"), str(f, "from"), str(f, "to"), "AI",
                    Integer.parseInt(str(f, "number").substring(2)), dep.getDayOfYear(), "Y",
                    String.format(Locale.ROOT, "%4s", str(t, "seat")).replace(' ', '0'), seq++,
                    ZonedDateTime.now().getYear() % 10, ZonedDateTime.now().getDayOfYear(), "", str(b, "ticket"), ff == null ? "" : "AI", ff == null ? "" : ff));
            pass.addProperty("orderId", str(b, "pnr"));
            pass.addProperty("secondarySecurityScreeningSelection", false);
            pass.addProperty("sequenceNumber", seqText);
            pass.addProperty("ticketNumber", str(b, "ticket"));
            pass.add("legs", legs);
            pass.add("traveler", traveler);
            JsonObject item = new JsonObject();
            item.add("boardingPassData", pass);
            JsonArray list = new JsonArray();
            list.add(item);
            JsonArray ids = new JsonArray();
            ids.add(id + "-" + (seq - 1));
            JsonObject p = new JsonObject();
            p.addProperty("documentType", "boardingPass");
            p.addProperty("result", "SUCCESS");
            p.add("journeyElementIds", ids);
            p.add("boardingPassDataResponse", list);
            payloads.add(p);
        }
        return payloads;
    }

    /** A save-to-wallet link for the pass named in the request. */
    private static void walletPass(HttpExchange ex) throws IOException {
        JsonObject req = bodyJson(ex);
        String id = str(req, "id");
        if (id == null || str(req, "qrData") == null) {
            BackendStub.json(ex, 400, error("INVALID_REQUEST", "id and qrData are required").toString());
            return;
        }
        JsonObject d = new JsonObject();
        d.addProperty("url", "https://pay.google.com/gp/v/save/" + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(id.getBytes(StandardCharsets.UTF_8)));
        JsonObject o = new JsonObject();
        o.add("data", d);
        BackendStub.json(ex, 200, o.toString());
    }

    // ---- personalised trip artwork

    /**
     * The artwork items of the data file, their images as absolute URLs on the host that was asked
     * (the stand-in's placeholder images); timeStamp is the newest item's lastModifiedDate.
     */
    private static void tripArtwork(HttpExchange ex, JsonObject data) throws IOException {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        JsonArray items = new JsonArray();
        String newest = "";
        for (JsonElement e : data.getAsJsonArray("tripArtwork")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject tile = new JsonObject();
            tile.addProperty("_dynamicUrl", base + str(a, "tile"));
            JsonObject thumbnail = new JsonObject();
            thumbnail.addProperty("_dynamicUrl", base + str(a, "thumbnail"));
            JsonObject img = new JsonObject();
            img.add("mobileImage", tile);
            img.add("thumbnailImage", thumbnail);
            JsonObject item = new JsonObject();
            for (String key : new String[] {"id", "index", "title", "titleColor", "lastModifiedDate"}) item.addProperty(key, str(a, key));
            item.add("img", img);
            items.add(item);
            if (str(a, "lastModifiedDate").compareTo(newest) > 0) newest = str(a, "lastModifiedDate");
        }
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject stamp = new JsonObject();
        stamp.addProperty("lastModifiedDate", newest);
        JsonObject time = new JsonObject();
        time.add("item", stamp);
        JsonObject d = new JsonObject();
        d.add("tripPersonalizationList", list);
        d.add("timeStamp", time);
        JsonObject o = new JsonObject();
        o.add("data", d);
        BackendStub.json(ex, 200, o.toString());
    }

    // ---- lounges and weather

    /** Airports with lounges whose code, city or name contains the query; an empty query lists all. */
    private static void loungeAirports(HttpExchange ex, JsonObject data) throws IOException {
        String q = BackendStub.query(ex).getOrDefault("airportCodeOrCity", "").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        int id = 1;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("airports").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            boolean match = q.isEmpty() || e.getKey().toLowerCase(Locale.ROOT).contains(q)
                    || str(a, "city").toLowerCase(Locale.ROOT).contains(q) || str(a, "name").toLowerCase(Locale.ROOT).contains(q);
            if (!match || !data.getAsJsonObject("lounges").has(e.getKey())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id++);
            o.addProperty("airportCode", e.getKey());
            o.addProperty("airportName", str(a, "name"));
            o.addProperty("airportCity", str(a, "city"));
            o.addProperty("countryCode", str(a, "country"));
            o.addProperty("countryName", str(a, "countryName"));
            list.add(o);
        }
        JsonObject payload = new JsonObject();
        payload.add("data", list);
        BackendStub.json(ex, 200, envelope(payload).toString());
    }

    private static void lounges(HttpExchange ex, JsonObject data) throws IOException {
        String path = ex.getRequestURI().getPath();
        String code = path.substring(path.lastIndexOf('/') + 1).toUpperCase(Locale.ROOT);
        JsonArray lounges = data.getAsJsonObject("lounges").getAsJsonArray(code);
        if (lounges == null) {
            BackendStub.json(ex, 200, error("NO_LOUNGES", "No lounges at " + code).toString());
            return;
        }
        JsonArray details = new JsonArray();
        for (JsonElement e : lounges) {
            JsonObject l = e.getAsJsonObject();
            JsonArray facilities = new JsonArray();
            for (Map.Entry<String, JsonElement> c : l.getAsJsonObject("facilities").entrySet()) {
                JsonArray products = new JsonArray();
                for (JsonElement p : c.getValue().getAsJsonArray()) {
                    JsonObject prod = new JsonObject();
                    prod.addProperty("name", p.getAsString());
                    prod.addProperty("commonName", p.getAsString());
                    prod.addProperty("isAvailable", true);
                    products.add(prod);
                }
                JsonObject fac = new JsonObject();
                fac.addProperty("category", c.getKey());
                fac.addProperty("isAvailable", true);
                fac.add("products", products);
                facilities.add(fac);
            }
            JsonObject d = new JsonObject();
            d.addProperty("loungeName", str(l, "name"));
            d.addProperty("terminal", str(l, "terminal"));
            d.addProperty("floor", str(l, "floor"));
            d.addProperty("gate", str(l, "gate"));
            // the hours of each day, "Mon 04:00-23:00;Tue 04:00-23:00;...", the form the lounge screens read
            StringBuilder hours = new StringBuilder();
            for (DayOfWeek day : DayOfWeek.values()) hours.append(hours.length() == 0 ? "" : ";").append(day.getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH)).append(' ').append(str(l, "hours"));
            d.addProperty("openingTimes", hours.toString());
            d.addProperty("isDomesticLounge", l.get("domestic").getAsBoolean());
            d.addProperty("memberAirlineCode", "AI");
            d.add("loungeFacilities", facilities);
            details.add(d);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("airportCode", code);
        payload.add("loungeDetails", details);
        BackendStub.json(ex, 200, envelope(payload).toString());
    }

    /** The forecast for an airport, date and hour: the month's mean, cooler at night, warmer mid-afternoon. */
    private static void weather(HttpExchange ex, JsonObject data) throws IOException {
        Map<String, String> q = BackendStub.query(ex);
        String code = q.getOrDefault("airportCode", "").toUpperCase(Locale.ROOT);
        JsonObject a = data.getAsJsonObject("airports").getAsJsonObject(code);
        if (a == null) {
            BackendStub.json(ex, 404, error("UNKNOWN_AIRPORT", "No forecast for " + code).toString());
            return;
        }
        String date = q.getOrDefault("date", LocalDate.now().toString());
        int month = LocalDate.parse(date.length() == 8 ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) : date.substring(0, 10)).getMonthValue() - 1;
        int hour = Integer.parseInt(q.getOrDefault("hour", "12").replaceAll("[^0-9].*", "").isEmpty() ? "12" : q.getOrDefault("hour", "12").replaceAll("[^0-9].*", "")) % 24;
        double celsius = a.getAsJsonArray("temps").get(month).getAsDouble() + 4 * Math.cos((hour - 15) * Math.PI / 12);
        celsius = Math.round(celsius * 10) / 10.0;
        int rain = a.getAsJsonArray("rain").get(month).getAsInt();
        JsonObject t = new JsonObject();
        t.addProperty("celsius", celsius);
        t.addProperty("fahrenheit", Math.round((celsius * 9 / 5 + 32) * 10) / 10.0);
        JsonObject p = new JsonObject();
        float mm = rain >= 50 ? rain / 10f : 0f;
        p.addProperty("mm", mm);
        p.addProperty("in", Math.round(mm / 25.4f * 100) / 100f);
        JsonObject meta = new JsonObject();
        meta.addProperty("icon", rain >= 50 ? "rain" : hour >= 6 && hour < 19 ? "clear-day" : "clear-night");
        JsonObject o = new JsonObject();
        o.addProperty("airportCode", code);
        o.addProperty("date", date);
        o.addProperty("hour", String.valueOf(hour));
        o.addProperty("chanceOfRain", rain);
        o.addProperty("humidity", a.getAsJsonArray("humidity").get(month).getAsInt());
        o.add("temperature", t);
        o.add("precepitation", p);
        o.add("meta", meta);
        BackendStub.json(ex, 200, o.toString());
    }
}
