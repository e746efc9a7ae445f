// Stand-in for the airline back end: baggage tracking by PNR or bag tag and the baggage allowance, answered from data/baggage.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BaggageEndpoints {
    private static final Gson GSON = new Gson();

    private BaggageEndpoints() {
    }

    /** Under the host of the mobile API base URL (https://api-mobile.carrier.example/), see BackendStub. */
    static final String BASE = "/api-mobile.carrier.example/airline-baggage/v1/baggage/";

    public static void register(HttpServer server) {
        server.createContext(BASE + "track-by-pnr", BaggageEndpoints::trackByPnr);
        server.createContext(BASE + "track-by-tag", BaggageEndpoints::trackByTag);
        server.createContext(BASE + "allowance", BaggageEndpoints::allowance);
        server.createContext("/api-mobile.carrier.example/content/v1/baggage-allowance", BaggageEndpoints::allowanceContent);
    }

    /** The data; a time written "now-MINUTES ZONE [PATTERN]" is counted from the trips' booking time, BookingEndpoints.BOOKED. */
    static JsonObject data() {
        return dated(BackendStub.data("baggage")).getAsJsonObject();
    }

    private static final Pattern NOW = Pattern.compile("now([+-]\\d+) (\\S+)(?: (.+))?");

    private static JsonElement dated(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) field.setValue(dated(field.getValue()));
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, dated(array.get(i)));
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher time = NOW.matcher(element.getAsString());
            if (time.matches()) {
                return new JsonPrimitive(BookingEndpoints.BOOKED.plusMinutes(Long.parseLong(time.group(1))).withZoneSameInstant(ZoneId.of(time.group(2)))
                        .format(DateTimeFormatter.ofPattern(time.group(3) == null ? "yyyy-MM-dd HH:mm:ss" : time.group(3))));
            }
        }
        return element;
    }

    private static JsonObject body(HttpExchange exchange) {
        BackendStub.log(exchange);
        try {
            JsonElement element = JsonParser.parseString(BackendStub.body(exchange));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject findBooking(JsonObject request) throws IOException {
        String pnr = text(request, "pnr");
        String lastName = text(request, "lastName");
        for (JsonElement element : data().getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (text(booking, "pnr").equalsIgnoreCase(pnr) && text(booking, "lastName").equalsIgnoreCase(lastName)) {
                return booking;
            }
        }
        return null;
    }

    private static boolean validPnrRequest(JsonObject request) {
        return text(request, "pnr").matches("[A-Za-z0-9]{6}") && !text(request, "lastName").isEmpty();
    }

    private static void trackByPnr(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        if (!validPnrRequest(request)) {
            error(exchange, "4205", "Invalid booking reference or last name");
            return;
        }
        JsonObject booking = findBooking(request);
        if (booking == null) {
            error(exchange, "4241", "No booking found for this reference and last name");
            return;
        }
        success(exchange, booking.getAsJsonArray("bounds"));
    }

    private static void trackByTag(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        String tagNumber = text(request, "tagNumber");
        if (!tagNumber.matches("[A-Za-z0-9]{2}[0-9]{6}|[0-9]{10}")) {
            error(exchange, "4201", "Invalid bag tag number");
            return;
        }
        for (JsonElement element : data().getAsJsonArray("tags")) {
            JsonObject tag = element.getAsJsonObject();
            if (!text(tag, "tagNumber").equalsIgnoreCase(tagNumber)) {
                continue;
            }
            boolean sameFlight = text(tag, "carrierCode").equalsIgnoreCase(text(request, "carrierCode"))
                    && text(tag, "flightNumber").replaceFirst("^0+", "").equals(text(request, "flightNumber").replaceFirst("^0+", ""))
                    && text(request, "departureDate").startsWith(text(tag, "departureDate"));
            if (!sameFlight) {
                error(exchange, "4203", "The bag tag does not belong to this flight");
                return;
            }
            JsonObject answer = new JsonObject();
            for (String key : new String[] {"tagNumber", "currentBagStatus", "flights", "routeTrace"}) {
                answer.add(key, tag.get(key));
            }
            success(exchange, answer);
            return;
        }
        error(exchange, "4202", "Bag tag not found");
    }

    /** Error codes of the allowance service: 4002 malformed, 4000 no match, 4305 every bound flown. */
    private static void allowance(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        if (!validPnrRequest(request)) {
            error(exchange, "4002", "Invalid booking reference or last name");
            return;
        }
        JsonObject booking = findBooking(request);
        if (booking == null) {
            error(exchange, "4000", "No booking found for this reference and last name");
            return;
        }
        boolean allFlown = true;
        for (JsonElement element : booking.getAsJsonArray("bounds")) {
            allFlown &= "PastBound".equals(text(element.getAsJsonObject(), "trackableWindow"));
        }
        if (allFlown) {
            error(exchange, "4305", "Every bound of this booking has flown");
            return;
        }
        JsonObject allowance = booking.getAsJsonObject("allowance");
        JsonArray bounds = new JsonArray();
        int index = 0;
        for (JsonElement element : booking.getAsJsonArray("bounds")) {
            JsonObject bound = element.getAsJsonObject();
            JsonObject flight = bound.getAsJsonArray("flights").get(0).getAsJsonObject();
            JsonObject origin = bound.getAsJsonObject("origin").deepCopy();
            origin.addProperty("departureLocalDateTime", iso(flight.get("departureDateLocal")));
            origin.addProperty("departureDateTime", iso(flight.get("departureDateUTC")));
            JsonObject destination = bound.getAsJsonObject("destination").deepCopy();
            JsonObject lastFlight = bound.getAsJsonArray("flights").get(bound.getAsJsonArray("flights").size() - 1).getAsJsonObject();
            destination.addProperty("arrivalLocalDateTime", iso(lastFlight.get("arrivalDateLocal")));
            destination.addProperty("arrivalDateTime", iso(lastFlight.get("arrivalDateUTC")));
            JsonArray passengers = new JsonArray();
            int paxIndex = 0;
            for (JsonElement pax : bound.getAsJsonArray("paxDetails")) {
                JsonObject passenger = new JsonObject();
                passenger.addProperty("passengerId", "PT" + (++paxIndex));
                passenger.add("firstName", pax.getAsJsonObject().get("givenName"));
                passenger.add("lastName", pax.getAsJsonObject().get("surName"));
                passenger.addProperty("passengerType", "ADT");
                passengers.add(passenger);
            }
            JsonObject cabinQuantity = new JsonObject();
            cabinQuantity.add("kg", value(allowance.get("cabinKg")));
            cabinQuantity.add("lb", pounds(allowance.get("cabinKg")));
            cabinQuantity.add("quantity", value(allowance.get("cabinPieces")));
            JsonObject cabin = new JsonObject();
            cabin.add("quantity", cabinQuantity);
            JsonObject checkedQuantity = new JsonObject();
            checkedQuantity.add("kg", value(allowance.get("checkedKg")));
            checkedQuantity.add("lb", pounds(allowance.get("checkedKg")));
            checkedQuantity.add("piece", value(allowance.get("checkedPieces")));
            JsonObject checked = new JsonObject();
            checked.addProperty("passengerType", "ADT");
            checked.add("quantity", checkedQuantity);
            JsonArray checkedList = new JsonArray();
            checkedList.add(checked);
            JsonObject out = new JsonObject();
            out.addProperty("boundId", String.valueOf(++index));
            out.addProperty("airlineType", "AI");
            out.addProperty("cabinClass", "ECONOMY");
            out.addProperty("unitType", "WEIGHT");
            out.addProperty("boundFlownStatus", "PastBound".equals(text(bound, "trackableWindow")) ? "FLOWN" : "NOT_FLOWN");
            out.add("origin", origin);
            out.add("destination", destination);
            out.add("cabinBaggage", cabin);
            out.add("checkedInBaggage", checkedList);
            out.add("passengers", passengers);
            bounds.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("additionalBaggageAllowed", true);
        data.add("bounds", bounds);
        success(exchange, data);
    }

    /** The content-managed allowance texts, as stored in data/baggage.json. */
    private static void allowanceContent(HttpExchange exchange) throws IOException {
        BackendStub.log(exchange);
        send(exchange, 200, data().getAsJsonObject("allowanceContent"));
    }

    /** The tracker's "yyyy-MM-dd HH:mm:ss" time in the allowance service's ISO form. */
    private static String iso(JsonElement time) {
        return time.getAsString().replace(' ', 'T');
    }

    private static JsonObject value(JsonElement number) {
        JsonObject out = new JsonObject();
        out.addProperty("value", number.getAsString());
        return out;
    }

    /** A kilogram value in whole pounds. */
    private static JsonObject pounds(JsonElement kg) {
        JsonObject out = new JsonObject();
        out.addProperty("value", String.valueOf(Math.round(kg.getAsDouble() * 2.20462)));
        return out;
    }

    private static void success(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.addProperty("status", "SUCCESS");
        out.addProperty("hasError", false);
        out.add("data", data);
        send(exchange, 200, out);
    }

    private static void error(HttpExchange exchange, String code, String message) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        out.addProperty("status", "FAILED");
        out.addProperty("hasError", true);
        send(exchange, 400, out);
    }

    private static void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        BackendStub.json(exchange, status, GSON.toJson(json));
    }
}
