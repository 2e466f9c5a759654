package com.bytedance.ies.abmock.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value of a settings class; the one with isDefault = true is the default.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SettingsValue {
    boolean isDefault() default false;
}
