/*
 * Holds a text shadow's radius, X/Y offsets and color, and moves it through Android Parcels.
 * writeToParcel writes three floats and then an int. The creator's createFromParcel hands off to
 * readShadowConfig, which reads them back in the same order, so both sides must change together.
 * genInstance yields a scaled copy.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.Keep

/**
 * 文字阴影配置：半径、X/Y偏移与颜色
 */
data class InnerEffectTextShadowConfig(val radius: Float = 0f, val offsetX: Float = 0f, val offsetY: Float = 0f, @ColorInt val color: Int = Color.GRAY) :
    Parcelable {

    companion object {

        @JvmField
        @Keep
        val CREATOR = InnerEffectTextShadowConfigCreator
    }

    object InnerEffectTextShadowConfigCreator : Parcelable.Creator<InnerEffectTextShadowConfig> {
        override fun newArray(size: Int): Array<InnerEffectTextShadowConfig?> {
            return createShadowConfigArray(size)
        }

        override fun createFromParcel(parcel: Parcel): InnerEffectTextShadowConfig {
            return readShadowConfig(parcel)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(radius)
        parcel.writeFloat(offsetX)
        parcel.writeFloat(offsetY)
        parcel.writeInt(color)
    }


    /**
     * 按比例缩放半径与偏移，颜色不变
     */
    fun genInstance(scale: Float): InnerEffectTextShadowConfig {
        // Example: radius 4 and offsets 2 and -1 at scale 1.5 become 6, 3 and -1.5, while a scale
        // of 0 zeroes all three.
        return InnerEffectTextShadowConfig(
            radius = radius * scale,
            offsetX = offsetX * scale,
            offsetY = offsetY * scale,
            color = color)
    }

    @Keep
    override fun describeContents(): Int {
        return 0
    }


}

@Keep
private fun createShadowConfigArray(size: Int): Array<InnerEffectTextShadowConfig?> {
    return arrayOfNulls(size)
}

private fun readShadowConfig(parcel: Parcel): InnerEffectTextShadowConfig {
    return InnerEffectTextShadowConfig(
        radius = parcel.readFloat(),
        offsetX = parcel.readFloat(),
        offsetY = parcel.readFloat(),
        color = parcel.readInt())
}
