package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the operator's site: its pages (site-pages.json, one per path; a page may carry
 * the app-settings script tag with the CMS config or the translations from their data files) and
 * the AJAX methods the app calls: JwtTokenLogin, LoginTwoStep, DanishNemIdLogin and the NemID
 * parameters, getUserInfo, getFullUserInfo (balance encrypted with the session token as key and
 * the user id as IV), getUserOpenBetsData and Logout. Players come from accounts.json; the
 * platform login token that JwtTokenLogin takes is checked with the tokens the auth stand-in
 * issued.
 */
public final class SiteServer extends StandInServer {

    /** Id of the script tag the app reads its settings from. */
    private static final String SETTINGS_SCRIPT_ID = "CF3B8F08-DC7A-45BC-8A10-EA78DE5055E8";
    static final String SITE_TOKEN = "site";

    private final Jwt jwt;
    private final Accounts accounts;
    private final JsonObject site;
    private final JsonObject pages;
    private final SecureRandom random = new SecureRandom();

    /** Session token per site JWT. */
    private final Map<String, String> sessionTokens = new ConcurrentHashMap<>();
    /** Accounts that still have to accept the terms, per two-step token. */
    private final Map<String, Accounts.Account> termsPending = new ConcurrentHashMap<>();
    private final Set<String> termsAccepted = ConcurrentHashMap.newKeySet();
    /** NemID challenges handed out and not yet used. */
    private final Set<String> nemIdChallenges = ConcurrentHashMap.newKeySet();

    SiteServer(Jwt jwt, Accounts accounts) {
        this.jwt = jwt;
        this.accounts = accounts;
        this.site = Data.json("site.json").getAsJsonObject();
        this.pages = Data.json("site-pages.json").getAsJsonObject();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = Data.path(request);
        String method = request.getMethod();
        if ("POST".equals(method) && "methods/asyncwebmethods.ashx/JwtTokenLogin".equals(path)) {
            return jwtTokenLogin(form(request).get("token"));
        }
        if ("POST".equals(method) && "pagemethods.aspx/LoginTwoStep".equals(path)) {
            return loginTwoStep(form(request).get("twoStepToken"));
        }
        if ("POST".equals(method) && "pagemethods.aspx/DanishNemIdLogin".equals(path)) {
            Map<String, String> form = form(request);
            return nemIdLogin(form.get("messageContent"), form.get("challenge"));
        }
        if ("GET".equals(method) && "methods/registrationcontroller.ashx/GetDanishNemIdParameters".equals(path)) {
            return nemIdParameters();
        }
        if ("GET".equals(method) && path.startsWith("methods/userinfo.ashx/")) {
            String jwtToken = request.getHeader("X-JWToken");
            Accounts.Account account = sessionAccount(jwtToken);
            if (account == null && path.endsWith("/getUserInfo")) {
                // Without a session the site answers an object, not the user-info array; the
                // app takes that as the end of the session.
                return Data.json(200, error("Error", "NotLoggedIn"));
            }
            if (account == null) {
                return Data.text(401, "text/plain", "");
            }
            switch (path.substring("methods/userinfo.ashx/".length())) {
                case "getUserInfo":
                    return Data.json(200, userInfo(account, jwtToken));
                case "getFullUserInfo":
                    return fullUserInfo(account, jwtToken);
                case "getUserOpenBetsData":
                    JsonArray openBets = new JsonArray();
                    openBets.add(account.array("openBets").size());
                    return Data.json(200, openBets);
                default:
                    return Data.text(404, "text/plain", "");
            }
        }
        if ("GET".equals(method) && "pagemethods.aspx/Logout".equals(path)) {
            String jwtToken = request.getHeader("X-JWToken");
            if (sessionAccount(jwtToken) == null || !jwt.revoke(jwtToken, SITE_TOKEN)) {
                return Data.text(200, "text/plain", "NotLoggedIn");
            }
            sessionTokens.remove(jwtToken);
            return Data.text(200, "text/plain", "OK");
        }
        if ("GET".equals(method)) {
            return page("/" + path);
        }
        return Data.text(405, "text/plain", "");
    }

    private Accounts.Account sessionAccount(String jwtToken) {
        String userId = jwt.subject(jwtToken, SITE_TOKEN);
        return userId == null || !sessionTokens.containsKey(jwtToken) ? null : accounts.byUserId(userId);
    }

