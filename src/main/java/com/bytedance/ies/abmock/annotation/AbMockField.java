package com.bytedance.ies.abmock.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the field of a settings class that holds the value used when the setting is absent.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AbMockField {
}
