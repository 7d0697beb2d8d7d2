package com.alnonor.android.entities;

/**
 * Unread and total message counts of the user's inbox.
 */
public class Inbox {

    private int unread;
    private int total;

    public Inbox(int unread, int total) {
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
