/*
 * Tells Gson to skip any field annotated with ExcludeFromJson, and never skips a whole class.
 */
package com.bytedance.im.core.internal.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AnnotationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        ExcludeFromJson data = fieldAttributes.getAnnotation(ExcludeFromJson.class);
        // getAnnotation returns null when the annotation is absent, so only annotated fields are
        // skipped.
        return data != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> aClass) {
        return false;
    }
}
