package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the platform's geo verifier. GetLicense never grants a licence (this stand-in
 * holds none to give). CheckCustomerLocation reads the geo token it is given and answers
 * whether that position lies inside an allowed area of geo-areas.json, until when, or that the
 * token has expired.
 *
 * The geo token, normally the geolocation engine's packet, is here Base64url-encoded JSON:
 * {"userId": "...", "latitude": 38.72, "longitude": -9.14, "exp": epoch seconds}.
 */
public final class GeoVerifierServer extends StandInServer {

    private static final int INVALID_TOKEN = -3;

    private final Jwt jwt;
    private final JsonObject areas;

    GeoVerifierServer(Jwt jwt) {
        this.jwt = jwt;
        this.areas = Data.json("geo-areas.json").getAsJsonObject();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = Data.path(request);
        if ("GET".equals(request.getMethod()) && "GeoVerifier/GetLicense".equals(path)) {
            JsonObject answer = new JsonObject();
            if (jwt.verify(Data.bearer(request), AuthServer.ANONYMOUS_TOKEN) == null) {
                answer.addProperty("errorMessage", "INVALID_TOKEN");
                return Data.json(401, answer);
            }
            answer.addProperty("errorMessage", "LICENSE_NOT_GRANTED");
            return Data.json(403, answer);
        }
        if ("POST".equals(request.getMethod()) && "GeoVerifier/CheckCustomerLocation".equals(path)) {
            return checkCustomerLocation(request);
        }
        return Data.text(404, "text/plain", "");
    }

    private MockResponse checkCustomerLocation(RecordedRequest request) {
        JsonObject answer = new JsonObject();
        String userId = jwt.subject(Data.bearer(request), AuthServer.LOGIN_TOKEN);
        if (userId == null) {
            answer.addProperty("errorCode", INVALID_TOKEN);
            answer.addProperty("errorMessage", "INVALID_TOKEN");
            return Data.json(200, answer);
        }
        JsonObject geo;
        try {
            String geoToken = new JsonParser().parse(Data.body(request)).getAsJsonObject().get("geoToken").getAsString();
            geo = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(geoToken.trim()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            answer.addProperty("errorCode", 400);
            answer.addProperty("errorMessage", "INVALID_GEO_TOKEN");
            return Data.json(400, answer);
        }
        long now = System.currentTimeMillis();
        long expires = geo.get("exp").getAsLong() * 1000;
        JsonArray failed = new JsonArray();
        if (!userId.equals(geo.get("userId").getAsString())) {
            failed.add(rule(areas.getAsJsonObject("otherPlayerRule")));
        } else if (expires <= now) {
            failed.add(rule(areas.getAsJsonObject("expiredRule")));
        } else if (!inAllowedArea(geo.get("latitude").getAsDouble(), geo.get("longitude").getAsDouble())) {
            for (JsonElement area : areas.getAsJsonArray("areas")) {
                failed.add(rule(area.getAsJsonObject()));
            }
        }
        answer.addProperty("errorCode", 0);
        answer.addProperty("customerStatus", failed.size() == 0 ? "true" : "false");
        answer.add("rulesInformation", failed);
        if (failed.size() == 0) {
            long recheck = now + areas.get("recheckMinutes").getAsLong() * 60000;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            answer.addProperty("expDate", format.format(new Date(Math.min(recheck, expires))));
        }
        Data.log("geo", "location check for player " + userId + ": " + answer.get("customerStatus").getAsString());
        return Data.json(200, answer);
    }

    private boolean inAllowedArea(double latitude, double longitude) {
        for (JsonElement element : areas.getAsJsonArray("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (distanceKm(latitude, longitude, area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble())
                    <= area.get("radiusKm").getAsDouble()) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance (haversine) on a sphere of the Earth's mean radius. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject rule(JsonObject source) {
        JsonObject rule = new JsonObject();
        rule.add("ruleID", source.get("ruleID"));
        rule.add("ruleName", source.get("ruleName"));
        rule.add("englishMessage", source.get("englishMessage"));
        return rule;
    }
}
