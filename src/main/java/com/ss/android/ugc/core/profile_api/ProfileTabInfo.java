/*
 * Immutable description of one profile tab, made of its id, a display name and a page name, that
 * can pass through a Parcel. writeToParcel writes the enum name and then the two strings, and the
 * nested creator reads them back in the same order into the constructor's (tabId, name, pageName)
 * order. equals and hashCode compare all three fields and treat null fields as values. Methods
 * that take a PatchProxy hook skip their body when PatchProxy reports the call as supported and
 * return its result instead.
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
public final class ProfileTabInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android finds this static field by name to rebuild ProfileTabInfo from a Parcel.
     */
    public static final Parcelable.Creator<ProfileTabInfo> CREATOR = new ProfileTabInfoCreator();

    public final String name;
    public final String pageName;
    public final ProfileTabId tabId;

    @Metadata
    public static final class ProfileTabInfoCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final ProfileTabInfo[] newTabInfoArray(int size) {
            return new ProfileTabInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readTabInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newTabInfoArray(size);
        }

        public final ProfileTabInfo readTabInfo(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 43350);
            if (proxy.isSupported) {
                return (ProfileTabInfo) proxy.result;
            }
            // Java evaluates the arguments left to right, so the reads happen in the order tabId,
            // name, pageName, matching writeToParcel. Swapping the two readString calls would
            // silently swap name and pageName. An unknown or null enum name makes valueOf throw.
            return new ProfileTabInfo(ProfileTabId.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProfileTabInfo(ProfileTabId tabId, String name, String pageName) {
        this.tabId = tabId;
        this.name = name;
        this.pageName = pageName;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 43354);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (other instanceof ProfileTabInfo) {
            ProfileTabInfo profileTabInfo = (ProfileTabInfo) other;
            // Intrinsics.areEqual is null-safe, so fields that are null on both sides compare
            // equal.
            if (Intrinsics.areEqual((Object) this.tabId, (Object) profileTabInfo.tabId) && Intrinsics.areEqual((Object) this.name, (Object) profileTabInfo.name) && Intrinsics.areEqual((Object) this.pageName, (Object) profileTabInfo.pageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43352);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ProfileTabId profileTabId = this.tabId;
        // Combines the fields as (tab * 31 + name) * 31 + pageName, with 0 for each null field.
        // For example, with all three fields null the result is 0, and with only pageName "a" set
        // it is "a".hashCode(), which is 97.
        int hashCode = (((profileTabId != null ? profileTabId.hashCode() : 0) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31;
        String pageName = this.pageName;
        if (pageName != null) {
            i = pageName.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43355);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ProfileTabInfo(tabID=" + this.tabId + ", name=" + this.name + ", pageName=" + this.pageName + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 43356).isSupported) {
            // tabId must be non-null because name() is called on it. The two strings may be null,
            // since Parcel.writeString accepts null and readString returns it back.
            parcel.writeString(this.tabId.name());
            parcel.writeString(this.name);
            parcel.writeString(this.pageName);
        }
    }
}
