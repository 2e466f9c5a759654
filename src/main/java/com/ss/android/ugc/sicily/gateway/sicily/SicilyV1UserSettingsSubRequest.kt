/*
 * Holds a sub-request of an int cache indicator and a last settings version string, with Gson
 * names from the annotations, and moves it through Android Parcels. Every override first calls
 * PatchProxy.proxy and, if the result reports the call as supported, returns that result without
 * running the code below it. The parcel form is a presence flag, the int only when present, then
 * the string, and readFromParcel must consume them in exactly that order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyV1UserSettingsSubRequest(
	@SerializedName("has_local_cache")
	var hasLocalCache: Int? = null,
	@SerializedName("last_settings_version")
	var lastSettingsVersion: String? = null,
):  Parcelable, Serializable {
	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 52781)
		if (result.isSupported) {
          return (result.result as Boolean)
        }

       if (this !== other) {
			// Returns true for the same instance; for any other object it needs this exact class
			// and equal values in both fields, null matching null.
			return (other is SicilyV1UserSettingsSubRequest) && this.hasLocalCache == other.hasLocalCache
			&& this.lastSettingsVersion == other.lastSettingsVersion
		} else return true
	}

	override fun hashCode(): Int {
		val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52780)
		if (result.isSupported) {
          return (result.result as Int)
        }

       // Example: hasLocalCache = 2 with lastSettingsVersion = null gives 31 * 2 + 0 = 62; both
       // null gives 0.
       var i = if ((this.hasLocalCache) != null) (this.hasLocalCache).hashCode() else 0
        i = 31 * (i) + (if ((this.lastSettingsVersion) != null) (this.lastSettingsVersion).hashCode() else 0)
        return i
	}

	override fun toString(): String {
		val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52784)
		if (result.isSupported) {
          return (result.result as String)
        }

       return "SicilyV1UserSettingsSubRequest(hasLocalCache=" + (this.hasLocalCache) + ", lastSettingsVersion=" + (this.lastSettingsVersion) + ")"
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (PatchProxy.proxy(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 52785).isSupported) {
          return
        }

      val tmpHasLocalCache = this.hasLocalCache
        if ((tmpHasLocalCache) != null) {
            // Flag 1 is followed by the value; flag 0 stands alone, so a null value takes one int
            // and a present one takes two.
            dest.writeInt(1)
            dest.writeInt(tmpHasLocalCache)
        } else {
            dest.writeInt(0)
        }
        // Parcel strings encode null on their own, so no flag precedes this one.
        dest.writeString(this.lastSettingsVersion)
    }

	class ParcelCreator : Parcelable.Creator<SicilyV1UserSettingsSubRequest> {
				override fun createFromParcel(parcel: Parcel): SicilyV1UserSettingsSubRequest
 {
				return readFromParcel(parcel)
				}

				  fun readFromParcel(parcel: Parcel): SicilyV1UserSettingsSubRequest {
        val result = PatchProxy.proxy(arrayOf<Any?>(parcel), this, ParcelCreator.changeQuickRedirect, false, 52779)
        if (result.isSupported) {
          return (result.result as SicilyV1UserSettingsSubRequest)
        }

       val _tmpHasLocalCache: Int?
        if (parcel.readInt() != 0) {
            _tmpHasLocalCache = parcel.readInt()
        } else {
            _tmpHasLocalCache = null
        }
        val _tmpLastSettingsVersion: String?
        _tmpLastSettingsVersion = parcel.readString()
        return SicilyV1UserSettingsSubRequest(_tmpHasLocalCache, _tmpLastSettingsVersion)
    }
			override fun newArray(size: Int): Array<SicilyV1UserSettingsSubRequest?>
 {
				// Gives a null-filled array of the requested size, as Parcelable.Creator expects.
				return arrayOfNulls(size)
				}

		companion object {
			@JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
		}
	}

	companion object {
		@JvmField
	    val CREATOR: Parcelable.Creator<SicilyV1UserSettingsSubRequest> = ParcelCreator()
     @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
