// Sign-in service stand-in (the service that OktaManager's Auth0 client calls): HTTPS on 127.0.0.1 (ephemeral port), passwordless codes, tokens, key set, logout.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The Auth0 client takes only HTTPS domains, so this server speaks TLS with a self-signed key made
 * at start (JDK keytool) and the JVM's trust store is pointed at it. {@link BackendStub#start()}
 * starts it and sets {@value #PROPERTY} to {@code 127.0.0.1:<port>}. A code is made for each
 * passwordless start and kept for {@link #sentCode} (the SMS or e-mail the user reads); tokens are
 * RS256 JWTs whose subject is the member's membership id, valid for {@value #LIFETIME} seconds
 * (default 600). A refresh is refused: a session lasts one token lifetime.
 */
public final class AuthStub {
    public static final String PROPERTY = "airline.auth.domain";
    public static final String LIFETIME = "airline.auth.tokenSeconds";
    private static final String PASSWORD = "stand-in";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpsServer server;
    private static PrivateKey privateKey;
    private static RSAPublicKey publicKey;
    /** contact (e-mail in lower case, or the phone number as sent) -> code sent to it. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** authorization code -> member, client, redirect, PKCE challenge and nonce of the web sign-in. */
    private static final Map<String, JsonObject> grants = new ConcurrentHashMap<>();

    private AuthStub() {
    }

    static synchronized void start() {
        if (server != null) return;
        try {
            File dir = Files.createTempDirectory("auth-stub").toFile();
            File store = new File(dir, "auth.p12");
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "auth", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            privateKey = (PrivateKey) keys.getKey("auth", PASSWORD.toCharArray());
            publicKey = (RSAPublicKey) keys.getCertificate("auth").getPublicKey();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            // Robolectric puts Conscrypt first among the providers, and it can't describe the binary
            // curves that the JDK's TLS classes list as they load: they load once, with Conscrypt aside
            int at = java.util.Arrays.asList(Security.getProviders()).indexOf(Security.getProvider("Conscrypt"));
            Provider conscrypt = at < 0 ? null : Security.getProviders()[at];
            if (conscrypt != null) Security.removeProvider(conscrypt.getName());
            try {
                tls.createSSLEngine();
            } finally {
                if (conscrypt != null) Security.insertProviderAt(conscrypt, at + 1);
            }
            // the clients made from now on trust this server's certificate
            System.setProperty("javax.net.ssl.trustStore", store.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (Exception e) {
            throw new IllegalStateException("sign-in stand-in: cannot start", e);
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "auth-stub");
            t.setDaemon(true);
            return t;
        }));
        on("/passwordless/start", ex -> {
            JsonObject b = JsonParser.parseString(BackendStub.body(ex)).getAsJsonObject();
            String contact = b.has("email") ? b.get("email").getAsString() : b.has("phone_number") ? b.get("phone_number").getAsString() : null;
            if (contact == null) {
                error(ex, 400, "bad.connection", "An e-mail or phone_number is required");
                return;
            }
            send(contact);
            BackendStub.json(ex, 200, "{}");
        });
        on("/oauth/token", AuthStub::token);
        on("/.well-known/jwks.json", ex -> {
            JsonObject key = new JsonObject();
            key.addProperty("kty", "RSA");
            key.addProperty("use", "sig");
            key.addProperty("alg", "RS256");
            key.addProperty("kid", "stand-in");
            key.addProperty("n", b64(unsigned(publicKey.getModulus().toByteArray())));
            key.addProperty("e", b64(unsigned(publicKey.getPublicExponent().toByteArray())));
            JsonArray keys = new JsonArray();
            keys.add(key);
            JsonObject o = new JsonObject();
            o.add("keys", keys);
            BackendStub.json(ex, 200, o.toString());
        });
        on("/authorize", AuthStub::authorize);
        on("/v2/logout", ex -> redirect(ex, BackendStub.query(ex).get("returnTo")));
        server.start();
        System.setProperty(PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
    }

    static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        codes.clear();
        grants.clear();
        System.clearProperty(PROPERTY);
    }

    /** The last code sent to the e-mail address or phone number (as the app sent it), or null. */
    public static String sentCode(String contact) {
        return codes.get(contact.toLowerCase());
    }

    /** The membership id that a valid, unexpired access token of this service names, else null. */
    public static String member(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || publicKey == null) return null;
        try {
            Signature rs256 = Signature.getInstance("SHA256withRSA");
            rs256.initVerify(publicKey);
            rs256.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!rs256.verify(Base64.getUrlDecoder().decode(parts[2]))) return null;
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000 ? claims.get("sub").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static void on(String path, HttpHandler handler) {
        server.createContext(path, ex -> {
            BackendStub.log(ex);
            handler.handle(ex);
        });
    }

    private static void send(String contact) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(contact.toLowerCase(), code);
        System.out.println("AuthStub: code " + code + " sent to " + contact); // the SMS or e-mail, as the start shows it
    }

    /** A code is good once, for the contact it was sent to. */
    private static boolean take(String contact, String code) {
        return contact != null && code != null && codes.remove(contact.toLowerCase(), code);
    }

    private static void token(HttpExchange ex) throws IOException {
        JsonObject b = JsonParser.parseString(BackendStub.body(ex)).getAsJsonObject();
        String grant = str(b, "grant_type");
        String client = str(b, "client_id");
        if ("http://auth0.com/oauth/grant-type/passwordless/otp".equals(grant)) {
            String contact = str(b, "username");
            if (!take(contact, str(b, "otp"))) {
                error(ex, 403, "invalid_grant", "Wrong email or verification code.");
                return;
            }
            tokens(ex, memberOf(contact), client, null, str(b, "scope"));
        } else if ("authorization_code".equals(grant)) {
            JsonObject g = grants.remove(String.valueOf(str(b, "code")));
            if (g == null || !str(g, "redirect_uri").equals(str(b, "redirect_uri")) || !str(g, "client_id").equals(client)
                    || !str(g, "code_challenge").equals(b64(sha256(String.valueOf(str(b, "code_verifier")))))) {
                error(ex, 403, "invalid_grant", "Invalid authorization code");
                return;
            }
            tokens(ex, g.get("member").isJsonNull() ? null : g.getAsJsonObject("member"), client, str(g, "nonce"), str(g, "scope"));
        } else {
            error(ex, 403, "invalid_grant", "Unknown or invalid refresh token.");
        }
    }

    /** The member whose e-mail or phone (country code and number, any "+") the contact is. */
    private static JsonObject memberOf(String contact) {
        return contact.contains("@") ? MemberEndpoints.memberByContact(contact, "") : MemberEndpoints.memberByContact(null, contact.replaceAll("\\D", ""));
    }

    private static void tokens(HttpExchange ex, JsonObject member, String client, String nonce, String scope) throws IOException {
        if (member == null) {
            error(ex, 403, "access_denied", "No member has this e-mail address or phone number");
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        long lifetime = Long.getLong(LIFETIME, 600);
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "https://" + System.getProperty(PROPERTY) + "/");
        claims.addProperty("sub", member.get("membershipId").getAsString());
        claims.addProperty("aud", client);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + lifetime);
        String access = jwt(claims);
        claims.addProperty("email", member.get("email").getAsString());
        claims.addProperty("name", member.get("firstName").getAsString() + " " + member.get("lastName").getAsString());
        if (nonce != null) claims.addProperty("nonce", nonce);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("id_token", jwt(claims));
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", lifetime);
        o.addProperty("refresh_token", random());
        o.addProperty("scope", scope == null ? "openid" : scope);
        BackendStub.json(ex, 200, o.toString());
    }

    /**
     * The web sign-in's page: a form for the e-mail or phone (connection "email" or "sms"), then for
     * the code sent to it; the right code redirects to the app with an authorization code.
     */
    private static void authorize(HttpExchange ex) throws IOException {
        Map<String, String> q = BackendStub.query(ex);
        Map<String, String> form = "POST".equals(ex.getRequestMethod()) ? BackendStub.form(BackendStub.body(ex)) : Map.of();
        String contact = form.get("username");
        String field = "sms".equals(q.get("connection")) ? "phone number" : "e-mail address";
        String page;
        if (contact == null) {
            page = "<p>Your " + field + "</p><input name=\"username\"><button>Send code</button>";
        } else if (form.get("otp") == null) {
            send(contact);
            page = "<p>The code sent to " + contact + "</p><input type=\"hidden\" name=\"username\" value=\"" + contact
                    + "\"><input name=\"otp\"><button>Sign in</button>";
        } else if (take(contact, form.get("otp"))) {
            String code = random();
            JsonObject g = new JsonObject();
            g.add("member", memberOf(contact));
            for (String k : new String[] {"client_id", "redirect_uri", "code_challenge", "nonce", "scope"}) g.addProperty(k, q.get(k));
            grants.put(code, g);
            redirect(ex, q.get("redirect_uri") + "?code=" + code + "&state=" + URLEncoder.encode(String.valueOf(q.get("state")), "UTF-8"));
            return;
        } else {
            page = "<p>Wrong code</p><input name=\"username\"><button>Send code</button>";
        }
        byte[] html = ("<html><body><form method=\"post\">" + page + "</form></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, html.length);
        ex.getResponseBody().write(html);
        ex.close();
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", String.valueOf(location));
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    private static void error(HttpExchange ex, int status, String code, String description) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("error_description", description);
        BackendStub.json(ex, status, o.toString());
    }

    private static String jwt(JsonObject claims) {
        String signed = b64("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"stand-in\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Signature rs256 = Signature.getInstance("SHA256withRSA");
            rs256.initSign(privateKey);
            rs256.update(signed.getBytes(StandardCharsets.US_ASCII));
            return signed + "." + b64(rs256.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A BigInteger's bytes without the sign byte. */
    private static byte[] unsigned(byte[] b) {
        return b.length > 1 && b[0] == 0 ? java.util.Arrays.copyOfRange(b, 1, b.length) : b;
    }

    private static String random() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return b64(b);
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
