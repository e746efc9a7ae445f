// Stand-in for the airline back end's loyalty, customer-account and OTP endpoints: answers computed from the request over data/member.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Customer-account (sign-up, duplicate checks, public key), the OTP send/validate calls of all
 * flows, vouchers, minors, family pool, member summary and profile update (points balance and
 * communication preferences: the loyalty stand-in).
 * <p>
 * Encrypted bodies ({payload, key, iv}) are opened with the private half of the key pair whose
 * public half getPublicKey serves. A one-time code is made for the contact in the request
 * ({@link #otpFor}) and checked against the rowKey that send-otp answered with.
 */
public final class MemberEndpoints {
    private MemberEndpoints() {}

    private static final Gson GSON = new Gson();
    private static KeyPair keyPair;
    private static JsonObject data;
    /** rowKey -> contact the code was sent to. */
    private static final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** grant token -> {AES key, IV} its payload carries. */
    private static final Map<String, byte[][]> grants = new ConcurrentHashMap<>();
    /** rowKey -> the new e-mail or phone a contact-update code was sent for. */
    private static final Map<String, JsonObject> contactUpdates = new ConcurrentHashMap<>();
    /** rowKey -> the voucher (flowMetaData id) a cabin-upgrade code was sent for. */
    private static final Map<String, String> codeVouchers = new ConcurrentHashMap<>();
    /** voucherId -> day it was used on (yyyy-MM-dd). */
    private static final Map<String, String> usedVouchers = new ConcurrentHashMap<>();
    /** contact -> codes sent to it since its last verified code. */
    private static final Map<String, Integer> codesSent = new ConcurrentHashMap<>();
    /** signed e-mail -> activation links sent again for it. */
    private static final Map<String, Integer> resentLinks = new ConcurrentHashMap<>();

    public static void register(HttpServer server) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
            data = BackendStub.data("member");
            sentCodes.clear();
            codeVouchers.clear();
            contactUpdates.clear();
            grants.clear();
            usedVouchers.clear();
            resentLinks.clear();
            codesSent.clear();
        } catch (Exception e) {
            throw new IllegalStateException("member stand-in data", e);
        }
        // customer account
        ctx(server, "/customer-account/v4/getPublicKey", ex -> reply(ex, 200, GSON.toJson(publicKeyPem())));
        ctx(server, "/customer-account/v4/check-multi-user", handle(MemberEndpoints::checkMultiUser));
        ctx(server, "/loyalty-core/v4/duplicate-contact-validation", handle(MemberEndpoints::duplicateContact));
        ctx(server, "/customer-account/v6/loyalty-signup", handle(MemberEndpoints::signUp));
        ctx(server, "/customer-account/v5/resend-activation-link", handle(MemberEndpoints::resendLink));
        // OTP: minors, vouchers, account selection, contact update
        ctx(server, "/customer-account/v4/send-otp", handle(MemberEndpoints::sendOtp));
        ctx(server, "/customer-account/v4/validate-otp", handle(MemberEndpoints::validateOtp));
        ctx(server, "/customer-account/v4/account-selection/send-otp", handle(MemberEndpoints::sendOtp));
        ctx(server, "/customer-account/v4/account-selection/validate-otp", handle(MemberEndpoints::validateOtp));
        ctx(server, "/customer-account/v4/cabin-upgrade-voucher/send-otp", handle(MemberEndpoints::sendVoucherOtp));
        ctx(server, "/customer-account/v4/cabin-upgrade-voucher/validate-otp", handle(MemberEndpoints::validateVoucherOtp));
        ctx(server, "/customer-account/v5/contact-verification/send-otp", handle(MemberEndpoints::sendContactOtp));
        ctx(server, "/customer-account/v5/contact-verification/validate-otp", handle(MemberEndpoints::validateContactOtp));
        ctx(server, "/customer-account/v4/contact-verification-eligibility", handle(r -> ok(eligibility())));
        // e-mail OTP of the support flow: identify hands out the key and a grant token
        ctx(server, "/ai-support/auth/identify", MemberEndpoints::identify);
        ctx(server, "/ai-support/auth/generate", handle(MemberEndpoints::generateSupportOtp));
        ctx(server, "/ai-support/auth/validate", handle(MemberEndpoints::validateSupportOtp));
        // vouchers
        ctx(server, "/loyalty-core/v6/membership/list-vouchers", handle(MemberEndpoints::listVouchers));
        ctx(server, "/loyalty-core/v4/membership/update-vouchers", handle(MemberEndpoints::updateVoucher));
        ctx(server, "/loyalty-hub/v1/pnr-information", handle(MemberEndpoints::pnrInformation));
        ctx(server, "/loyalty-core/v4/redemption/check-otp-status", handle(MemberEndpoints::redemptionStatus));
        // minors and family pool
        ctx(server, "/loyalty-core/v4/minors/get-ticket", handle(r -> ok(obj("ticketNumber", "T-" + UUID.randomUUID()))));
        ctx(server, "/loyalty-core/v4/minors/ffn-email-check", handle(MemberEndpoints::validateMinor));
        ctx(server, "/loyalty-core/v5/minors/enrol", handle(MemberEndpoints::enrolMinor));
        ctx(server, "/loyalty-core/v5/minors/link-parent", handle(MemberEndpoints::linkMinor));
        ctx(server, "/loyalty-core/v4/minors/get", handle(MemberEndpoints::viewMinors));
        ctx(server, "/loyalty-core/v4/family-pool/view-family", handle(MemberEndpoints::viewFamily));
        // member
        ctx(server, "/loyalty-core/v4/membership/account-summary", handle(MemberEndpoints::accountSummary));
        ctx(server, "/loyalty-core/v4/membership/profile-update", handle(MemberEndpoints::updateProfile));
    }

    /** The app's loyalty and mobile API hosts (see BackendStub); the bare path serves clients built on the server's own address. */
    private static final String[] HOSTS = {"/api-loyalty.carrier.example", "/api-mobile.carrier.example", ""};

    private static void ctx(HttpServer server, String path, HttpHandler handler) {
        for (String host : HOSTS) {
            try {
                server.createContext(host + path, ex -> {
                    BackendStub.log(ex);
                    handler.handle(ex);
                });
            } catch (IllegalArgumentException alreadyServed) {
                // another part serves this path
            }
        }
    }

    /** The six-digit code the stand-in sends to a contact (an e-mail address or a phone number). */
    public static String otpFor(String contact) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(contact.trim().toLowerCase().getBytes(StandardCharsets.UTF_8));
            int n = ((hash[0] & 0x7f) << 24) | ((hash[1] & 0xff) << 16) | ((hash[2] & 0xff) << 8) | (hash[3] & 0xff);
            return String.format("%06d", n % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public key as the app reads it: PEM text. */
    public static String publicKeyPem() {
        String body = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                .encodeToString(keyPair.getPublic().getEncoded());
        return "-----BEGIN PUBLIC KEY-----\n" + body + "\n-----END PUBLIC KEY-----";
    }

    // ---- request plumbing

    /** A request: the member its token names (null without one; an unknown or expired token is refused) and body. */
    static final class Req {
        final HttpExchange exchange;
        final JsonObject body;
        final JsonObject member;

        Req(HttpExchange exchange, JsonObject body) {
            this.exchange = exchange;
            this.body = body;
            String id = BackendStub.memberOf(exchange);
            JsonObject found = null;
            for (JsonElement m : data.getAsJsonArray("members")) {
                if (m.getAsJsonObject().get("membershipId").getAsString().equals(id)) found = m.getAsJsonObject();
            }
            this.member = found;
        }

        /** The signed-in member; a member call without a member token is answered 401. */
        JsonObject member() {
            if (member == null) throw new BackendStub.Unauthorized();
            return member;
        }

        String membershipId() { return member().get("membershipId").getAsString(); }
    }

    static final class Answer {
        final int code;
        final Object body;

        Answer(int code, Object body) { this.code = code; this.body = body; }
    }

    interface Handler { Answer answer(Req req) throws Exception; }

    static Answer ok(Object body) { return new Answer(200, body); }

    static Answer fail(int code, String errorCode, String message) {
        JsonObject o = obj("code", errorCode);
        o.addProperty("message", message);
        o.addProperty("hasError", true);
        JsonArray errors = new JsonArray();
        JsonObject e = obj("code", errorCode);
        e.addProperty("message", message);
        errors.add(e);
        o.add("errors", errors);
        return new Answer(code, o);
    }

    private static HttpHandler handle(Handler handler) {
        return ex -> {
            try {
                byte[] raw = readAll(ex.getRequestBody());
                JsonObject body = new JsonObject();
                if (raw.length > 0) {
                    JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
                }
                body = opened(body);
                Answer a = handler.answer(new Req(ex, body));
                reply(ex, a.code, a.body instanceof String ? (String) a.body : GSON.toJson(a.body));
            } catch (BackendStub.Unauthorized e) {
                reply(ex, 401, GSON.toJson(fail(401, "UNAUTHORIZED", e.getMessage()).body));
            } catch (Exception e) {
                reply(ex, 500, GSON.toJson(fail(500, "SERVER_ERROR", String.valueOf(e.getMessage())).body));
            }
        };
    }

    /**
     * An encrypted body {payload, key, iv} (any field names) is opened: the key that the private
     * key decrypts is the Base64 AES key, the field that decodes to 16 bytes is the IV, the other
     * one the AES/GCM payload. Other bodies are returned as they are.
     */
    static JsonObject opened(JsonObject body) {
        if (body.size() != 3) return body;
        String key = null, iv = null, payload = null;
        byte[] aesKey = null;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) return body;
            String v = e.getValue().getAsString();
            byte[] bytes;
            try { bytes = Base64.getDecoder().decode(v); } catch (IllegalArgumentException x) { return body; }
            if (aesKey == null && bytes.length == 256) {
                try {
                    Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-512AndMGF1Padding");
                    rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
                    aesKey = Base64.getDecoder().decode(new String(rsa.doFinal(bytes), StandardCharsets.UTF_8));
                    key = v;
                    continue;
                } catch (Exception ignored) {
                    // not the key
                }
            }
            if (bytes.length == 16 && iv == null) iv = v; else payload = v;
        }
        if (key == null || iv == null || payload == null) return body;
        try {
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                    new GCMParameterSpec(128, Base64.getDecoder().decode(iv)));
            String json = new String(aes.doFinal(Base64.getDecoder().decode(payload)), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return body;
        }
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static JsonObject obj(String k, Object v) {
        JsonObject o = new JsonObject();
        o.add(k, GSON.toJsonTree(v));
        return o;
    }

    static String str(JsonObject o, String... names) {
        for (String n : names) {
            if (o.has(n) && o.get(n).isJsonPrimitive() && !o.get(n).getAsString().isEmpty()) return o.get(n).getAsString();
        }
        return null;
    }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    static JsonObject memberByContact(String email, String phoneDigits) {
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            String phone = m.get("countryCallingCode").getAsString() + m.get("phone").getAsString();
            if (email != null && email.equalsIgnoreCase(m.get("email").getAsString())) return m;
            if (!phoneDigits.isEmpty() && (phoneDigits.equals(phone) || phoneDigits.equals(m.get("phone").getAsString()))) return m;
        }
        return null;
    }

    // ---- customer account

    static Answer checkMultiUser(Req r) {
        String number = str(r.body, "phoneNumber");
        if (number == null || !number.matches("\\+\\d+")) return fail(400, "INVALID_REQUEST", "phoneNumber must be '+' and digits: " + number);
        JsonObject m = memberByContact(null, digits(number));
        return ok(obj("hasMulti", m != null && m.get("multiUser").getAsBoolean()));
    }

    static Answer duplicateContact(Req r) {
        String type = str(r.body, "type");
        String email = str(r.body, "email");
        String phone = str(r.body, "phone");
        String value = str(r.body, "value");
        if (value != null && "email".equalsIgnoreCase(type)) email = value;
        if (value != null && "phone".equalsIgnoreCase(type)) phone = value;
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        if (email != null) {
            if (memberByContact(email, "") != null) errors.add(error("email", "EMAIL_ALREADY_EXISTS"));
            else o.addProperty("emailToken", "email-token-" + Integer.toHexString(email.toLowerCase().hashCode()));
        }
        if (phone != null) {
            if (memberByContact(null, digits(phone)) != null) errors.add(error("phone", "PHONE_ALREADY_EXISTS"));
            else o.addProperty("phoneToken", "phone-token-" + digits(phone));
        }
        o.addProperty("hasError", errors.size() > 0);
        if (errors.size() > 0) o.add("errors", errors);
        return ok(o);
    }

    private static JsonObject error(String field, String code) {
        JsonObject e = obj("field", field);
        e.addProperty("code", code);
        e.addProperty("message", field + " is already registered");
        return e;
    }

    static Answer signUp(Req r) {
        String email = str(r.body, "email", "emailAddress");
        if (email == null) return fail(400, "INVALID_REQUEST", "email is required");
        if (memberByContact(email, "") != null) return fail(409, "USER_ALREADY_EXISTS", "An account exists for " + email);
        JsonObject o = obj("code", "SIGNUP_SUCCESS");
        o.addProperty("message", "Verification link sent to " + email);
        o.addProperty("count", 1);
        o.addProperty("signedEmail", Base64.getEncoder().encodeToString(email.getBytes(StandardCharsets.UTF_8)));
        return ok(o);
    }

    static Answer resendLink(Req r) {
        String signed = str(r.body, "signedEmail");
        if (signed == null) return fail(400, "INVALID_REQUEST", "signedEmail is required");
        String email = new String(Base64.getDecoder().decode(signed), StandardCharsets.UTF_8);
        // five links may be sent again (the verification screen starts at 5); count is what is left
        int left = 5 - resentLinks.merge(signed, 1, Integer::sum);
        if (left < 0) return ok(obj("code", "RESEND_LINK_ATTEMPT_LIMIT_EXCEEDED"));
        JsonObject o = obj("code", "LINK_ACTIVATED");
        o.addProperty("message", "Verification link sent again to " + email);
        o.addProperty("count", left);
        o.addProperty("signedEmail", signed);
        return ok(o);
    }

    // ---- OTP

    static Answer sendOtp(Req r) {
        String email = str(r.body, "email");
        String phone = str(r.body, "phone", "phoneNumber", "mobile");
        String contact;
        if (email != null) {
            contact = email.toLowerCase();
        } else if (phone != null) {
            contact = digits(str(r.body, "countryCallingCode", "countryCallingcode")) + digits(phone);
        } else {
            // cabin-upgrade vouchers: the code goes to the member's own e-mail
            contact = r.member().get("email").getAsString();
        }
        if (contact.isEmpty()) return fail(400, "INVALID_REQUEST", "no e-mail or phone");
        // three codes a contact until one is verified; count and remainingOTP are the resends left
        int left = 3 - codesSent.merge(contact, 1, Integer::sum);
        if (left < 0) return ok(obj("code", "USER_ATTEMPT_LIMIT_EXCEEDED"));
        String rowKey = UUID.randomUUID().toString();
        sentCodes.put(rowKey, contact);
        JsonElement meta = r.body.get("flowMetaData");
        if (meta != null && meta.isJsonObject() && meta.getAsJsonObject().has("id")) {
            codeVouchers.put(rowKey, meta.getAsJsonObject().get("id").getAsString());
        }
        JsonObject o = obj("rowKey", rowKey);
        o.addProperty("status", "OTP_SENT");
        o.addProperty("code", "OTP_SENT");
        o.addProperty("message", "A 6 digit code has been sent");
        o.addProperty("count", String.valueOf(left));
        o.addProperty("remainingOTP", left);
        o.addProperty("transactionToken", "tx-" + rowKey);
        o.addProperty("isEmailOtpscreen", email != null);
        return ok(o);
    }

    static Answer validateOtp(Req r) {
        String rowKey = str(r.body, "rowKey");
        String otp = str(r.body, "otp");
        String contact = rowKey == null ? null : sentCodes.get(rowKey);
        if (contact == null) return fail(400, "OTP_EXPIRED", "No code was sent for this request");
        if (otp == null || !otp.equals(otpFor(contact))) return fail(400, "INVALID_OTP", "The code is not correct");
        sentCodes.remove(rowKey);
        codesSent.remove(contact);
        JsonObject o = obj("code", "OTP_VERIFIED_AND_PROFILE_UPDATED");
        o.addProperty("status", "SUCCESS");
        o.addProperty("message", "Verified " + contact);
        o.addProperty("continue_token", "continue-" + rowKey);
        o.addProperty("phoneToken", "phone-" + rowKey);
        String voucher = codeVouchers.remove(rowKey);
        if (voucher != null) o.addProperty("metaId", voucher);
        return ok(o);
    }

    /** A cabin-upgrade code: the send also registers the upgrade flow (flowRegistryKey), which the OTP step needs. */
    static Answer sendVoucherOtp(Req r) {
        Answer a = sendOtp(r);
        if (((JsonObject) a.body).has("rowKey")) ((JsonObject) a.body).addProperty("flowRegistryKey", "flow-" + ((JsonObject) a.body).get("rowKey").getAsString());
        return a;
    }

    /**
     * Checks a cabin-upgrade code as the OTP step reads it: a wrong code is error E002, a right one
     * is "Verified" with the voucher and the day of use; with the registered flow it uses the voucher.
     */
    static Answer validateVoucherOtp(Req r) {
        String voucher = codeVouchers.get(String.valueOf(str(r.body, "rowKey")));
        Answer a = validateOtp(r);
        if (a.code != 200) return fail(400, "E002", "The code is not correct");
        JsonObject o = (JsonObject) a.body;
        o.addProperty("status", "Verified");
        o.addProperty("voucherUseDate", new java.util.Date().toString()); // the result screen reads Date.toString()'s layout
        if (voucher != null && str(r.body, "flowRegistryKey") != null) usedVouchers.put(voucher, java.time.LocalDate.now().toString());
        return a;
    }

    /** A code for the member's new primary e-mail or phone; an address another member holds is refused (200, code, no rowKey). */
    static Answer sendContactOtp(Req r) {
        JsonObject other = memberByContact(str(r.body, "email"), digits(str(r.body, "countryCallingcode")) + digits(str(r.body, "phone")));
        if (other != null && other != r.member()) return ok(obj("code", "USER_ALREADY_EXISTS"));
        Answer a = sendOtp(r);
        if (((JsonObject) a.body).has("rowKey")) contactUpdates.put(((JsonObject) a.body).get("rowKey").getAsString(), r.body);
        return a;
    }

    /** Checks the code as the update screens read it (200 with the code); a right code makes the new contact the member's own. */
    static Answer validateContactOtp(Req r) {
        JsonObject update = contactUpdates.get(String.valueOf(str(r.body, "rowKey")));
        Answer a = validateOtp(r);
        if (a.code != 200) return ok(obj("code", ((JsonObject) a.body).get("code").getAsString()));
        contactUpdates.remove(str(r.body, "rowKey"));
        if (update != null && str(update, "email") != null) {
            r.member().addProperty("email", str(update, "email"));
        } else if (update != null) {
            r.member().addProperty("countryCallingCode", digits(str(update, "countryCallingcode")));
            r.member().addProperty("phone", digits(str(update, "phone")));
        }
        return a;
    }

    /** Public key in the body (a JSON string), grant token in the "grant-token" header. */
    static void identify(HttpExchange ex) throws IOException {
        byte[] key = new byte[32];
        byte[] iv = new byte[16];
        java.security.SecureRandom random = new java.security.SecureRandom();
        random.nextBytes(key);
        random.nextBytes(iv);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(key).substring(0, 32);
        JsonObject claims = obj("token", token);
        claims.addProperty("iv", Base64.getEncoder().encodeToString(iv));
        String jwt = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8))
                + "." + Base64.getEncoder().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        grants.put(jwt, new byte[][] {token.getBytes(StandardCharsets.US_ASCII), iv});
        ex.getResponseHeaders().set("grant-token", jwt);
        reply(ex, 200, GSON.toJson(publicKeyPem()));
    }

    /** Opens {data}: AES/CBC with the grant's key and IV, then RSA (OAEP, SHA-1) of the JSON request. */
    static JsonObject openSupportRequest(Req r) throws Exception {
        byte[][] grant = grants.get(String.valueOf(r.exchange.getRequestHeaders().getFirst("grant-token")));
        String data = str(r.body, "data");
        if (grant == null || data == null) return null;
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(grant[0], "AES"), new javax.crypto.spec.IvParameterSpec(grant[1]));
        byte[] rsaText = Base64.getDecoder().decode(new String(aes.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8));
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        return JsonParser.parseString(new String(rsa.doFinal(rsaText), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Answer supportError(String error) {
        JsonObject o = obj("status", 500);
        JsonArray errors = new JsonArray();
        errors.add(error);
        o.add("errors", errors);
        o.addProperty("message", error);
        return new Answer(500, o);
    }

    static Answer generateSupportOtp(Req r) throws Exception {
        JsonObject request = openSupportRequest(r);
        String email = request == null ? null : str(request, "emailId");
        if (email == null) return supportError("Invalid request");
        sentCodes.put("support:" + email.toLowerCase(), email.toLowerCase());
        JsonObject o = obj("status", 200);
        o.addProperty("message", "OTP sent");
        o.add("data", obj("remTime", "300"));
        return ok(o);
    }

    static Answer validateSupportOtp(Req r) throws Exception {
        JsonObject request = openSupportRequest(r);
        String email = request == null ? null : str(request, "emailId");
        String otp = request == null ? null : str(request, "otp");
        if (email == null || !sentCodes.containsKey("support:" + email.toLowerCase())) return supportError("OTP expired");
        if (otp == null || !otp.equals(otpFor(email))) return supportError("Error validating OTP");
        sentCodes.remove("support:" + email.toLowerCase());
        JsonObject o = obj("status", 200);
        o.addProperty("message", "OTP verified");
        o.add("data", obj("accessToken", "support-" + UUID.randomUUID()));
        return ok(o);
    }

    static JsonObject eligibility() {
        JsonObject o = obj("maxEmailUpdateLimitReached", false);
        o.addProperty("maxPhoneUpdateLimitReached", false);
        o.addProperty("maxOtpLimitReached", false);
        return o;
    }

    // ---- vouchers

    static Answer listVouchers(Req r) {
        String category = str(r.body, "category", "type");
        String status = str(r.body, "status");
        int limit = r.body.has("page[limit]") ? r.body.get("page[limit]").getAsInt() : Integer.MAX_VALUE;
        int offset = r.body.has("page[offset]") ? r.body.get("page[offset]").getAsInt() : 0;
        String memberId = str(r.body, "membershipId");
        if (r.member == null) memberId = ""; // signed out: no member's vouchers
        else if (memberId == null) memberId = r.membershipId();
        JsonArray all = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            if (!v.get("member").getAsString().equals(memberId)) continue;
            String usedOn = usedVouchers.get(v.get("voucherId").getAsString());
            if (usedOn != null) {
                v.addProperty("status", "USED");
                v.addProperty("useDate", usedOn);
            }
            if (category != null && !category.equalsIgnoreCase(v.get("category").getAsString())) continue;
            if (status != null && !status.equalsIgnoreCase(v.get("status").getAsString())) continue;
            v.addProperty("id", v.get("voucherId").getAsString());
            v.add("template", obj("category", v.get("category").getAsString()));
            v.addProperty("beneficiaryCategory", v.remove("category").getAsString());
            v.remove("member");
            all.add(v);
        }
        // the list's sort ("-expiryDate": that field, newest first), then the page from the item offset the app sends
        String sort = str(r.body, "sort");
        List<JsonElement> sorted = new ArrayList<>();
        all.forEach(sorted::add);
        if (sort != null) {
            String field = sort.replaceFirst("^-", "");
            Comparator<JsonElement> byField = Comparator.comparing(e -> e.getAsJsonObject().has(field) ? e.getAsJsonObject().get(field).getAsString() : "");
            sorted.sort(sort.startsWith("-") ? byField.reversed() : byField);
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < sorted.size() && page.size() < limit; i++) page.add(sorted.get(i));
        JsonObject meta = obj("count", all.size());
        JsonObject p = obj("offset", offset);
        p.addProperty("count", page.size());
        if (limit != Integer.MAX_VALUE) p.addProperty("limit", limit);
        meta.add("page", p);
        JsonObject payload = new JsonObject();
        payload.add("data", page);
        payload.add("meta", meta);
        JsonObject o = obj("hasError", false);
        o.add("responsePayload", payload);
        return ok(o);
    }

    static Answer updateVoucher(Req r) {
        String voucherId = str(r.body, "voucherId");
        String flight = str(r.body, "flightNo");
        for (JsonElement e : data.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("voucherId").getAsString().equals(voucherId)) continue;
            if (!"ACTIVE".equals(v.get("status").getAsString()) || usedVouchers.containsKey(voucherId)) {
                return fail(400, "VOUCHER_NOT_ACTIVE", "Voucher " + voucherId + " cannot be used");
            }
            usedVouchers.put(voucherId, java.time.LocalDate.now().toString());
            JsonObject payload = obj("isSuccess", true);
            payload.addProperty("message", "Voucher " + voucherId + " used on " + flight);
            JsonObject o = obj("hasError", false);
            o.add("responsePayload", payload);
            o.addProperty("code", "VOUCHER_UPDATED");
            return ok(o);
        }
        return fail(404, "VOUCHER_NOT_FOUND", "No voucher " + voucherId);
    }

    static Answer pnrInformation(Req r) {
        String orderId = str(r.body, "orderId");
        String lastName = str(r.body, "lastName");
        String voucherId = str(r.body, "voucherId");
        for (JsonElement e : data.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("orderId").getAsString().equalsIgnoreCase(orderId == null ? "" : orderId)
                    && b.get("lastName").getAsString().equalsIgnoreCase(lastName == null ? "" : lastName)) {
                JsonObject departure = obj("iataCode", b.get("origin").getAsString());
                departure.addProperty("at", b.get("departure").getAsString());
                JsonObject segment = obj("number", b.get("flightNumber").getAsString());
                segment.add("departure", departure);
                segment.add("arrival", obj("iataCode", b.get("destination").getAsString()));
                segment.addProperty("eligibleToUpgrade", b.get("eligibleToUpgrade").getAsBoolean());
                JsonArray segments = new JsonArray();
                segments.add(segment);
                JsonObject d = new JsonObject();
                d.add("flight", obj("segments", segments));
                d.add("passengers", b.getAsJsonArray("passengers").deepCopy());
                d.addProperty("token", "pnr-" + b.get("orderId").getAsString() + "-" + (voucherId == null ? "" : voucherId));
                JsonObject o = obj("code", "SUCCESS");
                o.add("data", d);
                o.addProperty("message", "OK");
                return ok(o);
            }
        }
        // A booking that isn't found is the loyalty hub's validation failure (400, LOY-400002), as the app reads it.
        return fail(400, "LOY-400002", "No booking " + orderId + " for " + lastName);
    }

    // ---- minors and family pool

    private static JsonObject minorById(String membershipId) {
        for (JsonElement e : data.getAsJsonArray("minors")) {
            if (e.getAsJsonObject().get("membershipId").getAsString().equalsIgnoreCase(membershipId)) return e.getAsJsonObject();
        }
        return null;
    }

    static Answer validateMinor(Req r) {
        String id = str(r.body, "minorMembershipId");
        String email = str(r.body, "email");
        JsonObject minor = id == null ? null : minorById(id);
        if (minor == null) return ok(result("MEMBERSHIP_NOT_FOUND", true));
        if (!minor.get("parent").isJsonNull()) return ok(result("MINOR_ALREADY_LINKED", true));
        if (email == null || !email.equalsIgnoreCase(minor.get("email").getAsString())) return ok(result("EMAIL_MISMATCH", true));
        return ok(result("EMAIL_MATCH", false));
    }

    static Answer linkMinor(Req r) {
        String id = str(r.body, "minorMembershipId");
        JsonObject minor = id == null ? null : minorById(id);
        if (minor == null) return ok(result("MEMBERSHIP_NOT_FOUND", true));
        if (!minor.get("parent").isJsonNull()) return ok(result("MINOR_ALREADY_LINKED", true));
        if (str(r.body, "emailToken") == null) return ok(result("EMAIL_TOKEN_MISSING", true));
        if (childrenOf(r.membershipId()) >= 5) return ok(limitExceeded());
        minor.addProperty("parent", r.membershipId());
        return ok(result("MINOR_LINKED", false));
    }

    static Answer enrolMinor(Req r) {
        String first = str(r.body, "firstName", "firstname");
        String last = str(r.body, "lastName", "lastname");
        if (first == null || last == null) return ok(result("FIELD_VALIDATION_ERRORS", true));
        if (childrenOf(r.membershipId()) >= 5) return ok(limitExceeded());
        JsonArray minors = data.getAsJsonArray("minors");
        JsonObject m = obj("parent", r.membershipId());
        m.addProperty("membershipId", String.format("AI2%06d", minors.size() + 1));
        m.addProperty("title", str(r.body, "title"));
        m.addProperty("firstname", first);
        m.addProperty("lastname", last);
        m.addProperty("email", str(r.body, "email"));
        m.addProperty("dob", str(r.body, "birthDate", "dob", "dateOfBirth"));
        m.addProperty("countryCallingCode", str(r.body, "countryCallingCode"));
        m.addProperty("phone", str(r.body, "phoneNumber", "phone"));
        m.addProperty("nationality", str(r.body, "nationality"));
        m.addProperty("accountSince", java.time.LocalDate.now().toString());
        m.addProperty("userId", "u-" + UUID.randomUUID());
        minors.add(m);
        return ok(result("MINOR_ENROLLED", false));
    }

    /** A failed link or enrolment ("4000") whose error says the parent has five minors already. */
    private static JsonObject limitExceeded() {
        return result("MINOR_LIMIT_EXCEEDED", true);
    }

    private static int childrenOf(String parent) {
        int n = 0;
        for (JsonElement e : data.getAsJsonArray("minors")) {
            JsonElement p = e.getAsJsonObject().get("parent");
            if (!p.isJsonNull() && p.getAsString().equals(parent)) n++;
        }
        return n;
    }

    /** A success carries its code; a failure is "4000" with the reason as the first error's code. */
    private static JsonObject result(String code, boolean hasError) {
        JsonObject o = obj("code", hasError ? "4000" : code);
        o.addProperty("hasError", hasError);
        o.addProperty("message", code);
        if (hasError) {
            JsonArray errors = new JsonArray();
            JsonObject e = obj("code", code);
            e.addProperty("message", code);
            errors.add(e);
            o.add("errors", errors);
        }
        return o;
    }

    static Answer viewMinors(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("minors")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("parent").isJsonNull() || !m.get("parent").getAsString().equals(r.membershipId())) continue;
            JsonObject d = m.deepCopy();
            d.remove("parent");
            d.add("phoneNumber", d.remove("phone"));
            list.add(d);
        }
        JsonObject payload = new JsonObject();
        payload.add("data", list);
        JsonObject o = new JsonObject();
        o.add("responsePayload", payload);
        return ok(o);
    }

    static Answer viewFamily(Req r) {
        JsonArray pools = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("familyPools")) {
            JsonObject p = e.getAsJsonObject();
            boolean mine = false;
            for (JsonElement me : p.getAsJsonArray("members")) {
                if (me.getAsJsonObject().get("memberId").getAsString().equals(r.membershipId())) mine = true;
            }
            if (!mine) continue;
            JsonObject pool = obj("id", p.get("id").getAsString());
            pool.addProperty("name", p.get("name").getAsString());
            pool.addProperty("status", p.get("status").getAsString());
            pool.addProperty("startDate", p.get("startDate").getAsString());
            pool.addProperty("enablerMember", p.get("owner").getAsString());
            JsonArray members = new JsonArray();
            for (JsonElement me : p.getAsJsonArray("members")) {
                JsonObject src = me.getAsJsonObject();
                JsonObject m = new JsonObject();
                for (String k : new String[] {"memberId", "memberType", "memberStatus", "memberStartDate", "poolLinkingTag"}) {
                    m.add(k, src.get(k));
                }
                JsonObject scope = obj("percentage", src.get("percentage").getAsInt());
                scope.addProperty("currencyCode", "PTS");
                JsonArray scopes = new JsonArray();
                scopes.add(scope);
                m.add("benefitScope", scopes);
                JsonObject details = new JsonObject();
                for (String k : new String[] {"firstName", "lastName", "email", "mobileNumber"}) details.add(k, src.get(k));
                m.add("memberdetails", details);
                members.add(m);
            }
            pool.add("members", members);
            pools.add(pool);
        }
        JsonObject payload = new JsonObject();
        payload.add("data", pools);
        JsonObject o = obj("hasError", false);
        o.add("responsePayload", payload);
        return ok(o);
    }

    // ---- member

    /** Whether the caller may redeem vouchers: refused when the member's record is marked blocked. */
    static Answer redemptionStatus(Req r) {
        boolean blocked = r.member().has("redemptionBlocked") && r.member().get("redemptionBlocked").getAsBoolean();
        JsonObject o = obj("is_redemption_blocked", blocked);
        o.addProperty("otp_required", !blocked);
        o.addProperty("transaction_status", blocked ? "BLOCKED" : "ALLOWED");
        return ok(o);
    }

    /**
     * The member's profile: the individual and contact last saved (profile-update), with the
     * member's name and their own e-mail and phone (which change through the verified contact
     * update) as the main, PERSONAL entries.
     */
    static Answer accountSummary(Req r) {
        JsonObject m = r.member();
        JsonObject contact = m.has("contact") ? m.getAsJsonObject("contact").deepCopy() : new JsonObject();
        JsonObject phone = obj("number", m.get("phone").getAsString());
        phone.addProperty("countryCallingCode", m.get("countryCallingCode").getAsString());
        contact.add("emails", withMain(contact, "emails", obj("address", m.get("email").getAsString())));
        contact.add("phones", withMain(contact, "phones", phone));
        JsonObject individual = m.has("individual") ? m.getAsJsonObject("individual").deepCopy() : new JsonObject();
        JsonObject romanized = child(child(child(individual, "identity"), "name"), "romanized");
        romanized.addProperty("firstName", m.get("firstName").getAsString());
        romanized.addProperty("lastName", m.get("lastName").getAsString());
        JsonObject d = obj("id", m.get("membershipId").getAsString());
        d.addProperty("membershipId", m.get("membershipId").getAsString());
        d.add("status", obj("main", "ACTIVE"));
        d.addProperty("type", "INDIVIDUAL");
        if (m.has("enrolmentDate")) d.addProperty("enrolmentDate", m.get("enrolmentDate").getAsString());
        d.add("contact", contact);
        d.add("individual", individual);
        JsonObject tier = obj("level", m.get("tier").getAsString());
        tier.addProperty("label", m.get("tierLabel").getAsString());
        d.add("mainTier", tier);
        JsonObject award = obj("code", "RP");
        // one balance for the member: the loyalty stand-in's, which purchases, claims and upgrades change
        award.addProperty("amount", String.valueOf(LoyaltyEndpoints.points(m.get("membershipId").getAsString())));
        JsonArray awards = new JsonArray();
        awards.add(award);
        d.add("loyaltyAward", awards);
        JsonArray list = new JsonArray();
        list.add(d);
        JsonObject payload = new JsonObject();
        payload.add("data", list);
        JsonObject o = obj("hasError", false);
        o.add("responsePayload", payload);
        return ok(o);
    }

    /** [main] as the PERSONAL, main entry, then the saved entries of the other categories. */
    private static JsonArray withMain(JsonObject contact, String list, JsonObject main) {
        main.addProperty("category", "PERSONAL");
        JsonObject validity = obj("isMain", true);
        validity.addProperty("isValid", true);
        validity.addProperty("isConfirmed", true);
        main.add("contactValidity", validity);
        JsonArray out = new JsonArray();
        out.add(main);
        for (JsonElement e : firstPerCategory(contact, list)) {
            if (!"PERSONAL".equalsIgnoreCase(str(e.getAsJsonObject(), "category"))) out.add(e);
        }
        return out;
    }

    /** The first entry of each category of a contact list: the one the edit screens change. */
    private static JsonArray firstPerCategory(JsonObject contact, String list) {
        JsonArray kept = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        if (contact.has(list) && contact.get(list).isJsonArray()) {
            for (JsonElement e : contact.getAsJsonArray(list)) {
                if (e.isJsonObject() && seen.add(String.valueOf(str(e.getAsJsonObject(), "category")))) kept.add(e);
            }
        }
        return kept;
    }

    /** A member's last name: the one the profile saves, against which the loyalty stand-in checks claimed tickets. */
    static String lastName(String membershipId) {
        for (JsonElement m : data.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("membershipId").getAsString().equals(membershipId)) return m.getAsJsonObject().get("lastName").getAsString();
        }
        return null;
    }

    /** The object under [name], added when missing. */
    private static JsonObject child(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonObject()) o.add(name, new JsonObject());
        return o.getAsJsonObject(name);
    }

    /**
     * Saves the profile the edit screens send ({data: {individual, contact, ...}}): the individual
     * (name, gender, nationality, documents, employments, preferences, consents) as sent, and of
     * each contact list the first entry per category. The name and the PERSONAL e-mail and phone
     * become the member's own. A profile without a first or last name, or whose e-mail is no
     * address, is refused.
     */
    static Answer updateProfile(Req r) {
        JsonObject d = r.body.has("data") && r.body.get("data").isJsonObject() ? r.body.getAsJsonObject("data") : null;
        if (d == null) return fail(400, "NO_DATA", "data is required");
        JsonObject individual = d.has("individual") && d.get("individual").isJsonObject() ? d.getAsJsonObject("individual") : new JsonObject();
        JsonObject contact = d.has("contact") && d.get("contact").isJsonObject() ? d.getAsJsonObject("contact") : new JsonObject();
        JsonObject romanized = child(child(child(individual.deepCopy(), "identity"), "name"), "romanized");
        String first = str(romanized, "firstName");
        String last = str(romanized, "lastName");
        if (first == null || first.isBlank()) return fail(400, "MISSING_FIRST_NAME", "First name is required");
        if (last == null || last.isBlank()) return fail(400, "MISSING_LAST_NAME", "Last name is required");
        JsonObject saved = new JsonObject();
        for (String list : new String[] {"addresses", "emails", "phones"}) saved.add(list, firstPerCategory(contact, list));
        JsonObject email = null, phone = null;
        for (JsonElement e : saved.getAsJsonArray("emails")) if ("PERSONAL".equalsIgnoreCase(str(e.getAsJsonObject(), "category"))) email = e.getAsJsonObject();
        for (JsonElement e : saved.getAsJsonArray("phones")) if ("PERSONAL".equalsIgnoreCase(str(e.getAsJsonObject(), "category"))) phone = e.getAsJsonObject();
        String address = email == null ? null : str(email, "address");
        if (address != null && !address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(400, "INVALID_EMAIL", "E-mail address is not valid");
        JsonObject m = r.member();
        m.add("individual", individual.deepCopy());
        m.add("contact", saved);
        m.addProperty("firstName", first);
        m.addProperty("lastName", last);
        if (address != null) m.addProperty("email", address);
        if (phone != null && str(phone, "number") != null) {
            m.addProperty("phone", digits(str(phone, "number")));
            if (str(phone, "countryCallingCode") != null) m.addProperty("countryCallingCode", digits(str(phone, "countryCallingCode")));
        }
        JsonObject out = d.deepCopy();
        out.addProperty("membershipId", r.membershipId());
        out.addProperty("id", r.membershipId());
        JsonObject o = obj("hasError", false);
        o.addProperty("message", "Profile updated");
        o.add("responsePayload", obj("data", out));
        return ok(o);
    }
}
