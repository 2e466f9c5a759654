/*
 * Formatter that returns the object's toString, so a null argument throws NullPointerException.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import kotlin.Metadata;

@Metadata
public final class ObjectStringConverter implements Formatter {
    @Override
    public String format(Object obj) {
        return obj.toString();
    }
}
