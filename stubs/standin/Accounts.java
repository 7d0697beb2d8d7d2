package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The players known to the stand-in servers, read from data file accounts.json and shared by
 * the platform's auth API, the operator's site, inbox, jackpot and geo verifier stand-ins, so a
 * login at one is the same player at the others. Login failures, blocks and received jackpots
 * are kept in memory for the run.
 */
final class Accounts {

    static final class Account {
        final JsonObject data;
        int failedLogins;
        boolean blocked;
        final Set<String> receivedJackpots = Collections.synchronizedSet(new HashSet<String>());

        Account(JsonObject data) {
            this.data = data;
            this.blocked = flag("blocked");
        }

        String userId() {
            return string("userId");
        }

        String loginName() {
            return string("loginName");
        }

        String string(String name) {
            JsonElement value = data.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        boolean flag(String name) {
            JsonElement value = data.get(name);
            return value != null && !value.isJsonNull() && value.getAsBoolean();
        }

        JsonObject object(String name) {
            JsonElement value = data.get(name);
            return value == null || value.isJsonNull() ? new JsonObject() : value.getAsJsonObject();
        }

        JsonArray array(String name) {
            JsonElement value = data.get(name);
            return value == null || value.isJsonNull() ? new JsonArray() : value.getAsJsonArray();
        }
    }

    private final List<Account> accounts = new ArrayList<>();

    Accounts(String dataFile) {
        for (JsonElement element : Data.json(dataFile).getAsJsonArray()) {
            accounts.add(new Account(element.getAsJsonObject()));
        }
    }

    /** Login names are matched without regard to case, as players type them. */
    Account byLoginName(String loginName) {
        for (Account account : accounts) {
            if (loginName != null && loginName.equalsIgnoreCase(account.loginName())) {
                return account;
            }
        }
        return null;
    }

    Account byUserId(String userId) {
        for (Account account : accounts) {
            if (account.userId().equals(userId)) {
                return account;
            }
        }
        return null;
    }

    /** The player with the given value in the given field, compared as digits only. */
    Account byDigits(String field, String value) {
        if (value == null) {
            return null;
        }
        String digits = value.replaceAll("[^0-9]", "");
        for (Account account : accounts) {
            String own = account.string(field);
            if (own != null && own.replaceAll("[^0-9]", "").equals(digits)) {
                return account;
            }
        }
        return null;
    }
}
