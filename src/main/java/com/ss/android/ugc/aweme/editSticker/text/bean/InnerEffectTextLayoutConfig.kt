/*
 * Holds a text-sticker layout (arrangement type, orientation, rotation, four paddings, a list of
 * per-text configs and an extra config) and carries it across a Parcel. writeToParcel writes the
 * fields in a fixed order, and LayoutConfigCreator.readConfig reads them back in exactly that
 * order. Nested configs are written through their own writeToParcel and read through their own
 * CREATOR. Changing the order on one side without the other shifts and corrupts every later field.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable

data class InnerEffectTextLayoutConfig(
    val layoutType: ArrangeType = ArrangeType.LINEAR,
    val orientation: Int = 1,
    val rotation: Float = 0f,
    val paddingStart: Int = 0,
    val paddingEnd: Int = 0,
    val paddingTop: Int = 0,
    val paddingBottom: Int = 0,
    val textConfigs: MutableList<InnerEffectTextConfig> = mutableListOf(),
    val extraConfig: InnerEffectExtraConfig=InnerEffectExtraConfig()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InnerEffectTextLayoutConfig> = LayoutConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name, so the reader's valueOf throws if the string is null or
        // matches no ArrangeType constant.
        dest.writeString(layoutType.name)
        dest.writeInt(orientation)
        dest.writeFloat(rotation)
        dest.writeInt(paddingStart)
        dest.writeInt(paddingEnd)
        dest.writeInt(paddingTop)
        dest.writeInt(paddingBottom)
        // The count comes before the entries so the reader knows how many nested configs to read;
        // a size of 2 writes 2 followed by two config records.
        dest.writeInt(textConfigs.size)
        for (textConfig in textConfigs) {
            textConfig.writeToParcel(dest, 0)
        }
        extraConfig.writeToParcel(dest,0)
    }

    class LayoutConfigCreator : Parcelable.Creator<InnerEffectTextLayoutConfig> {
        override fun createFromParcel(parcel: Parcel): InnerEffectTextLayoutConfig {
            return readConfig(parcel)
        }

        override fun newArray(size: Int): Array<InnerEffectTextLayoutConfig?> {
            return createArray(size)
        }

        fun createArray(size: Int): Array<InnerEffectTextLayoutConfig?> {
            return arrayOfNulls<InnerEffectTextLayoutConfig>(size)
        }

        fun readConfig(parcel: Parcel): InnerEffectTextLayoutConfig {
            val layoutType = ArrangeType.valueOf(parcel.readString()!!)
            val orientation = parcel.readInt()
            val rotation = parcel.readFloat()
            val paddingStart = parcel.readInt()
            val paddingEnd = parcel.readInt()
            val paddingTop = parcel.readInt()
            val paddingBottom = parcel.readInt()
            val textConfigsSize = parcel.readInt()
            val textConfigs = ArrayList<InnerEffectTextConfig>(textConfigsSize)
            var i = textConfigsSize
            // Post-decrement runs the body textConfigsSize times: with 2, the checks see 2 and 1,
            // then stop at 0.
            while (i-- != 0) {
                textConfigs.add(InnerEffectTextConfig.CREATOR.createFromParcel(parcel))
            }
            val extraConfig = InnerEffectExtraConfig.CREATOR.createFromParcel(parcel)
            return InnerEffectTextLayoutConfig(
                layoutType,
                orientation,
                rotation,
                paddingStart,
                paddingEnd,
                paddingTop,
                paddingBottom,
                textConfigs,
                extraConfig,
            )
        }
    }
}
