/*
 * Immutable Parcelable holding an int ret and two path strings, either of which may be null. The
 * Parcel form is the int, then the video path, then the audio path, and the Parcel constructor
 * reads them in that exact order, so writer and reader must change together. equals, hashCode and
 * toString follow the Kotlin data-class form. writeToParcel, equals, hashCode, toString and
 * createFromParcel each ask the patch proxy first and return its result when it reports support.
 */
package com.ss.android.ugc.asve.recorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RecorderConcatResult implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public static CREATOR that Android's Parcel machinery uses to rebuild instances and arrays.
     */
    public static final RecorderConcatResultCreator CREATOR;
    public final int ret;
    public final String videoPath;
    public final String audioPath;

    static {
        RecorderConcatResult.RecorderConcatResultCreator creator = new RecorderConcatResult.RecorderConcatResultCreator((DefaultConstructorMarker)null);
        CREATOR = creator;
    }

    public RecorderConcatResult(int ret, String videoPath, String audioPath) {
        this.ret = ret;
        this.videoPath = videoPath;
        this.audioPath = audioPath;
    }

    public RecorderConcatResult(Parcel parcel) {
        // Reads the int, then the video path, then the audio path; Parcel.readString returns null
        // where null was written, so null paths survive the round trip.
        this(parcel.readInt(), parcel.readString(), parcel.readString());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // When the proxy reports support, nothing is written, and the flags value is not used in
        // the body.
        if (!PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 1405).isSupported) {
            parcel.writeInt(this.ret);
            parcel.writeString(this.videoPath);
            parcel.writeString(this.audioPath);
        }
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 1403);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this != other) {
            if (other instanceof RecorderConcatResult) {
                RecorderConcatResult result = (RecorderConcatResult) other;
                // Intrinsics.areEqual is null-safe, so two results whose paths are both null
                // compare equal when ret matches.
                if (this.ret == result.ret && Intrinsics.areEqual((Object) this.videoPath, (Object) result.videoPath) && Intrinsics.areEqual((Object) this.audioPath, (Object) result.audioPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1402);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Uses the 31-multiplier combination, with a null string counting as 0. For example, ret 1
        // with both paths null gives 1*31 = 31, then (31+0)*31 = 961, then 961+0 = 961.
        int hash = this.ret * 31;
        String videoPath = this.videoPath;
        hash = (hash + (videoPath != null ? videoPath.hashCode() : 0)) * 31;
        String audioPath = this.audioPath;
        return hash + (audioPath != null ? audioPath.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1404);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null paths appear as the text null in the output.
        return "RecorderConcatResult(ret=" + this.ret + ", videoPath=" + this.videoPath + ", audioPath=" + this.audioPath + ")";
    }

    @Metadata
    public static final class RecorderConcatResultCreator implements Creator<RecorderConcatResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RecorderConcatResultCreator() {
        }

        public RecorderConcatResultCreator(DefaultConstructorMarker marker) {
            this();
        }

        public RecorderConcatResult createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 1399);
            if (proxy.isSupported) {
                return (RecorderConcatResult)proxy.result;
            } else {
                return new RecorderConcatResult(parcel);
            }
        }

        public RecorderConcatResult[] newArray(int size) {
            return new RecorderConcatResult[size];
        }
    }
}
