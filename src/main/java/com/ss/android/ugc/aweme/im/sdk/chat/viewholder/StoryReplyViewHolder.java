/*
 * Binds story replies by reusing the parent story-message binding and adjusting it. It swaps the
 * title string and copies the reply text into its own view. It then aligns through
 * AlignedViewHolder and, when ThresholdConfig is enabled and the sender id is valid, gives the
 * divider a 16 dp right margin. Every message is reported as the user's own.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ThresholdConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ForwardStoryContent;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import kotlin.Metadata;

@Metadata
public final class StoryReplyViewHolder extends StoryMessageViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DmtTextView replyTextView;
    public final View replyDivider;

    public StoryReplyViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        this.replyTextView = itemView.findViewById(2131299196);
        this.replyDivider = itemView.findViewById(2131299295);
    }

    @Override
    public void bind(Message2 message, Message2 selfMessage, ForwardStoryContent content, int position) {
        if (PatchProxy.proxy(new Object[]{message, selfMessage, content, Integer.valueOf(position)}, this, changeQuickRedirect, false, 15526).isSupported) {
            return;
        }
        // The parent runs first, so the title set next replaces the parent's title.
        super.bind(message, selfMessage, content, position);
        this.titleText.setText(2131756986);
        if (content != null) {
            if (TextUtils.isEmpty(content.getStoryReplyText())) {
                this.replyTextView.setVisibility(View.GONE);
            } else {
                this.replyTextView.setText(content.getStoryReplyText());
                // A non-empty reply is stored but left INVISIBLE, so it keeps its layout space. An
                // empty reply is GONE and takes no space.
                this.replyTextView.setVisibility(View.INVISIBLE);
            }
        }
        AlignedViewHolder.alignTo(this.extraCallback);
        // A null message becomes the string "null" before the id check.
        if (ThresholdConfig.INSTANCE.isEnabled() && ImUserUtils.isValidUserId(String.valueOf(message != null ? Long.valueOf(message.getSender()) : null))) {
            ViewGroup.LayoutParams layoutParams = this.replyDivider != null ? this.replyDivider.getLayoutParams() : null;
            // Margins change only for LinearLayout params. A missing divider yields null params
            // and skips the change.
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, DpUtils.dpToPx(16.0d), 0);
                if (this.replyDivider != null) {
                    this.replyDivider.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public boolean isSelfMessage() {
        // Reports true for every bound message, whatever its sender.
        return true;
    }
}
