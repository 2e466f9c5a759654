/*
 * Displays a forwarded story message: a title, the story cover with a play icon or a placeholder,
 * and the optional reply text. bind sets an initial visibility from the message itself. For story
 * messages with a story id, it also requests the story state through ImApiUtil.fetchStoryState.
 * That answer arrives on the UI thread and can override the initial visibility, unless the holder
 * has since been bound to other content. After each bind, the container gets three keyed tags
 * holding a fixed value, the cover view and the message.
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
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatSpanFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ForwardStoryContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.story.StoryMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

import kotlin.Metadata;

@Metadata
public class StoryMessageViewHolder extends BaseChatViewHolder<ForwardStoryContent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DmtTextView titleText;
    public final RemoteImageView storyCover;
    public final DmtTextView replyText;

    public final ImageView storyIcon;
    public final LinearLayout placeholderLayout;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15520).isSupported) {
            return;
        }
        super.initViews();
        // setClickListener and bind both use this wrapper, so it must be set before either runs.
        focusListener = ContentViewContainer.Companion.wrap(itemView.findViewById(R.id.privacy_policy_content));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 15522).isSupported) {
            return;
        }
        super.setClickListener(clickListener);
        // The press feedback is attached to the container after the base class installs the click
        // listener.
        this.pressFeedback.attachTo(focusListener);
    }

    public StoryMessageViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        // Views are looked up once here and kept in final fields that subclasses read.
        this.titleText = itemView.findViewById(2131298791);
        this.storyCover = itemView.findViewById(R.id.im_video_cover);
        this.replyText = itemView.findViewById(2131299194);
        this.storyIcon = itemView.findViewById(R.id.im_video_play);
        this.placeholderLayout = itemView.findViewById(2131297666);
    }

    /**
     * Records the state on `content` first. Visible shows the cover, or a solid colour when
     * there is no cover, plus the icon. Not visible clears the image and shows the placeholder.
     */
    private final void setStoryVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15524).isSupported) {
            return;
        }
        content.setStoryState(visible);
        if (visible) {
            if (content.getStoryContent().getStoryCover() != null) {
                storyCover.setBackground(null);
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(storyCover)
                        .setUrlModel(content.getStoryContent().getStoryCover())
                        .config);
            } else {
                storyCover.setImageURI("");
                storyCover.setBackgroundColor(ContextCompat.getColor(storyCover.getContext(), R.color.im_ref_msg_cover_placeholder));
            }
            storyIcon.setVisibility(View.VISIBLE);
            placeholderLayout.setVisibility(View.GONE);
        } else {
            storyCover.setImageURI("");
            storyCover.setBackgroundColor(ContextCompat.getColor(storyCover.getContext(), R.color.im_ref_msg_cover_placeholder));
            storyIcon.setVisibility(View.GONE);
            placeholderLayout.setVisibility(View.VISIBLE);
        }
    }

    private final void checkStoryState(Message2 message, String storyId) {
        if (PatchProxy.proxy(new Object[]{message, storyId}, this, changeQuickRedirect, false, 15525).isSupported) {
            return;
        }
        // The message is tagged as being checked before the request starts.
        StoryMessageHelper.Companion.setStoryTag(message, "story_state_checking");
        // Captured so the callback can tell whether the holder was rebound while the request was
        // in flight. The comparison is by reference, not equals.
        final ForwardStoryContent boundContent = content;
        final Continuation<Message2, Void> callback = new Continuation<Message2, Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Void then(Task<Message2> message) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15519);
                    if (result.isSupported) {
                        return (Void) result.result;
                    }
                    if (StoryMessageViewHolder.this.content != boundContent) {
                        return null;
                    }
                    // The story shows only when the task exists, has completed and its result has
                    // the story data type. Any other outcome shows the placeholder.
                    StoryMessageViewHolder.this.setStoryVisible(message == null || !message.isCompleted() || !StoryMessageHelper.Companion.hasStoryDataType(message.getResult()) ? false : true);
                    return null;
                }
            };
        // The continuation runs on the UI thread executor, so setStoryVisible touches views on the
        // main thread.
        ImApiUtil.fetchStoryState(storyId, message).continueWith(callback, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void bind(Message2 message, Message2 selfMessage, ForwardStoryContent content, int position) {
        if (PatchProxy.proxy(new Object[]{message, selfMessage, content, Integer.valueOf(position)}, this, changeQuickRedirect, false, 15523).isSupported) {
            return;
        }
        super.bind(message, selfMessage, content, position);
        // With a null content or message, the views keep what they showed, but the tags below are
        // still written.
        if (!(content == null || message == null)) {
            this.titleText.setText(2131756985);
            // The async check runs only for story messages that carry a story id. setStoryVisible
            // right after still sets the initial state, and a later callback may replace it.
            if (StoryMessageHelper.Companion.isStoryMessage(message)) {
                String storyId = content.getStoryContent().getStoryId();
                if (storyId != null) {
                    checkStoryState(message, storyId);
                }
            }
            setStoryVisible(StoryMessageHelper.Companion.hasStoryDataType(message));
            if (TextUtils.isEmpty(content.getStoryReplyText())) {
                this.replyText.setVisibility(View.GONE);
            } else {
                this.replyText.setVisibility(View.VISIBLE);
                // Rich spans are built only when authSuccess is 1 and the reply is at most 1024
                // characters. A 2000-character reply, or any reply without that flag, is set as
                // plain text.
                if (ImSdkCore.getInstance().getProxy().getIMSetting().authSuccess == 1) {
                    String storyReplyText = content.getStoryReplyText();
                    if (storyReplyText.length() <= 1024) {
                        this.replyText.setText(ChatSpanFactory.createSpannable(this.replyText, content.getStoryReplyText(), this.chatParams, MessageUtils.isSelfMessage(message, content), message.getMsgId(), message));
                    } else {
                        this.replyText.setText(content.getStoryReplyText());
                    }
                } else {
                    this.replyText.setText(content.getStoryReplyText());
                }
            }
        }
        // These keyed tags expose a fixed integer, the cover view and the message on the
        // container. The message may be null at this point.
        this.focusListener.setTag(50331648, Integer.valueOf(32));
        this.focusListener.setTag(117440512, this.storyCover);
        this.focusListener.setTag(67108864, message);
    }
}
