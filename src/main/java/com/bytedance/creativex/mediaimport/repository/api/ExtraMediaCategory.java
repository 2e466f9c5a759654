/*
 * Category identified only by its name. Two instances are equal when their names are equal, which
 * includes both being null, and hashCode is the name's hash or 0 when the name is null. Equal
 * names therefore always give equal hashes.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraMediaCategory extends CategoryBase {
    /**
     * There is only the implicit no-argument constructor, so name starts null until it is
     * assigned.
     */
    public String name;

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExtraMediaCategory) {
                ExtraMediaCategory extraMediaCategory = (ExtraMediaCategory) obj;
                return Intrinsics.areEqual(getName(), extraMediaCategory.getName());
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = getName();
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ExtraMediaCategory(name=");
        stringBuilder.append(getName());
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
