/*
 * Parcelable record of a composer node path, an extra string and an effect id. Equality and
 * hashing look only at the node path: identical paths match, and otherwise two paths match when
 * their first two colon-separated segments agree. The nested creator rebuilds an instance by
 * reading the three strings in the same order writeToParcel wrote them.
 */
package com.ss.android.ugc.asve.recorder.effect.composer;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class ComposerInfo implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when unparceling; the marker argument is
     * ignored and only selects the synthetic constructor.
     */
    public static final ComposerInfoCreator CREATOR = new ComposerInfoCreator(null);
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String effectId;

    public final String extra;
    /**
     * The only mutable field and the only one equals and hashCode read, so changing it on an
     * instance already used as a hash key or set element strands that entry.
     */
    public String nodePath;

    @Metadata
    public static final class ComposerInfoCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ComposerInfoCreator() {
        }

        public /* synthetic */ ComposerInfoCreator(DefaultConstructorMarker jVar) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return createInfo(parcel);
        }

        public ComposerInfo createInfo(Parcel parcel) {
            // A supported patch proxy supplies the result instead of the normal construction.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 1821);
            if (proxy.isSupported) {
                return (ComposerInfo) proxy.result;
            }
            return new ComposerInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public ComposerInfo[] createArray(int i) {
            return new ComposerInfo[i];
        }
    }

    /**
     * Argument order is nodePath, extra, effectId, the same order the parcel constructor passes
     * what it reads.
     */
    public ComposerInfo(String str, String str2, String str3) {
        this.nodePath = str;
        this.extra = str2;
        this.effectId = str3;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 1823);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof ComposerInfo) {
            // Covers identical strings and also two null paths, since areEqual treats null as
            // equal to null.
            if (Intrinsics.areEqual((Object) this.nodePath, (Object) ((ComposerInfo) obj).nodePath)) {
                return true;
            }
            // Node paths with the same first two ":"-separated segments are treated as equal
            if (this.nodePath == null || ((ComposerInfo) obj).nodePath == null) {
                return false;
            }
            // Kotlin split with limit 0 keeps empty pieces, so "a:" gives ["a", ""] and counts as
            // two segments; "a:b:c" and "a:b:x" compare equal here.
            List parts = kotlin.text.StringsKt.split(this.nodePath, new String[]{":"}, false, 0);
            List otherParts = kotlin.text.StringsKt.split(((ComposerInfo) obj).nodePath, new String[]{":"}, false, 0);
            // A path without a colon can only match an identical path, which was handled above.
            if (parts.size() < 2 || otherParts.size() < 2) {
                return false;
            }
            if (!Intrinsics.areEqual(parts.get(0), otherParts.get(0)) || !Intrinsics.areEqual(parts.get(1), otherParts.get(1))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1822);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        String str = this.nodePath;
        if (str == null) {
            return 0;
        }
        List parts = kotlin.text.StringsKt.split(str, new String[]{":"}, false, 0);
        if (parts.size() < 2) {
            // Fewer than two segments fall back to the whole string, matching the exact-equality
            // case in equals.
            return str.hashCode();
        }
        // Hashes just the two compared segments so that equal infos share a hash; for "a:b:c" this
        // is 97 * 31 + 98 = 3105.
        int hashCode = (parts.get(0).hashCode() * 31) + parts.get(1).hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1826);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ComposerInfo(nodePath=" + this.nodePath + ", extra=" + this.extra + ", effectId=" + this.effectId + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Object[] objArr = {parcel, Integer.valueOf(i)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 1828).isSupported) {
            return;
        }
        // Write order must stay nodePath, extra, effectId to match the reads in the parcel
        // constructor.
        parcel.writeString(this.nodePath);
        parcel.writeString(this.extra);
        parcel.writeString(this.effectId);
    }

    public ComposerInfo(Parcel parcel) {
        // Java evaluates arguments left to right, so the three reads consume the parcel in the
        // order they were written.
        this(parcel.readString(), parcel.readString(), parcel.readString());
    }
}
