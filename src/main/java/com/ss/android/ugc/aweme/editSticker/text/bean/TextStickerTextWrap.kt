package com.ss.android.ugc.aweme.editSticker.text.bean

/**
 * The text of a text sticker split into its lines, each with the interact structs under it, and
 * the whole text with all of its structs; cursor and focus are those of the edit box it came from.
 */
class TextStickerTextWrap(
    val strMap: MutableMap<TextStickerString, MutableList<InteractTextStructWrap>> = mutableMapOf(),
    val textPair: Pair<String, MutableList<InteractTextStructWrap>> = Pair("", mutableListOf()),
    val cursor: Int = 0,
    val hasFocus: Boolean = false
) {
    /** Whether this text stands in place of another one. */
    var isReplaceString: Boolean = false

    val text: String
        get() = textPair.first
}
