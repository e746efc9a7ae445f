// Stand-in for the airline's loyalty back end: balance, tiers, activities, partners, claims, points purchase with a billing stand-in, flight upgrade and preferences, computed over data/loyalty.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoyaltyEndpoints {
    private static final Gson GSON = new Gson();
    /** Host of the loyalty API base URL; the stand-in serves it under /host/path. */
    private static final String LOYALTY = "/api-loyalty.carrier.example";
    private static JsonObject data;
    private static final Map<String, JsonObject> orders = new HashMap<>();
    private static final Set<String> paidOrders = new HashSet<>();
    private static final Set<String> creditedOrders = new HashSet<>();
    private static final Set<String> claimedTickets = new HashSet<>();
    private static final Map<String, JsonArray> claims = new HashMap<>();
    private static final AtomicInteger sequence = new AtomicInteger(1000);

    private LoyaltyEndpoints() {
    }

    /** Loads a fresh copy of the data file and registers the loyalty paths on the server. */
    public static void register(HttpServer server) {
        reset();
        route(server, LOYALTY + "/loyalty-core/v4/membership/point-balance", LoyaltyEndpoints::pointBalance);
        route(server, LOYALTY + "/loyalty-core/v4/membership/tier-information", LoyaltyEndpoints::tierInformation);
        route(server, LOYALTY + "/loyalty-core/v4/get-tier-levels", ex -> ok(tierLevels()));
        route(server, LOYALTY + "/loyalty-core/v4/get-points", LoyaltyEndpoints::pointsForRoute);
        route(server, LOYALTY + "/loyalty-core/v4/membership/recent-activities", LoyaltyEndpoints::recentActivities);
        route(server, LOYALTY + "/loyalty-core/v4/membership/claim-history", LoyaltyEndpoints::claimHistory);
        route(server, LOYALTY + "/loyalty-core/v4/membership/claim-points/retrieve", LoyaltyEndpoints::claimRetrieve);
        route(server, LOYALTY + "/loyalty-core/v4/membership/claim-points/accrual", LoyaltyEndpoints::claimAccrual);
        route(server, LOYALTY + "/loyalty-core/v4/membership/claim-points", LoyaltyEndpoints::claimPoints);
        route(server, LOYALTY + "/content/servlet/default.partnerOffers.json", ex -> ok(partnerList()));
        route(server, "/www.airline.example/graphql/execute.json/carrier/getPartnerOfferDetails", LoyaltyEndpoints::partnerDetails);
        route(server, LOYALTY + "/getPartnerOfferDetails", LoyaltyEndpoints::partnerDetails);
        route(server, LOYALTY + "/loyalty-core/v4/partner/promotion-claims", LoyaltyEndpoints::promotionClaims);
        route(server, LOYALTY + "/loyalty-core/v4/purchase/create-order", LoyaltyEndpoints::createOrder);
        route(server, LOYALTY + "/loyalty-core/v4/purchase/initiate-payment", LoyaltyEndpoints::initiatePayment);
        route(server, LOYALTY + "/loyalty-core/v4/purchase/transaction-status", LoyaltyEndpoints::transactionStatus);
        route(server, LOYALTY + "/loyalty-core/v5/orderSummary/create/pdf", LoyaltyEndpoints::orderPdf);
        route(server, LOYALTY + "/loyalty-saua/v1/flight-upgrade/eligibility", LoyaltyEndpoints::upgradeEligibility);
        route(server, LOYALTY + "/loyalty-saua/v1/flight-upgrade/confirmation", LoyaltyEndpoints::upgradeConfirmation);
        route(server, LOYALTY + "/ai-users/v1/communication/preferences/read", LoyaltyEndpoints::readPreferences);
        route(server, LOYALTY + "/ai-users/v1/communication/preferences", LoyaltyEndpoints::updatePreferences);
        // landing, tiers and profile content
        route(server, LOYALTY + "/getFlyingReturns", ex -> ok(banners()));
        route(server, LOYALTY + "/getPremiumTiers", ex -> ok(premiumTiers()));
        route(server, LOYALTY + "/content/servlet/default.getTiersAndBenefits.json", ex -> ok(tierBenefits()));
        route(server, LOYALTY + "/getUserLoyaltyPreferences", ex -> ok(profileMetadata()));
        route(server, LOYALTY + "/airlines.json", ex -> ok(airlines()));
        route(server, LOYALTY + "/getStarAllianceAirlinesList", ex -> ok(claimAirlines()));
        route(server, LOYALTY + "/in/en/country", ex -> ok(data.getAsJsonArray("countries")));
        route(server, LOYALTY + "/in/en/state", LoyaltyEndpoints::states);
        // the service asks for these from the host root ("/in/en/..."), which drops the host segment here
        route(server, "/in/en/country", ex -> ok(data.getAsJsonArray("countries")));
        route(server, "/in/en/state", LoyaltyEndpoints::states);
        route(server, "/api.airline.example/flight-boarding/v1/loyalty-card", LoyaltyEndpoints::loyaltyCard);
    }

    /** Google Wallet save link for the member's card; the link carries the member id it was asked for. */
    private static Reply loyaltyCard(Exchange ex) {
        String member = ex.field("memberID");
        if (member == null || member.isBlank()) {
            return error(400, "INVALID_REQUEST", "memberID is required");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", "LOYALTY-" + member);
        card.addProperty("timestamp", java.time.Instant.now().toString());
        card.addProperty("url", "https://pay.google.com/gp/v/save/" + java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(member.getBytes(StandardCharsets.UTF_8)));
        JsonObject o = new JsonObject();
        o.add("data", card);
        return ok(o);
    }

    /**
     * Billing stand-in: every order stays unpaid until a test calls this for its order id.
     */
    public static synchronized void markPaid(String orderId) {
        paidOrders.add(orderId);
    }

    static synchronized void reset() {
        Path file = Paths.get(System.getProperty("airindia.backend.data", "stubs/backend/data"), "loyalty.json");
        try (InputStream in = Files.exists(file) ? Files.newInputStream(file)
                : LoyaltyEndpoints.class.getResourceAsStream("/backend/data/loyalty.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("loyalty.json not found at " + file, e);
        }
        orders.clear();
        paidOrders.clear();
        creditedOrders.clear();
        claimedTickets.clear();
        claims.clear();
    }

    // ---- plumbing ----

    private interface Handler {
        Reply handle(Exchange ex) throws IOException;
    }

    static final class Reply {
        final int code;
        final byte[] body;
        final String type;

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    static final class Exchange {
        final HttpExchange http;
        final JsonObject body;
        final Map<String, String> query = new HashMap<>();

        Exchange(HttpExchange http) throws IOException {
            this.http = http;
            String text = new String(http.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String raw = http.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
        }

        String path() {
            return URLDecoder.decode(http.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        }

        String field(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private static void route(HttpServer server, String path, Handler handler) {
        try {
            server.createContext(path, httpHandler(handler));
        } catch (IllegalArgumentException alreadyServed) {
            // Another part registered this path first; its answer stands.
        }
    }

    private static HttpHandler httpHandler(Handler handler) {
        return (new HttpHandler() {
            @Override
            public void handle(HttpExchange http) throws IOException {
                BackendStub.log(http);
                Reply reply;
                try {
                    synchronized (LoyaltyEndpoints.class) {
                        reply = handler.handle(new Exchange(http));
                    }
                } catch (BackendStub.Unauthorized e) {
                    reply = error(401, "UNAUTHORIZED", e.getMessage());
                } catch (RuntimeException e) {
                    reply = error(400, "BAD_REQUEST", String.valueOf(e.getMessage()));
                }
                http.getResponseHeaders().set("Content-Type", reply.type);
                http.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
                try (OutputStream out = http.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        });
    }

    private static Reply ok(JsonElement json) {
        return new Reply(200, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static Reply error(int code, String errorCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("hasError", true);
        o.addProperty("code", errorCode);
        o.addProperty("status", "FAILURE");
        o.addProperty("message", message);
        return new Reply(code, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static JsonObject payload(JsonElement content) {
        JsonObject rp = new JsonObject();
        rp.add("data", content);
        JsonObject o = new JsonObject();
        o.addProperty("hasError", false);
        o.add("responsePayload", rp);
        return o;
    }

    /**
     * The member named in the body, else the signed-in one: the member that the app's Auth-Token (or
     * Authorization) bearer names, as the sign-in stand-in issued it. A request without a member
     * token, or with an unknown or expired one, is refused (401); an id that no member holds is refused.
     */
    private static JsonObject member(Exchange ex) {
        String signedIn = BackendStub.memberOf(ex.http);
        if (signedIn == null) throw new BackendStub.Unauthorized();
        String id = firstNonNull(ex.field("membershipId"), ex.field("ffn"), ex.field("membershipID"), signedIn);
        JsonObject m = find("members", "membershipId", id);
        if (m == null) throw new IllegalArgumentException("Unknown member " + id);
        return m;
    }

    private static String firstNonNull(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    private static JsonObject obj(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static String sector(JsonObject ticket) {
        return str(ticket, "origin") + "-" + str(ticket, "destination");
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static JsonObject find(String array, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- balance and tiers ----

    /** A member's points balance, which the account stand-in's summary shows too. */
    public static synchronized long points(String membershipId) {
        return num(find("members", "membershipId", membershipId), "points");
    }

    private static Reply pointBalance(Exchange ex) {
        JsonObject m = member(ex);
        JsonObject award = new JsonObject();
        award.addProperty("amount", String.valueOf(num(m, "points")));
        award.addProperty("code", "FFP");
        JsonArray available = new JsonArray();
        available.add(award);
        JsonObject awards = new JsonObject();
        awards.add("available", available);
        JsonObject item = new JsonObject();
        item.addProperty("membershipId", str(m, "membershipId"));
        item.add("awards", awards);
        JsonArray list = new JsonArray();
        list.add(item);
        return ok(payload(list));
    }

    /** The member's tier and the target of the next one: points gained so far against its threshold. */
    private static Reply tierInformation(Exchange ex) {
        JsonObject m = member(ex);
        long tierPoints = num(m, "tierPoints");
        JsonObject current = null;
        JsonObject next = null;
        for (JsonElement e : data.getAsJsonArray("tiers")) {
            JsonObject t = e.getAsJsonObject();
            if (tierPoints >= num(t, "from")) current = t;
            else if (next == null) next = t;
        }
        JsonObject tier = new JsonObject();
        tier.addProperty("id", str(m, "membershipId") + "-" + str(current, "code"));
        tier.addProperty("code", str(current, "code"));
        tier.addProperty("level", str(current, "code"));
        tier.addProperty("label", str(current, "name"));
        tier.addProperty("status", "ACTIVE");
        tier.addProperty("type", "tier");
        tier.addProperty("tierType", "CURRENT");
        tier.addProperty("category", "AE");
        tier.addProperty("isActive", true);
        tier.addProperty("maintain", next == null);
        tier.addProperty("validityEndDate", str(m, "tierValidTo"));
        JsonObject award = new JsonObject();
        award.addProperty("code", "TP");
        award.addProperty("amount", String.valueOf(tierPoints));
        award.addProperty("targetPointsType", "SELECTED PARTNER");
        JsonObject target = new JsonObject();
        if (next != null) {
            award.addProperty("targetAmount", String.valueOf(num(next, "from")));
            target.addProperty("to", str(next, "code"));
            target.addProperty("subType", "UPGRADE");
        } else {
            award.addProperty("targetAmount", String.valueOf(num(current, "from")));
            target.addProperty("to", str(current, "code"));
            target.addProperty("subType", "RETENTION");
        }
        JsonArray awards = new JsonArray();
        awards.add(award);
        target.add("awards", awards);
        target.addProperty("periodEndDate", str(m, "tierValidTo"));
        JsonArray targets = new JsonArray();
        targets.add(target);
        tier.add("targets", targets);
        JsonArray list = new JsonArray();
        list.add(tier);
        return ok(payload(list));
    }

    private static JsonObject tierLevels() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("tiers")) {
            JsonObject t = new JsonObject();
            t.addProperty("code", str(e.getAsJsonObject(), "code"));
            t.addProperty("name", str(e.getAsJsonObject(), "name"));
            list.add(t);
        }
        JsonObject rp = new JsonObject();
        rp.add("data", list);
        JsonObject o = new JsonObject();
        o.add("responsePayload", rp);
        return o;
    }

    private static JsonObject routeOf(String origin, String destination) {
        for (JsonElement e : data.getAsJsonArray("routes")) {
            JsonObject r = e.getAsJsonObject();
            String o = str(r, "origin");
            String d = str(r, "destination");
            if ((o.equalsIgnoreCase(origin) && d.equalsIgnoreCase(destination))
                    || (o.equalsIgnoreCase(destination) && d.equalsIgnoreCase(origin))) return r;
        }
        return null;
    }

    /** Points earned, needed and to upgrade on a route: distance x cabin factor, plus the tier bonus; a return trip counts twice. */
    private static Reply pointsForRoute(Exchange ex) {
        Map<String, String> q = ex.query;
        JsonObject route = routeOf(q.get("origin"), q.get("destination"));
        JsonObject cabin = find("cabins", "classType", q.get("classType"));
        if (cabin == null) cabin = find("cabins", "code", q.get("classType"));
        if (route == null || cabin == null) {
            return error(404, "ROUTE_NOT_FOUND", "No points are published for this route and cabin");
        }
        JsonObject tier = find("tiers", "name", q.get("tierLevel"));
        if (tier == null) tier = find("tiers", "code", q.get("tierLevel"));
        long legs = String.valueOf(q.get("journeyType")).toUpperCase(Locale.ROOT).startsWith("R") ? 2 : 1;
        long distance = num(route, "distance");
        long factor = num(cabin, "earnFactor");
        long bonus = tier == null ? 0 : num(tier, "earnBonus");
        long base = distance * factor / 100 * legs;
        JsonObject earn = new JsonObject();
        earn.addProperty("flyingReturnsPoints", base + base * bonus / 100);
        earn.addProperty("tierPoints", base);
        earn.addProperty("factor", factor);
        earn.addProperty("bonus", bonus);
        JsonArray earnList = new JsonArray();
        earnList.add(earn);
        JsonArray burnList = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("cabins")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject burn = new JsonObject();
            // a cabin's own award: no fare family (the calculator lists such entries by cabin code)
            burn.addProperty("classCode", str(c, "code"));
            // Whole thousands of kilometres, rounded up.
            burn.addProperty("points", (distance + 999) / 1000 * num(c, "burnPer1000km") * legs);
            burnList.add(burn);
        }
        // upgrades from the asked cabin, each to its cabin (by class code), as one fare family's points
        JsonArray upgradeList = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("upgrades")) {
            JsonObject u = e.getAsJsonObject();
            if (!str(u, "from").equalsIgnoreCase(str(cabin, "classType"))) continue;
            JsonObject family = new JsonObject();
            family.addProperty("points", (distance + 999) / 1000 * num(u, "pointsPer1000km") * legs);
            JsonArray families = new JsonArray();
            families.add(family);
            JsonObject upgrade = new JsonObject();
            upgrade.addProperty("classCode", str(find("cabins", "classType", str(u, "to")), "code"));
            upgrade.add("fareFamilies", families);
            upgradeList.add(upgrade);
        }
        JsonObject points = new JsonObject();
        points.add("earn", earnList);
        points.add("burn", burnList);
        points.add("upgrade", upgradeList);
        JsonObject rp = new JsonObject();
        for (String k : new String[]{"origin", "destination", "classType", "journeyType", "carrierCode", "tierLevel"}) {
            rp.addProperty(k, q.get(k));
        }
        rp.add("points", points);
        JsonObject o = new JsonObject();
        o.addProperty("hasError", false);
        o.addProperty("status", "SUCCESS");
        o.add("responsePayload", rp);
        return ok(o);
    }

    // ---- activities and claims ----

    private static int intField(Exchange ex, String name, int fallback) {
        String v = ex.field(name);
        return v == null ? fallback : Integer.parseInt(v);
    }

    private static JsonObject page(JsonArray all, Exchange ex) {
        int offset = intField(ex, "page[offset]", 0);
        int limit = intField(ex, "page[limit]", 10);
        JsonArray slice = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) slice.add(all.get(i));
        JsonObject o = payload(slice);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("offset", offset);
        pageInfo.addProperty("limit", limit);
        pageInfo.addProperty("count", slice.size());
        JsonObject meta = new JsonObject();
        meta.addProperty("count", all.size());
        meta.add("page", pageInfo);
        o.getAsJsonObject("responsePayload").add("meta", meta);
        return o;
    }

    /**
     * The member's activities, newest first as stored, a page at a time: each entry names its
     * detail (snapshot.details.id) and carries its points as transaction totals (RP reward points,
     * TP tier points); the details (type, text, date as [y, m, d], the flight's airports) come
     * under included.activityDetail.
     */
    private static Reply recentActivities(Exchange ex) {
        JsonObject m = member(ex);
        JsonArray all = new JsonArray();
        JsonObject details = new JsonObject();
        int n = 0;
        // the statement's filter: only the activities of the last "months" months
        int months = intField(ex, "months", 0);
        for (JsonElement e : m.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (months > 0 && java.time.LocalDate.parse(str(a, "date")).isBefore(java.time.LocalDate.now().minusMonths(months))) continue;
            String id = str(m, "membershipId") + "-A" + (++n);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("status", "PROCESSED");
            item.addProperty("subType", str(a, "type"));
            JsonObject ref = new JsonObject();
            ref.addProperty("id", id + "-D");
            ref.addProperty("type", "activity-detail");
            JsonObject snapshot = new JsonObject();
            snapshot.add("details", ref);
            item.add("snapshot", snapshot);
            JsonArray total = new JsonArray();
            total.add(amount("RP", num(a, "points")));
            total.add(amount("TP", num(a, "tierPoints")));
            JsonObject transaction = new JsonObject();
            transaction.add("total", total);
            item.add("transaction", transaction);
            all.add(item);

            JsonObject d = new JsonObject();
            d.addProperty("id", id + "-D");
            String text = str(a, "description");
            d.addProperty("description", text);
            JsonArray date = new JsonArray();
            for (String part : str(a, "date").split("-")) date.add(Integer.parseInt(part));
            d.add("referenceDate", date);
            java.util.regex.Matcher route = java.util.regex.Pattern.compile("\\b([A-Z]{3})-([A-Z]{3})\\b").matcher(text == null ? "" : text);
            if ("ACCRUAL".equals(str(a, "type")) && route.find()) {
                d.addProperty("activityType", "FLIGHT");
                JsonObject segment = new JsonObject();
                JsonObject dep = new JsonObject();
                dep.addProperty("iataCode", route.group(1));
                JsonObject arr = new JsonObject();
                arr.addProperty("iataCode", route.group(2));
                segment.add("departure", dep);
                segment.add("arrival", arr);
                JsonArray segments = new JsonArray();
                segments.add(segment);
                JsonObject flight = new JsonObject();
                flight.add("segments", segments);
                d.add("flight", flight);
            } else {
                d.addProperty("activityType", str(a, "type"));
            }
            details.add(id + "-D", d);
        }
        JsonObject o = page(all, ex);
        JsonObject included = new JsonObject();
        included.add("activityDetail", details);
        o.getAsJsonObject("responsePayload").add("included", included);
        return ok(o);
    }

    private static JsonObject amount(String code, long value) {
        JsonObject t = new JsonObject();
        t.addProperty("code", code);
        t.addProperty("amount", String.valueOf(value));
        return t;
    }

    private static JsonArray claimsOf(JsonObject m) {
        return claims.computeIfAbsent(str(m, "membershipId"), k -> new JsonArray());
    }

    private static Reply claimHistory(Exchange ex) {
        return ok(page(claimsOf(member(ex)), ex));
    }

    /** A ticket may be claimed once, by the passenger it was issued to, after the flight. */
    private static String claimRefusal(JsonObject m, JsonObject ticket) {
        if (ticket == null) return "TICKET_NOT_FOUND";
        if (!str(ticket, "lastName").equalsIgnoreCase(MemberEndpoints.lastName(str(m, "membershipId")))) return "NAME_MISMATCH";
        if (!"FLOWN".equals(str(ticket, "bookingStatus"))) return "FLIGHT_NOT_FLOWN";
        if (claimedTickets.contains(str(ticket, "ticketNumber"))) return "ALREADY_CLAIMED";
        return null;
    }

    private static long earnedPoints(JsonObject ticket, JsonObject m) {
        JsonObject route = routeOf(str(ticket, "origin"), str(ticket, "destination"));
        JsonObject cabin = find("cabins", "classType", str(ticket, "cabin"));
        JsonObject tier = find("tiers", "code", str(m, "tierCode"));
        long base = (route == null ? 0 : num(route, "distance")) * (cabin == null ? 100 : num(cabin, "earnFactor")) / 100;
        return base + base * (tier == null ? 0 : num(tier, "earnBonus")) / 100;
    }

    private static JsonObject credit(JsonObject m, JsonObject ticket) {
        long earned = earnedPoints(ticket, m);
        m.addProperty("points", num(m, "points") + earned);
        m.addProperty("tierPoints", num(m, "tierPoints") + earned);
        claimedTickets.add(str(ticket, "ticketNumber"));
        JsonObject claim = new JsonObject();
        claim.addProperty("itemId", claimsOf(m).size() + 1);
        claim.addProperty("id", "CLM" + sequence.incrementAndGet());
        claim.addProperty("mode", "RETRO");
        JsonObject t = new JsonObject();
        t.addProperty("number", str(ticket, "ticketNumber"));
        JsonObject flight = new JsonObject();
        flight.add("ticket", t);
        JsonObject seg = new JsonObject();
        seg.addProperty("carrierCode", str(ticket, "carrierCode"));
        seg.addProperty("number", str(ticket, "flightNumber"));
        JsonObject dep = new JsonObject();
        dep.addProperty("iataCode", str(ticket, "origin"));
        dep.addProperty("at", str(ticket, "departureDate") + "T00:00:00");
        JsonObject arr = new JsonObject();
        arr.addProperty("iataCode", str(ticket, "destination"));
        seg.add("departure", dep);
        seg.add("arrival", arr);
        JsonArray segs = new JsonArray();
        segs.add(seg);
        flight.add("segments", segs);
        claim.add("flight", flight);
        JsonObject pnr = new JsonObject();
        pnr.addProperty("recordLocator", str(ticket, "pnr"));
        JsonObject source = new JsonObject();
        source.add("pnr", pnr);
        claim.add("source", source);
        JsonObject report = new JsonObject();
        report.addProperty("status", "PROCESSED");
        report.addProperty("points", earned);
        claim.add("processReport", report);
        claimsOf(m).add(claim);
        return claim;
    }

    private static Reply claimPoints(Exchange ex) {
        JsonObject m = member(ex);
        String number = ex.field("ticketNumber");
        // the app sends {data: {member, flight: {segments, ticket: {number}}, source}, type}
        JsonObject claim = ex.body.has("data") ? ex.body.getAsJsonObject("data") : ex.body;
        if (number == null && claim.has("flight")) {
            number = claim.getAsJsonObject("flight").getAsJsonObject("ticket").get("number").getAsString();
        }
        JsonObject ticket = find("tickets", "ticketNumber", number);
        String refusal = claimRefusal(m, ticket);
        // a claim that names its flight's day (the first segment's departure) must name the ticket's
        JsonArray segments = claim.has("flight") ? claim.getAsJsonObject("flight").getAsJsonArray("segments") : null;
        String day = segments == null || segments.isEmpty() ? null : str(segments.get(0).getAsJsonObject().getAsJsonObject("departure"), "at");
        if (refusal == null && day != null && !day.startsWith(str(ticket, "departureDate"))) refusal = "FLIGHT_NOT_FOUND";
        // and its sector the ticket's
        JsonObject seg = segments == null || segments.isEmpty() ? null : segments.get(0).getAsJsonObject();
        if (refusal == null && seg != null && seg.has("arrival") && !sector(ticket).equals(
                str(seg.getAsJsonObject("departure"), "iataCode") + "-" + str(seg.getAsJsonObject("arrival"), "iataCode"))) refusal = "FLIGHT_NOT_FOUND";
        if (refusal != null) return error(422, refusal, "The claim can not be accepted: " + refusal);
        JsonObject o = new JsonObject();
        o.addProperty("hasError", false);
        JsonObject rp = new JsonObject();
        rp.add("data", credit(m, ticket));
        o.add("responsePayload", rp);
        return ok(o);
    }

    /** A business refusal: HTTP 200 with hasError and the code the app maps to a message. */
    private static Reply refusal(String code, String status, String message) {
        return refusal(code, status, message, null);
    }

    private static Reply refusal(String code, String status, String message, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("hasError", true);
        o.addProperty("code", code);
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null) o.addProperty("data", data);
        return ok(o);
    }

    /**
     * Retro claim of a partner (UK) flight: the ticket's flights, each with a token for the accrual
     * call. Unknown ticket 4004, not a partner ticket 4265, other passenger 4001, no enrolment date
     * or a ticket issued before it 4409.
     */
    private static Reply claimRetrieve(Exchange ex) {
        JsonObject m = member(ex);
        JsonObject ticket = find("tickets", "ticketNumber", ex.field("ticketNumber"));
        if (ticket == null) return refusal("4004", "Rejected", "Ticket not found");
        if (!"UK".equals(str(ticket, "carrierCode"))) return refusal("4265", "Rejected", "Not a partner ticket");
        if (!str(ticket, "lastName").equalsIgnoreCase(MemberEndpoints.lastName(str(m, "membershipId")))) return refusal("4001", "Rejected", "Name does not match");
        // createdDate is the member's enrolment date (the app sends the account's enrolmentDate)
        String created = String.valueOf(ex.field("createdDate"));
        if (!created.matches("\\d{4}-\\d{2}-\\d{2}.*") || str(ticket, "issueDate").compareTo(created.substring(0, 10)) < 0) {
            return refusal("4409", "Rejected", "Ticket issued before enrolment");
        }
        JsonObject flight = new JsonObject();
        flight.addProperty("token", token(ticket));
        flight.addProperty("carrierCode", str(ticket, "carrierCode"));
        flight.addProperty("ticketNumber", str(ticket, "ticketNumber"));
        // the flight's local departure, in the layout the claim's sector reads (yyyy-MM-dd HH:mm:ss)
        flight.addProperty("departureDate", str(ticket, "departureDate") + " " + str(ticket, "departureTime"));
        flight.addProperty("bookingClass", str(ticket, "bookingClass"));
        flight.addProperty("bookingStatus", claimedTickets.contains(str(ticket, "ticketNumber")) ? "Claimed" : "Not Claimed");
        JsonObject op = new JsonObject();
        op.addProperty("carrierCode", str(ticket, "carrierCode"));
        op.addProperty("number", str(ticket, "flightNumber"));
        flight.add("operating", op);
        JsonObject dep = new JsonObject();
        dep.addProperty("cityCode", str(ticket, "origin"));
        JsonObject arr = new JsonObject();
        arr.addProperty("cityCode", str(ticket, "destination"));
        flight.add("departure", dep);
        flight.add("arrival", arr);
        JsonArray flights = new JsonArray();
        flights.add(flight);
        JsonObject d = new JsonObject();
        d.addProperty("pnr", str(ticket, "pnr"));
        d.add("accrualFlights", flights);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("status", "SUCCESS");
        o.addProperty("hasError", false);
        o.add("data", d);
        return ok(o);
    }

    private static String token(JsonObject ticket) {
        return Integer.toHexString((str(ticket, "ticketNumber") + "|" + str(ticket, "departureDate")).hashCode());
    }

    /** Credits the flight once: a second claim gets 4103, a token from no retrieve 4003. */
    private static Reply claimAccrual(Exchange ex) {
        JsonObject m = member(ex);
        JsonObject ticket = find("tickets", "ticketNumber", ex.field("ticketNumber"));
        if (ticket == null || !token(ticket).equals(ex.field("token"))) return refusal("4003", "Rejected", "Unknown flight token");
        if (claimedTickets.contains(str(ticket, "ticketNumber"))) return refusal("4103", "Already Claimed", "Already claimed");
        // a rejected sector: the status names the sector's state, data the reason (400's DUPLICATE, PARTNER_ISSUE, BLANK)
        if (!str(ticket, "lastName").equalsIgnoreCase(MemberEndpoints.lastName(str(m, "membershipId")))) return refusal("400", "Rejected", "Name does not match", "PARTNER_ISSUE");
        JsonObject claim = credit(m, ticket);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("status", "Success");
        o.addProperty("hasError", false);
        o.addProperty("message", "Points credited");
        o.addProperty("data", claim.get("id").getAsString());
        return ok(o);
    }

    // ---- partners ----

    private static JsonArray partnerList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("partners")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("partnerCode", str(p, "partnerCode"));
            item.addProperty("title", str(p, "title"));
            item.addProperty("category", str(p, "category"));
            item.addProperty("description", str(p, "description"));
            item.addProperty("image", str(p, "image"));
            list.add(item);
        }
        return list;
    }

    private static Reply partnerDetails(Exchange ex) {
        String path = ex.path();
        int at = path.indexOf("partnerCode=");
        String code = at < 0 ? ex.query.get("partnerCode") : path.substring(at + "partnerCode=".length()).split("[;/?]")[0];
        JsonArray items = new JsonArray();
        JsonObject p = find("partners", "partnerCode", code);
        if (p != null) {
            JsonObject item = new JsonObject();
            for (String k : new String[]{"partnerCode", "title", "bookButtonText", "bookButtonLink", "howToAvailTitle", "membershipParam"}) {
                item.addProperty(k, str(p, k));
            }
            item.addProperty("login", p.get("login").getAsBoolean());
            JsonObject desc = new JsonObject();
            desc.addProperty("plaintext", str(p, "description"));
            item.add("description", desc);
            JsonObject how = new JsonObject();
            how.addProperty("plaintext", str(p, "howToAvail"));
            item.add("howToAvailDescription", how);
            JsonObject mobile = new JsonObject();
            mobile.addProperty("_path", str(p, "image"));
            JsonObject img = new JsonObject();
            img.addProperty("altText", str(p, "title"));
            img.add("mobileImage", mobile);
            item.add("img", img);
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject d = new JsonObject();
        d.add("partnerofferDetailsList", list);
        JsonObject o = new JsonObject();
        o.add("data", d);
        return ok(o);
    }

    private static Reply promotionClaims(Exchange ex) {
        JsonObject rp = new JsonObject();
        rp.addProperty("membershipId", str(member(ex), "membershipId"));
        JsonObject o = new JsonObject();
        o.addProperty("hasError", false);
        o.add("responsePayload", rp);
        return ok(o);
    }

    // ---- purchase of points ----

    private static Reply createOrder(Exchange ex) {
        JsonObject m = member(ex);
        JsonObject rules = data.getAsJsonObject("purchase");
        long points;
        try {
            points = Long.parseLong(String.valueOf(ex.field("pointsOrdered")).trim());
        } catch (NumberFormatException e) {
            return error(400, "INVALID_POINTS", "pointsOrdered must be a number");
        }
        if (points < num(rules, "minimum") || points % num(rules, "step") != 0) {
            return error(422, "INVALID_POINTS", "Points are sold from " + num(rules, "minimum") + " in steps of " + num(rules, "step"));
        }
        double base = points * rules.get("pricePerPoint").getAsDouble();
        double total = Math.round(base * (100 + num(rules, "taxPercent"))) / 100.0;
        String orderId = "ORD" + sequence.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("membershipId", str(m, "membershipId"));
        order.addProperty("points", points);
        order.addProperty("total", total);
        orders.put(orderId, order);

        JsonObject price = new JsonObject();
        price.addProperty("basePrice", base);
        price.addProperty("priceExcludingTax", base);
        price.add("taxes", new JsonArray());
        price.addProperty("totalPrice", total);
        price.addProperty("taxPercent", String.valueOf(num(rules, "taxPercent")));
        price.addProperty("currencyCode", str(rules, "currency"));
        JsonObject ordered = new JsonObject();
        ordered.addProperty("pointsOrdered", points);
        JsonObject calc = new JsonObject();
        calc.add("order", ordered);
        calc.add("price", price);
        JsonObject related = new JsonObject();
        related.addProperty("type", "purchase-order");
        related.addProperty("id", orderId);
        related.addProperty("category", "ORDER");
        JsonArray relatedList = new JsonArray();
        relatedList.add(related);
        JsonObject d = new JsonObject();
        d.addProperty("type", "purchase-order");
        d.add("related", relatedList);
        d.add("priceCalculation", calc);
        return ok(payload(d));
    }

    private static Reply initiatePayment(Exchange ex) {
        JsonObject order = orders.get(ex.field("orderid"));
        if (order == null) return error(404, "ORDER_NOT_FOUND", "Unknown order");
        JsonObject o = new JsonObject();
        o.addProperty("objectid", "order");
        o.addProperty("orderid", order.get("orderId").getAsString());
        o.addProperty("bdorderid", "BD" + order.get("orderId").getAsString());
        o.addProperty("mercid", "STANDIN");
        o.addProperty("order_date", ex.field("order_date"));
        o.addProperty("amount", String.format(Locale.US, "%.2f", order.get("total").getAsDouble()));
        o.addProperty("currency", str(data.getAsJsonObject("purchase"), "currencyCode"));
        o.addProperty("ru", ex.field("ru"));
        o.addProperty("itemcode", "DIRECT");
        o.addProperty("createdon", ex.field("order_date"));
        o.addProperty("next_step", "redirect");
        o.addProperty("status", "ACTIVE");
        JsonObject headers = new JsonObject();
        headers.addProperty("authorization", "OToken " + Integer.toHexString(order.hashCode()));
        JsonObject link = new JsonObject();
        link.addProperty("href", "/payments/" + order.get("orderId").getAsString());
        link.addProperty("rel", "redirect");
        link.addProperty("method", "POST");
        link.add("headers", headers);
        JsonArray links = new JsonArray();
        links.add(link);
        o.add("links", links);
        return ok(o);
    }

    /** Unpaid ("0002") until markPaid; a paid order credits its points once. */
    private static Reply transactionStatus(Exchange ex) {
        String orderId = ex.field("orderid");
        JsonObject order = orders.get(orderId);
        if (order == null) return error(404, "ORDER_NOT_FOUND", "Unknown order");
        boolean paid = paidOrders.contains(orderId);
        if (paid && creditedOrders.add(orderId)) {
            JsonObject m = find("members", "membershipId", order.get("membershipId").getAsString());
            m.addProperty("points", num(m, "points") + order.get("points").getAsLong());
        }
        JsonObject status = new JsonObject();
        status.addProperty("orderid", orderId);
        status.addProperty("amount", String.format(Locale.US, "%.2f", order.get("total").getAsDouble()));
        status.addProperty("auth_status", paid ? "0300" : "0002");
        status.addProperty("transactionid", paid ? "TX" + orderId : null);
        JsonObject d = new JsonObject();
        d.add("paymentStatus", status);
        if (paid) {
            JsonObject conf = new JsonObject();
            conf.addProperty("code", "C" + orderId);
            conf.addProperty("status", "CONFIRMED");
            JsonObject cert = new JsonObject();
            cert.add("confirmation", conf);
            d.add("certificate", cert);
        }
        return ok(payload(d));
    }

    private static Reply orderPdf(Exchange ex) {
        JsonObject order = orders.get(ex.field("orderid"));
        if (order == null || !paidOrders.contains(ex.field("orderid"))) {
            return error(404, "ORDER_NOT_PAID", "No receipt for this order");
        }
        String text = "Order " + order.get("orderId").getAsString() + ": " + order.get("points").getAsLong()
                + " points, " + String.format(Locale.US, "%.2f", order.get("total").getAsDouble()) + " INR, tier " + ex.field("tierStatus");
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>endobj\n"
                + "4 0 obj<<>>stream\nBT /F1 10 Tf 10 50 Td (" + text + ") Tj ET\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return new Reply(200, pdf.getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
    }

    // ---- flight upgrade with points ----
    // The app sends {membershipId, data: {type, operatingCarrier, orders: [one per passenger:
    // {passenger, pnr.reference, ticket.number, segments: [{flight, bookedCabinClass, upgradedClass}]}]}}
    // and reads each order's first segment back: flight departure/arrival, cabin codes and
    // price.base.awardsAmount. Refusals carry the numeric eligibility codes the app words.

    private static JsonArray upgradeRequestOrders(Exchange ex) {
        JsonObject d = ex.body.has("data") ? ex.body.getAsJsonObject("data") : ex.body;
        return d.has("orders") ? d.getAsJsonArray("orders") : new JsonArray();
    }

    private static JsonObject upgradeTicket(JsonArray orders) {
        if (orders.isEmpty()) return null;
        JsonObject pnr = orders.get(0).getAsJsonObject().getAsJsonObject("pnr");
        return pnr == null ? null : find("tickets", "pnr", str(pnr, "reference"));
    }

    /** The cabin asked for by the first segment's upgradedClass code: W is premium economy, any other business. */
    private static String upgradeCabin(JsonArray orders) {
        JsonObject seg = orders.get(0).getAsJsonObject().getAsJsonArray("segments").get(0).getAsJsonObject();
        JsonObject upgraded = seg.getAsJsonObject("upgradedClass");
        return "W".equalsIgnoreCase(upgraded == null ? null : str(upgraded, "code")) ? "Premium Economy" : "Business";
    }

    /** Points per passenger: the upgrade's rate for each started 1000 km of the route, -1 when the cabin has no such upgrade. */
    private static long upgradePoints(JsonObject ticket, String toCabin) {
        for (JsonElement e : data.getAsJsonArray("upgrades")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "from").equalsIgnoreCase(str(ticket, "cabin")) && str(u, "to").equalsIgnoreCase(toCabin)) {
                JsonObject route = routeOf(str(ticket, "origin"), str(ticket, "destination"));
                return (num(route, "distance") + 999) / 1000 * num(u, "pointsPer1000km");
            }
        }
        return -1;
    }

    /** Why the booking can't be upgraded (an eligibility code), or null when it can. */
    private static String upgradeRefusal(JsonObject ticket, JsonArray orders, long points) {
        if (ticket == null) return "129";
        // the flight asked for must be the booking's
        JsonObject flight = orders.get(0).getAsJsonObject().getAsJsonArray("segments").get(0).getAsJsonObject().getAsJsonObject("flight");
        if (flight != null && !sector(ticket).equals(str(flight.getAsJsonObject("departure"), "iataCode") + "-" + str(flight.getAsJsonObject("arrival"), "iataCode"))) return "129";
        if ("FLOWN".equals(str(ticket, "bookingStatus"))) return "418";
        if (!"CONFIRMED".equals(str(ticket, "bookingStatus"))) return "320";
        if (ticket.has("upgradedTo")) return "524";
        for (JsonElement e : orders) {
            JsonObject name = e.getAsJsonObject().getAsJsonObject("passenger").getAsJsonObject("name");
            if (!str(ticket, "lastName").equalsIgnoreCase(str(name, "lastName"))) return "503";
        }
        return points < 0 ? "523" : null;
    }

    private static JsonObject upgradeOrder(JsonObject asked, JsonObject ticket, long points, String upgradedCode, String certificate) {
        JsonObject dep = new JsonObject();
        dep.addProperty("iataCode", str(ticket, "origin"));
        dep.addProperty("dateTime", str(ticket, "departureDate") + "T00:00:00.000Z");
        JsonObject flight = new JsonObject();
        flight.addProperty("carrierCode", str(ticket, "carrierCode"));
        flight.addProperty("number", str(ticket, "flightNumber"));
        flight.add("departure", dep);
        flight.add("arrival", obj("iataCode", new JsonPrimitive(str(ticket, "destination"))));
        JsonObject base = new JsonObject();
        base.addProperty("awardsAmount", points);
        base.addProperty("awardsCode", "FFP");
        JsonObject seg = new JsonObject();
        seg.add("flight", flight);
        seg.add("bookedCabinClass", obj("code", new JsonPrimitive(str(ticket, "cabin"))));
        seg.add("upgradedClass", obj("code", new JsonPrimitive(upgradedCode)));
        seg.add("pnrBookedClass", obj("code", new JsonPrimitive(str(ticket, "bookingClass"))));
        seg.addProperty("companyIdentifier", str(ticket, "carrierCode"));
        seg.add("price", obj("base", base));
        if (certificate != null) {
            seg.addProperty("confirmationStatus", "CONFIRMED");
            seg.addProperty("certificateNumber", certificate);
        }
        JsonArray segs = new JsonArray();
        segs.add(seg);
        JsonObject order = new JsonObject();
        order.add("passenger", asked.get("passenger"));
        order.add("pnr", obj("reference", new JsonPrimitive(str(ticket, "pnr"))));
        order.add("ticket", asked.get("ticket"));
        order.add("segments", segs);
        return order;
    }

    private static JsonObject upgradeResponse(JsonArray asked, JsonObject ticket, long points, String upgradedCode, String code, String certificate) {
        JsonArray ordersArr = new JsonArray();
        for (JsonElement e : asked) ordersArr.add(upgradeOrder(e.getAsJsonObject(), ticket, points, upgradedCode, certificate));
        JsonObject d = new JsonObject();
        d.addProperty("id", "UPG-" + str(ticket, "pnr"));
        d.addProperty("type", "star-alliance-upgrade-award");
        d.addProperty("operatingCarrier", str(ticket, "carrierCode"));
        d.add("orders", ordersArr);
        JsonObject rp = new JsonObject();
        rp.add("data", d);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", code);
        o.add("responsePayload", rp);
        return o;
    }

    private static String upgradedCode(JsonArray orders) {
        JsonObject upgraded = orders.get(0).getAsJsonObject().getAsJsonArray("segments").get(0).getAsJsonObject().getAsJsonObject("upgradedClass");
        return upgraded == null ? null : str(upgraded, "code");
    }

    private static Reply upgradeEligibility(Exchange ex) {
        JsonArray orders = upgradeRequestOrders(ex);
        JsonObject ticket = upgradeTicket(orders);
        long points = ticket == null ? -1 : upgradePoints(ticket, upgradeCabin(orders));
        String refusal = upgradeRefusal(ticket, orders, points);
        if (refusal != null) return error(422, refusal, "Not eligible for an upgrade (" + refusal + ")");
        return ok(upgradeResponse(orders, ticket, points, upgradedCode(orders), "ELIGIBLE", null));
    }

    /** Confirms the upgrade of every passenger asked for: their points together leave the member's balance once. */
    private static Reply upgradeConfirmation(Exchange ex) {
        JsonObject m = member(ex);
        JsonArray orders = upgradeRequestOrders(ex);
        JsonObject ticket = upgradeTicket(orders);
        String toCabin = orders.isEmpty() ? null : upgradeCabin(orders);
        long points = ticket == null ? -1 : upgradePoints(ticket, toCabin);
        String refusal = upgradeRefusal(ticket, orders, points);
        if (refusal != null) return error(422, refusal, "Not eligible for an upgrade (" + refusal + ")");
        long total = points * orders.size();
        if (num(m, "points") < total) return error(422, "1549", "The upgrade exceeds the points balance");
        m.addProperty("points", num(m, "points") - total);
        ticket.addProperty("upgradedTo", toCabin);
        return ok(upgradeResponse(orders, ticket, points, upgradedCode(orders), "CONFIRMED", "UC" + str(ticket, "ticketNumber")));
    }

    // ---- communication preferences ----

    private static JsonObject preferencesReply(JsonObject m) {
        JsonObject marketing = m.getAsJsonObject("preferences").deepCopy();
        marketing.addProperty("id", str(m, "membershipId"));
        JsonObject prefs = new JsonObject();
        prefs.add("marketing", marketing);
        JsonObject d = new JsonObject();
        d.add("preferences", prefs);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("status", "SUCCESS");
        o.addProperty("hasError", "false");
        o.add("data", d);
        return o;
    }

    /** The member an id names; null when none does. */
    private static JsonObject preferencesMember(String id) {
        return find("members", "membershipId", id);
    }

    private static Reply readPreferences(Exchange ex) {
        JsonObject m = preferencesMember(ex.field("ffn"));
        return ok(preferencesReply(m != null ? m : member(ex)));
    }

    private static Reply updatePreferences(Exchange ex) {
        if (ex.path().endsWith("/read")) return readPreferences(ex);
        JsonObject marketing = ex.body.has("preferences")
                ? ex.body.getAsJsonObject("preferences").getAsJsonObject("marketing") : null;
        if (marketing == null) return error(400, "NO_PREFERENCES", "preferences.marketing is required");
        String id = str(marketing, "id");
        JsonObject m = id == null ? member(ex) : preferencesMember(id);
        if (m == null) return error(404, "MEMBER_NOT_FOUND", "Unknown member");
        JsonObject stored = m.getAsJsonObject("preferences");
        for (String k : new String[]{"emailConsent", "smsConsent", "whatsappConsent"}) {
            if (marketing.has(k)) stored.addProperty(k, marketing.get(k).getAsBoolean());
        }
        return ok(preferencesReply(m));
    }

    // ---- landing, tiers and profile content ----

    private static JsonObject contentList(String listName, JsonArray items) {
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject inner = new JsonObject();
        inner.add(listName, list);
        JsonObject o = new JsonObject();
        o.add("data", inner);
        return o;
    }

    private static JsonObject plain(String text) {
        JsonObject d = new JsonObject();
        d.addProperty("plaintext", text);
        return d;
    }

    /** The landing banners of the data file, each with its title and text. */
    private static JsonObject banners() {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", str(b, "id"));
            item.addProperty("title", str(b, "title"));
            item.add("description", plain(str(b, "text")));
            items.add(item);
        }
        return contentList("flyingreturnsList", items);
    }

    /** One slide listing the tiers above the entry tier, each with the points it starts at. */
    private static JsonObject premiumTiers() {
        JsonArray tiers = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("tiers")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "from") == 0) continue;
            JsonObject item = new JsonObject();
            // in capitals, as the landing's tier slider matches SILVER and GOLD
            item.addProperty("title", str(t, "name").toUpperCase(Locale.ROOT));
            item.add("description", plain(String.format(Locale.ROOT, "From %,d tier points: %d%% bonus points", num(t, "from"), num(t, "earnBonus"))));
            tiers.add(item);
        }
        JsonObject slide = new JsonObject();
        slide.addProperty("title", "Premium tiers");
        slide.add("description", plain("Fly more, rise higher"));
        slide.add("tiers", tiers);
        JsonArray items = new JsonArray();
        items.add(slide);
        return contentList("premiumtiersList", items);
    }

    /**
     * Each tier's benefits as the tier screens read them: every tier lists the same benefits in one
     * order (the comparison matches them by position), first its bonus on points earned, then the
     * journey and airport benefits of the data file. A benefit's value is "true" when the tier has
     * it, with its detail as benefit text.
     */
    private static JsonArray tierBenefits() {
        JsonArray list = new JsonArray();
        JsonObject benefits = data.getAsJsonObject("tierBenefits");
        for (JsonElement e : data.getAsJsonArray("tiers")) {
            JsonObject t = e.getAsJsonObject();
            String code = str(t, "code");
            JsonArray journey = new JsonArray();
            journey.add(benefit("Bonus points on the points you earn", num(t, "earnBonus") > 0 ? num(t, "earnBonus") + "%" : null));
            for (JsonElement b : benefits.getAsJsonArray("journey")) journey.add(benefit(b.getAsJsonObject(), code));
            JsonArray airport = new JsonArray();
            for (JsonElement b : benefits.getAsJsonArray("airport")) airport.add(benefit(b.getAsJsonObject(), code));
            JsonObject b = new JsonObject();
            b.add("at_airport", airport);
            b.add("booking_journey", journey);
            JsonObject item = new JsonObject();
            item.addProperty("tierName", str(t, "name"));
            item.add("benefits", b);
            list.add(item);
        }
        return list;
    }

    /** A benefit of the data file for one tier: its detail is under the tier's code, absent when the tier lacks it. */
    private static JsonObject benefit(JsonObject b, String tierCode) {
        return benefit(str(b, "description"), str(b.getAsJsonObject("tiers"), tierCode));
    }

    private static JsonObject benefit(String description, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("description", description);
        o.addProperty("value", String.valueOf(detail != null));
        o.addProperty("benefit", detail == null ? "" : detail);
        return o;
    }

    /** The profile options: the marketing channels a member may consent to, the meals and the topics of interest. */
    private static JsonObject profileMetadata() {
        JsonArray items = new JsonArray();
        String[][] lists = {{"MARKETING", "marketingOptions"}, {"meal_name", "mealOptions"}, {"INTEREST", "interestOptions"}};
        for (String[] list : lists) {
            JsonObject item = new JsonObject();
            item.addProperty("name", list[0]);
            item.add("properties", data.getAsJsonArray(list[1]));
            items.add(item);
        }
        return contentList("userPreferenceList", items);
    }

    private static JsonArray airlines() {
        JsonArray list = new JsonArray();
        int uid = 1;
        for (JsonElement e : data.getAsJsonArray("airlines")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("uId", uid++);
            list.add(a);
        }
        return list;
    }

    /** The airlines whose flights can be claimed, with their retro-claim period in months, as the content service lists them. */
    private static JsonObject claimAirlines() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("airlines")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("retroPeriod")) continue;
            JsonObject airline = new JsonObject();
            airline.addProperty("airlineName", str(a, "name"));
            airline.addProperty("airlineCode", str(a, "id"));
            airline.addProperty("retroPeriod", str(a, "retroPeriod"));
            list.add(airline);
        }
        JsonObject item = new JsonObject();
        item.add("jsonObject", obj("starAllianceList", list));
        JsonArray items = new JsonArray();
        items.add(item);
        return obj("data", obj("jsonObjectModelList", obj("items", items)));
    }

    /** The states of the country asked for (?country=IN), else all of them. */
    private static Reply states(Exchange ex) {
        String country = ex.query.get("country");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("states")) {
            if (country == null || country.equalsIgnoreCase(str(e.getAsJsonObject(), "country"))) list.add(e);
        }
        return ok(list);
    }
}
