/*
 * Gson exclusion strategy that drops every field annotated with SkipSerialization and never
 * excludes whole classes.
 */
package com.alnonor.android.model.appConfig;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Not to serialize fields annotated with {@link SkipSerialization}.
 */
class AnnotationSerializationExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return field.getAnnotation(SkipSerialization.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
