/*
 * Intent extra keys used when reading deep links; PUSH_EXTRA_DEEPLINK matches the literal
 * PushService puts on launch intents.
 */
package com.alnonor.android.commondeeplink;

public class DeepLinkConstants {
    public static final String PUSH_EXTRA_DEEPLINK = "pushMessage";
    public static final String KEY_DEEPLINK = "deeplink";
    public static final String EXTRA_SHORTCUT_ACTION = "shortcut_action";

}
