/*
 * Immutable value that tells a profile screen which tab to switch to and whether that tab should
 * reload, and it can pass through a Parcel. writeToParcel writes the tab's enum name and then the
 * flag as an int, and the nested creator reads them back in that order to rebuild an equal
 * instance. Every method that takes a PatchProxy hook first asks PatchProxy. When the call is
 * reported as supported, PatchProxy's result is used and the normal body is skipped.
 */
package com.ss.android.ugc.core.profile_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ChangeTabInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, so it has to
     * stay public, static and named exactly this.
     */
    public static final Parcelable.Creator<ChangeTabInfo> CREATOR = new ChangeTabInfoCreator();
    public final boolean needRefresh;
    public final ProfileTabId tabId;

    @Metadata
    public static final class ChangeTabInfoCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final ChangeTabInfo[] newTabInfoArray(int size) {
            return new ChangeTabInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readTabInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newTabInfoArray(size);
        }

        /**
         * Reads the fields in the same order writeToParcel wrote them, the enum name first and
         * then the int. A nonzero int means true. An unknown name makes valueOf throw
         * IllegalArgumentException, and a null string makes it throw NullPointerException.
         */
        public final ChangeTabInfo readTabInfo(Parcel parcel) {
            // If PatchProxy reports the call as supported, its result is returned and the parcel
            // is not read here.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 43330);
            if (proxy.isSupported) {
                return (ChangeTabInfo) proxy.result;
            }
            return new ChangeTabInfo(ProfileTabId.valueOf(parcel.readString()), parcel.readInt() != 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChangeTabInfo(ProfileTabId tabId, boolean needRefresh) {
        this.tabId = tabId;
        this.needRefresh = needRefresh;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 43332);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (other instanceof ChangeTabInfo) {
            ChangeTabInfo changeTabInfo = (ChangeTabInfo) other;
            // Intrinsics.areEqual is null-safe, so two instances with a null tabId and the same
            // flag count as equal.
            if (Intrinsics.areEqual((Object) this.tabId, (Object) changeTabInfo.tabId) && this.needRefresh == changeTabInfo.needRefresh) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43331);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ProfileTabId profileTabId = this.tabId;
        // A null tabId contributes 0. For example, tabId null with needRefresh true gives 0 * 31 +
        // 1 = 1, and the same tab with false gives that tab's hash * 31 + 0.
        int hashCode = (profileTabId != null ? profileTabId.hashCode() : i) * 31;
        boolean refresh = this.needRefresh;
        if (refresh) {
            refresh = true;
        }
        return hashCode + (refresh ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43334);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ChangeTabInfo(tabID=" + this.tabId + ", needRefresh=" + this.needRefresh + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 43335).isSupported) {
            // Uses the enum name rather than its numeric value, so renaming a constant breaks
            // reading parcels written before the rename. tabId must be non-null here, because
            // name() is called on it.
            parcel.writeString(this.tabId.name());
            parcel.writeInt(this.needRefresh ? 1 : 0);
        }
    }
}
