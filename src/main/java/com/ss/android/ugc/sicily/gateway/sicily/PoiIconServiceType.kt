/*
 * Pairs a service type enum with an icon and an icon-style enum, mapped from JSON keys and carried
 * in Android parcels or through Java serialization. Enums go into the parcel as their names. The
 * icon is written inline by UrlStruct's own writeToParcel, so createFromParcel rebuilds it with
 * UrlStruct.CREATOR between the two enum reads. Every override asks PatchProxy.proxy first and
 * returns its result only when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiIconServiceType(
        @SerializedName("service_type")
        var serviceType: PoiServiceType = PoiServiceType.POI_SERVICE_PREORDER,
        @SerializedName("icon")
        var icon: UrlStruct,
        @SerializedName("service_icon_type")
        var serviceIconType: PoiServiceIconType = PoiServiceIconType.PoiServiceIconType_Queue): Parcelable, Serializable {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR = PoiIconServiceTypeCreator()
    }

    override fun describeContents(): Int = 0

    class PoiIconServiceTypeCreator() : Parcelable.Creator<PoiIconServiceType> {
        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun createFromParcel(parcel: Parcel): PoiIconServiceType = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51665).run {
            if (isSupported) {
                result as PoiIconServiceType
            } else {
                // Enum names written by writeToParcel are read back with valueOf. It throws if a
                // constant was renamed or removed between the write and the read, and the !!
                // throws if the string is null.
                val value_serviceType = PoiServiceType.valueOf(parcel.readString()!!)
                // This consumes exactly the bytes UrlStruct wrote, leaving the parcel positioned
                // at the service icon type name.
                val value_icon = UrlStruct.CREATOR.createFromParcel(parcel)
                val value_serviceIconType = PoiServiceIconType.valueOf(parcel.readString()!!)
                PoiIconServiceType(value_serviceType, value_icon, value_serviceIconType)
            }
        }

        override fun newArray(size: Int): Array<PoiIconServiceType?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51667).run {
        if (isSupported) {
            result as Boolean
        } else {
            // The named receiver is needed because this inside run refers to the proxy result.
            if (this@PoiIconServiceType === other) true
            else other is PoiIconServiceType &&
                    serviceType == other.serviceType &&
                    icon == other.icon &&
                    serviceIconType == other.serviceIconType
        }
    }

    override fun hashCode(): Int = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51666).run {
        if (isSupported) {
            result as Int
        } else {
            // No null checks are needed, since all three fields have non-null types.
            var result = serviceType.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + serviceIconType.hashCode()
            result
        }
    }

    override fun toString(): String = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51670).run {
        if (isSupported) {
            result as String
        } else {
            "PoiIconServiceType(serviceType=$serviceType, icon=$icon, serviceIconType=$serviceIconType)"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51673).run {
        if (isSupported) {
            Unit
        } else {
            parcel.writeString(serviceType.name)

            // The nested icon gets flags 0 rather than the flags passed in.
            icon.writeToParcel(parcel, 0)

            parcel.writeString(serviceIconType.name)

        }
    }

}
