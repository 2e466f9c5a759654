/*
 * Holds a sticker's placement (center, rotation, scale) and two pairs of start/end times under
 * short JSON keys for Gson. Subclasses override the open properties, and override clone() so that
 * copies keep their own type.
 */
package com.ss.android.ugc.tools.sticker.model

import com.google.gson.annotations.SerializedName

open class BaseStickerModel(

    @SerializedName("x")
    open var centerX: Float = 0F,

    @SerializedName("y")
    open var centerY: Float = 0F,

    @SerializedName("r")
    open var rotation: Float = 0F,

    @SerializedName("s")
    open var scale: Float = 1F,

    @SerializedName("mStartTime")
    open var startTime: Int = 0,

    @SerializedName("mEndTime")
    open var endTime: Int = 0,

    @SerializedName("mUIStartTime")
    open var uiStartTime: Int = 0,

    @SerializedName("mUIEndTime")
    open var uiEndTime: Int = 0
) : Cloneable {

    public override fun clone(): BaseStickerModel {
        return try {
            // Object.clone copies each field in turn, so the copy is shallow and keeps the runtime
            // subclass.
            super.clone() as BaseStickerModel
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            // The fallback is a fresh default model and carries no data from this one.
            BaseStickerModel()
        }

    }
}
