/*
 * Holds a settings request made of an int cache indicator and the last settings version string,
 * named for Gson by the annotations, and carries it across Android Parcels. Each override first
 * calls PatchProxy.proxy and returns its result whenever that result reports the call as
 * supported. The parcel form is a presence flag, then the int if present, then the nullable
 * string, and ParcelCreator.readFromParcel reads them back in that same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyV1UserSettingsRequest(
	@SerializedName("has_local_cache")
	var hasLocalCache: Int? = null,
	@SerializedName("last_settings_version")
	var lastSettingsVersion: String? = null,
):  Parcelable, Serializable {
	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 52766)
		if (result.isSupported) {
          return (result.result as Boolean)
        }

       if (this !== other) {
			// Identity short-circuits to true; otherwise the other object must be this class with
			// equal fields, where two nulls count as equal.
			return (other is SicilyV1UserSettingsRequest) && this.hasLocalCache == other.hasLocalCache
			&& this.lastSettingsVersion == other.lastSettingsVersion
		} else return true
	}

	override fun hashCode(): Int {
		val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52765)
		if (result.isSupported) {
          return (result.result as Int)
        }

       // Example: hasLocalCache = 1 and lastSettingsVersion = null give 31 * 1 + 0 = 31.
       var i = if ((this.hasLocalCache) != null) (this.hasLocalCache).hashCode() else 0
        i = 31 * (i) + (if ((this.lastSettingsVersion) != null) (this.lastSettingsVersion).hashCode() else 0)
        return i
	}

	override fun toString(): String {
		val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52767)
		if (result.isSupported) {
          return (result.result as String)
        }

       return "SicilyV1UserSettingsRequest(hasLocalCache=" + (this.hasLocalCache) + ", lastSettingsVersion=" + (this.lastSettingsVersion) + ")"
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (PatchProxy.proxy(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 52769).isSupported) {
          return
        }

      val tmpHasLocalCache = this.hasLocalCache
        if ((tmpHasLocalCache) != null) {
            // A present value 5 writes the ints 1 and 5, while null writes only 0, so the reader
            // must check the flag before reading a second int.
            dest.writeInt(1)
            dest.writeInt(tmpHasLocalCache)
        } else {
            dest.writeInt(0)
        }
        // Written last, after the int section, so it must also be read last.
        dest.writeString(this.lastSettingsVersion)
    }

	class ParcelCreator : Parcelable.Creator<SicilyV1UserSettingsRequest> {
				override fun createFromParcel(parcel: Parcel): SicilyV1UserSettingsRequest
 {
				return readFromParcel(parcel)
				}

				  fun readFromParcel(parcel: Parcel): SicilyV1UserSettingsRequest {
        val result = PatchProxy.proxy(arrayOf<Any?>(parcel), this, ParcelCreator.changeQuickRedirect, false, 52764)
        if (result.isSupported) {
          return (result.result as SicilyV1UserSettingsRequest)
        }

       val _tmpHasLocalCache: Int?
        if (parcel.readInt() != 0) {
            _tmpHasLocalCache = parcel.readInt()
        } else {
            _tmpHasLocalCache = null
        }
        val _tmpLastSettingsVersion: String?
        _tmpLastSettingsVersion = parcel.readString()
        return SicilyV1UserSettingsRequest(_tmpHasLocalCache, _tmpLastSettingsVersion)
    }
			override fun newArray(size: Int): Array<SicilyV1UserSettingsRequest?>
 {
				// Returns a null-filled array of the given size for Parcelable.Creator.
				return arrayOfNulls(size)
				}

		companion object {
			@JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
		}
	}

	companion object {
		@JvmField
	    val CREATOR: Parcelable.Creator<SicilyV1UserSettingsRequest> = ParcelCreator()
     @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
