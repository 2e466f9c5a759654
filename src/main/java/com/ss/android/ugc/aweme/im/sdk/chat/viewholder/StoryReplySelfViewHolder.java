/*
 * Shows the sender's own story reply, adding a reply text view, two bubble layouts and a bubble
 * container to the base story-reply views. bindConversation colours the bubbles and texts from the
 * bubble style chosen by isSelf(). bind fills the reply text and updates the send status. When a
 * threshold flag is on and the sender id is allowed, bind also gives the bubble container a 16dp
 * right margin.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ThresholdConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.StoryMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import kotlin.Metadata;

@Metadata
public final class StoryReplySelfViewHolder extends StoryReplyViewHolder2 {
    /**
     * Separate from the base class's patchRedirect; every method in this class consults only this
     * field.
     */
    public static ChangeQuickRedirect patchRedirect9;
    public View bubbleContainer;
    public LinearLayout leftBubble;
    public LinearLayout rightBubble;
    public DmtTextView replyTextView;

    @Override
    public boolean isOutgoing() {
        return true;
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect9, false, 15805).isSupported) {
            return;
        }
        // The base views, including the story reply view that bindConversation colours, are looked
        // up first.
        super.initViews();
        this.replyTextView = (DmtTextView) this.itemView.findViewById(2131299196);
        this.leftBubble = (LinearLayout) this.itemView.findViewById(2131299195);
        this.rightBubble = (LinearLayout) this.itemView.findViewById(2131298063);
        this.bubbleContainer = this.itemView.findViewById(2131299295);
    }

    public StoryReplySelfViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void bindConversation(Message2 message2, int i) {
        // A null message leaves all colours unchanged.
        if (PatchProxy.proxy(new Object[]{message2, Integer.valueOf(i)}, this, patchRedirect9, false, 15806).isSupported || message2 == null) {
            return;
        }
        // A null style skips all colouring.
        BubbleStyle bubbleStyle = BubbleStyleProvider.getStyle(message2.isSelf());
        if (bubbleStyle != null) {
            int itemViewType = MessageContentUtils.valueOf(message2).getItemViewType();
            // Bubble backgrounds are set for every view type except 100 and 101, while text
            // colours below apply in every case.
            if (itemViewType != 101 && itemViewType != 100) {
                this.rightBubble.setBackgroundResource(bubbleStyle.backgroundRes);
                this.leftBubble.setBackgroundResource(bubbleStyle.backgroundRes);
            }
            // Both text views get the same colour: the recalled colour for a recalled message,
            // otherwise the normal text colour.
            getStoryReplyView().setTextColor(ContextCompat.getColor(getStoryReplyView().getContext(), message2.isRecalled() ? bubbleStyle.recalledTextColor : bubbleStyle.textColor));
            this.replyTextView.setTextColor(ContextCompat.getColor(getStoryReplyView().getContext(), message2.isRecalled() ? bubbleStyle.recalledTextColor : bubbleStyle.textColor));
        }
    }

    @Override
    public void bind(Message2 message2, Message2 message22, StoryMessageContent storyMessageContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, storyMessageContent, Integer.valueOf(i)}, this, patchRedirect9, false, 15807).isSupported) {
            return;
        }
        super.bind(message2, message22, storyMessageContent, i);
        // Null content or empty reply text hides the reply view with GONE, so it takes no layout
        // space.
        if (storyMessageContent == null || TextUtils.isEmpty(storyMessageContent.getStoryReplyText())) {
            this.replyTextView.setVisibility(View.GONE);
        } else {
            this.replyTextView.setText(storyMessageContent.getStoryReplyText());
            this.replyTextView.setVisibility(View.INVISIBLE);
        }
        // Runs whether or not reply text is present.
        this.statusHandler.updateStatus(this.extraCallback);
        if (ThresholdConfig.INSTANCE.isEnabled()
                && ImUserUtils.isAllowedUid(String.valueOf(message2 != null ? Long.valueOf(message2.getSender()) : null))) {
            ViewGroup.LayoutParams layoutParams = this.bubbleContainer.getLayoutParams();
            // The margin changes only when the container has LinearLayout params: 0 left, top and
            // bottom, 16dp right. Reassigning the params makes the view lay out again.
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, DpUtils.dpToPx(16.0d), 0);
                this.bubbleContainer.setLayoutParams(layoutParams);
            }
        }
    }
}
