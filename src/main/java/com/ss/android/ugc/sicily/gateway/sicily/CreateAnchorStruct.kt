/*
 * Carries an anchor's type, id, content and source through Gson, Java serialization and Android
 * parcels. The parcel layout is a presence flag and name for type, then id and content, then a
 * flag and name for source. writeToParcel produces this layout and Creator.create consumes it in
 * the same order. copy, equals, hashCode, toString, writeToParcel and create each let PatchProxy
 * answer first through a changeQuickRedirect field before running their own code.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CreateAnchorStruct(
        @SerializedName("type")
        var type: AnchorType? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("source")
        var source: AnchorSourceType? = null
) : Parcelable, Serializable {

    /**
     * Destructuring order matches the constructor: type, id, content, source.
     */
    operator fun component1(): AnchorType? {
        return type
    }

    operator fun component2(): String? {
        return id
    }

    operator fun component3(): String? {
        return content
    }

    operator fun component4(): AnchorSourceType? {
        return source
    }

    /**
     * Parameters default to the current values, so copy(id = "x") changes only id.
     */
    fun copy(
            type: AnchorType? = this.type,
            id: String? = this.id,
            content: String? = this.content,
            source: AnchorSourceType? = this.source
    ): CreateAnchorStruct {
        // An installed hotfix patch may take over this call.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(type, id, content, source), this, changeQuickRedirect, false, 50817)
        if (result.isSupported) {
            return (result.result as CreateAnchorStruct)
        }
        return CreateAnchorStruct(type, id, content, source)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 50819)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // Equality covers all four properties, and a null other fails the is check and returns
        // false.
        if (this === other) return true
        if (other !is CreateAnchorStruct) return false
        return type == other.type && id == other.id && content == other.content && source == other.source
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50818)
        if (result.isSupported) {
            return (result.result as Int)
        }
        // Uses the same 31-multiplier scheme over four fields. With only id = "a", the result is
        // 97 * 31 * 31 = 93217.
        var hash = type?.hashCode() ?: 0
        hash = 31 * hash + (id?.hashCode() ?: 0)
        hash = 31 * hash + (content?.hashCode() ?: 0)
        hash = 31 * hash + (source?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50821)
        if (result.isSupported) {
            return (result.result as String)
        }
        return "CreateAnchorStruct(type=$type, id=$id, content=$content, source=$source)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 50822).isSupported) {
            return
        }
        // The let block ends in writeString, which returns Unit rather than null, so the elvis
        // branch writes the 0 flag only when type itself is null.
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(id)
        parcel.writeString(content)
        // Source gets the same flag-then-name treatment and is placed last to match the final
        // argument read in create.
        source?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<CreateAnchorStruct> {

        override fun createFromParcel(parcel: Parcel): CreateAnchorStruct {
            return create(parcel)
        }

        override fun newArray(size: Int): Array<CreateAnchorStruct?> {
            return createArray(size)
        }

        fun create(parcel: Parcel): CreateAnchorStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 50816)
            if (result.isSupported) {
                return (result.result as CreateAnchorStruct)
            }
            // Arguments are read left to right, mirroring writeToParcel. After a nonzero flag,
            // readString must return a non-null name or the !! throws, and valueOf throws for a
            // name with no matching constant.
            return CreateAnchorStruct(
                    if (parcel.readInt() != 0) {
                        AnchorType.valueOf(parcel.readString()!!)
                    } else {
                        null
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        AnchorSourceType.valueOf(parcel.readString()!!)
                    } else {
                        null
                    }
            )
        }

        fun createArray(size: Int): Array<CreateAnchorStruct?> {
            return arrayOfNulls(size)
        }

        /**
         * Shadows the outer changeQuickRedirect inside Creator, so create is redirected on its
         * own.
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
        val CREATOR: Parcelable.Creator<CreateAnchorStruct> = Creator()
    }
}
