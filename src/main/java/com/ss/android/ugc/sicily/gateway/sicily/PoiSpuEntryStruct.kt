/*
 * Describes a POI SPU entry made of a schema type, URL and title. Gson maps it from JSON keys, and
 * it is carried between Android components in a Parcel. writeToParcel writes three strings (schema
 * type name, url, title), and the nested creator reads them back in that order. equals, hashCode,
 * toString and both parcel methods first consult PatchProxy and return its result when it reports
 * isSupported.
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
 * POI SPU 入口结构体
 */
data class PoiSpuEntryStruct(
    @SerializedName("schema_type") var schemaType: PoiSchemaType? = PoiSchemaType.POI_SCHEMA_HTTP,
    @SerializedName("url") var url: String? = "",
    @SerializedName("title") var title: String? = null
) : Parcelable, Serializable {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call made by the outer class's methods.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Exposed as a static field so Android can find it when rebuilding this type from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PoiSpuEntryStruct> = PoiSpuEntryStructCreator()
    }

    /**
     * Zero means no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class PoiSpuEntryStructCreator : Parcelable.Creator<PoiSpuEntryStruct> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun newArray(size: Int): Array<PoiSpuEntryStruct?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PoiSpuEntryStruct {
            // A supported proxy result is returned without reading the parcel.
            val proxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf(parcel),
                this,
                changeQuickRedirect,
                false,
                51750
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as PoiSpuEntryStruct
            }
            // Throws if a null string was written or the name is not a PoiSchemaType constant.
            val schemaType = PoiSchemaType.valueOf(parcel.readString()!!)
            val url = parcel.readString()
            // title may come back as null, matching a null written by writeToParcel.
            val title = parcel.readString()
            return PoiSpuEntryStruct(schemaType, url, title)
        }
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            51752
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        // Structural equality over all three fields, where a null matches only another null.
        if (other !is PoiSpuEntryStruct) return false

        if (this.schemaType != other.schemaType) return false
        if (this.url != other.url) return false
        if (this.title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            51751
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Null fields add 0. With only title set to "a" (hash 97), the result is 97.
        var result = schemaType?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            51756
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "PoiSpuEntryStruct(schemaType=$schemaType, url=$url, title=$title)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A supported proxy result skips every write.
        if (PatchProxy.proxy(
                arrayOf(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                51757
            ).isSupported
        ) {
            return
        }
        // schemaType must be non-null or !! throws; url and title may be null.
        parcel.writeString(schemaType!!.name)
        parcel.writeString(url)
        parcel.writeString(title)
    }
}
