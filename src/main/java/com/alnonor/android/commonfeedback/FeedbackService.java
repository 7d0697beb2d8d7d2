/*
 * Delegates every call to one provider held in a static field, so all instances share whatever
 * setFeedbackProvider last stored.
 */
package com.alnonor.android.commonfeedback;

import android.content.Context;

public class FeedbackService implements FeedbackProvider {

    private static FeedbackProvider feedbackProvider;

    public static void setFeedbackProvider(FeedbackProvider feedbackProvider) {
        FeedbackService.feedbackProvider = feedbackProvider;
    }

    @Override
    public boolean isFeedbackProviderExist() {
        return feedbackProvider != null;
    }

    @Override
    public void openMessageCenter(Context context) {
        feedbackProvider.openMessageCenter(context);
    }

    @Override
    public int getUnreadMessagesCount() {
        // The unread count falls back to 0 when no provider has been set.
        return isFeedbackProviderExist() ? feedbackProvider.getUnreadMessagesCount() : 0;
    }

}
