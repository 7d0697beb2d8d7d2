package com.alnonor.android.shortcuts;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.alnonor.android.services.translations.TranslationService;

import java.util.ArrayList;
import java.util.List;

import static com.alnonor.android.commondeeplink.DeepLinkConstants.EXTRA_SHORTCUT_ACTION;

/**
 * Builds the launcher's app shortcuts. Each shortcut opens activityClass with the site path in
 * the EXTRA_SHORTCUT_ACTION extra, which DeepLinkService hands to the main screen as a deep link.
 * Labels come from the translation service. Needs API 25 (the caller checks).
 */
@TargetApi(Build.VERSION_CODES.N_MR1)
public class PlatformShortcutsBuilder {

    private final Context context;
    private final TranslationService translationService;
    private final Class<? extends Activity> activityClass;
    private final List<ShortcutInfo> shortcuts = new ArrayList<>();

    public PlatformShortcutsBuilder(@NonNull Context context, @NonNull TranslationService translationService,
                                    @NonNull Class<? extends Activity> activityClass) {
        this.context = context;
        this.translationService = translationService;
        this.activityClass = activityClass;
    }

    public PlatformShortcutsBuilder addLinkShortcut(@NonNull String path, @NonNull String translationKey, @DrawableRes int icon) {
        Intent intent = new Intent(context, activityClass);
        // A shortcut intent must have an action.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra(EXTRA_SHORTCUT_ACTION, path);
        String label = translationService.getString(translationKey);
        shortcuts.add(new ShortcutInfo.Builder(context, path)
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(Icon.createWithResource(context, icon))
                .setIntent(intent)
                .build());
        return this;
    }

    public List<ShortcutInfo> build() {
        return new ArrayList<>(shortcuts);
    }
}
