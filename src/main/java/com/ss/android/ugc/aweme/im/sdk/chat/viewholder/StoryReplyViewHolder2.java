/*
 * Binds a message that replies to a story, showing the story cover or a placeholder, the reply
 * text, and tags on a clickable content container. bind first applies a story state taken from the
 * message itself. For story messages it also starts a fetch through ImApiUtil, whose result comes
 * back on the UI thread and sets the state again through setStoryStateOn. applyStoryState stores
 * the state on the content and redraws the cover, play icon and placeholder through
 * updateStoryVisibility. focusListener, assigned in initViews, is used by setClickListener and
 * bind.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatSpanFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.model.StoryMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.story.StoryMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;

@Metadata
public class StoryReplyViewHolder2 extends BaseChatViewHolder<StoryMessageContent> {
    public static ChangeQuickRedirect patchRedirect;
    public RemoteImageView storyCoverView;
    public LinearLayout storyPlaceholderLayout;
    public ImageView storyIconView;
    public DmtTextView storyReplyView;

    /**
     * Static bridge the fetch callback uses to apply a state to the given holder.
     */
    public static final void setStoryStateOn(StoryReplyViewHolder2 holder, boolean z) {
        if (PatchProxy.proxy(new Object[]{holder, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 15803).isSupported) {
            return;
        }
        holder.applyStoryState(z);
    }

    public final DmtTextView getStoryReplyView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15798);
        return proxy.isSupported ? (DmtTextView) proxy.result : this.storyReplyView;
    }

    public StoryReplyViewHolder2(View view, int i) {
        super(view, i);
    }

    /**
     * Marks the message as checking, then fetches the state for the content's story id.
     */
    private final void checkStoryState(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, patchRedirect, false, 15801).isSupported) {
            return;
        }
        StoryMessageHelper.Companion.setStoryTag(message2, "story_state_checking");
        // Task.UI_THREAD_EXECUTOR runs the continuation on the UI thread, where
        // updateStoryVisibility changes views.
        ImApiUtil.fetchStoryState(this.content.getStoryContent().getStoryId(), message2).continueWith(new Continuation() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Object then(Task task) {
                return handleStoryStateResult(task);
            }

            public final Void handleStoryStateResult(Task<Message2> task) {
                boolean z = false;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 15795);
                if (proxy.isSupported) {
                    return (Void) proxy.result;
                }
                // The state turns on only when the task is non-null and completed and its result
                // has story data; otherwise it is applied as off.
                if (task != null && task.isCompleted() && StoryMessageHelper.Companion.hasStoryDataType(task.getResult())) {
                    z = true;
                }
                StoryReplyViewHolder2.setStoryStateOn(StoryReplyViewHolder2.this, z);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15797).isSupported) {
            return;
        }
        super.initViews();
        this.storyCoverView = (RemoteImageView) this.itemView.findViewById(R.id.im_video_cover);
        this.storyReplyView = (DmtTextView) this.itemView.findViewById(2131299194);
        this.storyPlaceholderLayout = (LinearLayout) this.itemView.findViewById(2131297666);
        this.storyIconView = (ImageView) this.itemView.findViewById(R.id.im_video_play);
        // setClickListener and bind both use focusListener, so initViews must run before them.
        this.focusListener = ContentViewContainer.wrap(this.itemView.findViewById(R.id.privacy_policy_content));
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, patchRedirect, false, 15800).isSupported) {
            return;
        }
        super.setClickListener(onClickListener);
        // A null listener leaves the content container neither given press feedback nor
        // clickable.
        if (onClickListener != null) {
            this.pressFeedback.attachTo(this.focusListener);
            this.focusListener.setClickListener(onClickListener);
        }
    }

    private final void applyStoryState(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15804).isSupported) {
            return;
        }
        // Content is written before the views, so later reads of content match what is shown.
        this.content.setStoryState(z);
        updateStoryVisibility(z);
    }

    private final void updateStoryVisibility(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15799).isSupported) {
            return;
        }
        // On shows the cover image, or the placeholder colour without a cover, plus the play icon.
        // Off shows the placeholder colour and layout and hides the icon.
        if (z) {
            if (this.content.getStoryContent().getStoryCover() != null) {
                // Clears a placeholder colour that an earlier bind of this view may have set.
                this.storyCoverView.setBackground(null);
                RemoteImageView remoteImageView = this.storyCoverView;
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView).setUrlModel(this.content.getStoryContent().getStoryCover()).config);
            } else {
                // An empty URI clears any previously loaded cover before the placeholder colour is
                // shown.
                this.storyCoverView.setImageURI("");
                this.storyCoverView.setBackgroundColor(ContextCompat.getColor(this.storyCoverView.getContext(), R.color.im_ref_msg_cover_placeholder));
            }
            this.storyIconView.setVisibility(View.VISIBLE);
            this.storyPlaceholderLayout.setVisibility(View.GONE);
            return;
        }
        this.storyCoverView.setImageURI("");
        this.storyCoverView.setBackgroundColor(ContextCompat.getColor(this.storyCoverView.getContext(), R.color.im_ref_msg_cover_placeholder));
        this.storyIconView.setVisibility(View.GONE);
        this.storyPlaceholderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(Message2 message2, Message2 message22, StoryMessageContent storyMessageContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, storyMessageContent, Integer.valueOf(i)}, this, patchRedirect, false, 15802).isSupported) {
            return;
        }
        super.bind(message2, message22, storyMessageContent, i);
        // After the base bind, a null message or content stops here, leaving story views and tags
        // as they were.
        if (message2 == null || storyMessageContent == null) {
            return;
        }
        // The fetch's callback is posted to the UI thread, so it runs after this bind and
        // overrides the state applied on the next line.
        if (StoryMessageHelper.isStoryMessage(message2)) {
            checkStoryState(message2);
        }
        // A message without story data shows the placeholder at once, until the fetch reports
        // otherwise.
        applyStoryState(StoryMessageHelper.Companion.hasStoryDataType(message2));
        if (TextUtils.isEmpty(storyMessageContent.getStoryReplyText())) {
            this.storyReplyView.setVisibility(View.GONE);
        } else {
            this.storyReplyView.setVisibility(View.VISIBLE);
            // Spans are built only when replyType is 1 and the text has at most 1024 characters. A
            // 1025-character reply, or any reply under another reply type, is set as plain text.
            if (ImSdkCore.getInstance().getProxy().getIMSetting().replyType == 1) {
                String storyReplyText = storyMessageContent.getStoryReplyText();
                if (storyReplyText.length() <= 1024) {
                    this.storyReplyView.setText(ChatSpanFactory.createSpannable(this.storyReplyView, storyMessageContent.getStoryReplyText(), this.chatParams, MessageUtils.isSelfMessage(message2, storyMessageContent), message2.getMsgId(), message2));
                } else {
                    this.storyReplyView.setText(storyMessageContent.getStoryReplyText());
                }
            } else {
                this.storyReplyView.setText(storyMessageContent.getStoryReplyText());
            }
        }
        // Set on every bind so the tags refer to this message and cover rather than to an earlier
        // bind's.
        this.focusListener.setTag(50331648, 25);
        this.focusListener.setTag(117440512, this.storyCoverView);
        this.focusListener.setTag(67108864, message2);
    }
}
