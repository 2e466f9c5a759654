/*
 * Holds an effect type, an optional video effect resource, and raw data, resource type, schema and
 * keyword strings, bound to JSON keys via Gson and sent across Android components as a Parcel.
 * writeToParcel and EffectEggCreator.createFromParcel must agree on field order: int effect type,
 * flagged resource, then four strings. Each side first calls PatchProxy.proxy and returns early
 * when it reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Three strings default to empty and keyword defaults to null. These defaults apply only where the
 * constructor runs without that argument, since createFromParcel passes every field explicitly.
 */
data class CommentEffectEgg(@SerializedName("effect_type") var effectType: Int = 0,
                            @SerializedName("video_effect_resource") var videoEffectResource: VideoEffectResource? = null,
                            @SerializedName("raw_data") var rawData: String? = "",
                            @SerializedName("resource_type") var resourceType: String? = "",
                            @SerializedName("schema") var schema: String? = "",
                            @SerializedName("keyword") var keyword: String? = null) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    // The nullable resource is preceded by an int flag telling whether it is present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When isSupported is reported, nothing is written here.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50690).isSupported) {
            return
        }
        parcel.writeInt(effectType)
        // Flag 1 is followed by the resource's own parcel data, while flag 0 stands alone. For
        // example, a null resource adds just one int before rawData.
        videoEffectResource?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) }
                ?: run { parcel.writeInt(0) }
        parcel.writeString(rawData)
        parcel.writeString(resourceType)
        parcel.writeString(schema)
        parcel.writeString(keyword)
    }

    class EffectEggCreator : Parcelable.Creator<CommentEffectEgg> {
        override fun createFromParcel(parcel: Parcel): CommentEffectEgg {
            // A supported proxy result replaces the whole read and is cast to CommentEffectEgg.
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50681)
            if (result.isSupported) {
                return result.result as CommentEffectEgg
            }
            return CommentEffectEgg(
                    effectType = parcel.readInt(),
                    videoEffectResource = if (parcel.readInt() != 0) VideoEffectResource.CREATOR.createFromParcel(parcel) else null,
                    rawData = parcel.readString(),
                    resourceType = parcel.readString(),
                    schema = parcel.readString(),
                    keyword = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommentEffectEgg?> {
            return arrayOfNulls<CommentEffectEgg?>(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentEffectEgg> = EffectEggCreator()
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
