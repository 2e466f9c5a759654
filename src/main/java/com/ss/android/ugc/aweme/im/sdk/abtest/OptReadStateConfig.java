/*
 * Carries a Gson-mapped set of six long values and one float alpha, keyed by short JSON names and
 * compared by value. The methods equals, hashCode and toString read all seven fields, and each
 * first defers to PatchProxy when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlin.Metadata
public final class OptReadStateConfig {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("add")
    public final long addValue;
    @SerializedName("remove")
    public final long removeValue;
    @SerializedName("move")
    public final long moveValue;
    @SerializedName("change")
    public final long changeValue;
    @SerializedName("s_speed")
    public final long showSpeed;
    @SerializedName("h_speed")
    public final long hideSpeed;
    @SerializedName("s_alpha")
    public final float showAlpha;

    public OptReadStateConfig(long addValue, long removeValue, long moveValue, long changeValue, long showSpeed, long hideSpeed, float showAlpha) {
        this.addValue = addValue;
        this.removeValue = removeValue;
        this.moveValue = moveValue;
        this.changeValue = changeValue;
        this.showSpeed = showSpeed;
        this.hideSpeed = hideSpeed;
        this.showAlpha = showAlpha;
    }

    /**
     * Each mask bit, in parameter order, replaces one argument with a default: add 0, remove 60,
     * move 0, change 120, showSpeed 55, hideSpeed 55 and showAlpha 0.4f. The move and hideSpeed
     * tests are written inverted, but they select the same way.
     */
    public OptReadStateConfig(long addValue, long removeValue, long moveValue, long changeValue, long showSpeed, long hideSpeed, float showAlpha, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : addValue, (mask & 2) != 0 ? 60 : removeValue, (mask & 4) == 0 ? moveValue : 0, (mask & 8) != 0 ? 120 : changeValue, (mask & 16) != 0 ? 55 : showSpeed, (mask & 32) == 0 ? hideSpeed : 55, (mask & 64) != 0 ? 0.4f : showAlpha);
    }

    public OptReadStateConfig() {
        // Mask 127 covers all seven bits, so none of the zeros passed here survive and the
        // defaults from the masked constructor apply.
        this(0, 0, 0, 0, 0, 0, 0.0f, 127, null);
    }

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 10803);
        // Float.compare is used for showAlpha, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals in line with Float.hashCode.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this == obj || ((obj instanceof OptReadStateConfig) && this.addValue == ((OptReadStateConfig) obj).addValue && this.removeValue == ((OptReadStateConfig) obj).removeValue && this.moveValue == ((OptReadStateConfig) obj).moveValue && this.changeValue == ((OptReadStateConfig) obj).changeValue && this.showSpeed == ((OptReadStateConfig) obj).showSpeed && this.hideSpeed == ((OptReadStateConfig) obj).hideSpeed && Float.compare(this.showAlpha, ((OptReadStateConfig) obj).showAlpha) == 0);
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10802);
        // Uses a chain of 31 multipliers over Long.hashCode, which folds the high 32 bits into the
        // low ones. For example, addValue 1 and every other field 0 gives 1 * 31^6 = 887503681,
        // since Float.hashCode(0.0f) is 0.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (((((((((((Long.hashCode(this.addValue) * 31) + Long.hashCode(this.removeValue)) * 31) + Long.hashCode(this.moveValue)) * 31) + Long.hashCode(this.changeValue)) * 31) + Long.hashCode(this.showSpeed)) * 31) + Long.hashCode(this.hideSpeed)) * 31) + Float.hashCode(this.showAlpha);
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10804);
        return proxy.isSupported ? (String) proxy.result : "OptReadStateConfig(add=" + this.addValue + ", remove=" + this.removeValue + ", move=" + this.moveValue + ", change=" + this.changeValue + ", showSpeed=" + this.showSpeed + ", hideSpeed=" + this.hideSpeed + ", showAlpha=" + this.showAlpha + ")";
    }
}
