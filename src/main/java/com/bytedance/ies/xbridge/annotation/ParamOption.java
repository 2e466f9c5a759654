package com.bytedance.ies.xbridge.annotation;

/**
 * Every element has a default: optional, not nullable and enabled.
 */
public @interface ParamOption {
    boolean required() default false;

    String defaultString() default "";

    Class<? extends Object> enumClz() default Object.class;

    boolean nullable() default false;

    boolean enabled() default true;
}
