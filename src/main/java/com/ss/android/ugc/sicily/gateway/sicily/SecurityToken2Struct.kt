/*
 * Holds four nullable strings that Gson fills from the JSON keys in the annotations, and carries
 * them through a Parcel or Java serialization. The setters, equals, hashCode, toString,
 * writeToParcel and the creator's readFromParcel each first pass their arguments to
 * PatchProxy.proxy with changeQuickRedirect and a fixed id. When the returned object reports
 * isSupported, its result is used (or nothing, for the void methods) and the normal body is
 * skipped. writeToParcel and readFromParcel store the strings by position with no keys, so both
 * must keep the same field order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

// The property setters carry other JVM names so that the patchable setters below own setXxx.
data class SecurityToken2Struct(@SerializedName(value = "space_name") @set:JvmName("updateSpaceName") var spaceName: String? = "", @SerializedName(value = "access_key_id") @set:JvmName("updateAccessKeyId") var accessKeyId: String? = "",
	@SerializedName(value = "secret_access_key") @set:JvmName("updateSecretAccessKey") var secretAccessKey: String? = "", @SerializedName(value = "session_token") @set:JvmName("updateSessionToken") var sessionToken: String? = "") : Parcelable, Serializable {
     /**
      * changeQuickRedirect is shared by all instances and passed to every PatchProxy call in this
      * class. CREATOR is the static field Android reads to rebuild instances from a Parcel.
      */
     companion object {
          @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
          @JvmField val CREATOR:Parcelable.Creator<SecurityToken2Struct> =  SecurityToken2StructCreator() 
     }
	/**
	 * When the proxy result reports isSupported, the assignment is skipped and accessKeyId keeps
	 * its old value. The three setters below follow the same pattern with their own ids.
	 */
	fun setAccessKeyId(value: String?) {
		if(PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 52051).isSupported) 
{
			return
		}
		accessKeyId =  value
	}

	fun setSecretAccessKey(value: String?) {
		if(PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 52043).isSupported) 
{
			return
		}
		secretAccessKey =  value
	}

	fun setSessionToken(value: String?) {
		if(PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 52042).isSupported) 
{
			return
		}
		sessionToken =  value
	}

	fun setSpaceName(value: String?) {
		if(PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 52049).isSupported) 
{
			return
		}
		spaceName =  value
	}

	/**
	 * Compares the four strings in turn with ==, so two nulls match while null and an empty string
	 * differ. A patched result is cast to Boolean.
	 */
	override  fun equals(other: Any?): Boolean {
		
        val _result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52046 )
        if(_result.isSupported)  {
            return _result.result as Boolean
        } 
		if (this === other) return true
		if (other !is SecurityToken2Struct) return false
		if (this.spaceName != other.spaceName) return false
		if (this.accessKeyId != other.accessKeyId) return false
		if (this.secretAccessKey != other.secretAccessKey) return false
		if (this.sessionToken != other.sessionToken) return false
		return true
	}

	/**
	 * Folds the four hashes as 31 * result + next, with null counted as 0, so values that are
	 * equal under equals get equal hashes. For example, if only sessionToken is non-null, the
	 * result is just that string's hash.
	 */
	override  fun hashCode(): Int {
		
        val _result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52044 )
        if(_result.isSupported)  {
            return _result.result as Int
        }
		val prime = 31
		var result = spaceName?.hashCode() ?: 0
		result = prime * result + (accessKeyId?.hashCode() ?: 0)
		result = prime * result + (secretAccessKey?.hashCode() ?: 0)
		result = prime * result + (sessionToken?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints all four fields in declaration order, and a null field shows as null.
	 */
	override  fun toString(): String {
		
        val _result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52047 )
        if(_result.isSupported)  {
            return _result.result as String
        }
		return "SecurityToken2Struct(spaceName=$spaceName," +" accessKeyId=$accessKeyId," +" secretAccessKey=$secretAccessKey," +" sessionToken=$sessionToken)"
	}

	override  fun describeContents() : Int { return 0}

	/**
	 * Writes the four strings in declaration order with no presence flags, because writeString can
	 * encode null itself. The flags argument p1 is only forwarded to the proxy.
	 */
	override  fun writeToParcel(parcel: Parcel, p1: Int) {
		if(PatchProxy.proxy(arrayOf(parcel, p1), this, changeQuickRedirect, false, 52048 ).isSupported) 
{
			return
		}
		parcel?.writeString(spaceName)
		parcel?.writeString(accessKeyId)
		parcel?.writeString(secretAccessKey)
		parcel?.writeString(sessionToken)
	}

	/**
	 * Rebuilds instances for Android. createFromParcel and newArray only forward to readFromParcel
	 * and createArray, and readFromParcel is the one that carries the proxy check.
	 */
	class SecurityToken2StructCreator : Parcelable.Creator<SecurityToken2Struct> {
		companion object {
			@JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		override fun createFromParcel(parcel: Parcel): SecurityToken2Struct = readFromParcel(parcel)

		override fun newArray(size: Int): Array<SecurityToken2Struct?> = createArray(size)

		/**
		 * Reads must follow writeToParcel's order exactly. Since every value is a plain string,
		 * swapping two reads would put values into the wrong fields without any error.
		 */
		fun readFromParcel(parcel: Parcel): SecurityToken2Struct {
			val _result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52041 )
			if(_result.isSupported)  {
				return _result.result as SecurityToken2Struct
			}
			val spaceName = parcel.readString()
			val accessKeyId = parcel.readString()
			val secretAccessKey = parcel.readString()
			val sessionToken = parcel.readString()
			return SecurityToken2Struct(spaceName, accessKeyId, secretAccessKey, sessionToken)
		}

		fun createArray(size: Int): Array<SecurityToken2Struct?> = arrayOfNulls(size)
	}
}
