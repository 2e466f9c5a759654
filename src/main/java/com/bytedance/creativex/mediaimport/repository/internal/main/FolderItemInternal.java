/*
 * Holds one media folder: a display name, an id that getPath returns, and three item lists for all
 * items, images and videos. The lists are handed out directly, and FolderListRepository appends to
 * them and sorts them in place after the folder is created. Equality and hashing cover all five
 * fields. As a Parcelable, the folder is rebuilt by FolderItemInternalCreator, which reads the
 * fields in the exact order writeToParcel writes them.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FolderItemInternal implements FolderItem {
    public static final Parcelable.Creator<FolderItemInternal> CREATOR = new FolderItemInternalCreator();
    public final List<MediaItem> allMediaList;
    public final String id;
    public final List<MediaItem> imageList;
    public final String name;
    public final List<MediaItem> videoList;

    @Override // com.bytedance.creativex.mediaimport.repository.api.FolderItem
    public String getName() {
        return this.name;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.FolderItem
    public String getPath() {
        return this.id;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.FolderItem
    public List<MediaItem> getAllItems() {
        return this.allMediaList;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.FolderItem
    public List<MediaItem> getImageItems() {
        return this.imageList;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.FolderItem
    public List<MediaItem> getVideoItems() {
        return this.videoList;
    }

    /**
     * The lists are stored by reference, so the caller and the folder share the same list objects.
     */
    public FolderItemInternal(String name, String id, List<MediaItem> allMediaList, List<MediaItem> imageList, List<MediaItem> videoList) {
        this.name = name;
        this.id = id;
        this.allMediaList = allMediaList;
        this.imageList = imageList;
        this.videoList = videoList;
    }

    /**
     * Bits 4, 8 and 16 of the mask replace the three lists with fresh ArrayLists.
     * FolderListRepository passes 28 (4 + 8 + 16), so every folder it creates starts with three
     * empty, mutable lists.
     */
    public /* synthetic */ FolderItemInternal(String str, String str2, List list, List list2, List list3, int i, DefaultConstructorMarker marker) {
        this(str, str2, (i & 4) != 0 ? new ArrayList() : list, (i & 8) != 0 ? new ArrayList() : list2, (i & 16) != 0 ? new ArrayList() : list3);
    }

    @Override
    public String toString() {
        return "FolderItemInternal(name=" + getName() + ", id=" + getPath() + ", allMediaList=" + getAllItems() + ", imageList=" + getImageItems() + ", videoList=" + getVideoItems() + ")";
    }

    @Override
    public int hashCode() {
        String name = getName();
        int i = 0;
        // This uses the usual 31-based chain, where a null field adds 0. List.hashCode depends on
        // the elements, so the hash changes each time items are added; a folder that is still
        // filling should not serve as a hash key.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String path = getPath();
        int hashCode2 = (hashCode + (path != null ? path.hashCode() : 0)) * 31;
        List<MediaItem> allItems = getAllItems();
        int hashCode3 = (hashCode2 + (allItems != null ? allItems.hashCode() : 0)) * 31;
        List<MediaItem> imageItems = getImageItems();
        int hashCode4 = (hashCode3 + (imageItems != null ? imageItems.hashCode() : 0)) * 31;
        List<MediaItem> videoItems = getVideoItems();
        if (videoItems != null) {
            i = videoItems.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise the other object must be a
        // FolderItemInternal whose five fields all match, and the lists are compared element by
        // element through List.equals.
        if (this != obj) {
            if (obj instanceof FolderItemInternal) {
                FolderItemInternal folderItemInternal = (FolderItemInternal) obj;
                if (Intrinsics.areEqual((Object) getName(), (Object) folderItemInternal.getName()) && Intrinsics.areEqual((Object) getPath(), (Object) folderItemInternal.getPath()) && Intrinsics.areEqual(getAllItems(), folderItemInternal.getAllItems()) && Intrinsics.areEqual(getImageItems(), folderItemInternal.getImageItems()) && Intrinsics.areEqual(getVideoItems(), folderItemInternal.getVideoItems())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The layout is name, then id, then each list as a size followed by that many parcelables,
        // in the order all, images, videos.
        parcel.writeString(this.name);
        parcel.writeString(this.id);
        List<MediaItem> list = this.allMediaList;
        // The list must be non-null at this point, because its size is read first.
        parcel.writeInt(list.size());
        // An item held in several lists is written once per list. After unparceling, those lists
        // therefore hold separate objects rather than one shared instance.
        for (MediaItem mediaItem : list) {
            parcel.writeParcelable(mediaItem, i);
        }
        List<MediaItem> list2 = this.imageList;
        parcel.writeInt(list2.size());
        for (MediaItem mediaItem2 : list2) {
            parcel.writeParcelable(mediaItem2, i);
        }
        List<MediaItem> list3 = this.videoList;
        parcel.writeInt(list3.size());
        for (MediaItem mediaItem3 : list3) {
            parcel.writeParcelable(mediaItem3, i);
        }
    }

    public static final class FolderItemInternalCreator implements Parcelable.Creator<FolderItemInternal> {
        @Override // android.os.Parcelable.Creator
        public FolderItemInternal createFromParcel(Parcel parcel) {
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            // Each size read sets both the capacity and the number of readParcelable calls. For
            // example, a size of 3 reads exactly three items before the next count is read.
            int size = parcel.readInt();
            ArrayList arrayList = new ArrayList(size);
            int i = 0;
            while (i != size) {
                // The FolderItemInternal class loader resolves the Parcelable class whose name
                // writeParcelable stored with each item.
                arrayList.add(parcel.readParcelable(FolderItemInternal.class.getClassLoader()));
                i++;
            }
            int size2 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(size2);
            int i2 = 0;
            while (i2 != size2) {
                arrayList2.add(parcel.readParcelable(FolderItemInternal.class.getClassLoader()));
                i2++;
            }
            int size3 = parcel.readInt();
            ArrayList arrayList3 = new ArrayList(size3);
            int i3 = 0;
            while (i3 != size3) {
                arrayList3.add(parcel.readParcelable(FolderItemInternal.class.getClassLoader()));
                i3++;
            }
            // The rebuilt folder always holds ArrayLists, whatever List types the sender had.
            return new FolderItemInternal(readString, readString2, arrayList, arrayList2, arrayList3);
        }

        @Override // android.os.Parcelable.Creator
        public FolderItemInternal[] newArray(int size) {
            return new FolderItemInternal[size];
        }
    }
}
