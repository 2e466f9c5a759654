/*
 * Wraps a single ReactionParams so it can travel inside a Parcel or be serialized, and Gson reads
 * it from the "reactionParams" JSON key. The no-argument constructor passes mask 1, which leaves
 * the field null. writeToParcel and Creator.readModel form one round trip through writeParcelable
 * and readParcelable.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.shortvideo.reaction.ReactionParams;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ReactionModel implements Parcelable, Serializable {
   public static final Parcelable.Creator<ReactionModel> CREATOR = new ReactionModel.Creator();
   @SerializedName("reactionParams")
   public ReactionParams reactionParams;

   public ReactionModel() {
      // Mask 1 sets bit 0, so reactionParams is null in the new object.
      this((ReactionParams)null, 1, (DefaultConstructorMarker)null);
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public ReactionModel(ReactionParams reactionParams, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : reactionParams);
   }

   public ReactionModel(ReactionParams reactionParams) {
      this.reactionParams = reactionParams;
   }

   public final ReactionParams getReactionparams() {
      return this.reactionParams;
   }

   public final void setReactionparams(ReactionParams reactionParams) {
      this.reactionParams = reactionParams;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // writeParcelable records the object's class name before its contents. A null field is
      // written as a null marker and reads back as null.
      parcel.writeParcelable(this.reactionParams, flags);
   }

   @Metadata
   public static final class Creator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return this.readModel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return this.createArray(size);
      }

      public final ReactionModel readModel(Parcel parcel) {
         // The class loader of ReactionModel is used to find the ReactionParams class named in the
         // Parcel.
         ReactionParams params = (ReactionParams)parcel.readParcelable(ReactionModel.class.getClassLoader());
         return new ReactionModel(params);
      }

      public final ReactionModel[] createArray(int size) {
         return new ReactionModel[size];
      }
   }
}
