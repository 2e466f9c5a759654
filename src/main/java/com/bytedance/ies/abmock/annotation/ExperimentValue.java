package com.bytedance.ies.abmock.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value of an experiment config class; the one with isDefault = true is the default.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExperimentValue {
    boolean isDefault() default false;
}
