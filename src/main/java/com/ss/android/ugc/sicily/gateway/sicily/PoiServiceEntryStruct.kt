/*
 * Describes one POI service entry: schema type, URL, source platform and platform name. Gson maps
 * it from JSON keys, and it is carried in a Parcel. The parcel layout is four strings: schema type
 * name, url, platform source name and platform name. writeToParcel writes them in that order, and
 * the nested creator reads them back in the same order. PoiServiceEntryMergeStruct writes and
 * reads its entry lists through these same two methods. equals, hashCode, toString and both parcel
 * methods first consult PatchProxy and return its result when it reports isSupported.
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
 * POI 服务入口结构体
 */
data class PoiServiceEntryStruct(
    @SerializedName("schema_type") var schemaType: PoiSchemaType? = PoiSchemaType.POI_SCHEMA_HTTP,
    @SerializedName("url") var url: String? = "",
    @SerializedName("platform_source") var platformSource: PoiPlatform? = PoiPlatform
        .POI_PLATFORM_UNKNOWN,
    @SerializedName("platform_name") var platformName: String? = null
) : Parcelable, Serializable {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call made by the outer class's methods.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Exposed as a static field so Parcel reading code, including PoiServiceEntryMergeStruct's
         * list reader, can rebuild entries.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PoiServiceEntryStruct> = PoiServiceEntryStructCreator()
    }

    /**
     * Zero means no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class PoiServiceEntryStructCreator : Parcelable.Creator<PoiServiceEntryStruct> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun newArray(size: Int): Array<PoiServiceEntryStruct?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PoiServiceEntryStruct {
            // A supported proxy result replaces the whole read, and the parcel position is left
            // untouched.
            val proxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf(parcel),
                this,
                changeQuickRedirect,
                false,
                51736
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as PoiServiceEntryStruct
            }
            // Throws if a null was written or the name is not a PoiSchemaType constant.
            val schemaType = PoiSchemaType.valueOf(parcel.readString()!!)
            val url = parcel.readString()
            // Same rule for PoiPlatform: a null or unknown name throws instead of falling back to
            // a default.
            val platformSource = PoiPlatform.valueOf(parcel.readString()!!)
            // readString returns null when null was written, so platformName keeps its nullability
            // across the round trip.
            val platformName = parcel.readString()
            return PoiServiceEntryStruct(schemaType, url, platformSource, platformName)
        }
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            51738
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        // Entries are equal only when all four fields match; the merge struct relies on this when
        // comparing entry lists.
        if (other !is PoiServiceEntryStruct) return false

        if (this.schemaType != other.schemaType) return false
        if (this.url != other.url) return false
        if (this.platformSource != other.platformSource) return false
        if (this.platformName != other.platformName) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            51737
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Null fields add 0. With only url set to "a" (hash 97), the result is 97 * 31^2 = 93217.
        var result = schemaType?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (platformSource?.hashCode() ?: 0)
        result = 31 * result + (platformName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            51742
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "PoiServiceEntryStruct(schemaType=$schemaType, url=$url, platformSource=$platformSource, platformName" +
                "=$platformName)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A supported proxy result skips every write.
        if (PatchProxy.proxy(
                arrayOf(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                51743
            ).isSupported
        ) {
            return
        }
        // schemaType and platformSource must be non-null, or !! throws; their names are written so
        // valueOf can map them back.
        parcel.writeString(schemaType!!.name)
        parcel.writeString(url)
        parcel.writeString(platformSource!!.name)
        parcel.writeString(platformName)
    }
}
