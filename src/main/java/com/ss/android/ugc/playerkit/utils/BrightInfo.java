/*
 * Immutable brightness reading made of ambient light in lux, screen brightness and an
 * auto-brightness value, with value equality and a readable toString. A negative field marks an
 * unknown value, which isValid rejects.
 */
package com.ss.android.ugc.playerkit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class BrightInfo {
    public static ChangeQuickRedirect quickRedirect;
    
    
    public final float lux;
    
    public final int autoBrightness;
    
    public final int brightness;

    public final boolean isValid() {
        if (lux < 0) return false;
        if (brightness < 0) return false;
        if (autoBrightness < 0) return false;
        return true;
    }
    
    public BrightInfo(float lux, int brightness, int autoBrightness) {
        this.lux = lux;
        this.brightness = brightness;
        this.autoBrightness = autoBrightness;
    }

    /**
     * Passes mask 7, so all three fields become -1 and the default instance is never valid.
     */
    public BrightInfo() {
        this(0.0f, 0, 0, 7, null);
    }

    public boolean equals(Object other) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{other}, this, quickRedirect, false, 45433);
        if (r.isSupported) {
            return (boolean) r.result;
        }
        if (this != other) {
            // Float.compare makes NaN equal to NaN and makes 0.0f differ from -0.0f, unlike ==.
            if (!(other instanceof BrightInfo) || Float.compare(this.lux, ((BrightInfo) other).lux) != 0 || this.brightness != ((BrightInfo) other).brightness || this.autoBrightness != ((BrightInfo) other).autoBrightness) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45432);
        if (r.isSupported) {
            return (int) r.result;
        }
        // Combines the three fields with the usual factor 31, so readings that are equal under
        // equals hash alike.
        return (Float.hashCode(this.lux) * 31 + Integer.hashCode(this.brightness)) * 31 + Integer.hashCode(this.autoBrightness);
    }

    public String toString() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45435);
        if (r.isSupported) {
            return (String) r.result;
        }
        return "BrightInfo(lux=" + this.lux + ", brightness=" + this.brightness + ", autoBrightness=" + this.autoBrightness + ")";
    }


    /**
     * Each set mask bit replaces one argument with -1: bit 1 for lux, bit 2 for brightness and bit
     * 4 for autoBrightness. For example, mask 5 keeps only the given brightness.
     */
    public BrightInfo(float f, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this((i3 & 1) != 0 ? -1.0f : f, (i3 & 2) != 0 ? -1 : i, (i3 & 4) != 0 ? -1 : i2);
    }
}