    private MockResponse jwtTokenLogin(String loginToken) {
        String userId = jwt.subject(loginToken, AuthServer.LOGIN_TOKEN);
        if (userId == null) {
            return Data.json(200, error("Error", "invalidToken"));
        }
        return siteLogin(accounts.byUserId(userId));
    }

    /** Opens a site session for the player, unless a restriction of the player's stops it. */
    private MockResponse siteLogin(Accounts.Account account) {
        String restriction = account.string("siteRestriction");
        if (restriction != null) {
            switch (restriction) {
                case "legal":
                    if (termsAccepted.contains(account.userId())) {
                        break;
                    }
                    String twoStepToken = UUID.randomUUID().toString();
                    termsPending.put(twoStepToken, account);
                    return Data.json(200, error("Error", "restrictedLegalText:" + twoStepToken));
                case "frozen":
                    return Data.json(200, error("Error", "restrictedAccount:frozen"));
                case "locked":
                    return Data.json(200, error("lockedUserAccount", "Account locked"));
                case "emailNotVerified":
                    return Data.json(200, error("restrictedEmailIsVerified", "Please verify your e-mail address before you log in."));
                default:
                    if (restriction.startsWith("country:")) {
                        return Data.json(200, error("Error", "restrictedByCountryIP:" + restriction.substring(8)));
                    }
                    throw new IllegalStateException("unknown siteRestriction in accounts.json: " + restriction);
            }
        }
        return Data.json(200, newSession(account));
    }

    private MockResponse loginTwoStep(String twoStepToken) {
        Accounts.Account account = twoStepToken == null ? null : termsPending.remove(twoStepToken);
        if (account == null) {
            return Data.json(200, error("Error", "invalidTwoStepToken"));
        }
        termsAccepted.add(account.userId());
        return Data.json(200, newSession(account));
    }

