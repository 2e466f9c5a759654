package com.bytedance.ies.xbridge.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every element has a default: optional, not nullable and enabled.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamOption {
    boolean required() default false;

    String defaultString() default "";

    Class<? extends Object> enumClz() default Object.class;

    boolean nullable() default false;

    boolean enabled() default true;

    /**
     * The key the value is kept under in the model; empty means the accessor's own name.
     */
    String keyPath() default "";

    boolean isEnum() default false;

    boolean isGetter() default true;
}
