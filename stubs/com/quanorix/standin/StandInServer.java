// Stand-in for the sign-in service and the brokerage service the app talks to: one small local HTTP server with its own data.
package com.quanorix.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the two servers the app talks to: the sign-in service (IdP: device code, config,
 * the user name / password / OTP steps, tokens) and the brokerage service ("wsengine": accounts,
 * holdings, orders, activity, gains and losses, income, notifications, quotes, symbols,
 * watchlists). Both are replaced here by one small HTTP server on 127.0.0.1:8089 with its own
 * data (stubs/standin-data.json).
 *
 * The sign-in part is a plain stand-in: it checks the user, password and OTP against the data
 * file and hands out codes and tokens. The brokerage part (BrokerageService) computes every answer
 * from the data for the request. Requests are routed by path only (the host is ignored): paths
 * under "idp/" go to the sign-in part, paths under "wsengine/" to the brokerage part.
 *
 * The brokerage calls carry header idp-auth-token, which the app fills with the Base64 of the
 * device id; the server links that value (and the access and refresh tokens) to the user when it
 * hands out the tokens. Watchlist and recent-search changes live in memory until stop().
 *
 * The data file is stubs/standin-data.json under the working directory.
 */
public final class StandInServer {

    public static final int PORT = 8089;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    /** System property under which the running server is kept, seen from every class loader. */
    private static final String RUNNING = "quanorix.standin.server";

    private final JsonObject data;
    private final BrokerageService brokerage;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessionsByUserCode = new HashMap<>();
    private final Map<String, Session> sessionsByDeviceCode = new HashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();

    /** One sign-in in progress, from the device code to the token. */
    private static class Session {
        String deviceCode, userCode, deviceId;
        JsonObject user;
        boolean expiryPending, authenticated;
    }

    /** An answer other than 200, with its JSON body. */
    static class HttpError extends RuntimeException {
        final int status;
        final Object body;

        HttpError(int status, String error, String description) {
            super(description);
            this.status = status;
            this.body = map("error", error, "error_description", description);
        }
    }

    /** What a handler needs from a request. */
    static class Req {
        String method;
        List<String> path = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        String body = "";

        String seg(int i) {
            return i < path.size() ? path.get(i) : null;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.US));
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    private StandInServer(JsonObject data) {
        this.data = data;
        this.brokerage = new BrokerageService(data);
    }

    // ---------------------------------------------------------------- start, stop, main

    /**
     * Starts the server once; later calls do nothing while it runs. If the port is already taken
     * (e.g. by an instance loaded through another class loader), that one is left serving. A port
     * still being released by stop() is waited for.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        final StandInServer handler = new StandInServer(loadData());
        for (int attempt = 0; ; attempt++) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                s.createContext("/", exchange -> handler.handle(exchange));
                s.setExecutor(null);
                s.start();
                server = s;
                System.getProperties().put(RUNNING, s);
                return;
            } catch (BindException e) {
                if (attempt == 40 || System.getProperties().get(RUNNING) != null) {
                    System.out.println("StandInServer: port " + PORT + " already in use, leaving that server in place");
                    return;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
            } catch (IOException e) {
                throw new IllegalStateException("StandInServer: cannot start", e);
            }
        }
    }

    /**
     * Stops the running server, also one started through another class loader (each Robolectric
     * sandbox loads its own copy of this class), so that the next start() begins from the data file.
     */
    public static synchronized void stop() {
        Object running = System.getProperties().remove(RUNNING);
        if (running instanceof HttpServer) {
            ((HttpServer) running).stop(0);
        }
        server = null;
    }

