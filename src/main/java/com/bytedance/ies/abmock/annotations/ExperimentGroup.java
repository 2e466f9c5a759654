package com.bytedance.ies.abmock.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a group of an experiment config class; the one with isDefault = true is the default.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExperimentGroup {
    boolean isDefault() default false;
}
