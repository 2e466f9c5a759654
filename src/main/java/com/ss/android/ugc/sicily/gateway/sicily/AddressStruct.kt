/*
 * Models a location record whose nullable string fields map to snake_case JSON keys through Gson,
 * and which can also travel through Java serialization or an Android Parcel. writeToParcel and
 * AddressStructCreator.readFromParcel share one layout, with one string per field in declaration
 * order. Both methods first call PatchProxy, and when it reports isSupported the normal body is
 * skipped.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressStruct(
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("district")
    var district: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("simple_addr")
    var simpleAddr: String? = null,
    @SerializedName("city_code")
    var cityCode: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("ad_code_v2")
    var adCodeV2: String? = null,
    @SerializedName("city_code_v2")
    var cityCodeV2: String? = null,
    @SerializedName("addr_with_extra_info")
    var addrWithExtraInfo: String? = null,
    @SerializedName("im_addr")
    var imAddr: String? = null
):Serializable, Parcelable{
    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When the check reports isSupported, this method writes none of the fields.
        if (PatchProxy.proxy(arrayOf(dest, flags), this,
                changeQuickRedirect, false, 50453).isSupported
        ) {
            return
        }
        // The position of each string is the format. Province is read back from the first string
        // and imAddr from the twelfth. Adding a field to only one of the two lists shifts every
        // later value into the wrong property. A null field is written as a null string and reads
        // back as null.
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(district)
        dest.writeString(address)
        dest.writeString(simpleAddr)
        dest.writeString(cityCode)
        dest.writeString(country)
        dest.writeString(countryCode)
        dest.writeString(adCodeV2)
        dest.writeString(cityCodeV2)
        dest.writeString(addrWithExtraInfo)
        dest.writeString(imAddr)
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<AddressStruct> = AddressStructCreator()
    }
    class AddressStructCreator : Parcelable.Creator<AddressStruct> {
        override fun createFromParcel(source: Parcel): AddressStruct {
            return readFromParcel(source)
        }

        /**
         * Each argument consumes the next string, and named arguments are evaluated in the order
         * they are written. That is why this list must match the write order.
         */
        fun readFromParcel(source: Parcel): AddressStruct {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(source), this,
                changeQuickRedirect, false, 50447)
            return if (proxy.isSupported) {
                proxy.result as AddressStruct
            } else AddressStruct(
                province = source.readString(),
                city = source.readString(),
                district = source.readString(),
                address = source.readString(),
                simpleAddr = source.readString(),
                cityCode = source.readString(),
                country = source.readString(),
                countryCode = source.readString(),
                adCodeV2 = source.readString(),
                cityCodeV2 = source.readString(),
                addrWithExtraInfo = source.readString(),
                imAddr = source.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressStruct?> {
            return createArray(size)
        }

        fun createArray(size: Int): Array<AddressStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
