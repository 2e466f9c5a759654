package com.ss.android.ugc.aweme.editSticker.text.bean

/**
 * The style and text of a text sticker, as kept in a sticker's extra JSON.
 */
class TextStickerData(
    var bgFillMode: Int = 1,
    var color: Int = -1,
    var align: Int = 2,
    var fontSize: Float = 28F,
    var fontType: String? = null,
    var textWrapList: List<TextStickerTextWrap>? = null
)
