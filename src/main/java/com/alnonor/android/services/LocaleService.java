/*
 * Maps locale codes from the web side onto the platform's supported languages, and wraps a Context
 * so that resources load in a chosen language. convertWebLocaleToPlatform is an exact,
 * case-sensitive lookup in a static alias table that falls back to the caller's default. onAttach
 * applies a language code through the Configuration API that matches the device's Android version,
 * and both routes also change the JVM default Locale.
 */
package com.alnonor.android.services;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleService {

    /**
     * Keys are matched exactly, so en-UK or en-GB is unknown and gets the default; a new language
     * needs both an enum constant and an entry here.
     */
    private static Map<String, String> localeAliases = new HashMap<>();

    static {
        localeAliases.put("en", PlatformLocale.en.name());
        localeAliases.put("en-uk", PlatformLocale.en.name());
        localeAliases.put("de", PlatformLocale.de.name());
        localeAliases.put("da", PlatformLocale.da.name());
        localeAliases.put("pt", PlatformLocale.pt.name());
        localeAliases.put("zh", PlatformLocale.zh.name());
        localeAliases.put("ro", PlatformLocale.ro.name());
        localeAliases.put("el", PlatformLocale.el.name());
        localeAliases.put("fr", PlatformLocale.fr.name());
        localeAliases.put("pl", PlatformLocale.pl.name());
        localeAliases.put("hu", PlatformLocale.hu.name());
    }

    /**
     * The constant names are the language codes returned to callers, so renaming a constant
     * changes the returned value.
     */
    public enum PlatformLocale {
        en,
        de,
        pt,
        zh,
        da,
        ro,
        el,
        fr,
        pl,
        hu
    }

    public String convertWebLocaleToPlatform(String webLocale, String defaultValue){
        String platformLocale = localeAliases.get(webLocale);
        return (platformLocale == null) ? defaultValue : platformLocale;
    }

    public Context onAttach(Context context, String defaultLanguage) {
        return setLocale(context, defaultLanguage);
    }

    private Context setLocale(Context context, String language) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                ? updateResources(context, language)
                : updateResourcesLegacy(context, language);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResources(Context ctx, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = ctx.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        // Callers must use the returned Context to get resources in the new locale.
        return ctx.createConfigurationContext(configuration);
    }

    /**
     * Before Android N the context's own Resources are updated in place, and the same context is
     * returned.
     */
    private Context updateResourcesLegacy(Context ctx, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = ctx.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        // setLayoutDirection exists only from API 17, so the layout direction is set only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return ctx;
    }
}
