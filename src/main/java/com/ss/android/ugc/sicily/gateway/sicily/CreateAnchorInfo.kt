/*
 * Holds five optional values for creating an anchor and moves them through Gson under their
 * SerializedName keys, Java serialization and Android parcels. writeToParcel and the nested
 * Creator must keep one field order, so changing either one means changing both. copy, equals,
 * hashCode, toString, writeToParcel and Creator.create first offer the call to PatchProxy with a
 * changeQuickRedirect field, and they run their own body only when the result is not supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Creation info for an anchor.
 *
 * @param[type] The anchor type.
 * @param[keyword] The keyword string.
 * @param[url] The url string.
 * @param[language] The language string.
 * @param[content] The content string.
 */
class CreateAnchorInfo(
    @SerializedName("type")
    var type: AnchorType? = null,
    @SerializedName("keyword")
    var keyword: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("content")
    var content: String? = null
) : Parcelable, Serializable {

    /**
     * The componentN functions let callers destructure an instance, as in val (type, keyword) =
     * info, and their numbering follows constructor order.
     */
    operator fun component1(): AnchorType? {
        return type
    }

    operator fun component2(): String? {
        return keyword
    }

    operator fun component3(): String? {
        return url
    }

    operator fun component4(): String? {
        return language
    }

    operator fun component5(): String? {
        return content
    }

    /**
     * Each parameter defaults to the current property, so copy(url = "u") keeps the other four
     * values, and the proxy receives the already resolved arguments.
     */
    fun copy(
        type: AnchorType? = this.type,
        keyword: String? = this.keyword,
        url: String? = this.url,
        language: String? = this.language,
        content: String? = this.content
    ): CreateAnchorInfo {
        // An installed hotfix patch may take over this call.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(type, keyword, url, language, content),
            this,
            changeQuickRedirect,
            false,
            50813
        )
        if (result.isSupported) {
            return result.result as CreateAnchorInfo
        }
        return CreateAnchorInfo(type, keyword, url, language, content)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 50815).isSupported) {
            return
        }
        // A 1 or 0 flag comes first because type is nullable, and the enum name follows only after
        // a 1; Creator.create reads the flag before it decides whether to read a name.
        type.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } else {
                parcel.writeInt(0)
            }
        }
        // Parcel's string methods carry null themselves, so these four strings need no flag.
        parcel.writeString(keyword)
        parcel.writeString(url)
        parcel.writeString(language)
        parcel.writeString(content)
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other), this,
            changeQuickRedirect, false, 50811
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The patch check runs before the identity test, so an installed patch decides even this
        // == this; a null or foreign other fails the is check and yields false.
        if (this === other) return true
        if (other !is CreateAnchorInfo) return false
        return type == other.type &&
                keyword == other.keyword &&
                url == other.url &&
                language == other.language &&
                content == other.content
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            50810
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Combines the fields with factor 31 in Int arithmetic, which wraps on overflow. With only
        // keyword = "a" the hash is 97 * 31 * 31 * 31 = 2889727, and all-null fields give 0.
        var hash = type?.hashCode() ?: 0
        hash = 31 * hash + (keyword?.hashCode() ?: 0)
        hash = 31 * hash + (url?.hashCode() ?: 0)
        hash = 31 * hash + (language?.hashCode() ?: 0)
        hash = 31 * hash + (content?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            50814
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "CreateAnchorInfo(type=$type, keyword=$keyword, url=$url, language=$language, content=$content)"
    }

    class Creator : Parcelable.Creator<CreateAnchorInfo> {

        override fun createFromParcel(parcel: Parcel): CreateAnchorInfo {
            return create(parcel)
        }

        override fun newArray(size: Int): Array<CreateAnchorInfo?> {
            return createArray(size)
        }

        fun create(parcel: Parcel): CreateAnchorInfo {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(parcel),
                this,
                changeQuickRedirect,
                false,
                50809
            )
            if (result.isSupported) {
                return result.result as CreateAnchorInfo
            }
            // Arguments are evaluated left to right, so the flag, the optional name and the four
            // strings are read in the order writeToParcel wrote them; valueOf throws if the name
            // matches no AnchorType.
            return CreateAnchorInfo(
                if (parcel.readInt() != 0) AnchorType.valueOf(parcel.readString()!!) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        fun createArray(size: Int): Array<CreateAnchorInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Inside Creator this field shadows the outer one, so create is redirected separately from
         * the instance methods.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<CreateAnchorInfo> = Creator()
    }
}
