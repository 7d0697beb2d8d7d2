/*
 * Gson deserializer for CmsConfig that first maps the whole JSON with a plain Gson. It then
 * rebuilds the AccountMenuConfiguration array by hand, so each entry becomes either an
 * AccountMenu.List or an AccountMenu.Action. An entry holding an "items" key is a list whose
 * children are read recursively; any other entry is an action.
 */
package com.alnonor.android.model.appConfig;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.alnonor.android.entities.config.cms.AccountMenu;
import com.alnonor.android.entities.config.cms.CmsConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class CmsResponseDeserializer implements JsonDeserializer<CmsConfig> {
    /**
     * A plain Gson with no adapter for CmsConfig, so parsing the whole config with it does not
     * recurse back into deserialize.
     */
    private Gson gson;

    private static final String NAME_ACCOUNT_MENU = "AccountMenuConfiguration";
    private static final String NAME_CATEGORY_ITEMS = "items";

    CmsResponseDeserializer() {
        gson = new Gson();
    }

    public CmsConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Plain Gson for the whole config
        CmsConfig result = gson.fromJson(json, typeOfT);

        // Account menu items are either nested lists or actions
        JsonElement jsonAccountMenu = json.getAsJsonObject().get(NAME_ACCOUNT_MENU);
        if (jsonAccountMenu != null) {
            List<AccountMenu.AbstractItem> items = deserializeAccountMenuList(jsonAccountMenu);
            result.setAccountMenuConfiguration(items);
        }

        return result;
    }

    private List<AccountMenu.AbstractItem> deserializeAccountMenuList(JsonElement data) {
        List<AccountMenu.AbstractItem> result = new ArrayList<>();
        // The value must be a JSON array of objects; anything else makes the cast or
        // getAsJsonObject throw.
        for (JsonElement itemData : (JsonArray) data) {
            AccountMenu.AbstractItem item = deserializeAccountMenuItem(itemData);
            result.add(item);
        }
        return result;
    }

    private AccountMenu.AbstractItem deserializeAccountMenuItem(JsonElement itemData) {
        if (itemData.getAsJsonObject().has(NAME_CATEGORY_ITEMS)) {
            AccountMenu.List list = gson.fromJson(itemData, AccountMenu.List.class);
            // Discards the items Gson filled in by default and replaces them with recursively
            // deserialized entries, so nested lists and actions keep their own types.
            list.getItems().clear();
            for (JsonElement jsonElement : (JsonArray) itemData.getAsJsonObject().get(NAME_CATEGORY_ITEMS)) {
                list.getItems().add(deserializeAccountMenuItem(jsonElement));
            }
            return list;
        } else {
            return gson.fromJson(itemData, AccountMenu.Action.class);
        }
    }
}
