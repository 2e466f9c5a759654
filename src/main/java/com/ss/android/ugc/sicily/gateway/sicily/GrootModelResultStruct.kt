/*
 * Holds one Groot recommendation result: two optional flags and an optional list of
 * GrootInfoStruct. It is mapped to JSON keys through Gson and can be sent by Java serialization or
 * an Android Parcel. In the parcel, every nullable field starts with an int presence flag so null
 * can be told apart from a value. writeToParcel and ModelResultCreator.readFromParcel must walk
 * the fields in the same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

// 组成groot推荐结果的信息
data class GrootModelResultStruct(
        // 是否是首要结果
        @SerializedName("first_model_result")
        var firstModelResult: Boolean? = null,
        // groot推荐结果
        @SerializedName("ai_lab_groot_infos")
        var aiLabGrootInfos: List<GrootInfoStruct>? = ArrayList(),
        @SerializedName("allow_groot_research")
        var allowGrootResearch: Boolean? = null
): Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, f: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(p, f), this, changeQuickRedirect, false, 51044).isSupported) return
        // A nullable Boolean takes two ints when present: true is written as 1, 1 and false as 1,
        // 0, while null is a single 0.
        firstModelResult?.let { p.writeInt(1); p.writeInt(if (it) 1 else 0) } ?: p.writeInt(0)
        // Elements have no flags of their own, so [a, b] is written as 1, 2, then the fields of a
        // and then b; an empty list writes 1, 0 and reads back empty rather than null.
        aiLabGrootInfos?.let { p.writeInt(1); p.writeInt(it.size); it.forEach { it.writeToParcel(p, 0) } } ?: p.writeInt(0)
        allowGrootResearch?.let { p.writeInt(1); p.writeInt(if (it) 1 else 0) } ?: p.writeInt(0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GrootModelResultStruct> = ModelResultCreator()

        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class ModelResultCreator: Parcelable.Creator<GrootModelResultStruct> {
        override fun createFromParcel(p: Parcel): GrootModelResultStruct = readFromParcel(p)
        override fun newArray(size: Int): Array<GrootModelResultStruct?> = createArray(size)
        fun readFromParcel(p: Parcel): GrootModelResultStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(p), this, quickRedirect, false, 51038)
            // A supported redirect supplies the whole object and skips every read below.
            if (result.isSupported) return result.result as GrootModelResultStruct
            // Any nonzero value after the presence flag reads back as true.
            val f = if (p.readInt() == 0) null else (p.readInt() != 0)
            val grootInfoList = if (p.readInt() == 0) null else {
                // This count both presizes the list and fixes how many nested structs are read.
                val size = p.readInt()
                ArrayList<GrootInfoStruct>(size).apply {
                    repeat(size) { add(GrootInfoStruct.CREATOR.createFromParcel(p)) }
                }
            }
            val a = if (p.readInt() == 0) null else (p.readInt() != 0)
            // Arguments follow the constructor order: firstModelResult, the list, then
            // allowGrootResearch.
            return GrootModelResultStruct(f, grootInfoList, a)
        }
        fun createArray(size: Int): Array<GrootModelResultStruct?> = arrayOfNulls(size)
        companion object {
            @JvmField var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
