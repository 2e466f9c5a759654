/*
 * Shows a slide's title, description and relative creation time, and makes user and challenge
 * mentions in the description open a profile or a hashtag page. The views are looked up once in
 * onPrepareViews, and the lateinit fields must be set before onImageUpdated uses them. Each image
 * update fills all three views, but only when onSinglePage is true. Description span offsets from
 * the image's text extras are shifted so that they line up with the description text, which
 * excludes the title.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter

import android.text.method.LinkMovementMethod
import android.view.View
import com.ss.android.ugc.sicily.common.ui.text.MentionTextView
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView
import com.ss.android.ugc.sicily.common.utils.DateTimeUtils
import com.ss.android.ugc.sicily.common.utils.setGone
import com.ss.android.ugc.sicily.common.utils.show
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType
import com.ss.android.ugc.sicily.pagebuilder.CombinePageBuilder
import com.ss.android.ugc.sicily.slides.layout.TextExtraFinder
import com.ss.android.ugc.sicily.slides.R

class ContentPresenter : SlidesPresenterBase() {

    private lateinit var titleView: SimpleTextView

    private lateinit var mentionView: MentionTextView

    private lateinit var timeView: SimpleTextView

    /**
     * Returns false only for user and challenge segments and true for every other type; these are
     * the same two types that handleMentionClick acts on.
     */
    private object MentionFilter : MentionTextView.SpanFilter {
        override fun filter(struct: TextExtraStruct): Boolean {
            return when (struct.type) {
                TextSegmentType.UserText, TextSegmentType.ChallengeText -> false
                else -> true
            }
        }
    }

    override fun onPrepareViews() {
        super.onPrepareViews()
        titleView = (findView(R.id.title_view) as SimpleTextView).apply {
            paint.isFakeBoldText = true
        }
        mentionView = findView(R.id.mention_view) as MentionTextView
        timeView = findView(R.id.time_view) as SimpleTextView
    }

    override fun onImageUpdated(onSinglePage: Boolean) {
        // When onSinglePage is false, the views keep whatever was bound before.
        if (!onSinglePage) return
        bindTitle()
        bindMentions()
        bindCreateTime()
    }

    private fun bindTitle() {
        val title = TextExtraFinder.instance.getTitleText(image)
        if (title.isEmpty()) {
            titleView.setGone()
        } else {
            titleView.show()
            titleView.text = title
        }
    }

    private fun bindMentions() {
        val description = TextExtraFinder.instance.getDescriptionText(image)
        if (description.isEmpty()) {
            mentionView.setGone()
        } else {
            mentionView.show()
            mentionView.text = description
            // The span colour, click listener and extras are set again on every bind, so the
            // latest image's segments replace the old ones.
            mentionView.setSpanColor(hostContext.resources.getColor(R.color.m_p_pink))
            mentionView.setOnSpanClickListener { _: View, struct: TextExtraStruct ->
                handleMentionClick(struct)
            }
            mentionView.setTextExtras(buildTextExtras(), MentionFilter)
            // LinkMovementMethod is what sends taps on the text to the span click listener.
            mentionView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun bindCreateTime() {
        // createTime is multiplied by 1000, which treats it as seconds and passes milliseconds.
        timeView.text = DateTimeUtils.getRelativeTime(hostContext, image.createTime * 1000L)
    }

    private fun buildTextExtras(): List<TextExtraStruct> {
        val result = mutableListOf<TextExtraStruct>()
        // With no text extras, an empty list is passed and no spans are set.
        val slice = image.textExtra ?: return result
        val titleLength = TextExtraFinder.instance.getTitleLength(image)
        for (textExtra in slice) {
            // Title segments are skipped because the description text does not contain the title.
            if (textExtra.type == TextSegmentType.Title || textExtra.type == TextSegmentType.TitleSeparator) continue
            // Shift offsets past the title, clamping at zero
            with(TextExtraStruct(textExtra.start, textExtra.end).apply { type = textExtra.type; userId = textExtra.userId; secUid = textExtra.secUid; hashtagId = textExtra.hashtagId; hashtagName = textExtra.hashtagName }) {
                // With titleLength 10, a segment at 12..17 becomes 2..7; one at 5..8 becomes
                // -5..-2 and is clamped to 0..0.
                start -= titleLength
                end -= titleLength
                start = if (start < 0) 0 else start
                end = if (end < 0) 0 else end
                result.add(this)
            }
        }
        return result
    }

    private fun handleMentionClick(struct: TextExtraStruct) {
        when (struct.type) {
            TextSegmentType.UserText -> {
                getCollectViewModel().gotoUserProfile(hostContext, struct.userId, struct.secUid, "mention", null)
            }
            TextSegmentType.ChallengeText -> {
                CombinePageBuilder(hostContext, true)
                    .withId(struct.hashtagId)
                    .withName(struct.hashtagName)
                    .open(null, null)
            }
            else -> {}
        }
    }
}
