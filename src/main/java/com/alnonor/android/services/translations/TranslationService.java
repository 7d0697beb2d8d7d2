/*
 * Resolves a key to display text from the first source that has it: the remote map in
 * AppConfigModel, then an Android string resource of that name, then the key itself. Format
 * arguments go through String.format for remote text and through Context.getString for resources.
 */
package com.alnonor.android.services.translations;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.appConfig.AppConfigModel;

import java.util.Map;

public class TranslationService {
    private Context context;
    private AppConfigModel appConfigModel;

    public TranslationService(Context context, AppConfigModel appConfigModel) {
        MainApplication.getComponent().inject(this);
        this.context = context;
        this.appConfigModel = appConfigModel;
    }

    public String getString(String key){
        // The cast passes a null array, not an array holding one null, so varargs is null and no
        // formatting happens.
        return getString(key, (Object[]) null);
    }

    public String getString(String key, @Nullable Object... varargs) {
        if (TextUtils.isEmpty(key))
            throw new IllegalArgumentException("[key] should not be empty!");

        Map<String, String> translations = appConfigModel != null ? appConfigModel.getTranslations() : null;
        // An empty varargs array counts as no arguments, so getString(key, new Object[0]) returns
        // the text unformatted.
        boolean toString = varargs != null && varargs.length > 0;

        // Remote translations take precedence over bundled string resources
        if (translations != null && translations.containsKey(key)) {
            if (toString)
                return String.format(translations.get(key), varargs);
            else
                return translations.get(key);
        } else {
            int resourceId = context.getResources().getIdentifier(key, "string", context.getPackageName());
            // getIdentifier returns 0 when no resource matches, so an unknown key such as
            // "foo_bar" comes back unchanged as "foo_bar".
            if (resourceId == 0)
                return key;
            else if (toString)
                return context.getString(resourceId, varargs);
            else
                return context.getString(resourceId);
        }
    }
}
