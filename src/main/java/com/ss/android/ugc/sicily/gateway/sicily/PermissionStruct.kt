/*
 * Holds eight nullable permission and toast settings that Gson fills from JSON through the
 * serialized names, and lets them travel between Android components as a Parcelable or as a Java
 * Serializable. equals and hashCode compare all eight fields by value, and a null field hashes as
 * 0. writeToParcel and CREATOR.createFromParcel must stay in step: both walk the fields in the
 * same order, ints with a presence flag and strings written directly. Adding, removing or
 * reordering a field therefore needs the same change in both methods.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so PermissionStruct() builds an instance with every field
 * null.
 */
data class PermissionStruct(
  @SerializedName("follow_toast")
  var followToast: Int? = null,
  @SerializedName("original_list")
  var originalList: Int? = null,
  @SerializedName("shop_toast")
  var shopToast: Int? = null,
  @SerializedName("share_toast")
  var shareToast: Int? = null,
  @SerializedName("follow_toast_type")
  var followToastType: Int? = null,
  @SerializedName("profile_toast")
  var profileToast: String? = null,
  @SerializedName("share_profile_toast")
  var shareProfileToast: String? = null,
  @SerializedName("following_follower_list_toast")
  var followingFollowerListToast: Int? = null
) : Parcelable, Serializable {
  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    // The type check comes first, so null or any other class gives false; the identity check only
    // skips the field-by-field comparison.
    return (other is PermissionStruct)
        && (this === other ||
        (this.followToast == other.followToast
            && this.originalList == other.originalList
            && this.shopToast == other.shopToast
            && this.shareToast == other.shareToast
            && this.followToastType == other.followToastType
            && this.profileToast == other.profileToast
            && this.shareProfileToast == other.shareProfileToast
            && this.followingFollowerListToast == other.followingFollowerListToast))
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 and wraps on Int overflow; with only followToast = 1 set, the
    // result is 31^7 wrapped to Int, which is 1742810335.
    var result = this.followToast?.hashCode() ?: 0
    result = 31 * result + (this.originalList?.hashCode() ?: 0)
    result = 31 * result + (this.shopToast?.hashCode() ?: 0)
    result = 31 * result + (this.shareToast?.hashCode() ?: 0)
    result = 31 * result + (this.followToastType?.hashCode() ?: 0)
    result = 31 * result + (this.profileToast?.hashCode() ?: 0)
    result = 31 * result + (this.shareProfileToast?.hashCode() ?: 0)
    result = 31 * result + (this.followingFollowerListToast?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "PermissionStruct(followToast=${this.followToast}, originalList=${this.originalList}, shopToast=${this.shopToast}, shareToast=${this.shareToast}, followToastType=${this.followToastType}, profileToast=${this.profileToast}, shareProfileToast=${this.shareProfileToast}, followingFollowerListToast=${this.followingFollowerListToast})"

  // Nullable ints are written as a presence flag (1 or 0), followed by the value when present.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // For example, followToast = 5 writes 1 then 5, while null writes just 0, so each nullable int
    // takes one or two int slots.
    this.followToast?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    }
        ?: run {
          dest.writeInt(0)
        }
    this.originalList?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    }
        ?: run {
          dest.writeInt(0)
        }
    this.shopToast?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    }
        ?: run {
          dest.writeInt(0)
        }
    this.shareToast?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    }
        ?: run {
          dest.writeInt(0)
        }
    this.followToastType?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    }
        ?: run {
          dest.writeInt(0)
        }
    // writeString encodes null itself, so these two need no flag, but they must be read back
    // between followToastType and followingFollowerListToast.
    dest.writeString(this.profileToast)
    dest.writeString(this.shareProfileToast)
    this.followingFollowerListToast?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    }
        ?: run {
          dest.writeInt(0)
        }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PermissionStruct> {
      // A null source fails at the !! with a NullPointerException.
      override fun createFromParcel(source: Parcel?) =
        source!!.run {
          // Kotlin evaluates arguments left to right, so reads happen in write order and each flag
          // decides whether the next int is consumed; the stream 0, 1, 7 gives followToast null
          // and originalList 7.
          PermissionStruct(if (readInt() != 0) readInt() else null,
              if (readInt() != 0) readInt() else null,
              if (readInt() != 0) readInt() else null,
              if (readInt() != 0) readInt() else null,
              if (readInt() != 0) readInt() else null,
              readString(),
              readString(),
              if (readInt() != 0) readInt() else null)
        }

      override fun newArray(size: Int) =
        arrayOfNulls<PermissionStruct>(size)
    }
  }
}
