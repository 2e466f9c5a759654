/*
 * Parcelable login descriptor with no fields; its parcel form is a single int that marks the
 * object as present.
 */
package com.ss.android.ugc.sicily.account.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LoginInfo implements Parcelable {
    public static final Parcelable.Creator<LoginInfo> CREATOR = new LoginInfoCreator();
    public static ChangeQuickRedirect redirect;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, redirect, false, 45721).isSupported) {
            return;
        }
        // Only the non-zero marker is written, so a parcel written here always reads back as a new
        // LoginInfo.
        parcel.writeInt(1);
    }

    @Metadata
    public static final class LoginInfoCreator implements Parcelable.Creator<LoginInfo> {
        public static ChangeQuickRedirect redirect;

        @Override // android.os.Parcelable.Creator
        public LoginInfo createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, redirect, false, 45720);
            if (proxy.isSupported) {
                return (LoginInfo) proxy.result;
            }
            // Reads the marker from writeToParcel: any non-zero int gives a fresh LoginInfo and
            // zero gives null, so a parcel holding 0 at this spot decodes to no object.
            return parcel.readInt() != 0 ? new LoginInfo() : null;
        }

        @Override // android.os.Parcelable.Creator
        public LoginInfo[] newArray(int i) {
            return new LoginInfo[i];
        }
    }
}
