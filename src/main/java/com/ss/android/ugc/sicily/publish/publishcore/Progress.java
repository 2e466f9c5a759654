/*
 * Immutable wrapper around a float progress value, with value-based equality and hashing and a
 * "progress:" string form.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class Progress {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final float value;

    public Progress(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 63863);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Float.compare compares by bits, so two NaN values are equal, while 0.0f and -0.0f are
        // not: new Progress(0f) does not equal new Progress(-0f).
        return (this == other) || ((other instanceof Progress)) && (Float.compare(this.value, ((Progress) other).value) == 0);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63862);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Float.hashCode follows the same rule as Float.compare above, so equal instances always
        // share a hash code.
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63864);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "progress:" + this.value;
    }
}
