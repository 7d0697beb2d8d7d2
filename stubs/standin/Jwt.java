package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Tokens shared by the stand-in servers: the platform's session and login tokens, the site's
 * JWT and the anonymous and sports-data tokens are JSON Web Tokens (HS256) signed with a secret
 * made for each run, so one server can check a token another one issued. A token names its kind
 * in the "typ" claim and its subject in "sub"; "iat" and "exp" are in seconds.
 */
final class Jwt {

    static final Gson GSON = new Gson();

    private final byte[] secret = new byte[32];
    private final Set<String> revoked = Collections.synchronizedSet(new HashSet<String>());

    Jwt() {
        new SecureRandom().nextBytes(secret);
    }

    String issue(String type, String subject, long ttlSeconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("typ", type);
        claims.addProperty("sub", subject);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + ttlSeconds);
        claims.addProperty("jti", UUID.randomUUID().toString());
        String signingInput = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + encode(GSON.toJson(claims));
        return signingInput + "." + sign(signingInput);
    }

    /**
     * The claims of a token of the given kind, or null when the token is malformed, signed with
     * another secret, of another kind, expired or revoked.
     */
    JsonObject verify(String token, String type) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        String expected = sign(parts[0] + "." + parts[1]);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII), parts[2].getBytes(StandardCharsets.US_ASCII))) {
            return null;
        }
        JsonObject claims;
        try {
            claims = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (!type.equals(claims.get("typ").getAsString())) {
            return null;
        }
        if (claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
            return null;
        }
        if (revoked.contains(claims.get("jti").getAsString())) {
            return null;
        }
        return claims;
    }

    /** The subject of a valid token of the given kind, or null. */
    String subject(String token, String type) {
        JsonObject claims = verify(token, type);
        return claims == null ? null : claims.get("sub").getAsString();
    }

    /** Revokes a valid token of the given kind; false when it was not valid. */
    boolean revoke(String token, String type) {
        JsonObject claims = verify(token, type);
        if (claims == null) {
            return false;
        }
        revoked.add(claims.get("jti").getAsString());
        return true;
    }

    private static String encode(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String signingInput) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(mac.doFinal(signingInput.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
