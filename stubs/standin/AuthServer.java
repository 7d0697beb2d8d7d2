package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the platform's login endpoint host: the auth/login API V1 and V2 (session token
 * by site id, login, second-step login, logout, captcha image, Swedish BankID pid-login and its
 * result), the anonymous and sports-data tokens, and the inbox count, which the app resolves
 * against the same base URL. Players come from accounts.json, the rules (site id, captcha after
 * how many failures, code length and lifetime) from auth.json.
 */
public final class AuthServer extends StandInServer {

    private static final Pattern TOKEN_BY_SITE = Pattern.compile("auth/(v1/api|v2)/getTokenBySiteId/(\\d+)");
    private static final Pattern LOGIN = Pattern.compile("auth/(v1/api|v2)/login");
    private static final Pattern SECOND_STEP = Pattern.compile("auth/(v1/api|v2)/second-step-login");
    private static final Pattern LOGOUT = Pattern.compile("auth/(v1/api|v2)/logout");
    private static final Pattern CAPTCHA = Pattern.compile("auth/captcha/(v1/api|v2)/captcha/image");
    private static final Pattern PID_LOGIN_RESULT = Pattern.compile("auth/v2/pid-login-result/([^/]+)");
    private static final Pattern ANONYMOUS = Pattern.compile("auth/v2/anonymous/(\\d+)");
    private static final Pattern SPORTS_DATA_TOKEN = Pattern.compile("auth/v2/sportsdata/(\\d+)");
    private static final Pattern INBOX_COUNT = Pattern.compile("inbox/v1/players/([^/]+)/messages/inbox/count");

    static final String SESSION = "session";
    static final String LOGIN_TOKEN = "login";
    static final String ANONYMOUS_TOKEN = "anonymous";
    static final String SPORTS_DATA = "sportsdata";

    private final Jwt jwt;
    private final Accounts accounts;
    private final JsonObject rules;
    private final SecureRandom random = new SecureRandom();

    /** Captcha text per session token; each is good for one login. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** Pending second steps per first-step token. */
    private final Map<String, SecondStep> secondSteps = new ConcurrentHashMap<>();
    /** The last second-step code made for each login name (lower case). */
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    /** BankID requests per request id. */
    private final Map<String, PidRequest> pidRequests = new ConcurrentHashMap<>();

    private static final class SecondStep {
        final Accounts.Account account;
        final String code;
        final long expiresAt;
        int wrongCodes;

