/*
 * Binds an at-friend interaction message. It sets the text, tags the focus container with the
 * message and content, lazily inflates a reference panel from a ViewStub and fills that panel with
 * the content title. It then looks up the sender asynchronously and, if the holder still shows the
 * same message, prefixes the title with the sender's nickname. The boundMessage field ties each
 * lookup callback to the bind that started it. When isSelfMessage() is false, it also reports a
 * show event.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.view.ViewStub;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AtFriendInteractContent;
import com.ss.android.ugc.aweme.im.sdk.chat.refmsg.panel.RefMsgHintViewHolder;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;

@Metadata
public class AtFriendInteractViewHolder extends MessageTextViewHolder<AtFriendInteractContent> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Last message passed to bind. The query callbacks compare it by identity with the message
     * they captured, so results that arrive after the holder was rebound are dropped.
     */
    private Message2 boundMessage;

    public AtFriendInteractViewHolder(View itemView, int type) {
        super(itemView, type);
    }

    @Override
    public void bind(final Message2 message, Message2 prevMsg,
                     final AtFriendInteractContent content, int relation) {
        // When the patch proxy reports the call as supported, the whole bind is skipped, including
        // super.bind and the boundMessage update.
        if (PatchProxy.proxy(new Object[]{message, prevMsg, content, relation}, this, quickRedirect, false, 15074).isSupported) {
            return;
        }
        super.bind(message, prevMsg, content, relation);
        // This is set before the null-content check, so even a bind with null content makes
        // pending callbacks from an earlier bind return early.
        boundMessage = message;
        if (null == content) {
            return;
        }

        textView.setText(content.getText());
        // The tag keys and values are fixed ints. The last tag holds the negation of
        // isSelfMessage(), so it is true for messages from others.
        focusListener.setTag(134217728, message);
        focusListener.setTag(50331648, Integer.valueOf(59));
        focusListener.setTag(100663296, content);
        focusListener.setTag(50331649, content.getItemId());
        focusListener.setTag(50331650, !isSelfMessage());

        // The reference panel is inflated lazily on first bind
        if (null == backgroundHelper) {
            // If the layout has no stub with this id, backgroundHelper stays null and every later
            // step that uses it is skipped.
            ViewStub viewStub = (ViewStub) findViewById(R.id.im_at_friend_ref_stub);
            if (viewStub != null) {
                View referenceView = viewStub.inflate();
                // Because of the null check above, the panel is inflated and its helper is created
                // at most once per holder, then reused on every later bind.
                backgroundHelper = new RefMsgHintViewHolder(referenceView);
                backgroundHelper.setClickListener(clickListener);
            }
        }
        if (backgroundHelper != null) {
            // The plain title is shown at once, so the panel is filled even before the lookup
            // answers or if it fails.
            backgroundHelper.bindTaggedContent(content.getContentTitle(),
                    content.getItemId(), message, isSelfMessage()
            );
        }
        if (backgroundHelper != null) {
            backgroundHelper.updatePadding(false, isSelfMessage());
        }
        // The callbacks use the message and content captured by this bind, and do nothing once the
        // holder shows another message.
        IMUserCache.queryUser(String.valueOf(message.getSender()),
                message.getSecSender(), "", new UserQueryCallback() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onQueryResult(IMUser imUser) {
                        if (PatchProxy.proxy(new Object[]{imUser}, this, quickRedirect, false, 15072).isSupported) {
                            return;
                        }
                        // For example, a late result for message A, arriving after the holder was
                        // rebound to message B, finds boundMessage == B and leaves the panel
                        // alone.
                        if (boundMessage != message) {
                            return;
                        }
                        String tag = content.getContentTitle();
                        if (imUser != null) {
                            // For example, nickname "Ann" and title "Video" give "Ann: Video". A
                            // null user keeps the plain title.
                            tag = imUser.getNickName() + ": " + tag;
                        }

                        if (backgroundHelper != null) {
                            backgroundHelper.bindTaggedContent(tag, content.getItemId(),
                                    message, AtFriendInteractViewHolder.this.isSelfMessage());
                        }
                    }

                    @Override
                    public void onQueryError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, quickRedirect, false, 15073).isSupported) {
                            return;
                        }
                        // The same stale-bind guard as in onQueryResult applies before the
                        // fallback.
                        if (boundMessage != message) {
                            return;
                        }
                        // On error, the panel falls back to the plain title, the same value shown
                        // before the lookup.
                        if (backgroundHelper != null) {
                            backgroundHelper.bindTaggedContent(content.getContentTitle(),
                                    content.getItemId(), message, AtFriendInteractViewHolder.this.isSelfMessage());
                        }
                    }
                });
        if (backgroundHelper != null) {
            backgroundHelper.applyTheme(isSelfMessage());
        }
        // The show event carries the sender as author_id.
        if (!isSelfMessage()) {
            EventReporter.report("show_publish_at_message",
                    EventParamsBuilder.newBuilder().appendParam("enter_from", "chat").appendParam("author_id",
                            message.getSender()).params);
        }
    }
}
