/*
 * Holds a link target and a script action for a navigation entry. It compares and hashes by both
 * strings, so endpoints work as values in equality checks and hashed collections.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Endpoint implements Serializable {

    /**
     * Field initializers leave href and jsAction as empty strings, so an endpoint built this way,
     * or by Gson from an object without these keys, has no null fields.
     */
    public Endpoint() {

    }

    /**
     * Field initializers run before this body, so the passed arguments win, even when they are
     * null.
     */
    public Endpoint(String href, String jsAction) {
        this.href = href;
        this.jsAction = jsAction;
    }

    @SerializedName("href")
    private String href = "";

    public String getHref() {
        return href;
    }

    @SerializedName("jsAction")
    private String jsAction = "";

    public String getJsAction() {
        return jsAction;
    }

    /**
     * Builds JSON-shaped text by direct concatenation, with no escaping. For example,
     * Endpoint("/x", "") prints {"href":"/x", "jsAction":""}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"href\":\"" + href + "\", " +
                "\"jsAction\":\"" + jsAction + "\"}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj == this)
            return true;

        if (!(obj instanceof Endpoint))
            return false;

        final Endpoint item = (Endpoint) obj;

        return Objects.equals(item.href, this.href) && Objects.equals(item.jsAction, this.jsAction);
    }

    /**
     * The hash uses the same two fields as equals, which keeps equal endpoints in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(href, jsAction);
    }
}
