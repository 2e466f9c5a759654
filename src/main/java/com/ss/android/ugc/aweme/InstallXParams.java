/*
 * Immutable holder for six install options passed around as one value: a type code, a dialog-style
 * flag, a dialog message, an extra object, an InstallCallback and a Marker. The full constructor
 * assigns every field directly. The mask constructor first swaps in 0, false or null for each
 * argument whose bit is set, then delegates to the full constructor. equals, hashCode and toString
 * all cover the same six fields, so instances built from equal arguments compare equal and hash
 * alike. Each of those three methods first lets PatchProxy.proxy supply a result and runs its own
 * body only when that result is not supported.
 */
package com.ss.android.ugc.aweme;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.Marker;
import com.ss.android.ugc.aweme.im.service.callback.InstallCallback;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class InstallXParams {
    /**
     * Shared by all instances. equals, hashCode and toString each pass it to PatchProxy.proxy,
     * together with their own fixed number, before doing any work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InstallCallback callback;
    public final Marker dlAppListener;
    public final Object extra;
    public final String newDialogMsg;
    public final int type;
    public final boolean useNewDialogStyle;

    public InstallXParams(int type, boolean useNewDialogStyle, String newDialogMsg, Object extra, InstallCallback installCallback, Marker marker) {
        this.type = type;
        this.useNewDialogStyle = useNewDialogStyle;
        this.newDialogMsg = newDialogMsg;
        this.extra = extra;
        this.callback = installCallback;
        this.dlAppListener = marker;
    }

    // Bits of defaultMask select which arguments fall back to their defaults.
    public InstallXParams(int type, boolean useNewDialogStyle, String newDialogMsg, Object extra, InstallCallback installCallback, Marker marker, int defaultMask, DefaultConstructorMarker constructorMarker) {
        // Bit 1 resets type, 2 the dialog-style flag, 4 the message, 8 extra, 16 the callback and
        // 32 the marker. For example, mask 5 gives type 0 and a null message while the other four
        // arguments pass through unchanged.
        this((defaultMask & 1) != 0 ? 0 : type,
                (defaultMask & 2) != 0 ? false : useNewDialogStyle,
                (defaultMask & 4) != 0 ? null : newDialogMsg,
                (defaultMask & 8) != 0 ? null : extra,
                (defaultMask & 16) != 0 ? null : installCallback,
                (defaultMask & 32) != 0 ? null : marker);
    }

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2610);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Identity returns true at once. Otherwise the other object must be an InstallXParams
        // whose six fields all match, and Intrinsics.areEqual treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof InstallXParams) {
                InstallXParams installXParams = (InstallXParams) obj;
                if (this.type == installXParams.type && this.useNewDialogStyle == installXParams.useNewDialogStyle && Intrinsics.areEqual((Object) this.newDialogMsg, (Object) installXParams.newDialogMsg) && Intrinsics.areEqual(this.extra, installXParams.extra) && Intrinsics.areEqual(this.callback, installXParams.callback) && Intrinsics.areEqual(this.dlAppListener, installXParams.dlAppListener)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public InstallXParams() {
        // Mask 63 sets all six bits, so every field takes its default: type 0, flag false and four
        // nulls.
        this(0, false, null, null, null, null, 63, null);
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2608);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A 31-multiplier chain over the fields in constructor order, where true counts as 1,
        // false as 0 and each null as 0. For example, type 1 with the flag true and all else null
        // gives (31+1)*31 = 992, then 30752, 953312 and 29552672, and adding 0 for the null marker
        // returns 29552672.
        int hashCode = (Integer.hashCode(this.type) * 31 + (this.useNewDialogStyle ? 1 : 0)) * 31;
        String str = this.newDialogMsg;
        int markerHash = 0;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Object obj = this.extra;
        hashCode = (hashCode + (obj != null ? obj.hashCode() : 0)) * 31;
        InstallCallback installCallback = this.callback;
        hashCode = (hashCode + (installCallback != null ? installCallback.hashCode() : 0)) * 31;
        Marker marker = this.dlAppListener;
        if (marker != null) {
            markerHash = marker.hashCode();
        }
        return hashCode + markerHash;
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2612);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Fields print in constructor order, and StringBuilder.append writes any null field as
        // "null".
        StringBuilder stringBuilder = new StringBuilder("InstallXParamas(type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", useNewDialogStyle=");
        stringBuilder.append(this.useNewDialogStyle);
        stringBuilder.append(", newDialogMsg=");
        stringBuilder.append(this.newDialogMsg);
        stringBuilder.append(", extra=");
        stringBuilder.append(this.extra);
        stringBuilder.append(", callback=");
        stringBuilder.append(this.callback);
        stringBuilder.append(", dlAppListener=");
        stringBuilder.append(this.dlAppListener);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
