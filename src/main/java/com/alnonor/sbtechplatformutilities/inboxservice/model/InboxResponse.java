/*
 * Gson model of a player's unread and total message counts, extending BaseResponseObject; the
 * constructor also lets code build one directly.
 */
package com.alnonor.sbtechplatformutilities.inboxservice.model;

import com.google.gson.annotations.SerializedName;
import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;

/**
 * Inbox message counts of a player.
 */
public class InboxResponse extends BaseResponseObject {

    /**
     * Both counts are ints, so a missing key leaves 0.
     */
    @SerializedName("unread")
    private int unread;

    @SerializedName("total")
    private int total;

    public InboxResponse(int unread, int total) {
        this.unread = unread;
        this.total = total;
    }

    public int getUnread() {
        return unread;
    }

    public int getTotal() {
        return total;
    }
}
