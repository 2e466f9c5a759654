/*
 * Abstract base of media categories, requiring only a name; subclasses can chain through the
 * marker constructor.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CategoryBase {
    public CategoryBase() {
    }

    public CategoryBase(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getName();
}
