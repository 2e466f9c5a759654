/*
 * Builds the text to publish by putting the model's title in front of its body text, and moves the
 * model's text extras so they still point at the same characters. buildTextWithExtras checks
 * isValid, then buildTitledText joins the title, the mark and the body. shiftExtraStructs then
 * offsets each cloned extra and adds extras for the title and the mark. Both halves of the
 * returned pair are null when there is no usable title.
 */
package com.ss.android.ugc.sicily.publish.create

import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.sicily.publish.data.CreationModel
import java.util.regex.Pattern

object PublishTextBuilder {
    private val emptyPattern: Pattern = Pattern.compile("")

    fun buildTextWithExtras(creationModel: CreationModel): Pair<String?, List<TextExtraStruct>?> {

        if (!isValid(creationModel)) {
            return null to null
        }

        return buildTitledText(creationModel)
    }

    fun isValid(creationModel: CreationModel): Boolean {
        // Every model is currently accepted.
        return true
    }

    /**
     * Build a text content with an optional title at the beginning. And the return text
     * content could be null if no title exists, which means an empty text.
     */
    private fun buildTitledText(creationModel: CreationModel): Pair<String?, List<TextExtraStruct>?> {
        val title = creationModel.publishModel.title
        // Catches both a null and a blank title: for null, null != false is true.
        if (title?.isBlank() != false) {
            // It's a empty text. Do nothing.
            return null to null
        }

        // This cannot fail, because a title that passed the blank check has at least one
        // character.
        val lastChar = title.toCharArray().last()
        val punctuationMark =
            if (emptyPattern.matcher(lastChar.toString()).find()) {
                ""
            } else {
                val isEnglish = 'a' <= lastChar && lastChar <= 'z' ||
                        'A' <= lastChar && lastChar <= 'Z'
                if (isEnglish) "" else ""
            }

        val finalContent = "$title${punctuationMark}${creationModel.publishModel.text ?: ""}"
        val extraStructs = shiftExtraStructs(
            title,
            punctuationMark,
            creationModel.getTextExtraList()
        )

        return finalContent to extraStructs
    }

    private fun shiftExtraStructs(
        title: String,
        punctuationMark: String?,
        extraStructs: List<TextExtraStruct>?
    ): List<TextExtraStruct> {
        return mutableListOf<TextExtraStruct>().apply {
            extraStructs?.forEach { extra ->
                add(
                    extra.clone().apply {
                        start = extra.start
                            .plus(title.length)
                            .plus(punctuationMark.orEmpty().length)
                        end = extra.end
                            .plus(title.length)
                            .plus(punctuationMark.orEmpty().length)
                    }
                )
            }

            // Added after the shifted extras, and covers the title from index 0 up to its length.
            add(TextExtraFactory.createExtraWithType7(0, title.length))

            if (!punctuationMark.isNullOrBlank()) {
                // ignore the punctuation mark extra struct if it's empty
                add(
                    TextExtraFactory.createExtraWithType8(title.length, title.length + 1)
                )
            }
        }
    }
}
