/*
 * Parcelable wrapper for a single float score. writeToParcel writes only that float, and the
 * nested creator reads it back through the parcel constructor, so both sides must stay one float
 * each or later data in the parcel will be misread.
 */
package com.ss.android.ugc.asve.wrap;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class ASSimpleFaceInfo implements Parcelable {

    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a parcel and to
     * allocate typed arrays of them.
     */
    public static final FaceInfoCreator CREATOR = new FaceInfoCreator(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable; it is the only state that crosses the parcel.
     */
    public float score;

    @Metadata
    public static final class FaceInfoCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FaceInfoCreator() {
        }

        public /* synthetic */ FaceInfoCreator(DefaultConstructorMarker jVar) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return createInfo(parcel);
        }

        public ASSimpleFaceInfo[] createArray(int i) {
            return new ASSimpleFaceInfo[i];
        }

        public ASSimpleFaceInfo createInfo(Parcel parcel) {
            // When the patch proxy reports support, its result is returned instead of a new
            // instance.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 2589);
            if (proxy.isSupported) {
                return (ASSimpleFaceInfo) proxy.result;
            }
            return new ASSimpleFaceInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }

    public ASSimpleFaceInfo(float f) {
        this.score = f;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Object[] objArr = {parcel, Integer.valueOf(i)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2590).isSupported) {
            return;
        }
        parcel.writeFloat(this.score);
    }

    public ASSimpleFaceInfo(Parcel parcel) {
        this(parcel.readFloat());
    }
}
