/*
 * Holds three optional fields, with Gson serialized names, and moves them across an Android
 * Parcel. writeToParcel and ExtraDataCreator.readFromParcel share one field order: callPerRefresh
 * as a plain string, then goldTaskStatus and goldTaskFlag, each as an int presence flag followed
 * by the value when set. Each overridden method first calls PatchProxy.proxy with
 * changeQuickRedirect and returns its result when isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyV1ExtraData(
    @SerializedName("call_per_refresh")
    var callPerRefresh: String? = null,

    @SerializedName("gold_task_status")
    var goldTaskStatus: Int? = null,

    @SerializedName("gold_task_flag")
    var goldTaskFlag: Int? = null,
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    /**
     * Example: callPerRefresh null, goldTaskStatus null, goldTaskFlag 2 writes a null string, then
     * 0, then 1 and 2. If the proxy reports isSupported, nothing is written.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        if (PatchProxy.proxy(arrayOf(p0, p1), this,
                changeQuickRedirect, false, 52726).isSupported) return
        p0.run {
            writeString(callPerRefresh)
            goldTaskStatus?.run {
                writeInt(1)
                writeInt(this)
            } ?: writeInt(0)
            goldTaskFlag?.run {
                writeInt(1)
                writeInt(this)
            } ?: writeInt(0)
        }
    }

    /**
     * Two instances are equal when all three properties match under ==, and nulls on both sides
     * count as a match.
     */
    override fun equals(other: Any?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(other), this,
            changeQuickRedirect, false, 52723)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        if (this === other) return true
        if (other !is SicilyV1ExtraData) return false
        if (callPerRefresh != other.callPerRefresh) return false
        if (goldTaskStatus != other.goldTaskStatus) return false
        if (goldTaskFlag != other.goldTaskFlag) return false
        return true
    }

    override fun hashCode(): Int {
        val patch = PatchProxy.proxy(arrayOf(), this,
            changeQuickRedirect, false, 52722)
        if (patch.isSupported) {
            return patch.result as Int
        }
        // Folds with multiplier 31 and treats null as 0, so an instance with every field null
        // hashes to 0.
        var result = callPerRefresh?.hashCode() ?: 0
        result = 31 * result + (goldTaskStatus?.hashCode() ?: 0)
        result = 31 * result + (goldTaskFlag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patch = PatchProxy.proxy(arrayOf(), this,
            changeQuickRedirect, false, 52725)
        if (patch.isSupported) {
            return patch.result as String
        }
        return "SicilyV1ExtraData(callPerRefresh=$callPerRefresh, goldTaskStatus=$goldTaskStatus, goldTaskFlag=$goldTaskFlag)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = ExtraDataCreator()
    }

    class ExtraDataCreator : Parcelable.Creator<SicilyV1ExtraData> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): SicilyV1ExtraData {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<SicilyV1ExtraData?> {
            return newExtraDataArray(size)
        }

        /**
         * Reads in the order writeToParcel writes, so the two methods must change together.
         */
        fun readFromParcel(p0: Parcel): SicilyV1ExtraData {
            val patch = PatchProxy.proxy(arrayOf(p0), this,
                changeQuickRedirect, false, 52721)
            if (patch.isSupported) {
                return patch.result as SicilyV1ExtraData
            }
            val extraData = p0.run {
                val callPerRefresh = readString()
                // A zero flag gives null without reading a value, and any non-zero flag is
                // followed by the stored int.
                val goldTaskStatus = if (readInt() != 0) readInt() else null
                val goldTaskFlag = if (readInt() != 0) readInt() else null
                SicilyV1ExtraData(callPerRefresh, goldTaskStatus, goldTaskFlag)
            }
            return extraData
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        fun newExtraDataArray(size: Int): Array<SicilyV1ExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
