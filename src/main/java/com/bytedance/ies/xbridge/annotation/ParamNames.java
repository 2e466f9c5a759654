/*
 * Annotation pairing name and alias string arrays, both defaulting to empty.
 */
package com.bytedance.ies.xbridge.annotation;

public @interface ParamNames {
    String[] aliases() default {};

    String[] names() default {};
}
