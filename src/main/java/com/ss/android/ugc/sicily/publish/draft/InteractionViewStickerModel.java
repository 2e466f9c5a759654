/*
 * Bundles a list of InteractionStickerInfo with a main business data string, stored as JSON under
 * "sticker_list" and "main_business_data" or in an Android Parcel. writeToParcel writes the list
 * size, then each sticker through writeParcelable, then the string. The nested creator's
 * fromParcel reads a count, that many parcelables and then the string, so both sides must keep
 * this order. The no-argument constructor passes mask 3, which yields a new empty ArrayList and a
 * null string.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class InteractionViewStickerModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<InteractionViewStickerModel> CREATOR = new InteractionViewStickerModelCreator();
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("main_business_data")
    public String mainBusinessData;
    /**
     * writeToParcel calls size() on this list, so it must be non-null by the time the object is
     * parceled. The two-argument constructor and setStickerList both store null without checking.
     */
    @SerializedName("sticker_list")
    public List<InteractionStickerInfo> stickerList;

    public final String getMainBusinessData() {
        return this.mainBusinessData;
    }

    public final List<InteractionStickerInfo> getStickerList() {
        return this.stickerList;
    }

    public final void setMainBusinessData(String str) {
        this.mainBusinessData = str;
    }

    public final void setStickerList(List<InteractionStickerInfo> list) {
        // This is the only setter here routed through PatchProxy; a supported result leaves the
        // list unchanged.
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 55534).isSupported) {
            this.stickerList = list;
        }
    }

    public InteractionViewStickerModel() {
        this(null, null, 3, null);
    }

    public InteractionViewStickerModel(List<InteractionStickerInfo> list, String str) {
        this.stickerList = list;
        this.mainBusinessData = str;
    }

    @Metadata
    public static final class InteractionViewStickerModelCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final InteractionViewStickerModel fromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 55532);
            if (proxy.isSupported) {
                return (InteractionViewStickerModel) proxy.result;
            }
            // The count written first both sizes the ArrayList and drives the loop; for example, 2
            // reads two stickers before the string. A negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            int count = parcel.readInt();
            ArrayList arrayList = new ArrayList(count);
            for (; count != 0; count--) {
                // readParcelable uses this class's loader to load each element's class by name and
                // then calls that class's CREATOR. For InteractionStickerInfo, that is
                // InteractionStickerInfoCreator.
                arrayList.add(parcel.readParcelable(InteractionViewStickerModel.class.getClassLoader()));
            }
            // The string is read last because writeToParcel writes it after the list.
            return new InteractionViewStickerModel(arrayList, parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public final InteractionViewStickerModel[] createArray(int i) {
            return new InteractionViewStickerModel[i];
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }

    public InteractionViewStickerModel(List list, String str, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces the list with a new empty ArrayList, and bit 2 replaces the string with
        // null. Because of bit 1, a default instance can be parceled without a null list.
        this((mask & 1) != 0 ? new ArrayList() : list, (mask & 2) != 0 ? null : str);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (!PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 55533).isSupported) {
            // The size goes first so that fromParcel knows how many stickers follow.
            parcel.writeInt(this.stickerList.size());
            Iterator<InteractionStickerInfo> iterator = this.stickerList.iterator();
            while (iterator.hasNext()) {
                // writeParcelable writes the element's class name before its data, and the flags i
                // are passed down to each sticker.
                parcel.writeParcelable(iterator.next(), i);
            }
            parcel.writeString(this.mainBusinessData);
        }
    }
}
