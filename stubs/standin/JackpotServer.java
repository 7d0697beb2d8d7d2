package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the platform's jackpot endpoint: the won-jackpot history of a player (the
 * jackpots of accounts.json not yet marked received) and marking jackpot notifications
 * received. Calls carry the platform login token of that player.
 */
public final class JackpotServer extends StandInServer {

    private static final Pattern WON = Pattern.compile("([^/]+)/jackpot/v0/active/wonjackpot/([^/]+)");
    private static final Pattern MARK = Pattern.compile("([^/]+)/jackpot/v0/markJackpotNotificationRecieved/([^/]+)");

    private final Jwt jwt;
    private final Accounts accounts;
    private final String operatorName;

    JackpotServer(Jwt jwt, Accounts accounts) {
        this.jwt = jwt;
        this.accounts = accounts;
        this.operatorName = Data.json("site.json").getAsJsonObject().get("operatorName").getAsString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = Data.path(request);
        Matcher won = WON.matcher(path);
        Matcher mark = MARK.matcher(path);
        boolean isWon = "GET".equals(request.getMethod()) && won.matches();
        boolean isMark = "POST".equals(request.getMethod()) && mark.matches();
        if (!isWon && !isMark) {
            return Data.text(404, "text/plain", "");
        }
        Matcher m = isWon ? won : mark;
        if (!operatorName.equals(m.group(1))) {
            return Data.text(404, "text/plain", "");
        }
        String userId = jwt.subject(Data.bearer(request), AuthServer.LOGIN_TOKEN);
        if (userId == null) {
            return Data.text(401, "text/plain", "");
        }
        if (!userId.equals(m.group(2))) {
            return Data.text(403, "text/plain", "");
        }
        Accounts.Account account = accounts.byUserId(userId);
        if (isWon) {
            JsonArray history = new JsonArray();
            for (JsonElement element : account.array("jackpots")) {
                JsonObject jackpot = element.getAsJsonObject();
                if (!account.receivedJackpots.contains(jackpot.get("jackpotId").getAsString())) {
                    JsonObject item = jackpot.deepCopy();
                    item.addProperty("userId", userId);
                    history.add(item);
                }
            }
            return Data.json(200, history);
        }
        List<String> ids = request.getRequestUrl().queryParameterValues("JackpotIDs");
        for (JsonElement element : account.array("jackpots")) {
            String id = element.getAsJsonObject().get("jackpotId").getAsString();
            if (ids.contains(id)) {
                account.receivedJackpots.add(id);
                Data.log("jackpot", "jackpot " + id + " marked received for " + account.loginName());
            }
        }
        return new MockResponse().setResponseCode(200);
    }
}
