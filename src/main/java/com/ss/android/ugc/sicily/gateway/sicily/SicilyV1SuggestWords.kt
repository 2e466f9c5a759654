/*
 * Holds a list of suggested words together with type and source strings and a params object, and
 * carries them across Android Parcels; the Gson names come from the annotations. Each override
 * first calls PatchProxy.proxy and, when the result reports the call as supported, returns that
 * result instead of running the body below. writeToParcel and ParcelCreator.readFromParcel must
 * agree on field order: words, then type, then source, then params, with an int flag before the
 * nullable list and the nullable object. Fields are mutable vars, so equals and hashCode follow
 * whatever values the fields hold at call time.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * words defaults to an empty ArrayList rather than null, so a default instance parcels as flag 1
 * with size 0 and reads back as an empty list, not null.
 */
data class SicilyV1SuggestWords(
	@SerializedName("words")
	var words: MutableList<SicilyV1SuggestWord>? = ArrayList<SicilyV1SuggestWord>(),
	@SerializedName("type")
	var type: String? = null,
	@SerializedName("source")
	var source: String? = null,
	@SerializedName("params")
	var params: SicilyV1DataParams? = null,
):  Parcelable, Serializable {
	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 52760)
		if (result.isSupported) {
          return (result.result as Boolean)
        }

       // Identity returns true at once; otherwise the other object must be this class with every
       // field equal, and words is compared element by element through SicilyV1SuggestWord.equals.
       if (this !== other) {
			return (other is SicilyV1SuggestWords) && this.words == other.words
			&& this.type == other.type
			&& this.source == other.source
			&& this.params == other.params
		} else return true
	}

	override fun hashCode(): Int {
		val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52759)
		if (result.isSupported) {
          return (result.result as Int)
        }

       // Each null field adds 0, and each step multiplies the running value by 31 before adding
       // the next field's hash, so an instance whose fields are all null hashes to 0.
       var i = if ((this.words) != null) (this.words).hashCode() else 0
        i = 31 * (i) + (if ((this.type) != null) (this.type).hashCode() else 0)
        i = 31 * (i) + (if ((this.source) != null) (this.source).hashCode() else 0)
        i = 31 * (i) + (if ((this.params) != null) (this.params).hashCode() else 0)
        return i
	}

	override fun toString(): String {
		val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52762)
		if (result.isSupported) {
          return (result.result as String)
        }

       return "SicilyV1SuggestWords(words=" + (this.words) + ", type=" + (this.type) + ", source=" + (this.source) + ", params=" + (this.params) + ")"
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (PatchProxy.proxy(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 52763).isSupported) {
          return
        }

      val tmpWords = this.words
        if ((tmpWords) != null) {
            // Layout is flag 1, the element count, then each element's own parcel form with no
            // per-element flag; a lone flag 0 stands for a null list.
            dest.writeInt(1)
            dest.writeInt(tmpWords.size)
            for (el: SicilyV1SuggestWord in tmpWords) {
                el.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        // Parcel strings can carry null themselves, so type and source need no separate presence
        // flag.
        dest.writeString(this.type)
        dest.writeString(this.source)
        val tmpParams = this.params
        if ((tmpParams) != null) {
            dest.writeInt(1)
            tmpParams.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

	class ParcelCreator : Parcelable.Creator<SicilyV1SuggestWords> {
				override fun createFromParcel(parcel: Parcel): SicilyV1SuggestWords
 {
				return readFromParcel(parcel)
				}

				  fun readFromParcel(parcel: Parcel): SicilyV1SuggestWords {
        val result = PatchProxy.proxy(arrayOf<Any?>(parcel), this, ParcelCreator.changeQuickRedirect, false, 52757)
        if (result.isSupported) {
          return (result.result as SicilyV1SuggestWords)
        }

       var _tmpWords: MutableList<SicilyV1SuggestWord>? = null
        // The flag and count are read in the same order writeToParcel wrote them; a negative count
        // makes the ArrayList constructor throw.
        if (parcel.readInt() != 0) {
            val _tmpWords_size: Int = parcel.readInt()
            val _tmpWords_value: MutableList<SicilyV1SuggestWord> = ArrayList<SicilyV1SuggestWord>(_tmpWords_size)
            for (i in 0 until _tmpWords_size) {
                // Each element is read by SicilyV1SuggestWord.CREATOR, which must consume exactly
                // what that element's writeToParcel produced, or type, source and params below are
                // read from the wrong position.
                _tmpWords_value.add(SicilyV1SuggestWord.CREATOR.createFromParcel(parcel))
            }
            _tmpWords = _tmpWords_value
        }
        val _tmpType: String?
        _tmpType = parcel.readString()
        val _tmpSource: String?
        _tmpSource = parcel.readString()
        val _tmpParams: SicilyV1DataParams?
        if (parcel.readInt() != 0) {
            _tmpParams = SicilyV1DataParams.CREATOR.createFromParcel(parcel)
        } else {
            _tmpParams = null
        }
        return SicilyV1SuggestWords(_tmpWords, _tmpType, _tmpSource, _tmpParams)
    }
			override fun newArray(size: Int): Array<SicilyV1SuggestWords?>
 {
				// Returns an array of the requested size filled with nulls, as Parcelable.Creator
				// requires.
				return arrayOfNulls(size)
				}

		companion object {
			@JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
		}
	}

	companion object {
		@JvmField
	    val CREATOR: Parcelable.Creator<SicilyV1SuggestWords> = ParcelCreator()
     @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