        SecondStep(Accounts.Account account, String code, long expiresAt) {
            this.account = account;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final class PidRequest {
        final Accounts.Account account;
        final String autoStartToken;
        /** null while the player has not answered in the BankID app. */
        Boolean approved;

        PidRequest(Accounts.Account account, String autoStartToken) {
            this.account = account;
            this.autoStartToken = autoStartToken;
        }
    }

    AuthServer(Jwt jwt, Accounts accounts) {
        this.jwt = jwt;
        this.accounts = accounts;
        this.rules = Data.json("auth.json").getAsJsonObject();
    }

    /** The last second-step code the server made for this login name, or null. */
    String lastSecondStepCode(String loginName) {
        return lastCodes.get(loginName.toLowerCase());
    }

    /**
     * Plays the player's BankID app: approves or declines the pending request that was started
     * with this auto-start token. False when there is no such pending request.
     */
    boolean answerBankId(String autoStartToken, boolean approve) {
        for (PidRequest request : pidRequests.values()) {
            if (request.autoStartToken.equals(autoStartToken) && request.approved == null) {
                synchronized (request) {
                    request.approved = approve;
                    request.notifyAll();
                }
                Data.log("auth", "BankID request " + (approve ? "approved" : "declined") + " for " + request.account.loginName());
                return true;
            }
        }
        return false;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = Data.path(request);
        String method = request.getMethod();
        Matcher m;
        if ("GET".equals(method) && (m = TOKEN_BY_SITE.matcher(path)).matches()) {
            return sessionToken(Long.parseLong(m.group(2)));
        }
        if ("POST".equals(method) && LOGIN.matcher(path).matches()) {
            return login(request);
        }
        if ("POST".equals(method) && SECOND_STEP.matcher(path).matches()) {
            return secondStep(request);
        }
        if ("POST".equals(method) && LOGOUT.matcher(path).matches()) {
            return logout(request);
        }
        if ("GET".equals(method) && CAPTCHA.matcher(path).matches()) {
            return captcha(request);
        }
        if ("POST".equals(method) && "auth/v2/pid-login".equals(path)) {
            return pidLogin(request);
        }
        if ("GET".equals(method) && (m = PID_LOGIN_RESULT.matcher(path)).matches()) {
            return pidLoginResult(request, m.group(1));
        }
        if ("GET".equals(method) && (m = ANONYMOUS.matcher(path)).matches()) {
            return siteToken(Long.parseLong(m.group(1)), "jwt", ANONYMOUS_TOKEN);
        }
        if ("GET".equals(method) && (m = SPORTS_DATA_TOKEN.matcher(path)).matches()) {
            return siteToken(Long.parseLong(m.group(1)), "apiAccessToken", SPORTS_DATA);
        }
        if ("GET".equals(method) && (m = INBOX_COUNT.matcher(path)).matches()) {
            return inboxCount(request, m.group(1));
        }
        return error(404, "NOT_FOUND");
    }

    private boolean knownSite(long siteId) {
        return siteId == rules.get("siteId").getAsLong();
    }

    private MockResponse sessionToken(long siteId) {
        if (!knownSite(siteId)) {
            return error(404, "SITE_NOT_FOUND");
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", jwt.issue(SESSION, String.valueOf(siteId), rules.get("sessionTokenSeconds").getAsLong()));
        return Data.json(200, body);
    }

    private MockResponse siteToken(long siteId, String field, String type) {
        if (!knownSite(siteId)) {
            return error(404, "SITE_NOT_FOUND");
        }
        JsonObject body = new JsonObject();
        body.addProperty(field, jwt.issue(type, String.valueOf(siteId), rules.get("sessionTokenSeconds").getAsLong()));
        return Data.json(200, body);
    }

    private MockResponse login(RecordedRequest request) {
        String session = Data.bearer(request);
        if (jwt.verify(session, SESSION) == null) {
            return error(401, "INTERNAL_AUTHORIZATION_ERROR");
        }
        JsonObject body = bodyObject(request);
        if (body == null) {
            return error(400, "INVALID_PARAMETERS");
        }
        String username = field(body, "username");
        String password = field(body, "password");
        if (username == null || password == null) {
            return required("ALL_FIELDS_SHOULD_BE_COMPLETED", username == null ? "username" : "password");
        }
        Accounts.Account account = accounts.byLoginName(username);
        synchronized (this) {
            // After too many failed logins of this name, a captcha made for this session is
            // needed; it is good for one try.
            int captchaAfter = rules.get("captchaAfterFailedLogins").getAsInt();
            if (account != null && account.failedLogins >= captchaAfter) {
                String captcha = field(body, "captchaValue");
                if (captcha == null) {
                    return required("ALL_FIELDS_SHOULD_BE_COMPLETED", "captchaValue");
                }
                String expected = captchas.remove(session);
                if (expected == null || !expected.equals(captcha.trim())) {
                    return required("INVALID_CAPTCHA", "captchaValue");
                }
            }
            if (account == null || !account.string("password").equals(password)) {
                if (account != null) {
                    account.failedLogins++;
                    Data.log("auth", "wrong password for " + username + " (" + account.failedLogins + " failed)");
                    if (account.failedLogins >= captchaAfter) {
                        return error(429, "INVALID_CREDENTIALS");
                    }
                }
                return error(401, "INVALID_CREDENTIALS");
            }
            account.failedLogins = 0;
        }
        if (account.blocked) {
            return error(403, "PLAYER_BLOCKED");
        }
        if (account.flag("passwordChangeRequired")) {
            return error(403, "PASSWORD_CHANGE_REQUIRED");
        }
        // Players with a date of birth, zip or SSN in their data must give it too; the date
        // (yyyy-MM-dd in the data) is read in the default locale's date format, as the app's form
        // writes it, and of the zip and SSN the given end is enough. The missing
        // ones are named together in data.required (the app shows each field named there).
        JsonArray missing = new JsonArray();
        for (String extra : new String[]{"dateOfBirth", "zip", "ssn"}) {
            if (account.string(extra) != null && field(body, extra) == null) {
                missing.add(extra);
            }
        }
        if (missing.size() > 0) {
            return required("ALL_FIELDS_SHOULD_BE_COMPLETED", missing);
        }
        for (String extra : new String[]{"dateOfBirth", "zip", "ssn"}) {
            String own = account.string(extra);
            if (own != null) {
                String given = field(body, extra);
                boolean same = "dateOfBirth".equals(extra)
                        ? own.equals(isoDate(given))
                        : own.endsWith(given.trim());
                if (!same) {
                    return error(401, "INVALID_CREDENTIALS");
                }
            }
        }
        String secondStep = account.string("secondStep");
        if (secondStep != null) {
            String firstStepToken = UUID.randomUUID().toString();
            String code = newCode();
            secondSteps.put(firstStepToken, new SecondStep(account, code,
                    System.currentTimeMillis() + rules.get("codeSeconds").getAsLong() * 1000));
            lastCodes.put(account.loginName().toLowerCase(), code);
            Data.log("auth", "second-step code for " + account.loginName() + " by " + secondStep + ": " + code);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "OK");
            answer.addProperty("firstStepToken", firstStepToken);
            answer.addProperty("auth_type", secondStep);
            return Data.json(200, answer);
        }
        return loggedIn(account);
    }

    private MockResponse secondStep(RecordedRequest request) {
        if (jwt.verify(Data.bearer(request), SESSION) == null) {
            return error(401, "INTERNAL_AUTHORIZATION_ERROR");
        }
        JsonObject body = bodyObject(request);
        String firstStepData = body == null ? null : field(body, "firstStepData");
        String code = body == null ? null : field(body, "verificationCode");
        if (firstStepData == null || code == null) {
            return error(400, "INVALID_PARAMETERS");
        }
        synchronized (this) {
            SecondStep step = secondSteps.get(firstStepData);
            if (step == null) {
                return error(400, "INVALID_PARAMETERS");
            }
            if (System.currentTimeMillis() > step.expiresAt) {
                secondSteps.remove(firstStepData);
                return error(400, "CODE_EXPIRED");
            }
            if (!step.code.equals(code.trim())) {
                step.wrongCodes++;
                if (step.wrongCodes >= rules.get("wrongCodesBeforeBlock").getAsInt()) {
                    secondSteps.remove(firstStepData);
                    step.account.blocked = true;
                    Data.log("auth", "player " + step.account.loginName() + " blocked after " + step.wrongCodes + " wrong codes");
                    return error(403, "PLAYER_BLOCKED");
                }
                return error(400, "CODE_NOT_VALID");
            }
            secondSteps.remove(firstStepData);
            return loggedIn(step.account);
        }
    }

    private MockResponse loggedIn(Accounts.Account account) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("token", jwt.issue(LOGIN_TOKEN, account.userId(), rules.get("loginTokenSeconds").getAsLong()));
        Data.log("auth", account.loginName() + " logged in");
        return Data.json(200, answer);
    }

