/*
 * Holds a record of strings, ints, a flag, a float list, a string map and a User author as a
 * mutable bean. Gson maps it by its snake_case keys, and it can be passed on as a Parcelable or a
 * Serializable. writeToParcel flattens the fields in a fixed order, writing the list and the map
 * each as a count followed by their elements. LiveModelCreator.readLiveModel reads them back in
 * exactly that order and then calls the all-args constructor. The no-arg constructor routes
 * through the masked constructor with every bit set, which gives the list and map the non-null
 * empty defaults that writeToParcel needs.
 */
package com.ss.ugc.aweme.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class LiveModel implements Parcelable, Serializable {
   /**
    * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
    * static and named exactly this.
    */
   public static final Parcelable.Creator<LiveModel> CREATOR = new LiveModel.LiveModelCreator();
   @SerializedName("video_rotate")
   public int videoRotate;
   @SerializedName("self_video")
   public boolean selfVideo;
   /**
    * Must be non-null when parcelled, because its size is written first. It defaults to an empty
    * LinkedHashMap, and the parcel round trip keeps its iteration order.
    */
   @SerializedName("track_extras")
   public Map<String, String> trackExtras;
   @SerializedName("live_time")
   public String liveTime;
   @SerializedName("record_end_time")
   public String recordEndTime;
   /**
    * Parcelled as a count followed by each float, so it must be non-null and hold no null elements
    * at that point. Its masked-constructor default is an empty ArrayList.
    */
   @SerializedName("watermark_location")
   public List<Float> watermarkLocation;
   @SerializedName("record_start_time")
   public String recordStartTime;
   @SerializedName("anchor_id")
   public String anchorId;
   @SerializedName("display_id")
   public String displayId;
   @SerializedName("title")
   public String title;
   @SerializedName("public_mission_param")
   public String publicMissionParam;
   @SerializedName("from_promote_live")
   public int fromPromoteLive;
   @SerializedName("live_id")
   public String liveId;
   @SerializedName("promotion_id")
   public String promotionId;
   @SerializedName("live_type")
   public String liveType;
   /**
    * Written with writeSerializable, so a non-null author must be serializable when parcelled. It
    * comes back as a freshly deserialized object rather than the same reference.
    */
   @SerializedName("live_author")
   public User liveAuthor;
   @SerializedName("nickname")
   public String nickname;
   @SerializedName("shopping_extras")
   public String shoppingExtras;
   @SerializedName("highlight_id")
   public String highlightId;
   @SerializedName("file_path")
   public String filePath;
   @SerializedName("uid")
   public String uid;
   @SerializedName("publish_channel")
   public int publishChannel;

   /**
    * Takes every field in this parameter order, which is also the order writeToParcel writes and
    * readLiveModel reads. It stores the list, map and User references as given, without copying.
    */
   public LiveModel(String liveType, String liveId, String liveTime, boolean selfVideo, List<Float> watermarkLocation, String highlightId, String promotionId, String recordStartTime, String recordEndTime, String anchorId, String nickname, String uid, String displayId, Map<String, String> trackExtras, String title, String filePath, int videoRotate, String publicMissionParam, String shoppingExtras, User liveAuthor, int fromPromoteLive, int publishChannel) {
      this.liveType = liveType;
      this.liveId = liveId;
      this.liveTime = liveTime;
      this.selfVideo = selfVideo;
      this.watermarkLocation = watermarkLocation;
      this.highlightId = highlightId;
      this.promotionId = promotionId;
      this.recordStartTime = recordStartTime;
      this.recordEndTime = recordEndTime;
      this.anchorId = anchorId;
      this.nickname = nickname;
      this.uid = uid;
      this.displayId = displayId;
      this.trackExtras = trackExtras;
      this.title = title;
      this.filePath = filePath;
      this.videoRotate = videoRotate;
      this.publicMissionParam = publicMissionParam;
      this.shoppingExtras = shoppingExtras;
      this.liveAuthor = liveAuthor;
      this.fromPromoteLive = fromPromoteLive;
      this.publishChannel = publishChannel;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public LiveModel(String liveType, String liveId, String liveTime, boolean selfVideo, List watermarkLocation, String highlightId, String promotionId, String recordStartTime, String recordEndTime, String anchorId, String nickname, String uid, String displayId, Map trackExtras, String title, String filePath, int videoRotate, String publicMissionParam, String shoppingExtras, User liveAuthor, int fromPromoteLive, int publishChannel, int mask, DefaultConstructorMarker marker) {
      // Several defaults here are not null. Bit 1 gives liveType "live_record"; bits 4, 128, 256,
      // 512, 1024, 4096 and 16384 give empty strings; bit 16 gives a new ArrayList and bit 8192 a
      // new LinkedHashMap. Each masked call creates its own collections, so instances never share
      // them.
      this((mask & 1) != 0 ? "live_record" : liveType,
            (mask & 2) != 0 ? null : liveId,
            (mask & 4) != 0 ? "" : liveTime,
            (mask & 8) != 0 ? false : selfVideo,
            (mask & 16) != 0 ? new ArrayList() : watermarkLocation,
            (mask & 32) != 0 ? null : highlightId,
            (mask & 64) != 0 ? null : promotionId,
            (mask & 128) != 0 ? "" : recordStartTime,
            (mask & 256) != 0 ? "" : recordEndTime,
            (mask & 512) != 0 ? "" : anchorId,
            (mask & 1024) != 0 ? "" : nickname,
            (mask & 2048) != 0 ? null : uid,
            (mask & 4096) != 0 ? "" : displayId,
            (mask & 8192) != 0 ? new LinkedHashMap() : trackExtras,
            (mask & 16384) != 0 ? "" : title,
            (mask & 32768) != 0 ? null : filePath,
            (mask & 65536) != 0 ? 0 : videoRotate,
            (mask & 131072) != 0 ? null : publicMissionParam,
            (mask & 262144) != 0 ? null : shoppingExtras,
            (mask & 524288) != 0 ? null : liveAuthor,
            (mask & 1048576) != 0 ? 0 : fromPromoteLive,
            (mask & 2097152) != 0 ? 0 : publishChannel);
   }

   public LiveModel() {
      // 4194303 is 2^22 - 1, one bit for each of the 22 parameters. So liveType becomes
      // "live_record", the list and map become empty, and every other field takes its
      // empty-string, null, 0 or false default.
      this(null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, 4194303, null);
   }

   /**
    * Returns 0 because nothing written into the parcel is a file descriptor.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   public final String getAnchorId() {
      return this.anchorId;
   }

   public final String getDisplayId() {
      return this.displayId;
   }

   public final String getFilePath() {
      return this.filePath;
   }

   public final int getFromPromoteLive() {
      return this.fromPromoteLive;
   }

   public final String getHighlightId() {
      return this.highlightId;
   }

   public final User getLiveAuthor() {
      return this.liveAuthor;
   }

   public final String getLiveId() {
      return this.liveId;
   }

   public final String getLiveTime() {
      return this.liveTime;
   }

   public final String getLiveType() {
      return this.liveType;
   }

   public final String getNickname() {
      return this.nickname;
   }

   public final String getPromotionId() {
      return this.promotionId;
   }

   public final String getPublicMissionParam() {
      return this.publicMissionParam;
   }

   public final int getPublishChannel() {
      return this.publishChannel;
   }

   public final String getRecordEndTime() {
      return this.recordEndTime;
   }

   public final String getRecordStartTime() {
      return this.recordStartTime;
   }

   public final boolean getSelfVideo() {
      return this.selfVideo;
   }

   public final String getShoppingExtras() {
      return this.shoppingExtras;
   }

   public final String getTitle() {
      return this.title;
   }

   public final Map<String, String> getTrackExtras() {
      return this.trackExtras;
   }

   public final String getUid() {
      return this.uid;
   }

   public final int getVideoRotate() {
      return this.videoRotate;
   }

   public final List<Float> getWatermarkLocation() {
      return this.watermarkLocation;
   }

   public final void setAnchorId(String anchorId) {
      this.anchorId = anchorId;
   }

   public final void setDisplayId(String displayId) {
      this.displayId = displayId;
   }

   public final void setFilePath(String filePath) {
      this.filePath = filePath;
   }

   public final void setFromPromoteLive(int fromPromoteLive) {
      this.fromPromoteLive = fromPromoteLive;
   }

   public final void setHighlightId(String highlightId) {
      this.highlightId = highlightId;
   }

   public final void setLiveAuthor(User liveAuthor) {
      this.liveAuthor = liveAuthor;
   }

   public final void setLiveId(String liveId) {
      this.liveId = liveId;
   }

   public final void setLiveTime(String liveTime) {
      this.liveTime = liveTime;
   }

   public final void setLiveType(String liveType) {
      this.liveType = liveType;
   }

   public final void setNickname(String nickname) {
      this.nickname = nickname;
   }

   public final void setPromotionId(String promotionId) {
      this.promotionId = promotionId;
   }

   public final void setPublicMissionParam(String publicMissionParam) {
      this.publicMissionParam = publicMissionParam;
   }

   public final void setPublishChannel(int publishChannel) {
      this.publishChannel = publishChannel;
   }

   public final void setRecordEndTime(String recordEndTime) {
      this.recordEndTime = recordEndTime;
   }

   public final void setRecordStartTime(String recordStartTime) {
      this.recordStartTime = recordStartTime;
   }

   public final void setSelfVideo(boolean selfVideo) {
      this.selfVideo = selfVideo;
   }

   public final void setShoppingExtras(String shoppingExtras) {
      this.shoppingExtras = shoppingExtras;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setTrackExtras(Map<String, String> trackExtras) {
      this.trackExtras = trackExtras;
   }

   public final void setUid(String uid) {
      this.uid = uid;
   }

   public final void setVideoRotate(int videoRotate) {
      this.videoRotate = videoRotate;
   }

   public final void setWatermarkLocation(List<Float> watermarkLocation) {
      this.watermarkLocation = watermarkLocation;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The write order is the parcel format: readLiveModel must read the same types in the same
      // sequence. A field added or moved here needs the matching change there, or every later
      // value is read from the wrong position.
      parcel.writeString(this.liveType);
      parcel.writeString(this.liveId);
      parcel.writeString(this.liveTime);
      // The boolean goes out as the int 1 or 0, and the reader treats any non-zero int as true.
      parcel.writeInt(this.selfVideo ? 1 : 0);
      List<Float> watermarks = this.watermarkLocation;
      // For example, the list [0.25, 0.75] is written as the int 2 followed by the floats 0.25 and
      // 0.75, and an empty list is just the int 0.
      parcel.writeInt(watermarks.size());
      Iterator<Float> watermarkIterator = watermarks.iterator();

      while(watermarkIterator.hasNext()) {
         Float value = watermarkIterator.next();
         // Each element is unboxed here, so every element must be non-null.
         parcel.writeFloat(value.floatValue());
      }

      parcel.writeString(this.highlightId);
      parcel.writeString(this.promotionId);
      parcel.writeString(this.recordStartTime);
      parcel.writeString(this.recordEndTime);
      parcel.writeString(this.anchorId);
      parcel.writeString(this.nickname);
      parcel.writeString(this.uid);
      parcel.writeString(this.displayId);
      Map<String, String> extras = this.trackExtras;
      // Written as the entry count, then alternating key and value strings in the map's iteration
      // order. A null key or value goes out as a null string and reads back as null.
      parcel.writeInt(extras.size());
      Iterator<Map.Entry<String, String>> extrasIterator = extras.entrySet().iterator();

      while(extrasIterator.hasNext()) {
         Map.Entry<String, String> entry = extrasIterator.next();
         String key = entry.getKey();
         parcel.writeString(key);
         String value = entry.getValue();
         parcel.writeString(value);
      }

      parcel.writeString(this.title);
      parcel.writeString(this.filePath);
      parcel.writeInt(this.videoRotate);
      parcel.writeString(this.publicMissionParam);
      parcel.writeString(this.shoppingExtras);
      // Null is accepted and reads back as null; otherwise the object is written as serialized
      // bytes.
      parcel.writeSerializable(this.liveAuthor);
      parcel.writeInt(this.fromPromoteLive);
      parcel.writeInt(this.publishChannel);
   }

   @Metadata
   public static final class LiveModelCreator implements Creator {
      public LiveModelCreator() {
      }

      @Override
      public Object createFromParcel(Parcel parcel) {
         return this.readLiveModel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return this.createLiveModelArray(size);
      }

      /**
       * Mirrors writeToParcel field by field, so any difference in order or type between the two
       * shifts every later read.
       */
      public final LiveModel readLiveModel(Parcel parcel) {
         String liveType = parcel.readString();
         String liveId = parcel.readString();
         String liveTime = parcel.readString();
         boolean selfVideo;
         if(parcel.readInt() != 0) {
            selfVideo = true;
         } else {
            selfVideo = false;
         }

         // The count sizes the ArrayList up front. A negative count makes the ArrayList
         // constructor throw IllegalArgumentException before any float is read, and a count of 0
         // gives an empty list.
         int watermarkCount = parcel.readInt();
         ArrayList<Float> watermarkLocation = new ArrayList<>(watermarkCount);

         // Counts down to zero, reading one float per step, so exactly watermarkCount floats are
         // consumed.
         while(watermarkCount != 0) {
            watermarkLocation.add(Float.valueOf(parcel.readFloat()));
            watermarkCount--;
         }

         String highlightId = parcel.readString();
         String promotionId = parcel.readString();
         String recordStartTime = parcel.readString();
         String recordEndTime = parcel.readString();
         String anchorId = parcel.readString();
         String nickname = parcel.readString();
         String uid = parcel.readString();
         String displayId = parcel.readString();
         int extrasCount = parcel.readInt();
         // LinkedHashMap keeps the keys in the order they were written, and a negative count
         // throws here just as it does for the list. If a key came twice, the later value would
         // replace the earlier one.
         Map<String, String> trackExtras = new LinkedHashMap<>(extrasCount);

         while(extrasCount != 0) {
            String key = parcel.readString();
            String value = parcel.readString();
            trackExtras.put(key, value);
            extrasCount--;
         }

         String title = parcel.readString();
         String filePath = parcel.readString();
         int videoRotate = parcel.readInt();
         String publicMissionParam = parcel.readString();
         String shoppingExtras = parcel.readString();
         // The cast assumes the deserialized object is a User; anything else throws
         // ClassCastException.
         User liveAuthor = (User)parcel.readSerializable();
         int fromPromoteLive = parcel.readInt();
         int publishChannel = parcel.readInt();
         // Uses the all-args constructor, so no masked defaults apply here. A null liveType read
         // from the parcel stays null rather than becoming "live_record".
         return new LiveModel(liveType, liveId, liveTime, selfVideo, watermarkLocation, highlightId, promotionId, recordStartTime, recordEndTime, anchorId, nickname, uid, displayId, trackExtras, title, filePath, videoRotate, publicMissionParam, shoppingExtras, liveAuthor, fromPromoteLive, publishChannel);
      }

      /**
       * Returns an array of the requested size with every slot null, as
       * Parcelable.Creator.newArray expects.
       */
      public final LiveModel[] createLiveModelArray(int size) {
         return new LiveModel[size];
      }
   }
}
