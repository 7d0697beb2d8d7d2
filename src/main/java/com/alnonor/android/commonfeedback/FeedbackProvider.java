/*
 * Contract for a pluggable feedback backend: an availability check, opening its message center,
 * and an unread count.
 */
package com.alnonor.android.commonfeedback;

import android.content.Context;

public interface FeedbackProvider {

    boolean isFeedbackProviderExist();

    void openMessageCenter(Context context);

    int getUnreadMessagesCount();
}