    private MockResponse logout(RecordedRequest request) {
        if (!jwt.revoke(Data.bearer(request), LOGIN_TOKEN)) {
            return error(401, "INVALID_TOKEN");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("message", "LOGGED_OUT");
        return Data.json(200, answer);
    }

    private MockResponse captcha(RecordedRequest request) {
        String session = Data.bearer(request);
        if (jwt.verify(session, SESSION) == null) {
            return error(401, "INTERNAL_AUTHORIZATION_ERROR");
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rules.get("captchaLength").getAsInt(); i++) {
            text.append(random.nextInt(10));
        }
        captchas.put(session, text.toString());
        Data.log("auth", "captcha made: " + text);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("image", Base64.getEncoder().encodeToString(png(text.toString())));
        return Data.json(200, answer);
    }

    private MockResponse pidLogin(RecordedRequest request) {
        if (jwt.verify(Data.bearer(request), SESSION) == null) {
            return error(401, "INTERNAL_AUTHORIZATION_ERROR");
        }
        JsonObject body = bodyObject(request);
        String pid = body == null ? null : field(body, "pid");
        if (pid == null) {
            return error(400, "INVALID_PARAMETERS");
        }
        if (!validPersonalNumber(pid)) {
            return error(400, "PID_INVALID");
        }
        String digits = pid.replaceAll("[^0-9]", "");
        Accounts.Account account = accounts.byDigits("personalNumber", digits.length() == 12 ? digits : century(pid));
        if (account == null) {
            return error(401, "INVALID_CREDENTIALS");
        }
        for (PidRequest pending : pidRequests.values()) {
            if (pending.account == account && pending.approved == null) {
                return error(409, "ALREADY_IN_PROGRESS");
            }
        }
        String requestId = UUID.randomUUID().toString();
        PidRequest pidRequest = new PidRequest(account, UUID.randomUUID().toString());
        pidRequests.put(requestId, pidRequest);
        Data.log("auth", "BankID request " + requestId + " for " + account.loginName() + ", auto-start token " + pidRequest.autoStartToken);
        JsonObject answer = new JsonObject();
        answer.addProperty("requestId", requestId);
        answer.addProperty("autoStartToken", pidRequest.autoStartToken);
        return Data.json(200, answer);
    }

    private MockResponse pidLoginResult(RecordedRequest request, String requestId) {
        if (jwt.verify(Data.bearer(request), SESSION) == null) {
            return error(401, "INTERNAL_AUTHORIZATION_ERROR");
        }
        PidRequest pidRequest = pidRequests.get(requestId);
        if (pidRequest == null) {
            return error(404, "INVALID_PARAMETERS");
        }
        // Like BankID's own collect, the answer waits for the player to act in the BankID app,
        // up to the time auth.json allows.
        long deadline = System.currentTimeMillis() + rules.get("bankIdWaitSeconds").getAsLong() * 1000;
        synchronized (pidRequest) {
            while (pidRequest.approved == null && System.currentTimeMillis() < deadline) {
                try {
                    pidRequest.wait(Math.max(1, deadline - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        if (pidRequest.approved == null) {
            return error(408, "EXPIRED_TRANSACTION");
        }
        pidRequests.remove(requestId);
        if (!pidRequest.approved) {
            return error(401, "INVALID_CREDENTIALS");
        }
        if (pidRequest.account.blocked) {
            return error(403, "PLAYER_BLOCKED");
        }
        return loggedIn(pidRequest.account);
    }

    private MockResponse inboxCount(RecordedRequest request, String playerId) {
        String userId = jwt.subject(Data.bearer(request), LOGIN_TOKEN);
        if (userId == null) {
            return error(401, "INVALID_TOKEN");
        }
        if (!userId.equals(playerId)) {
            return error(403, "FORBIDDEN");
        }
        int unread = 0;
        JsonArray messages = accounts.byUserId(userId).array("inbox");
        for (JsonElement message : messages) {
            if (!message.getAsJsonObject().get("read").getAsBoolean()) {
                unread++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("unread", unread);
        answer.addProperty("total", messages.size());
        return Data.json(200, answer);
    }

    private String newCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < rules.get("codeLength").getAsInt(); i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /**
     * A Swedish personal number: YYMMDD-NNNN or YYYYMMDDNNNN ('-' or '+' allowed before the last
     * four digits), whose last digit is the Luhn check digit over the ten digits from YYMMDD.
     */
    static boolean validPersonalNumber(String pid) {
        String digits = pid.trim().replaceFirst("[-+](?=\\d{4}$)", "");
        if (!digits.matches("\\d{10}|\\d{12}")) {
            return false;
        }
        String ten = digits.length() == 12 ? digits.substring(2) : digits;
        int month = Integer.parseInt(ten.substring(2, 4));
        int day = Integer.parseInt(ten.substring(4, 6));
        if (month < 1 || month > 12 || day < 1 || day > 91) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            int d = ten.charAt(i) - '0';
            if (i % 2 == 0) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Adds the century to a ten-digit personal number ('+' marks a person over 100). */
    private static String century(String pid) {
        String trimmed = pid.trim();
        String digits = trimmed.replaceAll("[^0-9]", "");
        int year = Integer.parseInt(digits.substring(0, 2));
        int thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        int born = (thisYear / 100) * 100 + year;
        if (born > thisYear) {
            born -= 100;
        }
        if (trimmed.contains("+")) {
            born -= 100;
        }
        return born + digits.substring(2);
    }

    /** A date in the default locale's date format (the app's date picker text) as yyyy-MM-dd; null if it isn't one. */
    private static String isoDate(String given) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd").format(java.text.DateFormat.getDateInstance().parse(given));
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static JsonObject bodyObject(RecordedRequest request) {
        try {
            JsonElement body = new JsonParser().parse(Data.body(request));
            return body.isJsonObject() ? body.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String field(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        String text = value.getAsString();
        return text.isEmpty() ? null : text;
    }

    private static MockResponse error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ERROR");
        answer.addProperty("message", message);
        return Data.json(code, answer);
    }

    private static MockResponse required(String message, String field) {
        JsonArray required = new JsonArray();
        required.add(field);
        return required(message, required);
    }

    private static MockResponse required(String message, JsonArray required) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ERROR");
        answer.addProperty("message", message);
        JsonObject data = new JsonObject();
        data.add("required", required);
        answer.add("data", data);
        return Data.json(400, answer);
    }

    /** Digit glyphs of 3x5 pixels, one string of 15 bits per digit, row by row. */
    private static final String[] GLYPHS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};

    /** Draws the captcha digits, scaled up and jittered, on a noisy background, as PNG. */
    private byte[] png(String text) {
        int scale = 6;
        int width = (text.length() * 4 + 1) * scale;
        int height = 9 * scale;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int grey = 200 + random.nextInt(56);
                image.setRGB(x, y, (grey << 16) | (grey << 8) | grey);
            }
        }
        for (int i = 0; i < text.length(); i++) {
            String glyph = GLYPHS[text.charAt(i) - '0'];
            int left = (1 + i * 4) * scale + random.nextInt(scale / 2 + 1);
            int top = 2 * scale + random.nextInt(scale + 1) - scale / 2;
            for (int bit = 0; bit < 15; bit++) {
                if (glyph.charAt(bit) == '1') {
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            image.setRGB(left + (bit % 3) * scale + dx, top + (bit / 3) * scale + dy, 0x202060);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
