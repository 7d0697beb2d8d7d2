package standin;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Starts the stand-in servers for the hosts the app talks to, each on a free localhost port:
 * the operator's site, the platform's login endpoint (auth V1/V2, captcha, BankID, anonymous and
 * sports-data tokens, inbox), jackpot, sports data (feed), geo verifier and the VelveTec geolocation
 * engine. They share the players of accounts.json and one token
 * signer, so a login at the auth stand-in is valid at the others. For tests and the start
 * command: start(), the base URLs, the servers (to inspect what the app sent), close().
 */
public final class StandIns implements Closeable {

    private final Jwt jwt = new Jwt();
    private final Accounts accounts = new Accounts("accounts.json");
    private final SiteServer site = new SiteServer(jwt, accounts);
    private final AuthServer auth = new AuthServer(jwt, accounts);
    private final JackpotServer jackpot = new JackpotServer(jwt, accounts);
    private final SportsDataServer sportsData = new SportsDataServer(jwt);
    private final GeoVerifierServer geoVerifier = new GeoVerifierServer(jwt);
    private final GeoEngineServer engine = new GeoEngineServer();

    public static StandIns start() throws IOException {
        StandIns standIns = new StandIns();
        try {
            standIns.site.start();
            standIns.auth.start();
            standIns.jackpot.start();
            standIns.sportsData.start();
            standIns.geoVerifier.start();
            standIns.engine.start();
        } catch (IOException e) {
            standIns.close();
            throw e;
        }
        return standIns;
    }

    /**
     * The operator's site without a trailing "/", e.g. "http://localhost:41234", the form of the
     * app's base URL (the app adds "/" and its paths).
     */
    public String siteUrl() {
        String url = site.server().url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    /**
     * The platform's login endpoint (auth, captcha, BankID, anonymous and sports-data tokens,
     * inbox). This and the other platform URLs end with "/", as the platform's endpoints do.
     */
    public String authUrl() {
        return auth.server().url("/").toString();
    }

    public String jackpotUrl() {
        return jackpot.server().url("/").toString();
    }

    /** The platform's feed endpoint (sports data). */
    public String feedUrl() {
        return sportsData.server().url("/").toString();
    }

    public String geoVerifierUrl() {
        return geoVerifier.server().url("/").toString();
    }

    /** The geolocation engine's URL the client posts its XML request to. */
    public String engineUrl() {
        return engine.server().url("/engine/engine.php").toString();
    }

    public MockWebServer siteServer() {
        return site.server();
    }

    public MockWebServer authServer() {
        return auth.server();
    }

    public MockWebServer jackpotServer() {
        return jackpot.server();
    }

    public MockWebServer feedServer() {
        return sportsData.server();
    }

    public MockWebServer geoVerifierServer() {
        return geoVerifier.server();
    }

    public MockWebServer engineServer() {
        return engine.server();
    }

    /** The last second-step code the auth stand-in made (and logged) for this login name, or null. */
    public String lastSecondStepCode(String loginName) {
        return auth.lastSecondStepCode(loginName);
    }

    /**
     * Plays the player's BankID app for a pending pid-login: approve or decline the request with
     * this auto-start token. False when no such request is pending.
     */
    public boolean answerBankId(String autoStartToken, boolean approve) {
        return auth.answerBankId(autoStartToken, approve);
    }

    @Override
    public void close() throws IOException {
        IOException failure = null;
        for (Closeable server : new Closeable[]{site::close, auth::close, jackpot::close, sportsData::close,
                geoVerifier::close, engine::close}) {
            try {
                server.close();
            } catch (IOException e) {
                failure = e;
            }
        }
        if (failure != null) {
            throw failure;
        }
    }

    /** Starts the stand-ins, prints their URLs and runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        final StandIns standIns = start();
        System.out.println("site        " + standIns.siteUrl());
        System.out.println("auth        " + standIns.authUrl());
        System.out.println("jackpot     " + standIns.jackpotUrl());
        System.out.println("feed        " + standIns.feedUrl());
        System.out.println("geoVerifier " + standIns.geoVerifierUrl());
        System.out.println("engine      " + standIns.engineUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                standIns.close();
            } catch (IOException ignored) {
                // the process is ending
            }
        }));
        Thread.currentThread().join();
    }
}
