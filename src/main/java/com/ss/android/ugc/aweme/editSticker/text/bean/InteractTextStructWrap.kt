/*
 * Pairs an underline index range in the sticker text with the anchor data for an interactive text,
 * and parcels the two together. writeToParcel delegates to the range first and then to the anchor.
 * readStructWrap reads them back through their own CREATORs in that same order. isValid forwards
 * the index check to the range.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ss.android.ugc.sicily.gateway.sicily.CreateAnchorInfo

/**
 * 互动文字的Struct数据及其在文字中的下划线范围。
 */
data class InteractTextStructWrap(val range: TextStickerTextUnderlineIndexRange, val struct: CreateAnchorInfo) :
    Parcelable {
    companion object {

        @JvmField
        @Keep
        val CREATOR = InteractTextStructWrapCreator
    }

    object InteractTextStructWrapCreator : Parcelable.Creator<InteractTextStructWrap> {
        override fun newArray(size: Int): Array<InteractTextStructWrap?> {
            return createStructWrapArray(size)
        }

        override fun createFromParcel(parcel: Parcel): InteractTextStructWrap {
            return readStructWrap(parcel)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flags are passed as 0 rather than forwarded, and the range-then-struct order must match
        // readStructWrap.
        range.writeToParcel(parcel, 0)
        struct.writeToParcel(parcel, 0)
    }

    fun isValid(index: Int): Boolean {
       return range.isValid(index)
    }

    @Keep
    override fun describeContents(): Int {
        return 0
    }

}


@Keep
private fun createStructWrapArray(size: Int): Array<InteractTextStructWrap?> {
    return arrayOfNulls(size)
}

private fun readStructWrap(parcel: Parcel): InteractTextStructWrap {

    val range = TextStickerTextUnderlineIndexRange.CREATOR.createFromParcel(parcel)
    val struct = CreateAnchorInfo.CREATOR.createFromParcel(parcel)

    return InteractTextStructWrap(range, struct)
}
