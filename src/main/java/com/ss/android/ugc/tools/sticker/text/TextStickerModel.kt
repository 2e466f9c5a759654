/*
 * Extends the base sticker model with a text sticker's content, styling, layout limits, edit
 * permissions and read-aloud audio track data. The placement and timing properties are overridden
 * with the same JSON keys and passed on to the base constructor. Helpers check whether timing or
 * position still hold their defaults, copy the model, and reset the audio fields as a group.
 */
package com.ss.android.ugc.tools.sticker.text

import android.graphics.Color
import android.graphics.Typeface
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.tools.sticker.model.BaseStickerModel
import com.ss.android.ugc.tools.sticker.model2.StickerInfo2

/**
 * clearAudioTrack restores audioTrackIndex to the same -1 default that is given here, and it
 * restores nleAudioTrackUuid to the same empty string.
 */
class TextStickerModel(

    @SerializedName("x")
    override var centerX: Float = 0F,

    @SerializedName("y")
    override var centerY: Float = 0F,

    @SerializedName("isLeftAxis")
    var isLeftAxis: Boolean = false,

    @SerializedName("maxTBPadding")
    var maxTBPadding: Float = -1F,

    @SerializedName("canUseUnderLine")
    var canUseUnderLine: Boolean = true,

    @SerializedName("r")
    override var rotation: Float = 0F,

    @SerializedName("s")
    override var scale: Float = 1F,

    @SerializedName("mStartTime")
    override var startTime: Int = 0,

    @SerializedName("mEndTime")
    override var endTime: Int = 0,

    @SerializedName("mUIStartTime")
    override var uiStartTime: Int = 0,

    @SerializedName("mUIEndTime")
    override var uiEndTime: Int = 0,

    @SerializedName("textMode")
    var textMode: Int = 1,

    @SerializedName("color")
    var textColor: Int = Color.WHITE,

    var applyShadow: Boolean = false,

    @SerializedName("align")
    var alignMode: Int = 2,

    @SerializedName("text_str_ary")
    var textList: List<String>? = ArrayList(),

    var fontSize: Float = 28F,

    var fontType: String? = null,

    var strokeWidth: Float = 4F,

    var hasReadTextAudio: Boolean = false,

    var audioTrackIndex: Int = -1,

    var nleAudioTrackUuid: String? = "",

    var audioTrackDuration: Int = 0,

    var audioTrackFilePath: String? = null,

    var audioText: String? = null,

    var audioPathList: List<String>? = ArrayList(),

    var speakerID: String? = null,

    @SerializedName("max_width")
    var maxWidth: Int = -1,

    @SerializedName("is_disallow_edit")
    var isDisallowEdit: Boolean = false,

    @SerializedName("is_disallow_delete")
    var isDisallowDelete: Boolean = false,

    @SerializedName("is_disallow_all_interaction")
    var isDisallowAllInteraction: Boolean = false,

    @SerializedName("alpha")
    var alpha: Float = 1.0f

) : BaseStickerModel(centerX, centerY, rotation, scale, startTime, endTime, uiStartTime, uiEndTime) {

    // These fields are outside the constructor, so the TextStickerModel() fallback in clone gets
    // them only at these defaults.
    var isAutoAdd = false

    var typeface: Typeface? = Typeface.DEFAULT

    var bubbleItems: List<StickerInfo2> = emptyList()

    var textExtraList: List<TextExtraStruct>? = null

    var normalizedWidth: Float = 1F

    var normalizedHeight: Float = 1F

    var yOffset: Int = 0

    var extraLineSpacing: Int = 0

    var useDefaultFontBackup: Boolean = false

    var usedTextRecommendList: List<Any>? = ArrayList()

    var useVERender: Boolean = false

    // Returns the same list object as textList, so changes made through either one are shared, and
    // the result may be null.
    fun getReadTextList(): List<String>? {
        return textList
    }

    // An endTime of 0 counts as no timing. For example, endTime 3000 gives true and the default 0
    // gives false, whatever startTime is.
    fun hasTimeData(): Boolean {
        return endTime != 0
    }

    // True only when the center, scale and rotation all equal the constructor defaults. For
    // example, centerX 0.5 or scale 1.2 makes it false.
    fun isInitPosition(): Boolean {
        return centerX == 0F && centerY == 0F && scale == 1F && rotation == 0F;
    }

    // The shallow copy shares textList, bubbleItems, audioPathList and the other list references
    // with the original.
    public override fun clone(): TextStickerModel {
        return try {
            super.clone() as TextStickerModel
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            TextStickerModel()
        }
    }

    // Resets the audio fields together, so no stale index, uuid, path or speaker is left once
    // hasReadTextAudio is false. audioText ends as an empty string, not null.
    fun clearAudioTrack() {
        hasReadTextAudio = false
        audioTrackIndex = -1
        nleAudioTrackUuid = ""
        audioTrackDuration = 0
        audioTrackFilePath = null
        audioText = ""
        speakerID = null
    }
}
