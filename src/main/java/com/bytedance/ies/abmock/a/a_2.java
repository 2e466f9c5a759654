package com.bytedance.ies.abmock.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a group of an AB config class; the one with a = true is the default.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
    boolean a() default false;
}