    private static JsonObject loadData() {
        try {
            return JsonParser.parseString(Files.readString(Path.of("stubs/standin-data.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("StandInServer: cannot read standin-data.json", e);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Req req = read(exchange);
            synchronized (this) {
                body = route(req);
            }
        } catch (HttpError e) {
            status = e.status;
            body = e.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = map("error", "server_error", "error_description", String.valueOf(e.getMessage()));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.query = parseQuery(exchange.getRequestURI().getRawQuery());
        for (String part : exchange.getRequestURI().getRawPath().split("/")) {
            if (!part.isEmpty()) {
                req.path.add(URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                req.headers.put(h.getKey().toLowerCase(Locale.US), h.getValue().get(0));
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            req.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return req;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    /** Drops the path up to "idp" or "wsengine" (wherever it starts) and hands over the rest. */
    private Object route(Req req) {
        String full = "/" + String.join("/", req.path);
        for (int i = 0; i < req.path.size(); i++) {
            String service = req.path.get(i);
            if (service.equals("idp") || service.equals("wsengine")) {
                req.path = new ArrayList<>(req.path.subList(i + 1, req.path.size()));
                return service.equals("idp") ? signIn(req) : brokerage.handle(req, userFor(req));
            }
        }
        throw new HttpError(404, "not_found", "No such path: " + full);
    }

    // ---------------------------------------------------------------- sign-in service

    private Object signIn(Req req) {
        String p = String.join("/", req.path);
        switch (p) {
            case "oauth/device/code": return deviceCode(req);
            case "config":
                session(req);
                return map("firmConfig", data.getAsJsonObject("config"));
            case "authenticate": return req.method.equals("GET") ? firstStep(req) : step(req);
            case "oauth/token": return token(req);
            default: throw new HttpError(404, "not_found", "No such path: idp/" + p);
        }
    }

    private Object deviceCode(Req req) {
        Session session = new Session();
        session.deviceCode = randomCode(32);
        session.userCode = randomCode(8).toUpperCase(Locale.US);
        sessionsByDeviceCode.put(session.deviceCode, session);
        sessionsByUserCode.put(session.userCode, session);
        String host = req.header("host") != null ? req.header("host") : "127.0.0.1:" + PORT;
        return map("device_code", session.deviceCode,
                "user_code", session.userCode,
                "interval", "5",
                "expires_in", "600",
                "verification_url", "http://" + host + "/idp/activate");
    }

    /** The session named by the user-code header. */
    private Session session(Req req) {
        Session session = req.header("user-code") == null ? null : sessionsByUserCode.get(req.header("user-code"));
        if (session == null) {
            throw new HttpError(400, "invalid_request", "WS_IDP_003");
        }
        return session;
    }

    private Object firstStep(Req req) {
        session(req);
        return stepAnswer(null, "username", map("browserFields",
                "userAgent,language,colorDepth,screenResolution,timezoneOffset,platform"));
    }

    private Object step(Req req) {
        Session session = session(req);
        JsonObject body = req.json();
        JsonObject stepData = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        String stepName = str(body, "step");
        if (req.header("device-id") != null) {
            session.deviceId = req.header("device-id");
        }
        if ("username".equals(stepName)) {
            session.user = findUser(str(stepData, "loginName"));
            // an unknown user is asked for the password too and refused at that step, as the app
            // shows the refusal there
            // isDesktopRegistered stays null: this device is not registered for skipping the OTP
            return stepAnswer("username", "password", map(
                    "displayOtp", session.user != null && str(session.user, "otp") != null,
                    "userOptOutEnabled", false,
                    "isDesktopRegistered", null));
        }
        if ("password".equals(stepName)) {
            return passwordStep(session, stepData);
        }
        if ("passwordExpiryWarning".equals(stepName)) {
            if (!session.expiryPending || !bool(stepData, "next")) {
                throw new HttpError(400, "invalid_request", "WS_IDP_003");
            }
            session.expiryPending = false;
            session.authenticated = true;
            return stepAnswer("passwordExpiryWarning", null, map());
        }
        throw new HttpError(400, "invalid_request", "Unknown step " + stepName);
    }

    private Object passwordStep(Session session, JsonObject stepData) {
        JsonObject user = findUser(str(stepData, "loginName"));
        if (user == null && str(stepData, "loginName") == null) {
            user = session.user;
        }
        if (user == null || !str(user, "password").equals(str(stepData, "password"))) {
            return usernameAgain("password", "CC0193", "An invalid Login ID or password was entered.");
        }
        String otp = str(user, "otp");
        if (otp != null) {
            String pin = str(stepData, "otpPin");
            if (pin == null || pin.isEmpty()) {
                return stepAnswer("password", "password", map("displayOtp", true, "userOptOutEnabled", false));
            }
            if (!otp.equals(pin.trim())) {
                return usernameAgain("password", "CC0316", "The one-time passcode is not valid.");
            }
        }
        session.user = user;
        String flag = str(user, "step");
        if ("passwordExpiryWarning".equals(flag)) {
            session.expiryPending = true;
            java.time.LocalDate until = BrokerageService.today().plusDays(integer(user, "passwordExpiresInDays"));
            return stepAnswer("password", "passwordExpiryWarning", map("passwordExpiryWarningMessage",
                    "CC0272: Your password will expire in " + integer(user, "passwordExpiresInDays")
                            + " days (" + until.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")) + ")."));
        }
        if ("changepassword".equals(flag)) {
            return stepAnswer("password", "changepassword", map("expired", true));
        }
        if ("policy".equals(flag) || "otpdevice".equals(flag)) {
            return stepAnswer("password", flag, map());
        }
        session.authenticated = true;
        return stepAnswer("password", null, map());
    }

    /** The user-name step again, carrying the reason as messages. */
    private static Object usernameAgain(String previous, String code, String text) {
        Map<String, Object> messages = map("errorCode", code, "errorStack", null,
                "messages", List.of(map("code", code, "message", text, "property", "loginName")));
        return stepAnswer(previous, "username", map("messages", messages));
    }

    /** nextStep without an id means the user is signed in. */
    private static Object stepAnswer(String previous, String nextId, Map<String, Object> params) {
        return map("previousStep", previous, "nextStep", map("id", nextId, "params", params));
    }

    private Object token(Req req) {
        Map<String, String> form = parseQuery(req.body);
        String grant = form.get("grant_type");
        JsonObject user;
        String deviceId = null;
        if ("http://oauth.net/grant_type/device/1.0".equals(grant)) {
            Session session = form.get("code") == null ? null : sessionsByDeviceCode.get(form.get("code"));
            if (session == null || !session.authenticated) {
                throw new HttpError(400, "invalid_grant", "invalid_grant: the device code is not authorised");
            }
            sessionsByDeviceCode.remove(session.deviceCode);
            sessionsByUserCode.remove(session.userCode);
            user = session.user;
            deviceId = session.deviceId;
        } else if ("refresh_token".equals(grant)) {
            user = form.get("refresh_token") == null ? null : refreshTokens.remove(form.get("refresh_token"));
            if (user == null) {
                throw new HttpError(400, "invalid_grant", "invalid_grant: unknown refresh token");
            }
        } else {
            throw new HttpError(400, "unsupported_grant_type", "unsupported_grant_type");
        }
        String access = randomCode(40);
        String refresh = randomCode(40);
        usersByToken.put(access, user);
        refreshTokens.put(refresh, user);
        if (deviceId != null) {
            // the value the app sends as idp-auth-token (FormatUtils.getEncodedDeviceId)
            usersByToken.put(Base64.getEncoder().encodeToString(deviceId.getBytes(StandardCharsets.UTF_8)), user);
        }
        long lifetime = data.getAsJsonObject("config").get("tokenLifetimeMinutes").getAsLong() * 60L;
        // expires_in is the token lifetime in seconds, as OAuth has it; TokenManager schedules the
        // refresh two minutes before the end
        return map("access_token", access,
                "refresh_token", refresh,
                "id_token", "id." + randomCode(24),
                "token_type", "Bearer",
                "expires_in", String.valueOf(lifetime));
    }

    /** The user of a brokerage call, from its idp-auth-token header. */
    private JsonObject userFor(Req req) {
        String token = req.header("idp-auth-token");
        JsonObject user = token == null ? null : usersByToken.get(token.trim());
        if (user == null) {
            throw new HttpError(401, "invalid_token", "expired");
        }
        return user;
    }

    private JsonObject findUser(String loginName) {
        if (loginName == null) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "loginName").equalsIgnoreCase(loginName.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String randomCode(int length) {
        String chars = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- JSON helpers

    /** An ordered map from alternating keys and values. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The objects of an array member; none when it is missing or not an array. */
    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(o, key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The texts of an array member (a new, changeable list); none when it is missing. */
    static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array(o, key)) {
            list.add(e.getAsString());
        }
        return list;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
