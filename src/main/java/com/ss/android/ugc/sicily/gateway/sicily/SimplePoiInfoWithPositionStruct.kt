/*
 * Pairs a nested simple POI struct with an optional list of position structs and moves them across
 * Android Parcels, with Gson key names and Java serialization too. writeToParcel emits the POI
 * struct with no presence flag, then a flag, a count and each position struct; parseFromParcel
 * reads in that same order, delegating each nested record to its type's CREATOR. Both return early
 * with the PatchProxy.proxy result when it reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * simplePoiInfo has no default, so every construction must supply it, while positionInfo defaults
 * to an empty list.
 */
data class SimplePoiInfoWithPositionStruct(
    @SerializedName("simple_poi_info")
    var simplePoiInfo: SimplePoiInfoStruct?,
    @SerializedName("position_info")
    var positionInfo: MutableList<PositionInfoStruct>? = mutableListOf<PositionInfoStruct>()
) : Parcelable, Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SimplePoiInfoWithPositionStruct> = SimplePoiInfoWithPositionStructCreator()
    }

    class SimplePoiInfoWithPositionStructCreator : Parcelable.Creator<SimplePoiInfoWithPositionStruct> {
        override fun createFromParcel(parcel: Parcel): SimplePoiInfoWithPositionStruct {
            return parseFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<SimplePoiInfoWithPositionStruct?> {
            return createArray(size)
        }

        fun parseFromParcel(parcel: Parcel): SimplePoiInfoWithPositionStruct {
            val result = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 52822)
            if (result.isSupported) {
                return result.result as SimplePoiInfoWithPositionStruct
            }

            // Read with no flag because writeToParcel always writes it first, so the position data
            // starts right after it.
            val __simplePoiInfo = SimplePoiInfoStruct.CREATOR.createFromParcel(parcel)
            var __positionInfo: MutableList<PositionInfoStruct>? = null
            // Flag 0 leaves positionInfo null; two items arrive as 1, 2 and then two nested
            // records, appended in order.
            if (parcel.readInt() != 0) {
                val N: Int = parcel.readInt()
                __positionInfo = ArrayList<PositionInfoStruct>(N)
                var m: Int = 0

                while (m++ < N) {
                    __positionInfo.add(PositionInfoStruct.CREATOR.createFromParcel(parcel))
                }
            }

            return SimplePoiInfoWithPositionStruct(__simplePoiInfo, __positionInfo)
        }

        fun createArray(size: Int): Array<SimplePoiInfoWithPositionStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 52829).isSupported) {
            return
        }

        // The !! throws when simplePoiInfo is null, since the format has no way to mark it absent.
        this.simplePoiInfo!!.writeToParcel(parcel, 0)
        if (this.positionInfo != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.positionInfo!!.size)
            for (positionInfoItem in this.positionInfo!!) {
                positionInfoItem.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

    }
}
