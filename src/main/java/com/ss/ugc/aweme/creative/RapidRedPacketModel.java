/*
 * Holds sixteen settings for a rapid red packet. Gson fills them from JSON through the
 * @SerializedName keys, and the object moves between Android components as a Parcelable or through
 * Java serialization. Callers build it either with the full constructor or with the no-argument
 * one, which goes through the masked constructor so that every field takes its default. The fields
 * are plain public state, and the getters and setters add no checks. writeToParcel and
 * Creator.readModel must visit the fields in the same order with the same encodings, because a
 * Parcel carries no field names.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class RapidRedPacketModel implements Parcelable, Serializable {
   /**
    * Android finds this static field by name when it rebuilds an object from a Parcel, and it
    * hands each Parcel to Creator.readModel.
    */
   public static final Parcelable.Creator<RapidRedPacketModel> CREATOR = new RapidRedPacketModel.Creator();
   @SerializedName("actual_award_num")
   public int actualAwardNum;
   @SerializedName("auto_show_red_packet")
   public boolean autoShowRedPacket;
   /**
    * challengeTaskKey is the one string whose masked default is an empty string rather than null.
    */
   @SerializedName("challenge_task_key")
   public String challengeTaskKey;
   /**
    * coefficient is the only float field, so it is the one value moved with writeFloat and
    * readFloat.
    */
   @SerializedName("coefficient")
   public float coefficient;
   @SerializedName("gold_sticker_from")
   public int goldStickerFrom;
   @SerializedName("limit_award_num")
   public int limitAwardNum;
   @SerializedName("limit_times")
   public int limitTimes;
   @SerializedName("minimum_award_num")
   public int minimumAwardNum;
   @SerializedName("is_next")
   public boolean next;
   @SerializedName("is_over_from_user")
   public boolean overFromUser;
   @SerializedName("publish_times")
   public int publishTimes;
   @SerializedName("is_red_pack")
   public boolean redPack;
   @SerializedName("red_packet_prop_type")
   public String redPacketPropType;
   @SerializedName("sticker_id")
   public String stickerId;
   /**
    * stickerType is the one int field whose masked default is -1 rather than 0.
    */
   @SerializedName("sticker_type")
   public int stickerType;
   @SerializedName("toast")
   public String toast;

   /**
    * Stores each argument as given, with no range or null checks. Both other constructors and
    * readModel end up here.
    */
   public RapidRedPacketModel(int publishTimes, int limitTimes, String toast, int actualAwardNum, boolean redPack, int minimumAwardNum, int limitAwardNum, float coefficient, boolean next, String stickerId, boolean overFromUser, int stickerType, String challengeTaskKey, int goldStickerFrom, boolean autoShowRedPacket, String redPacketPropType) {
      this.publishTimes = publishTimes;
      this.limitTimes = limitTimes;
      this.toast = toast;
      this.actualAwardNum = actualAwardNum;
      this.redPack = redPack;
      this.minimumAwardNum = minimumAwardNum;
      this.limitAwardNum = limitAwardNum;
      this.coefficient = coefficient;
      this.next = next;
      this.stickerId = stickerId;
      this.overFromUser = overFromUser;
      this.stickerType = stickerType;
      this.challengeTaskKey = challengeTaskKey;
      this.goldStickerFrom = goldStickerFrom;
      this.autoShowRedPacket = autoShowRedPacket;
      this.redPacketPropType = redPacketPropType;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public RapidRedPacketModel(int publishTimes, int limitTimes, String toast, int actualAwardNum, boolean redPack, int minimumAwardNum, int limitAwardNum, float coefficient, boolean next, String stickerId, boolean overFromUser, int stickerType, String challengeTaskKey, int goldStickerFrom, boolean autoShowRedPacket, String redPacketPropType, int mask, DefaultConstructorMarker marker) {
      // Bit n of mask covers the n-th parameter from the left, starting at bit 0 for publishTimes.
      // For example, mask 2048 (bit 11) resets only stickerType, to -1, and mask 4096 resets only
      // challengeTaskKey, to "". The marker argument is never read; it only keeps this signature
      // apart from the full constructor.
      this((mask & 1) != 0 ? 0 : publishTimes,
            (mask & 2) != 0 ? 0 : limitTimes,
            (mask & 4) != 0 ? null : toast,
            (mask & 8) != 0 ? 0 : actualAwardNum,
            (mask & 16) != 0 ? false : redPack,
            (mask & 32) != 0 ? 0 : minimumAwardNum,
            (mask & 64) != 0 ? 0 : limitAwardNum,
            (mask & 128) != 0 ? 0.0F : coefficient,
            (mask & 256) != 0 ? false : next,
            (mask & 512) != 0 ? null : stickerId,
            (mask & 1024) != 0 ? false : overFromUser,
            (mask & 2048) != 0 ? -1 : stickerType,
            (mask & 4096) != 0 ? "" : challengeTaskKey,
            (mask & 8192) != 0 ? 0 : goldStickerFrom,
            (mask & 16384) != 0 ? false : autoShowRedPacket,
            (mask & 32768) != 0 ? null : redPacketPropType);
   }

   public RapidRedPacketModel() {
      // Mask 65535 has all sixteen low bits set, so every argument passed here is replaced.
      // Numbers become 0, booleans false, and toast, stickerId and redPacketPropType null. The 0
      // passed for stickerType and the null for challengeTaskKey never reach the fields, which get
      // -1 and an empty string instead.
      this(0, 0, (String)null, 0, false, 0, 0, 0.0F, false, (String)null, false, 0, (String)null, 0, false, (String)null, 65535, (DefaultConstructorMarker)null);
   }

   public final int getActualAwardNum() {
      return this.actualAwardNum;
   }

   public final boolean getAutoShowRedPacket() {
      return this.autoShowRedPacket;
   }

   public final String getChallengeTaskKey() {
      return this.challengeTaskKey;
   }

   public final float getCoefficient() {
      return this.coefficient;
   }

   public final int getGoldStickerFrom() {
      return this.goldStickerFrom;
   }

   public final int getLimitAwardNum() {
      return this.limitAwardNum;
   }

   public final int getLimitTimes() {
      return this.limitTimes;
   }

   public final int getMinimumAwardNum() {
      return this.minimumAwardNum;
   }

   public final int getPublishTimes() {
      return this.publishTimes;
   }

   public final String getRedPacketPropType() {
      return this.redPacketPropType;
   }

   public final String getStickerId() {
      return this.stickerId;
   }

   public final int getStickerType() {
      return this.stickerType;
   }

   public final String getToast() {
      return this.toast;
   }

   public final boolean isNext() {
      return this.next;
   }

   public final boolean isOverFromUser() {
      return this.overFromUser;
   }

   public final boolean isRedPack() {
      return this.redPack;
   }

   public final void setActualAwardNum(int actualAwardNum) {
      this.actualAwardNum = actualAwardNum;
   }

   public final void setAutoShowRedPacket(boolean autoShowRedPacket) {
      this.autoShowRedPacket = autoShowRedPacket;
   }

   public final void setChallengeTaskKey(String challengeTaskKey) {
      this.challengeTaskKey = challengeTaskKey;
   }

   public final void setCoefficient(float coefficient) {
      this.coefficient = coefficient;
   }

   public final void setGoldStickerFrom(int goldStickerFrom) {
      this.goldStickerFrom = goldStickerFrom;
   }

   public final void setLimitAwardNum(int limitAwardNum) {
      this.limitAwardNum = limitAwardNum;
   }

   public final void setLimitTimes(int limitTimes) {
      this.limitTimes = limitTimes;
   }

   public final void setMinimumAwardNum(int minimumAwardNum) {
      this.minimumAwardNum = minimumAwardNum;
   }

   public final void setNext(boolean next) {
      this.next = next;
   }

   public final void setOverFromUser(boolean overFromUser) {
      this.overFromUser = overFromUser;
   }

   public final void setPublishTimes(int publishTimes) {
      this.publishTimes = publishTimes;
   }

   public final void setRedPack(boolean redPack) {
      this.redPack = redPack;
   }

   public final void setRedPacketPropType(String redPacketPropType) {
      this.redPacketPropType = redPacketPropType;
   }

   public final void setStickerId(String stickerId) {
      this.stickerId = stickerId;
   }

   public final void setStickerType(int stickerType) {
      this.stickerType = stickerType;
   }

   public final void setToast(String toast) {
      this.toast = toast;
   }

   @Override
   public int describeContents() {
      // Returns 0 because no file descriptors are written, so no content flags are reported.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Fields are written in constructor-parameter order, which is the order readModel reads
      // them. Moving one line here without moving the matching read would shift every later value.
      parcel.writeInt(this.publishTimes);
      parcel.writeInt(this.limitTimes);
      // writeString accepts null, and readString gives null back for it, so a null toast survives
      // the round trip.
      parcel.writeString(this.toast);
      parcel.writeInt(this.actualAwardNum);
      // Each boolean is stored as an int, 1 for true and 0 for false. readModel turns any nonzero
      // int back into true.
      parcel.writeInt(this.redPack ? 1 : 0);
      parcel.writeInt(this.minimumAwardNum);
      parcel.writeInt(this.limitAwardNum);
      parcel.writeFloat(this.coefficient);
      parcel.writeInt(this.next ? 1 : 0);
      parcel.writeString(this.stickerId);
      parcel.writeInt(this.overFromUser ? 1 : 0);
      parcel.writeInt(this.stickerType);
      parcel.writeString(this.challengeTaskKey);
      parcel.writeInt(this.goldStickerFrom);
      parcel.writeInt(this.autoShowRedPacket ? 1 : 0);
      parcel.writeString(this.redPacketPropType);
   }

   @Metadata
   public static final class Creator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         // Delegates to readModel. The raw Parcelable.Creator type makes this method return
         // Object.
         return this.readModel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         // Returns an array of nulls of the requested size, which Parcel uses when it reads arrays
         // of this type.
         return this.createArray(size);
      }

      public final RapidRedPacketModel readModel(Parcel parcel) {
         int publishTimes = parcel.readInt();
         int limitTimes = parcel.readInt();
         String toast = parcel.readString();
         int actualAwardNum = parcel.readInt();
         boolean redPack = parcel.readInt() != 0;

         // Java evaluates arguments left to right, so these inline reads consume the Parcel in the
         // order writeToParcel wrote minimumAwardNum through redPacketPropType. Reordering the
         // arguments would also reorder the reads.
         return new RapidRedPacketModel(publishTimes, limitTimes, toast, actualAwardNum, redPack, parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readString());
      }

      public final RapidRedPacketModel[] createArray(int size) {
         return new RapidRedPacketModel[size];
      }
   }
}
