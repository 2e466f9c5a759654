/*
 * Renders a text message that quotes another message. bind builds the message text as spans, adds
 * cached or animated emoji spans, tags the focus container, and then calls updateRefHint to draw
 * the quoted-message hint. initHintView inflates the hint view from a ViewStub on first need and
 * keeps it in refMsgHolder, so later binds reuse it. Every method first asks PatchProxy.proxy and
 * returns early when the result is supported. Text longer than 1024 characters skips the span
 * factory and the emoji animation.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder

import android.text.SpannableString
import android.view.View
import android.view.ViewStub
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.im.core.api.util.ImUtils
import com.bytedance.im.core.model.Message2
import com.bytedance.im.core.proto.MessageStatus
import com.ss.android.ugc.aweme.emoji.animation.EmojiAnimator
import com.ss.android.ugc.aweme.im.config.ImConfig2
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbThirdGate
import com.ss.android.ugc.aweme.im.sdk.chat.ChatSpanFactory
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils
import com.ss.android.ugc.aweme.im.sdk.chat.RichTextHelper
import com.ss.android.ugc.aweme.im.sdk.chat.TextMsgEmojiCache
import com.ss.android.ugc.aweme.im.sdk.chat.model.RefContent
import com.ss.android.ugc.aweme.im.sdk.chat.refmsg.panel.RefMsgStatusHolder
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper
import com.ss.android.ugc.aweme.im.sdk.iescore.ext.ConversationHelper
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils
import com.ss.android.ugc.aweme.im.service.log.ImLog
import com.ss.android.ugc.aweme.im.ImResIds
import com.ss.android.ugc.aweme.R

open class ReferenceTextViewHolder(v: View, chatMode: Int) :
        MessageTextViewHolder<RefContent>(v, chatMode) {

    private val logTag = "TextBaseViewHolder"

    /**
     * The stub is inflated at most once per holder. If it cannot be found, the method logs and
     * returns with refMsgHolder still null.
     */
    private fun initHintView() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15473).isSupported) {
            return
        }
        if (refMsgHolder == null) {
            val vs = findView(R.id.im_at_friend_ref_stub) as ViewStub?
            if (vs == null) {
                ImLog.logError(logTag, "show reference msg hint viewstub is null")
                return
            }
            val view = vs.inflate()
            refMsgHolder = RefMsgStatusHolder(view)
            refMsgHolder?.setClickListener(clickListener)
            // A long press on the hint is forwarded with the focus container's target view, so it
            // behaves like a long press on the message bubble.
            refMsgHolder?.setLongClickListener(View.OnLongClickListener {
                return@OnLongClickListener longClickListener.onLongClick(focusListener.targetView)
            })
        }
    }

    private fun updateRefHint(message: Message2) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 15471).isSupported) {
            return
        }
        // Any failure in this block ends in the catch, which clears the long span and hides the
        // hint. That includes content that is not a RefContent, which is thrown on purpose.
        try {
            val content = MessageContentUtils.content(message)
            if (content !is RefContent) {
                throw Exception()
            }
            // The hint is built for group or one-to-one chat as the message requires, then filled
            // from this message's quoted content.
            val hint = ReferenceMessageHelper.fillRefHint(message, ConversationHelper.isGroupChat(message)).apply {
                optionRefMsgContent(content)
            }
            val coverLong = hint.generateCoverUrlModelWrapper()

            val coverUrlModel = coverLong?.urlModel
            // The cover is only shown in the new style and when it has urls
            val showCover = ImResIds.isNewStyle() && ImUtils.isNotEmpty(coverUrlModel?.urlList)

            initHintView()
            // If initHintView could not inflate the stub, refMsgHolder is still null, and these
            // non-null assertions throw into the catch below.
            refMsgHolder!!.applyStyle(showCover, isSelfMessage())
            refMsgHolder!!.bindStatus(MessageStatus.AVAILABLE, message)
            // With a cover, the full hint is bound, the mention text becomes the long span and the
            // theme comes from config. Without a cover, only the title text is shown, there is no
            // long span and the theme follows the sender side.
            if (showCover) {
                (refMsgHolder as? RefMsgStatusHolder)?.bindHint(hint, message)
                setLongSpan(ReferenceMessageHelper.getMentionText(messageContent.sceneType, message.isSelf))
                refMsgHolder?.applyTheme(ImConfig2.refHintTheme())
            } else {
                refMsgHolder!!.bindText(ReferenceMessageHelper.getHintTitleText(hint))
                setLongSpan(null)
                refMsgHolder!!.applyTheme(isSelfMessage())
            }
            // The send status is shown only when the cover is shown.
            setSendStatusVisible(showCover)
        } catch (e: Exception) {
            setLongSpan(null)
            refMsgHolder?.hideItem()
        }
    }

    /**
     * A spannable already cached for the message uuid is reused. Otherwise text of up to 1024
     * characters is animated with the bitmap cache. When that succeeds and leaves a
     * SpannableString, the result is cached so later binds of the same message skip the work. For
     * example, an uncached 2000-character message gets neither path.
     */
    private fun applyTextSpans(length: Long, message: Message2) {
        if (PatchProxy.proxy(arrayOf(length, message), this, changeQuickRedirect, false, 15470).isSupported) {
            return
        }
        val spannable = TextMsgEmojiCache.getSpannable(message.uuid)
        if (spannable != null) {
            textView.text = spannable
        } else if (length <= 1024
                && EmojiAnimator.playWithCache(textView, TextMsgEmojiCache.getBitmapCache())) {
            if (textView.text is SpannableString) {
                TextMsgEmojiCache.putSpannable(message.uuid, textView.text as SpannableString)
            }
        }
    }

    override fun bind(message: Message2?, prevMessage: Message2?, bodyContent: RefContent, position: Int) {
        if (PatchProxy.proxy(arrayOf(message, prevMessage, bodyContent, position), this, changeQuickRedirect, false, 15472).isSupported) {
            return
        }
        super.bind(message, prevMessage, bodyContent, position)
        val text = bodyContent.text
        // Null or empty text returns right after super.bind, so spans, tags and the hint are not
        // updated for this item.
        if (text == null || text.isEmpty()) {
            return
        }
        val textLength = text.length.toLong()
        val spannableString: SpannableString
        // Only span mode 1 with text of up to 1024 characters goes through ChatSpanFactory before
        // rich text is applied. A 1500-character text, even in mode 1, gets rich text spans only.
        // The factory result is cast to SpannableString.
        if (ImSdkCore.getInstance().getProxy().imSetting.textSpanMode == 1
                && textLength <= 1024) {
            val spannable = ChatSpanFactory.createSpannable(textView, bodyContent.text, chatParams, MessageUtils.isSelfMessage(message!!, bodyContent), message.msgId, message)
            spannableString = RichTextHelper.applySpanList(textView.currentTextColor, spannable as SpannableString, bodyContent.richTextInfos)
        } else {
            spannableString = RichTextHelper.buildSpannable(textView.currentTextColor, bodyContent.text, bodyContent.richTextInfos)
        }
        textView.text = spannableString

        // With the gate on, the cached emoji path runs and checks the length itself. With the gate
        // off, the plain animation runs for text of up to 1024 characters.
        if (ImAbThirdGate.isEnabled()) {
            applyTextSpans(textLength, message!!)
        } else if (textLength <= 1024) {
            EmojiAnimator.play(textView)
        }

        // Chat types 60 and 61 store a different value under the first focus tag. The second tag
        // records whether the message is the user's own.
        if (chatType == 60 || chatType == 61) {
            focusListener.putTag(50331648, 51)
        } else {
            focusListener.putTag(50331648, 1)
        }
        focusListener.putTag(50331649, MessageUtils.isSelfMessage(message!!, bodyContent))

        updateRefHint(message)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
