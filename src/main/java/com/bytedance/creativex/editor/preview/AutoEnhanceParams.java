/*
 * Immutable value holder for auto-enhance settings: a light-detection flag, an integer threshold
 * and a filter directory path. equals, hashCode and toString cover all three fields, so instances
 * with the same values compare equal and can serve as map keys.
 */
package com.bytedance.creativex.editor.preview;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AutoEnhanceParams {
    public final boolean lightDetectNeeded;
    public final int lightEnhanceThreshold;
    public final String hdrFilterDir;

    public AutoEnhanceParams(boolean lightDetectNeeded, int lightEnhanceThreshold, String hdrFilterDir) {
        this.lightDetectNeeded = lightDetectNeeded;
        this.lightEnhanceThreshold = lightEnhanceThreshold;
        this.hdrFilterDir = hdrFilterDir;
    }

    /**
     * Each set bit in mask replaces one argument with a default: bit 1 gives false, bit 2 gives 0
     * and bit 4 gives null. marker is never read. For example, mask 6 keeps lightDetectNeeded but
     * zeroes the threshold and nulls the directory.
     */
    public AutoEnhanceParams(boolean lightDetectNeeded, int lightEnhanceThreshold, String hdrFilterDir, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : lightDetectNeeded, (mask & 2) != 0 ? 0 : lightEnhanceThreshold, (mask & 4) != 0 ? null : hdrFilterDir);
    }

    public AutoEnhanceParams(){
        // Mask 7 sets all three bits, so every field takes its default: false, 0 and null.
        this(false, 0, null, 7, null);
    }

    @Override 
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof AutoEnhanceParams) && this.lightDetectNeeded == ((AutoEnhanceParams) obj).lightDetectNeeded && this.lightEnhanceThreshold == ((AutoEnhanceParams) obj).lightEnhanceThreshold && Intrinsics.areEqual((Object) this.hdrFilterDir, (Object) ((AutoEnhanceParams) obj).hdrFilterDir));
    }

    @Override 
    public int hashCode() {
        int dirHash = 0;
        int detectHash = this.lightDetectNeeded ? 1 : 0;
        // Combines the fields with a multiplier of 31, and a null directory adds 0. For example,
        // true, threshold 5 and a null directory give (1*31+5)*31 = 1116.
        int result = ((detectHash * 31) + this.lightEnhanceThreshold) * 31;
        String dir = this.hdrFilterDir;
        if (dir != null) {
            dirHash = dir.hashCode();
        }
        return result + dirHash;
    }

    @Override 
    public String toString() {
        return "AutoEnhanceParams(lightDetectNeeded=" + this.lightDetectNeeded + ", lightEnhanceThreshold=" + this.lightEnhanceThreshold + ", hdrFilterDir=" + this.hdrFilterDir + ")";
    }
}
