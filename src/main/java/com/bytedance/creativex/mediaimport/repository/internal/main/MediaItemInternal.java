/*
 * Holds the metadata of one media file and implements MediaItem over it as a Parcelable. Identity
 * rests on getPath: equals and hashCode use only that string, which is the content Uri under
 * scoped storage and the raw file path otherwise. Items with different metadata but the same path
 * are therefore equal. getUri resolves the Uri lazily and caches it, and copy$default builds
 * changed copies by taking every field not flagged in its mask from the current object. Besides
 * cachedUri, only width and height are non-final.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.creativex.mediaimport.format.FeatureFlags;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaType;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItemInternal implements MediaItem {
    public static final Parcelable.Creator<MediaItemInternal> CREATOR = new MediaItemInternalCreator();
    /**
     * Filled by the first getUri call that finds no explicit uri. It is neither parceled nor
     * copied, so copies and unparceled items rebuild it on demand.
     */
    public Uri cachedUri;
    public final long dateAdded;
    public final long dateModified;
    public final long duration;
    public int height;
    public final long id;
    public final String mimeType;
    public final String path;
    public final int orientation;
    public final String relativePath;
    public final String thumbnailPath;
    public final MediaType type;
    public final Uri uri;
    public int width;
    public final String displayName;
    public final String folderName;

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public MediaType getMediaType() {
        return this.type;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public long getDate() {
        return this.dateAdded;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public long getSize() {
        // Returns dateAdded, the same value getDate returns. FolderListRepository's default sort
        // key reads this value.
        return this.dateAdded;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public int getWidth() {
        return this.width;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public int getHeight() {
        return this.height;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public long getDuration() {
        return this.duration;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public String getTitle() {
        return this.mimeType;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public String getFileName() {
        return this.folderName;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public String getFilePath() {
        return this.thumbnailPath;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public int getRotation() {
        return this.orientation;
    }

    public long getId() {
        return this.id;
    }

    public long getDateModified() {
        return this.dateModified;
    }

    public String getRelativePath() {
        return this.relativePath;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing getPath. Under scoped storage, this may build and cache
        // the Uri.
        return getPath().hashCode();
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public String getPath() {
        // The choice follows FeatureFlags.isScopedStorage at call time, so the identity string,
        // and with it equality and hashing, depends on that flag.
        return FeatureFlags.isScopedStorage() ? getUri().toString() : this.path;
    }

    // Uses the given Uri if any, otherwise builds a content or file Uri once and caches it.
    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public Uri getUri() {
        // An explicit uri takes precedence and is never replaced by the cached one.
        Uri uri = this.uri;
        if (uri == null) {
            uri = this.cachedUri;
        }
        if (uri == null) {
            // Under scoped storage, an id of 42 gives the media type's content Uri with /42
            // appended. Otherwise, the file path becomes a file Uri.
            if (FeatureFlags.isScopedStorage()) {
                uri = ContentUris.withAppendedId(getMediaType().getContentUri(), getId());
                // Once cached, later calls return this Uri even if the scoped-storage flag would
                // now choose the other form.
                this.cachedUri = uri;
            } else {
                String str = this.path;
                uri = Uri.fromFile(new File(str));
                this.cachedUri = uri;
            }
        }
        return uri;
    }

    @Override
    public String toString() {
        // Calls getPath, so printing an item may build and cache its Uri.
        return "MediaItem(id=" + getId() + ", name=" + getDisplayName() + ", folderName=" + getFileName() + ", type=" + getMediaType() + ", width=" + getWidth() + ", height=" + getHeight() + ", duration=" + getDuration() + ", path='" + getPath() + "')";
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public void setWidth(int i) {
        // Width and height are not part of equals or hashCode, so changing them keeps the item's
        // identity.
        this.width = i;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public void setHeight(int i) {
        this.height = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItemInternal)) {
            return false;
        }
        // Only the path is compared, and the other object must be a MediaItemInternal, so a
        // different MediaItem implementation with the same path is not equal.
        return Intrinsics.areEqual((Object) getPath(), (Object) ((MediaItemInternal) obj).getPath());
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaItem
    public MediaItem withRotation(int i) {
        // Mask 24575 sets bits 1 through 4096 and bit 16384, but not 8192. Every field is
        // therefore copied from this item except orientation, which takes i. The explicit uri is
        // copied but the cached one is not, and the current width and height carry over.
        return copy$default(this, null, 0L, 0L, null, 0, 0, 0L, 0L, null, null, null, null, null, i, null, 24575, null);
    }

    public MediaItemInternal(MediaType type, long dateAdded, long id, String path, int width, int height, long dateModified, long duration, String mimeType, String folderName, String relativePath, String displayName, String thumbnailPath, int orientation, Uri uri) {
        this.type = type;
        this.dateAdded = dateAdded;
        this.id = id;
        this.path = path;
        this.width = width;
        this.height = height;
        this.dateModified = dateModified;
        this.duration = duration;
        this.mimeType = mimeType;
        this.folderName = folderName;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.thumbnailPath = thumbnailPath;
        this.orientation = orientation;
        this.uri = uri;
    }

    public /* synthetic */ MediaItemInternal(MediaType mediaType, long j, long j2, String str, int i, int i2, long j3, long j4, String str2, String str3, String str4, String str5, String str6, int i3, Uri uri, int i4, DefaultConstructorMarker marker) {
        // Unset mask bits fall back to defaults: 0 for dateAdded, id, dateModified and duration,
        // null for the five optional strings and the uri, and -1 for orientation. Type, width and
        // height have no default.
        this(mediaType, (i4 & 2) != 0 ? 0L : j, (i4 & 4) != 0 ? 0L : j2, (i4 & 8) != 0 ? "" : str, i, i2, (i4 & 64) != 0 ? 0L : j3, (i4 & 128) != 0 ? 0L : j4, (i4 & 256) != 0 ? null : str2, (i4 & 512) != 0 ? null : str3, (i4 & 1024) != 0 ? null : str4, (i4 & 2048) != 0 ? null : str5, (i4 & 4096) != 0 ? null : str6, (i4 & 8192) != 0 ? -1 : i3, (i4 & 16384) != 0 ? null : uri);
    }

    public static /* synthetic */ MediaItemInternal copy$default(MediaItemInternal mediaItemInternal, MediaType mediaType, long j, long j2, String str, int i, int i2, long j3, long j4, String str2, String str3, String str4, String str5, String str6, int i3, Uri uri, int i4, Object obj) {
        // The getter-based fills map back to the same fields: getSize gives dateAdded, getTitle
        // gives mimeType, getFileName gives folderName, and getFilePath gives thumbnailPath. An
        // unflagged field therefore keeps its value in the copy.
        if ((i4 & 1) != 0) {
            mediaType = mediaItemInternal.getMediaType();
        }
        if ((i4 & 2) != 0) {
            j = mediaItemInternal.getSize();
        }
        long j5 = j;
        if ((i4 & 4) != 0) {
            j2 = mediaItemInternal.getId();
        }
        long j6 = j2;
        if ((i4 & 8) != 0) {
            str = mediaItemInternal.path;
        }
        String str7 = str;
        if ((i4 & 16) != 0) {
            i = mediaItemInternal.getWidth();
        }
        int i5 = i;
        if ((i4 & 32) != 0) {
            i2 = mediaItemInternal.getHeight();
        }
        int i6 = i2;
        if ((i4 & 64) != 0) {
            j3 = mediaItemInternal.getDateModified();
        }
        long j7 = j3;
        if ((i4 & 128) != 0) {
            j4 = mediaItemInternal.getDuration();
        }
        long j8 = j4;
        if ((i4 & 256) != 0) {
            str2 = mediaItemInternal.getTitle();
        }
        String str8 = str2;
        if ((i4 & 512) != 0) {
            str3 = mediaItemInternal.getFileName();
        }
        String str9 = str3;
        if ((i4 & 1024) != 0) {
            str4 = mediaItemInternal.getRelativePath();
        }
        String str10 = str4;
        if ((i4 & 2048) != 0) {
            str5 = mediaItemInternal.getDisplayName();
        }
        String str11 = str5;
        if ((i4 & 4096) != 0) {
            str6 = mediaItemInternal.getFilePath();
        }
        String str12 = str6;
        if ((i4 & 8192) != 0) {
            i3 = mediaItemInternal.getRotation();
        }
        int i7 = i3;
        if ((i4 & 16384) != 0) {
            uri = mediaItemInternal.uri;
        }
        return mediaItemInternal.copy(mediaType, j5, j6, str7, i5, i6, j7, j8, str8, str9, str10, str11, str12, i7, uri);
    }

    /**
     * The new item starts with no cached Uri, since the constructor never sets one.
     */
    public final MediaItemInternal copy(MediaType mediaType, long j, long j2, String str, int i, int i2, long j3, long j4, String str2, String str3, String str4, String str5, String str6, int i3, Uri uri) {
        return new MediaItemInternal(mediaType, j, j2, str, i, i2, j3, j4, str2, str3, str4, str5, str6, i3, uri);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the type by its enum name, so it must be non-null, then the other fourteen
        // constructor values in constructor order. cachedUri is not written.
        parcel.writeString(this.type.name());
        parcel.writeLong(this.dateAdded);
        parcel.writeLong(this.id);
        parcel.writeString(this.path);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeLong(this.dateModified);
        parcel.writeLong(this.duration);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.folderName);
        parcel.writeString(this.relativePath);
        parcel.writeString(this.displayName);
        parcel.writeString(this.thumbnailPath);
        parcel.writeInt(this.orientation);
        parcel.writeParcelable(this.uri, flags);
    }

    public static final class MediaItemInternalCreator implements Parcelable.Creator<MediaItemInternal> {
        @Override // android.os.Parcelable.Creator
        public MediaItemInternal createFromParcel(Parcel parcel) {
            String readString = parcel.readString();
            // Java evaluates arguments left to right, so each inline read takes the value written
            // at the same position. An unknown type name makes Enum.valueOf throw
            // IllegalArgumentException.
            return new MediaItemInternal(Enum.valueOf(MediaType.class, readString), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), (Uri) parcel.readParcelable(MediaItemInternal.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        public MediaItemInternal[] newArray(int size) {
            return new MediaItemInternal[size];
        }
    }
}
