package com.bytedance.ies.abmock.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value of a switch config class; the one with enabled = true is the default.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AbSwitch {
    boolean enabled() default false;
}
