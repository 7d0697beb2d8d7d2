/*
 * Resolves a theme attribute, following references, and returns the resulting data word, which is
 * the color int when the attribute names a color; the result of resolveAttribute is not checked.
 */
package com.alnonor.android.services;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.TypedValue;

public class ColorHelper {

    @ColorInt
    public static int getColorFromAttribute(Context context, int attribute) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attribute, tv, true);
        return tv.data;
    }
}
