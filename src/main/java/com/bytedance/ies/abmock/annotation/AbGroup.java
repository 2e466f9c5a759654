package com.bytedance.ies.abmock.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a group of an AB config class; the one with isDefault = true is the default.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AbGroup {
    boolean isDefault() default false;
}
