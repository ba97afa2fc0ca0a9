package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the identity provider of the app's SSO sign-in (test and local-run use only; the
 * real provider can't be had): an OpenID Connect authorization server over HTTPS on this machine
 * (JDK HttpsServer; its certificate is made by the JDK's keytool), started beside the backend
 * stand-in and reached through the "identity_server_url" setting. Its endpoints, under connect/:
 * <ul>
 * <li>GET authorize: the provider's sign-in page for the app's request (client_id, redirect_uri,
 * response_type=code, state, nonce, code_challenge and its method, acr_values=idp:provider);</li>
 * <li>POST authorize, the page's form (email, password; action=deny refuses): a user of that
 * provider ("ssoprovider") with that password is sent back to redirect_uri with a new code and the
 * state; a refusal with error=access_denied; a wrong password gets the page again;</li>
 * <li>POST token (authorization_code): the code must be one it issued, unused, for that client
 * and redirect URI, and SHA-256 of code_verifier must be its code_challenge; answers an access
 * token, kept in the store ("accesstokens") where the backend finds its holder, and an ID token
 * (JWT, HS256) naming the user (sub, email), with the request's nonce and the user's session of
 * the backend (its sign-in reply) in the claim the app reads it from.</li>
 * </ul>
 * AppAuth sends the token request over HTTPS only: {@link #trust()} makes this JVM trust the
 * certificate, as a device trusts the provider's.
 */
public final class IdentityServer {

    /** The ID token's claim that holds the user's session of the backend (the app's own name for it, TaskDispatcher.SESSION_CLAIM). */
    static final String SESSION_CLAIM = app.capture.TaskDispatcher.SESSION_CLAIM;

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final char[] STORE_PASSWORD = "identity-stand-in".toCharArray();
    private static KeyStore keys;

    /** The running servers, by the base URL of the backend they serve. */
    private static final Map<String, IdentityServer> BY_BACKEND = new ConcurrentHashMap<>();

    private final HttpsServer server;
    private final Store store;
    private final Routes routes;
    private final String url;
    private final byte[] signingKey = new byte[32];
    /** Issued codes not yet exchanged, with the authorize request and the user. */
    private final Map<String, Map<String, String>> codes = new ConcurrentHashMap<>();

    private IdentityServer(HttpsServer server, Store store, Routes routes) {
        this.server = server;
        this.store = store;
        this.routes = routes;
        this.url = "https://127.0.0.1:" + server.getAddress().getPort() + "/connect/";
        RANDOM.nextBytes(signingKey);
    }

    /** Starts the provider for the backend at backendUrl on the port (0: any free one). */
    static void start(String backendUrl, int port, Store store, Routes routes) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys(), STORE_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        IdentityServer idp = new IdentityServer(https, store, routes);
        https.createContext("/connect/", idp::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        BY_BACKEND.put(backendUrl, idp);
    }

    /** The address of the provider of the backend at backendUrl ("" when none runs). */
    static String url(String backendUrl) {
        IdentityServer idp = BY_BACKEND.get(backendUrl);
        return idp == null ? "" : idp.url;
    }

    static void stop(String backendUrl) {
        IdentityServer idp = BY_BACKEND.remove(backendUrl);
        if (idp != null) idp.server.stop(0);
    }

    /** Makes this JVM's HTTPS connections trust the providers' certificate. */
    public static void trust() {
        try {
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("idp", keys().getCertificate("idp"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user whom the access token was issued to (null when it is none this provider issued, or expired). */
    static JsonObject holder(Store store, String accessToken) {
        JsonObject issued = accessToken.isEmpty() ? null : store.findBy("accesstokens", "token", accessToken);
        if (issued == null || issued.get("expires").getAsLong() < System.currentTimeMillis()) return null;
        return store.find("users", Store.text(issued, "userid"));
    }

    /** The key pair and its certificate for 127.0.0.1, made once by keytool. */
    private static synchronized KeyStore keys() throws IOException {
        if (keys != null) return keys;
        File dir = Files.createTempDirectory("idp").toFile();
        File file = new File(dir, "idp.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "idp", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(STORE_PASSWORD))
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) throw new IOException("keytool: " + out);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                ks.load(in, STORE_PASSWORD);
            }
            keys = ks;
            return ks;
        } catch (InterruptedException | GeneralSecurityException e) {
            throw new IOException(e);
        } finally {
            file.delete();
            dir.delete();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = BackendServer.form(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath().substring("/connect/".length());
        boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
        Map<String, String> body = post ? BackendServer.form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                : new LinkedHashMap<>();
        if (path.equals("authorize")) {
            authorize(exchange, params, body, post);
        } else if (path.equals("token") && post) {
            token(exchange, body);
        } else {
            send(exchange, 404, "text/plain", "No endpoint " + path);
        }
    }

    private void authorize(HttpExchange exchange, Map<String, String> request, Map<String, String> form, boolean post)
            throws IOException {
        String redirectUri = request.getOrDefault("redirect_uri", "");
        if (redirectUri.isEmpty() || request.getOrDefault("client_id", "").isEmpty()) {
            send(exchange, 400, "text/plain", "invalid_request: client_id and redirect_uri are required");
            return;
        }
        Map<String, String> back = new LinkedHashMap<>();
        if (request.containsKey("state")) back.put("state", request.get("state"));
        if (!"code".equals(request.get("response_type")) || request.getOrDefault("code_challenge", "").isEmpty()) {
            back.put("error", "invalid_request");
            redirect(exchange, withQuery(redirectUri, back));
            return;
        }
        if (!post) {
            send(exchange, 200, "text/html; charset=utf-8", page(""));
            return;
        }
        if ("deny".equals(form.get("action"))) {
            back.put("error", "access_denied");
            redirect(exchange, withQuery(redirectUri, back));
            return;
        }
        String provider = request.getOrDefault("acr_values", "").replaceFirst("^idp:", "");
        JsonObject user = null;
        for (JsonObject u : store.all("users")) {
            if (Store.text(u, "email").equalsIgnoreCase(form.getOrDefault("email", "").trim())
                    && Store.text(u, "ssoprovider").equalsIgnoreCase(provider) && !provider.isEmpty()
                    && Store.text(u, "password").equals(form.getOrDefault("password", ""))) {
                user = u;
                break;
            }
        }
        if (user == null) {
            send(exchange, 200, "text/html; charset=utf-8", page("Wrong e-mail or password."));
            return;
        }
        String code = token();
        Map<String, String> grant = new LinkedHashMap<>(request);
        grant.put("userid", Store.idOf(user));
        grant.put("expires", String.valueOf(System.currentTimeMillis() + 600_000));
        codes.put(code, grant);
        back.put("code", code);
        redirect(exchange, withQuery(redirectUri, back));
    }

    private void token(HttpExchange exchange, Map<String, String> body) throws IOException {
        if (!"authorization_code".equals(body.get("grant_type"))) {
            error(exchange, "unsupported_grant_type");
            return;
        }
        Map<String, String> grant = codes.remove(body.getOrDefault("code", ""));
        if (grant == null || Long.parseLong(grant.get("expires")) < System.currentTimeMillis()
                || !grant.get("client_id").equals(body.get("client_id"))
                || !grant.get("redirect_uri").equals(body.get("redirect_uri"))
                || !grant.get("code_challenge").equals(challenge(grant.get("code_challenge_method"), body.getOrDefault("code_verifier", "")))) {
            error(exchange, "invalid_grant");
            return;
        }
        JsonObject user = store.find("users", grant.get("userid"));
        long now = System.currentTimeMillis() / 1000;
        JsonObject issued = new JsonObject();
        issued.addProperty("token", token());
        issued.addProperty("userid", grant.get("userid"));
        issued.addProperty("expires", (now + 3600) * 1000);
        store.add("accesstokens", issued);

        JsonObject session = routes.signedIn(user);
        session.addProperty("parentid", Store.idOf(user)); // the app takes the user's id from it
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", url);
        claims.addProperty("sub", Store.idOf(user));
        claims.addProperty("aud", grant.get("client_id"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        if (grant.containsKey("nonce")) claims.addProperty("nonce", grant.get("nonce"));
        claims.addProperty("email", Store.text(user, "email"));
        claims.addProperty(SESSION_CLAIM, GSON.toJson(Store.withReadKeys(session)));

        JsonObject reply = new JsonObject();
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("access_token", Store.text(issued, "token"));
        reply.addProperty("expires_in", 3600);
        reply.addProperty("id_token", jwt(claims));
        reply.addProperty("scope", grant.getOrDefault("scope", ""));
        send(exchange, 200, "application/json", GSON.toJson(reply));
    }

    /** The PKCE challenge of the verifier by the method (S256, or plain). */
    private static String challenge(String method, String verifier) {
        if ("plain".equals(method)) return verifier;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String signed = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return signed + "." + b64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.US_ASCII)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String token() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String page(String message) {
        return "<!DOCTYPE html><html><body><h1>Sign in</h1><p>" + message + "</p><form method=\"post\">"
                + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">"
                + "<button name=\"action\" value=\"allow\">Sign in</button>"
                + "<button name=\"action\" value=\"deny\">Cancel</button></form></body></html>";
    }

    private static String withQuery(String uri, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(uri);
        char sep = uri.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            sep = '&';
        }
        return sb.toString();
    }

    private static void error(HttpExchange exchange, String error) throws IOException {
        send(exchange, 400, "application/json", "{\"error\":\"" + error + "\"}");
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
