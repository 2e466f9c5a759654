/*
 * Holds one merged group of POI service entries (service type, display name, icon, list of entries
 * and unified type). Gson fills it from the snake_case JSON keys, and it is passed between Android
 * components through a Parcel. writeToParcel and the nested creator's createFromParcel must stay
 * in lockstep. Both use this order: type name, name, icon flag plus icon, list flag plus size plus
 * elements, unified type name. Each nested icon and entry is written and read through its own
 * writeToParcel and CREATOR. equals, hashCode, toString and both parcel methods first call
 * PatchProxy.proxy and, when it reports isSupported, return its result instead of running their
 * own body.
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
 * POI 服务入口的 merge 结构体
 */
data class PoiServiceEntryMergeStruct(
    @SerializedName("service_type") var serviceType: PoiServiceType? = PoiServiceType
        .POI_SERVICE_PREORDER,
    @SerializedName("service_name") var serviceName: String? = "",
    @SerializedName("icon") var icon: UrlStruct? = null,
    @SerializedName("service_entry") var serviceEntry: MutableList<PoiServiceEntryStruct>? = mutableListOf(),
    @SerializedName("uni_service_type") var uniServiceType: UniPoiServiceType? = UniPoiServiceType
        .UniPoiServiceType_ClaimerType
) : Parcelable, Serializable {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in the outer class; the creator below keeps its
         * own separate field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<PoiServiceEntryMergeStruct> = PoiServiceEntryMergeStructCreator()
    }

    /**
     * Zero means the parcelled form carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class PoiServiceEntryMergeStructCreator : Parcelable.Creator<PoiServiceEntryMergeStruct> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Returns an array filled with nulls; the caller fills in the elements.
         */
        override fun newArray(size: Int): Array<PoiServiceEntryMergeStruct?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PoiServiceEntryMergeStruct {
            // When the proxy reports isSupported, its result is returned as-is and nothing is read
            // from the parcel.
            val proxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf(parcel),
                this,
                changeQuickRedirect,
                false,
                51726
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as PoiServiceEntryMergeStruct
            }
            // readString()!! throws if a null string was written, and valueOf throws
            // IllegalArgumentException for a name that is not a PoiServiceType constant;
            // writeToParcel writes the enum's name, so a round trip matches.
            val serviceType = PoiServiceType.valueOf(parcel.readString()!!)
            val serviceName = parcel.readString()
            // A non-zero int flag means a UrlStruct follows; zero means null, and nothing more is
            // read for the icon.
            val icon = with(parcel) { if (readInt() != 0) UrlStruct.CREATOR.createFromParcel(this) else null }
            // A leading flag marks whether the list is present, followed by its size and elements
            val serviceEntry = with(parcel) {
                // Flag 0 gives null, which stays distinct from an empty list (flag 1, size 0).
                val listLen = if (readInt() != 0) readInt() else null
                if (listLen == null) null
                else ArrayList<PoiServiceEntryStruct>(listLen).apply {
                    var tmpListLen = listLen
                    // The post-decrement means a size of 2 checks 2, then 1, and stops at 0, so
                    // exactly size elements are read.
                    while (tmpListLen-- != 0) {
                        this.add(PoiServiceEntryStruct.CREATOR.createFromParcel(this@with))
                    }
                }
            }
            // Read last, because writeToParcel writes it last; it has the same null and
            // unknown-name failure rules as serviceType.
            val uniServiceType = UniPoiServiceType.valueOf(parcel.readString()!!)
            return PoiServiceEntryMergeStruct(serviceType, serviceName, icon, serviceEntry, uniServiceType)
        }
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            51731
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        // All five fields must match; serviceEntry uses List equality, so lists match only with
        // equal elements in the same order.
        if (other !is PoiServiceEntryMergeStruct) return false

        if (this.serviceType != other.serviceType) return false
        if (this.serviceName != other.serviceName) return false
        if (this.icon != other.icon) return false
        if (this.serviceEntry != other.serviceEntry) return false
        if (this.uniServiceType != other.uniServiceType) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            51730
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Null fields add 0, and each step multiplies by 31 before adding the next field. With
        // only serviceName set to "a" (hash 97), the result is 97 * 31^3 = 2889727.
        var result = serviceType?.hashCode() ?: 0
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (serviceEntry?.hashCode() ?: 0)
        result = 31 * result + (uniServiceType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            51734
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "PoiServiceEntryMergeStruct(serviceType=$serviceType, serviceName=$serviceName, icon=$icon, " +
                "serviceEntry=$serviceEntry, uniServiceType=$uniServiceType)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the proxy handles the call, nothing is written to the parcel.
        if (PatchProxy.proxy(
                arrayOf(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                51735
            ).isSupported
        ) {
            return
        }
        // serviceType and uniServiceType must be non-null here, or !! throws.
        parcel.writeString(serviceType!!.name)
        parcel.writeString(serviceName)
        if (icon != null) { parcel.writeInt(1); icon!!.writeToParcel(parcel, 0) } else { parcel.writeInt(0) }
        // Example: a two-element list writes 1, then 2, then both entries in order; a null list
        // writes only 0.
        if (serviceEntry != null) {
            parcel.writeInt(1)
            parcel.writeInt(serviceEntry!!.size)
            serviceEntry!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else { parcel.writeInt(0) }
        parcel.writeString(uniServiceType!!.name)
    }
}
