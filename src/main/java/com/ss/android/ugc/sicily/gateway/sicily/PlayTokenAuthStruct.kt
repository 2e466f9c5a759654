/*
 * Carries a video id, several token strings and a list of hosts from JSON, and passes them between
 * Android components as a Parcelable or as a Serializable. equals and hashCode work by value over
 * all five fields. writeToParcel writes four strings and then a string list, and CREATOR reads
 * them back in that same order, so both methods must change together.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * The defaults are empty strings and an empty list rather than null, yet every property stays
 * nullable, so null can still be assigned.
 */
data class PlayTokenAuthStruct(
  @SerializedName("vid")
  var vid: String? = "",
  @SerializedName("token")
  var token: String? = "",
  @SerializedName("auth")
  var auth: String? = "",
  @SerializedName("tv_token")
  var tvToken: String? = "",
  @SerializedName("hosts")
  var hosts: List<String>? = ArrayList()
) : Parcelable, Serializable {
  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    return (other is PlayTokenAuthStruct)
        && (this === other ||
        (this.vid == other.vid
            && this.token == other.token
            && this.auth == other.auth
            && this.tvToken == other.tvToken
            && this.hosts == other.hosts))
  }

  override fun hashCode(): Int {
    var result = this.vid?.hashCode() ?: 0
    result = 31 * result + (this.token?.hashCode() ?: 0)
    result = 31 * result + (this.auth?.hashCode() ?: 0)
    result = 31 * result + (this.tvToken?.hashCode() ?: 0)
    // The list's hashCode depends on its elements and their order, so two equal host lists hash
    // alike.
    result = 31 * result + (this.hosts?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "PlayTokenAuthStruct(vid=${this.vid}, token=${this.token}, auth=${this.auth}, tvToken=${this.tvToken}, hosts=${this.hosts})"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.vid)
    dest.writeString(this.token)
    dest.writeString(this.auth)
    dest.writeString(this.tvToken)
    // writeStringList accepts a null list, and createStringArrayList then reads it back as null.
    dest.writeStringList(this.hosts)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PlayTokenAuthStruct> {
      override fun createFromParcel(source: Parcel?) =
        source!!.run {
          // Hosts always come back as an ArrayList, which still equals the written list under the
          // List contract.
          PlayTokenAuthStruct(readString(),
              readString(),
              readString(),
              readString(),
              createStringArrayList())
        }

      override fun newArray(size: Int) =
        arrayOfNulls<PlayTokenAuthStruct>(size)
    }
  }
}
