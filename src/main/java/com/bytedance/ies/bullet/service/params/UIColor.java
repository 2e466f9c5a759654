/*
 * An immutable wrapper around an int color. Equality and hashing depend only on that int, so two
 * wrappers holding the same color act as the same map key.
 */
package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;

/**
 * Pure color wrapper
 */
@Metadata
public final class UIColor {

    public final int color;

    @Override
    public int hashCode() {
        return Integer.hashCode(this.color);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UIColor) && this.color == ((UIColor) obj).color;
        }
        return true;
    }

    public String toString() {
        return "UIColor(color=" + this.color + ')';
    }

    public UIColor(int i) {
        this.color = i;
    }
}
