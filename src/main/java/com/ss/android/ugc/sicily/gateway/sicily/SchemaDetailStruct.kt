/*
 * Holds up to three optional nested structs (video, challenge, user), filled by Gson from the JSON
 * keys shown and passed between Android components as a Parcel or through Java serialization.
 * writeToParcel and readFromParcel must stay in lockstep. For each field, in the order video,
 * challenge, user, an int flag is written, and when it is nonzero the nested struct's own parcel
 * data follows. equals, hashCode and toString are written out by hand over the same three fields.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

public data class SchemaDetailStruct(
    @SerializedName("video")
    public var video: CommandTransVideoStruct? = null,
    @SerializedName("challenge")
    public var challenge: CommandTransChallengeStruct? = null,
    @SerializedName("user")
    public var user: CommandTransUserStruct? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is com.ss.android.ugc.sicily.gateway.sicily.SchemaDetailStruct) {
      return video == other.video &&
          challenge == other.challenge &&
          user == other.user    }
    return false  }

  override fun hashCode(): Int {
    // A null field adds 0 through Kotlin's nullable hashCode, so an all-null instance hashes to 0.
    // With field hashes a, b and c, the result is 31*(31*a+b)+c.
    var _result: Int = video.hashCode()
    _result = 31 * _result + challenge.hashCode()
    _result = 31 * _result + user.hashCode()
    return _result  }

  override fun toString(): String = "SchemaDetailStruct(video=" +
      video +
      ", challenge=" +
      challenge +
      ", user=" +
      user +
      ")"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nested struct is preceded by a presence flag
        video?.let {
            dest.writeInt(1)
            // The nested struct always gets flags 0 here, whatever flags this call received.
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        challenge?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        user?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    public companion object CREATOR : Parcelable.Creator<SchemaDetailStruct> {

    private fun readFromParcel(parcel: Parcel): SchemaDetailStruct {
        // Any nonzero flag means the struct is present. Flags and nested payloads must be read in
        // exactly the order they were written, or every later field is read from the wrong
        // position.
        val _video: CommandTransVideoStruct? = if (parcel.readInt() != 0)
            CommandTransVideoStruct.CREATOR.createFromParcel(parcel) else null
        val _challenge: CommandTransChallengeStruct? = if (parcel.readInt() != 0)
            CommandTransChallengeStruct.CREATOR.createFromParcel(parcel) else null
        val _user: CommandTransUserStruct? = if (parcel.readInt() != 0)
            CommandTransUserStruct.CREATOR.createFromParcel(parcel) else null
        return SchemaDetailStruct(_video, _challenge, _user)
    }

      override fun createFromParcel(parcel: Parcel): SchemaDetailStruct {
        return readFromParcel(parcel)
    }

    /**
     * Every slot starts as null, for the Parcelable framework to fill.
     */
    override fun newArray(size: Int): Array<SchemaDetailStruct?> = kotlin.arrayOfNulls(size)
    }
}
