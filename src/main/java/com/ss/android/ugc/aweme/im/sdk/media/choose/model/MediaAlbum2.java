/*
 * Models one media album as a bucket id, a cover uri, a display name and an item count, which can
 * be sent through a Parcel or built from a cursor row. Two reserved bucket ids mark special
 * albums: "-1" for the recent album and "-2" for the video album. isRecent and isVideo compare
 * against them, and getDisplayName uses them to choose a localized name. Most methods first call
 * PatchProxy and return its result when it reports isSupported; otherwise they run the body shown.
 * The Parcel constructor must read fields in the same order that writeToParcel writes them.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MediaAlbum2 implements Parcelable {
   /**
    * Hotfix redirect passed to each PatchProxy.proxy call in this class. When the proxy reports
    * isSupported, its result replaces the method body.
    */
   public static ChangeQuickRedirect redirect;
   public static final Companion Companion;
   public static final Creator<MediaAlbum2> CREATOR;
   public static final String VIDEO_NAME = "Video";
   public static String allName;
   /**
    * Reserved bucket ids: "-1" is the recent album, which MediaAlbumLoader writes as its "All"
    * header row, and "-2" is the video album it builds from the video query.
    */
   public static String recentBucketId;
   public static String videoBucketId;
   public String bucketId;
   public long count;
   public String displayName;
   /**
    * Not written to the Parcel, so an album read back from a Parcel always has -1. Within this
    * class it appears only in toString.
    */
   public int position = -1;
   public Uri uri;

   static {
      Companion = new Companion(null);
      videoBucketId = "-2";
      recentBucketId = "-1";
      allName = "All";
      // Parcelable factory. createFromParcel goes through parseParcel, which rebuilds the album
      // with the Parcel constructor unless the hotfix proxy supplies one.
      CREATOR = (Creator)(new Creator() {
         public static ChangeQuickRedirect redirect;

         public MediaAlbum2[] createArray(int size) {
            return new MediaAlbum2[size];
         }

         @Override
         public Object createFromParcel(Parcel parcel) {
            return this.parseParcel(parcel);
         }

         @Override
         public Object[] newArray(int size) {
            return this.createArray(size);
         }

         public MediaAlbum2 parseParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, redirect, false, 21529);
            return result.isSupported ? (MediaAlbum2)result.result : new MediaAlbum2(parcel, null);
         }
      });
   }

   public MediaAlbum2(String bucketId, Uri uri, String displayName, long count) {
      this.bucketId = bucketId;
      this.uri = uri;
      this.displayName = displayName;
      this.count = count;
   }

   /**
    * Reads bucket id, uri, display name and count in exactly the order writeToParcel writes them.
    * Changing one side without the other misreads every later field.
    */
   public MediaAlbum2(Parcel parcel) {
      this.bucketId = parcel.readString();
      this.uri = (Uri)parcel.readParcelable(Uri.class.getClassLoader());
      this.displayName = parcel.readString();
      this.count = parcel.readLong();
   }

   /**
    * Overload used by CREATOR. The marker is ignored.
    */
   public MediaAlbum2(Parcel parcel, DefaultConstructorMarker marker) {
      this(parcel);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * The recent album gets the album_recent string and the video album gets album_all. Any other
    * album returns its stored displayName unchanged.
    */
   public final String getDisplayName(Context context) {
      String name;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, redirect, false, 21535);
      if (result.isSupported) {
         name = (String)result.result;
      } else {
         if(this.isRecent()) {
            name = context.getString(R.string.album_recent);
         } else if(this.isVideo()) {
            name = context.getString(R.string.album_all);
         } else {
            name = this.displayName;
         }
      }

      return name;
   }

   public final boolean isRecent() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 21532);
      boolean recent;
      if (result.isSupported) {
         recent = ((Boolean)result.result).booleanValue();
      } else {
         // Intrinsics.areEqual accepts a null bucketId and returns false instead of throwing.
         recent = Intrinsics.areEqual(recentBucketId, this.bucketId);
      }

      return recent;
   }

   public final boolean isVideo() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 21536);
      boolean video;
      if (result.isSupported) {
         video = ((Boolean)result.result).booleanValue();
      } else {
         video = Intrinsics.areEqual(videoBucketId, this.bucketId);
      }

      return video;
   }

   @Override
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 21533);
      if (result.isSupported) {
         return (String)result.result;
      }
      return this.bucketId + ", " + this.uri + ", " + this.displayName + ", " + this.count + ", " + this.position;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if (!PatchProxy.proxy(new Object[]{parcel, flags}, this, redirect, false, 21534).isSupported) {
         parcel.writeString(this.bucketId);
         // The uri is written with flags 0, and the Parcel constructor reads it back using Uri's
         // class loader.
         parcel.writeParcelable(this.uri, 0);
         parcel.writeString(this.displayName);
         parcel.writeLong(this.count);
      }
   }

   @Metadata
   public static final class Companion {
      public static ChangeQuickRedirect redirect;

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The cursor must be positioned on a row that has the bucket_id, uri, bucket_display_name
       * and count columns. Each value is read by column name rather than by position.
       */
      public final MediaAlbum2 fromCursor(Cursor cursor) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, redirect, false, 21530);
         MediaAlbum2 album;
         if (result.isSupported) {
            album = (MediaAlbum2)result.result;
         } else {
            String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
            Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex("uri")));
            String displayName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
            album = new MediaAlbum2(bucketId, uri, displayName, cursor.getLong(cursor.getColumnIndex("count")));
         }

         return album;
      }
   }
}
