package com.bytedance.ies.abmock.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an option of an AB config class; the one with isDefault = true is the default.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AbOption {
    boolean isDefault() default false;
}
