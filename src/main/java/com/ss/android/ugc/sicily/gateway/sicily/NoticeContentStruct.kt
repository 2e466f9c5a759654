/*
 * Holds a notice's header and footer strings plus a list of NoticeTextKvStruct entries, under the
 * JSON keys "header", "footer" and "texts". The list defaults to an empty ArrayList but may be set
 * to null. As with the other structs, the data-class helpers and writeToParcel defer to PatchProxy
 * when it reports isSupported. The parcel format is the two strings, then a presence flag, and,
 * when the list exists, its size followed by each element. NoticeContentStructCreator rebuilds the
 * elements through NoticeTextKvStruct.CREATOR.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NoticeContentStruct(
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("footer")
    var footer: String? = null,
    @SerializedName("texts")
    var texts: List<NoticeTextKvStruct>? = arrayListOf<NoticeTextKvStruct>()) : Parcelable,
    Serializable {

    operator fun component1(): String? = header

    operator fun component2(): String? = footer

    /**
     * component3 returns the stored list itself, so changes made through it are visible in this
     * object.
     */
    operator fun component3(): List<NoticeTextKvStruct>? = texts

    /**
     * The texts list is passed by reference, so the copy and the original share the same list.
     */
    fun copy(
        header: String? = this.header,
        footer: String? = this.footer,
        texts: List<NoticeTextKvStruct>? = this.texts): NoticeContentStruct {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(header, footer, texts), this, changeQuickRedirect, false, 51423)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as NoticeContentStruct
        }
        return NoticeContentStruct(header, footer, texts)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51419)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is NoticeContentStruct) return false


        if (header != other.header) return false
        if (footer != other.footer) return false
        // Lists compare element by element with each NoticeTextKvStruct's equals. An empty list
        // and null are not equal.
        if (texts != other.texts) return false
        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51418)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        var result = header?.hashCode() ?: 0
        result = 31 * result + (footer?.hashCode() ?: 0)
        // A list's hash depends on its elements, so mutating the shared list changes this object's
        // hash.
        result = 31 * result + (texts?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51420)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "NoticeContentStruct(header=$header, footer=$footer, texts=$texts)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags),
                this, changeQuickRedirect, false, 51422).isSupported) {
            return
        }
        parcel.writeString(header)
        parcel.writeString(footer)
        // An empty list writes 1 and 0 and reads back as an empty list, while null writes only 0
        // and reads back as null. This keeps the two cases distinct.
        if (texts != null) {
            parcel.writeInt(1)
            parcel.writeInt(texts!!.size)
            // Elements are written back to back with no separators, so each NoticeTextKvStruct
            // must read exactly what it writes, or later elements shift.
            for (i in texts!!)
                i.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class NoticeContentStructCreator : Parcelable.Creator<NoticeContentStruct> {
        override fun createFromParcel(parcel: Parcel): NoticeContentStruct {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<NoticeContentStruct?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): NoticeContentStruct {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel), this, redirect, false, 51417)
            if (proxy.isSupported) {
                return proxy.result as NoticeContentStruct
            }
            return NoticeContentStruct(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The count comes from the size written by writeToParcel and also sizes the
                    // ArrayList up front. A count of 0 skips the loop and yields an empty list.
                    var count = parcel.readInt()
                    val list = ArrayList<NoticeTextKvStruct>(count)
                    while (count != 0) {
                        // Each element consumes its own bytes from the shared parcel in write
                        // order.
                        list.add(NoticeTextKvStruct.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    list
                } else null)
        }

        fun createArray(size: Int): Array<NoticeContentStruct?> {
            return arrayOfNulls(size)
        }


        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android resolves this static CREATOR field by reflection when it recreates a
         * NoticeContentStruct from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeContentStruct> = NoticeContentStructCreator()
    }
}
