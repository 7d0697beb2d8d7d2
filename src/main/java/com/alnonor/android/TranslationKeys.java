/*
 * Reuses the platform translation keys unchanged, adding none of its own.
 */
package com.alnonor.android;

import com.alnonor.android.services.translations.PlatformTranslationKeys;

public class TranslationKeys extends PlatformTranslationKeys {
}
