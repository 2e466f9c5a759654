/*
 * Immutable value object with six integer mode fields, filled by Gson through the SerializedName
 * keys and read by ImSFLoginBanHelper. equals compares all six fields one by one, and hashCode and
 * toString cover the same six, so two configs with equal modes are interchangeable. The masked
 * constructor and the no-argument constructor supply defaults: relation and init modes default to
 * 1 and every other mode to 0.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImSFLoginBanConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @SerializedName("active_api_mode")
    public final int activeApiMode;
    @SerializedName("init_api_mode")
    public final int initApiMode;
    @SerializedName("misc_api_mode")
    public final int miscApiMode;
    @SerializedName("mix_api_mode")
    public final int mixApiMode;
    @SerializedName("relation_api_mode")
    public final int relationApiMode;
    @SerializedName("stranger_api_mode")
    public final int strangerApiMode;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Parameters come in the order active, relation, misc, stranger, mix, init, which differs from
     * the field order, so callers must match arguments by position against this signature.
     */
    public ImSFLoginBanConfig(int activeApiMode, int relationApiMode, int miscApiMode, int strangerApiMode, int mixApiMode, int initApiMode) {
        this.activeApiMode = activeApiMode;
        this.relationApiMode = relationApiMode;
        this.miscApiMode = miscApiMode;
        this.strangerApiMode = strangerApiMode;
        this.mixApiMode = mixApiMode;
        this.initApiMode = initApiMode;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuit; the instanceof check below also makes null compare unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImSFLoginBanConfig)) {
            return false;
        }
        ImSFLoginBanConfig config = (ImSFLoginBanConfig) other;
        if (this.activeApiMode != config.activeApiMode) {
            return false;
        }
        if (this.relationApiMode != config.relationApiMode) {
            return false;
        }
        if (this.miscApiMode != config.miscApiMode) {
            return false;
        }
        if (this.strangerApiMode != config.strangerApiMode) {
            return false;
        }
        if (this.mixApiMode != config.mixApiMode) {
            return false;
        }
        if (this.initApiMode != config.initApiMode) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10630);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Folds the six modes in constructor order with multiplier 31, and Integer.hashCode
        // returns the int unchanged. For the default (0,1,0,0,0,1) the running value goes 1, 31,
        // 961, 29791 and ends at 923522; any field added to equals must also be added here.
        return ((((Integer.hashCode(this.activeApiMode) * 31 + Integer.hashCode(this.relationApiMode)) * 31
                + Integer.hashCode(this.miscApiMode)) * 31 + Integer.hashCode(this.strangerApiMode)) * 31
                + Integer.hashCode(this.mixApiMode)) * 31 + Integer.hashCode(this.initApiMode);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10632);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ImSFLoginBanConfig(activeApiMode=" + this.activeApiMode + ", relationApiMode=" + this.relationApiMode + ", miscApiMode=" + this.miscApiMode + ", strangerApiMode=" + this.strangerApiMode + ", mixApiMode=" + this.mixApiMode + ", initApiMode=" + this.initApiMode + ")";
    }

    // each bit of the mask selects the default value for the matching parameter
    public ImSFLoginBanConfig(int activeApiMode, int relationApiMode, int miscApiMode, int strangerApiMode, int mixApiMode, int initApiMode, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 replaces only relationApiMode with 1 and keeps the other five arguments.
        // Mask 63 sets all six bits (1+2+4+8+16+32), so every argument is ignored and the result
        // is (0,1,0,0,0,1).
        this((mask & 1) != 0 ? 0 : activeApiMode, (mask & 2) != 0 ? 1 : relationApiMode, (mask & 4) != 0 ? 0 : miscApiMode, (mask & 8) != 0 ? 0 : strangerApiMode, (mask & 16) != 0 ? 0 : mixApiMode, (mask & 32) != 0 ? 1 : initApiMode);
    }

    public ImSFLoginBanConfig() {
        // Passes mask 63, so the zeros given here are discarded and the relation and init modes
        // still come out as 1.
        this(0, 0, 0, 0, 0, 0, 63, (DefaultConstructorMarker) null);
    }
}
