/*
 * Wraps one string so it can pass through an Android Parcel. writeToParcel writes the string with
 * Parcel.writeString, and ParcelCreator reads it back with readString into a new instance.
 * Parcel's string methods accept and return null, so a null str survives the round trip as null.
 * The field is final, so an instance never changes.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class TextStickerString implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<TextStickerString> CREATOR = new ParcelCreator();
    public final String str;

    @Metadata
    public static final class ParcelCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Returns the typed result of readFromParcel so the patch guard runs on every
            // unparcel.
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public final TextStickerString readFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 5275);
            if (proxy.isSupported) {
                return (TextStickerString) proxy.result;
            }
            // Reads exactly one string, matching the single writeString call. If the two sides
            // differ, the data after this object in the parcel is read at the wrong place.
            return new TextStickerString(parcel.readString());
        }

        public final TextStickerString[] createArray(int i) {
            return new TextStickerString[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getStr() {
        return this.str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        if (!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, 5276).isSupported) {
            // Skipped entirely when the patch proxy handled the call.
            parcel.writeString(this.str);
        }
    }

    public TextStickerString(String str2) {
        this.str = str2;
    }
}
