/*
 * Holds a text layout configuration that Gson can map from the snake_case JSON keys and that
 * Android can pass between components as a Parcelable. writeToParcel writes seven scalar fields in
 * a fixed order, then a count and each text config. ParcelCreator.createFromParcel reads them back
 * in the same order and hands each entry to OuterEffectTextConfig.CREATOR. The two methods must
 * change together, because adding, removing or reordering a field in only one shifts every later
 * read.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The defaults give a linear layout type, orientation 1, no rotation, zero padding and an empty
 * list of text configs.
 */
data class OuterEffectTextLayoutConfig(
    @SerializedName("layout_type")
    val layoutType: Int = ArrangeType.LINEAR.type,
    @SerializedName("orientation")
    val orientation: Int = 1,
    @SerializedName("rotation")
    val rotation: Float = 0F,
    @SerializedName("padding_start")
    val paddingStart: Int = 0,
    @SerializedName("padding_end")
    val paddingEnd: Int = 0,
    @SerializedName("padding_top")
    val paddingTop: Int = 0,
    @SerializedName("padding_bottom")
    val paddingBottom: Int = 0,
    @SerializedName("text_configs")
    val textConfigs: List<OuterEffectTextConfig> = mutableListOf(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OuterEffectTextLayoutConfig> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<OuterEffectTextLayoutConfig> {

        override fun createFromParcel(parcel: Parcel): OuterEffectTextLayoutConfig {
            val layoutType = parcel.readInt()
            val orientation = parcel.readInt()
            val rotation = parcel.readFloat()
            val paddingStart = parcel.readInt()
            val paddingEnd = parcel.readInt()
            val paddingTop = parcel.readInt()
            val paddingBottom = parcel.readInt()
            // This count was written just before the entries in writeToParcel, so the loop reads
            // exactly that many entries. A count of 2 gives two createFromParcel calls, and a
            // count of 0 skips the loop and yields an empty list.
            var textConfigSize = parcel.readInt()
            val textConfigs = ArrayList<OuterEffectTextConfig>(textConfigSize)
            while (textConfigSize != 0) {
                textConfigs.add(OuterEffectTextConfig.CREATOR.createFromParcel(parcel))
                textConfigSize--
            }
            return OuterEffectTextLayoutConfig(
                layoutType = layoutType,
                orientation = orientation,
                rotation = rotation,
                paddingStart = paddingStart,
                paddingEnd = paddingEnd,
                paddingTop = paddingTop,
                paddingBottom = paddingBottom,
                textConfigs = textConfigs
            )
        }

        override fun newArray(size: Int): Array<OuterEffectTextLayoutConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OuterEffectTextLayoutConfig) return false

        if (layoutType != other.layoutType) return false
        if (orientation != other.orientation) return false
        // Comparing through compareTo keeps rotation equality in line with the rotation.hashCode()
        // used in hashCode.
        if (rotation.compareTo(other.rotation) != 0) return false
        if (paddingStart != other.paddingStart) return false
        if (paddingEnd != other.paddingEnd) return false
        if (paddingTop != other.paddingTop) return false
        if (paddingBottom != other.paddingBottom) return false
        if (textConfigs != other.textConfigs) return false

        return true
    }

    override fun hashCode(): Int {
        // This folds the same eight fields that equals compares, using a multiplier of 31, so
        // equal objects get equal hashes.
        var result = layoutType
        result = 31 * result + orientation
        result = 31 * result + rotation.hashCode()
        result = 31 * result + paddingStart
        result = 31 * result + paddingEnd
        result = 31 * result + paddingTop
        result = 31 * result + paddingBottom
        result = 31 * result + textConfigs.hashCode()
        return result
    }

    override fun toString(): String {
        return "OuterEffectTextLayoutConfig(layoutType=$layoutType, orientation=$orientation, rotation=$rotation, paddingStart=$paddingStart, paddingEnd=$paddingEnd, paddingTop=$paddingTop, paddingBottom=$paddingBottom, textConfigs=$textConfigs)"
    }

    /**
     * with returns the value of its block, so the trailing Unit makes this override return Unit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(layoutType)
        writeInt(orientation)
        writeFloat(rotation)
        writeInt(paddingStart)
        writeInt(paddingEnd)
        writeInt(paddingTop)
        writeInt(paddingBottom)
        writeInt(textConfigs.size)
        textConfigs.forEach {
            it.writeToParcel(parcel, 0)
        }
        Unit
    }
}
