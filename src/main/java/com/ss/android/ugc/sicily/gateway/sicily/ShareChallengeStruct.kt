/*
 * Holds two nullable strings that Gson maps from JSON, and carries them through a Parcel as two
 * strings in declaration order. equals, hashCode, toString, writeToParcel and the creator's
 * readFromParcel each consult PatchProxy.proxy first, and they use its result instead of their own
 * body when it reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareChallengeStruct(@SerializedName(value = "cha_name") var chaName: String? = null, @SerializedName(value = "author_name") var authorName: String? = null) : Parcelable, Serializable {
     companion object {
          @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
          @JvmField val CREATOR:Parcelable.Creator<ShareChallengeStruct> =  ShareChallengeStructCreator() 
     }
	override  fun equals(other: Any?): Boolean {
		
        val _result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52061 )
        if(_result.isSupported)  {
            return _result.result as Boolean
        } 
		// Two nulls match, while a null and an empty string differ.
		if (this === other) return true
		if (other !is ShareChallengeStruct) return false
		if (this.chaName != other.chaName) return false
		if (this.authorName != other.authorName) return false
		return true
	}

	/**
	 * If chaName is null and authorName has hash h, the result is 31 * 0 + h = h. If chaName has
	 * hash c and authorName is null, the result is 31 * c.
	 */
	override  fun hashCode(): Int {
		
        val _result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52060 )
        if(_result.isSupported)  {
            return _result.result as Int
        }
		val prime = 31
		var result = chaName?.hashCode() ?: 0
		result = prime * result + (authorName?.hashCode() ?: 0)
		return result
	}

	override  fun toString(): String {
		
        val _result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52063 )
        if(_result.isSupported)  {
            return _result.result as String
        }
		return "ShareChallengeStruct(chaName=$chaName," +" authorName=$authorName)"
	}

	override  fun describeContents() : Int { return 0}

	/**
	 * No presence flags are written, since writeString encodes null itself. readFromParcel must
	 * read chaName first and then authorName.
	 */
	override  fun writeToParcel(parcel: Parcel, p1: Int) {
		if(PatchProxy.proxy(arrayOf(parcel, p1), this, changeQuickRedirect, false, 52064 ).isSupported) 
{
			return
		}
		parcel?.writeString(chaName)
		parcel?.writeString(authorName)
	}

	/**
	 * createFromParcel and newArray forward to readFromParcel and createArray, and only
	 * readFromParcel checks the proxy.
	 */
	class ShareChallengeStructCreator : Parcelable.Creator<ShareChallengeStruct> {
		companion object {
			@JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		override fun createFromParcel(parcel: Parcel): ShareChallengeStruct = readFromParcel(parcel)

		override fun newArray(size: Int): Array<ShareChallengeStruct?> = createArray(size)

		/**
		 * The read order has to match writeToParcel. Because both values are plain strings,
		 * swapping the reads would exchange the fields without any error.
		 */
		fun readFromParcel(parcel: Parcel): ShareChallengeStruct {
			val _result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52059 )
			if(_result.isSupported)  {
				return _result.result as ShareChallengeStruct
			}
			val chaName = parcel.readString()
			val authorName = parcel.readString()
			return ShareChallengeStruct(chaName, authorName)
		}

		fun createArray(size: Int): Array<ShareChallengeStruct?> = arrayOfNulls(size)
	}
}
