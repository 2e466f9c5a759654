package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * 九宫格图片的切割区间
 */
@Parcelize
data class NinePatchDiv(val start: Int, val end: Int) : Parcelable, Serializable