    private MockResponse nemIdParameters() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder challenge = new StringBuilder();
        for (byte b : bytes) {
            challenge.append(String.format("%02x", b));
        }
        nemIdChallenges.add(challenge.toString());
        JsonObject params = Data.json("nemid.json").getAsJsonObject();
        // The NemID client learns the challenge it answers from its parameters.
        params.addProperty("SIGN_PROPERTIES", "challenge=" + challenge);
        params.addProperty("TIMESTAMP", java.util.Base64.getEncoder().encodeToString(
                String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8)));
        JsonObject answer = new JsonObject();
        answer.addProperty("Challenge", challenge.toString());
        answer.addProperty("LoginParams", Jwt.GSON.toJson(params));
        return Data.json(200, answer);
    }

    /**
     * The message is the NemID client's answer, Base64-encoded; it has to name the challenge
     * this site handed out (each is good once) and the NemID PID of a player.
     */
    private MockResponse nemIdLogin(String messageContent, String challenge) {
        if (messageContent == null || challenge == null || !nemIdChallenges.remove(challenge)) {
            return Data.json(200, error("Error", "nemIdInvalidChallenge"));
        }
        String message;
        try {
            message = new String(java.util.Base64.getMimeDecoder().decode(messageContent), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return Data.json(200, error("Error", "nemIdInvalidMessage"));
        }
        if (!message.contains(challenge)) {
            return Data.json(200, error("Error", "nemIdInvalidMessage"));
        }
        Accounts.Account account = null;
        for (String word : message.split("[^0-9A-Za-z-]+")) {
            Accounts.Account candidate = accounts.byDigits("nemIdPid", word.isEmpty() ? null : word);
            if (candidate != null && candidate.string("nemIdPid").equals(word)) {
                account = candidate;
            }
        }
        if (account == null) {
            return Data.json(200, new JsonArray());
        }
        return siteLogin(account);
    }

    private JsonArray newSession(Accounts.Account account) {
        String jwtToken = jwt.issue(SITE_TOKEN, account.userId(), site.get("sessionSeconds").getAsLong());
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sessionToken = new StringBuilder();
        for (byte b : bytes) {
            sessionToken.append(String.format("%02x", b));
        }
        sessionTokens.put(jwtToken, sessionToken.toString());
        Data.log("site", account.loginName() + " logged in on the site");
        return userInfo(account, jwtToken);
    }

    /** The positional user-info array; indices from site.json "userInfoIndices". */
    private JsonArray userInfo(Accounts.Account account, String jwtToken) {
        Map<String, JsonElement> values = new HashMap<>();
        values.put("id", new JsonPrimitive(Long.parseLong(account.userId())));
        values.put("first_name", new JsonPrimitive(account.string("firstName")));
        values.put("last_name", new JsonPrimitive(account.string("lastName")));
        values.put("login_name", new JsonPrimitive(account.loginName()));
        values.put("email", new JsonPrimitive(account.string("email")));
        values.put("currency_code", new JsonPrimitive(account.string("currencyCode")));
        values.put("currency_format", new JsonPrimitive(account.string("currencyFormat")));
        values.put("open_bets", new JsonPrimitive(account.array("openBets").size()));
        values.put("free_bets", account.array("freeBets"));
        values.put("session_token", new JsonPrimitive(sessionTokens.get(jwtToken)));
        values.put("jwt_token", new JsonPrimitive(jwtToken));
        values.put("oddsStyle", new JsonPrimitive(account.string("oddsStyle")));
        values.put("free_spins", new JsonPrimitive(account.array("freeSpins").size()));
        JsonObject indices = site.getAsJsonObject("userInfoIndices");
        JsonElement[] array = new JsonElement[indices.size()];
        for (Map.Entry<String, JsonElement> index : indices.entrySet()) {
            array[index.getValue().getAsInt()] = values.get(index.getKey());
        }
        JsonArray userInfo = new JsonArray();
        for (JsonElement value : array) {
            userInfo.add(value == null ? JsonNull.INSTANCE : value);
        }
        return userInfo;
    }

    private MockResponse fullUserInfo(Accounts.Account account, String jwtToken) {
        JsonObject balance = account.object("balance").deepCopy();
        balance.addProperty("ID", account.userId());
        balance.addProperty("FirstName", account.string("firstName"));
        balance.addProperty("LastName", account.string("lastName"));
        balance.addProperty("Email", account.string("email"));
        balance.addProperty("Currency", account.string("currencyCode"));
        try {
            JsonObject answer = new JsonObject();
            answer.addProperty("CombinedData", encrypt(Jwt.GSON.toJson(balance), sessionTokens.get(jwtToken), account.userId()));
            return Data.json(200, answer);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES-256-CBC with PKCS#7 padding (the JDK names it PKCS5Padding for AES), as hex. Key and IV
     * are the UTF-8 bytes of the texts, zero-padded or cut to 32 and 16 bytes.
     */
    static String encrypt(String plain, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(exactSize(key, 32), "AES"), new IvParameterSpec(exactSize(iv, 16)));
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : encrypted) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static byte[] exactSize(String text, int size) {
        byte[] bytes = new byte[size];
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(utf8, 0, bytes, 0, Math.min(size, utf8.length));
        return bytes;
    }

    /**
     * The page for a path from site-pages.json: its title, text and links to the other pages, and
     * the app-settings script tag holding a data file's JSON when the page names one.
     */
    private MockResponse page(String path) {
        JsonElement entry = pages.get(path);
        if (entry == null) {
            return Data.text(404, "text/html; charset=utf-8",
                    html(site.get("operatorName").getAsString() + " - not found", "<p>No page at " + escape(path) + "</p>", null));
        }
        JsonObject page = entry.getAsJsonObject();
        String script = page.has("settingsScript") ? Data.text(page.get("settingsScript").getAsString()).trim() : null;
        return Data.text(200, "text/html; charset=utf-8",
                html(page.get("title").getAsString(), "<p>" + escape(page.get("text").getAsString()) + "</p>", script));
    }

    private String html(String title, String body, String settingsJson) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>").append(escape(title)).append("</title>");
        if (settingsJson != null) {
            html.append("<script id=\"").append(SETTINGS_SCRIPT_ID).append("\">").append(settingsJson).append("</script>");
        }
        html.append("</head>\n<body><nav>");
        for (Map.Entry<String, JsonElement> other : pages.entrySet()) {
            if (!other.getValue().getAsJsonObject().has("settingsScript")) {
                html.append("<a href=\"").append(escape(other.getKey())).append("\">")
                        .append(escape(other.getValue().getAsJsonObject().get("title").getAsString())).append("</a> ");
            }
        }
        html.append("</nav>\n<h1>").append(escape(title)).append("</h1>\n").append(body).append("\n</body></html>\n");
        return html.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JsonObject error(String key, String value) {
        JsonObject error = new JsonObject();
        error.addProperty(key, value);
        return error;
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new HashMap<>();
        for (String pair : Data.body(request).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }
}
