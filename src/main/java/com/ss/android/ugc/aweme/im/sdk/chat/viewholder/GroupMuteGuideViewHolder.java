/*
 * Binds a group-chat card that asks the user to mute the group: it shows a hint and a title,
 * mirrors the conversation's mute state on a switch, and reports card events. Each child view and
 * the extras map is resolved lazily on its first getter call and then cached for the holder's
 * lifetime. bind looks up the conversation by the bound message's id, then fills the texts, styles
 * the title, records tracking fields, syncs the switch and installs listeners. The same extras map
 * is read later by the icon click and by onUnbind. Toggling the switch checks the conversation
 * again and sends the new state through ImCoreUtils.setTopConversation, which reports back through
 * a callback.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatVariantGate;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder.MentionSpanStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.model.GroupMuteGuideContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupSettingItem;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GroupMuteGuideViewHolder extends BaseChatViewHolder<GroupMuteGuideContent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Each Lazy wraps one of the lookup lambdas, so no view search runs in the constructor; the
     * first getter call performs it.
     */
    public final Lazy titleView;
    public final Lazy subtitleView;
    public final Lazy switchItem;
    public final Lazy clearIcon;
    public final Lazy arrowIcon;
    public final Lazy extras;

    public GroupMuteGuideViewHolder(View view, int mode) {
        super(view, mode);
        subtitleView = LazyKt.lazy(new SubtitleTextLazy(view));
        titleView = LazyKt.lazy(new TitleTextLazy(view));
        switchItem = LazyKt.lazy(new SwitchItemLazy(view));
        clearIcon = LazyKt.lazy(new ClickIconLazy(view));
        arrowIcon = LazyKt.lazy(new ArrowIconLazy(view));
        // Extras map: putMuteExtras writes it, and both the click tracking and the exit tracking
        // read it.
        extras = LazyKt.lazy(ExtrasMapInitializer.INSTANCE);
    }

    /**
     * Holds no members; the marker constructor only forwards to the no-arg one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public void bind(Message2 oldMessage, Message2 newMessage, GroupMuteGuideContent content, int pos) {
        // Every method here first offers the call to the proxy; a supported result skips the whole
        // body, including the super call.
        if (!PatchProxy.proxy(new Object[]{oldMessage, newMessage, content, Integer.valueOf(pos)}, this, changeQuickRedirect, false, 15324).isSupported) {
            super.bind(oldMessage, newMessage, content, pos);
            // The conversation is looked up by the bound message's conversation id, and the lookup
            // can return null.
            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.extraCallback.getConversationId());
            // Without a conversation, only the click listener is installed. Texts, switch and
            // extras keep whatever an earlier bind left, and the extras stay empty if no bind has
            // ever found the conversation.
            if (conversation == null) {
                ImLog.logError("GroupMuteGuideViewHolder", "group mute guide card conversation is null " + this.extraCallback.getConversationId());
                setupClickListener();
                return;
            }
            // bindHint must run before showMuteConfirmDialog, because the latter styles whatever
            // text the title holds at that moment. In the other order, bindHint would overwrite
            // the styled title with plain variant text.
            bindHint(content);
            showMuteConfirmDialog(conversation.getConversationId());
            putMuteExtras(conversation.isMute());
            // The switch takes the stored mute state, and its listener is bound to this
            // conversation's id.
            applyMuteSwitch(conversation.isMute(), conversation.getConversationId());
            // The listener is reinstalled on every bind, matching the path that finds no
            // conversation.
            setupClickListener();
        }
    }

    /**
     * Each getter resolves its Lazy on the first call and returns the cached object afterwards; a
     * supported proxy result bypasses the Lazy.
     */
    private final DmtTextView getTitleView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15320);
        return (DmtTextView) (result.isSupported ? result.result : this.titleView.getValue());
    }

    private final GroupSettingItem getSwitchItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15318);
        return (GroupSettingItem) (result.isSupported ? result.result : this.switchItem.getValue());
    }

    private final ImageView getClearIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15321);
        return (ImageView) (result.isSupported ? result.result : this.clearIcon.getValue());
    }

    private final ImageView getArrowIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15329);
        return (ImageView) (result.isSupported ? result.result : this.arrowIcon.getValue());
    }

    /**
     * Returns the same map instance on every call, so the values put by putMuteExtras are visible
     * to the click and exit trackers.
     */
    private final Map<String, String> getExtras() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15328);
        return (Map) (result.isSupported ? result.result : this.extras.getValue());
    }

    private final DmtTextView getSubtitleView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15319);
        return (DmtTextView) (result.isSupported ? result.result : this.subtitleView.getValue());
    }

    /**
     * Brings the switch in line with the stored state, then replaces its change listener with one
     * that captures conversationId.
     */
    private final void applyMuteSwitch(boolean enabled, final String conversationId) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0), conversationId}, this, changeQuickRedirect, false, 15323).isSupported) {
            if (getSwitchItem().isChecked() != enabled) {
                getSwitchItem().setIsChecked(enabled);
            }

            // Returns true when the mute request was sent, false when the switch change is refused.
            @Metadata
            final class MuteSwitchListener extends Lambda implements Function1 {
                public static ChangeQuickRedirect changeQuickRedirect;

                public MuteSwitchListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object checked) {
                    return invoke(((Boolean) checked).booleanValue());
                }

                /**
                 * The conversation is looked up again when the switch is toggled, not taken from
                 * bind, so the membership, ban and dissolve checks see its state at that moment.
                 * The checks run in order: not a member, banned, dissolved. The first one that
                 * matches shows its toast and stops.
                 */
                public final boolean invoke(final boolean checked) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15311);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    boolean handled = false;
                    Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
                    // A null conversation skips this branch and the dissolved branch, so its
                    // outcome rests on GroupMemberManager.isBannedGroup.
                    if (conversation != null && !conversation.isMember()) {
                        DmtToast.makeText(getSwitchItem().getContext(), R.string.im_disband_conversation).show();
                    } else if (GroupMemberManager.isBannedGroup(conversation)) {
                        DmtToast.makeText(getSwitchItem().getContext(), R.string.im_group_banned).show();
                    } else if (conversation != null && conversation.isDissolved()) {
                        DmtToast.makeText(getSwitchItem().getContext(), R.string.im_group_dissolved).show();
                    } else {
                        // The switch is set to the requested state only in onSuccess; a failure is
                        // only logged and leaves the switch untouched here.
                        ImCoreUtils.setTopConversation(conversation, checked, new ResultCallback2<Conversation>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFailure(ImError error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 15309).isSupported) {
                                    return;
                                }
                                AppLogger.log("GroupMuteGuideViewHolder", "GroupMuteGuide set mute fail");
                            }

                            @Override
                            public void onSuccess(Conversation updated) {
                                if (PatchProxy.proxy(new Object[]{updated}, this, changeQuickRedirect, false, 15310).isSupported) {
                                    return;
                                }
                                getSwitchItem().setIsChecked(checked);
                            }
                        });
                        // Example: turning the switch on tracks state "on" together with the
                        // conversation's id and its group type label.
                        String state = checked ? "on" : "off";
                        ImEventTracker tracker = ImEventTracker.getInstance();
                        String eventConversationId;
                        // A missing conversation or a null id is tracked as an empty string.
                        if (conversation == null || (eventConversationId = conversation.getConversationId()) == null) {
                            eventConversationId = "";
                        }
                        tracker.trackSessionSetting(eventConversationId, "group", state, "chat_mute_click", "chat", "",
                                ImCoreUtils.getGroupTypeLabel(conversation));
                        // Set only in this branch, right after the request is sent and the event
                        // tracked; neither step waits for the callback.
                        handled = true;
                    }
                    return handled;
                }
            }
            // Replaces the previous bind's listener, so each toggle acts on the conversation id of
            // the current bind.
            getSwitchItem().setOnSwitchChangeListener(new MuteSwitchListener());
        }
    }

    /**
     * Called on every bind, including the one that finds no conversation.
     */
    private final void setupClickListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15330).isSupported) {
            getClearIcon().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View it) {
                    if (!PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 15308).isSupported) {
                        Message2 message = GroupMuteGuideViewHolder.this.extraCallback;
                        if (message != null) {
                            // Stores the bound message again. A null message
                            // skips the update, but the card click is still tracked.
                            MessageUtils.updateMessage(message);
                        }
                        // Tracks the click with the extras of the last bind that found a
                        // conversation; the map is empty if no bind has found one.
                        ImEventTracker.trackCardClick(getExtras());
                    }
                }
            });
        }
    }

    /**
     * Re-renders the current title text with a span. The substring given by a string resource is
     * drawn in a resource color, and clicks on it go to a MuteCardClickListener for this
     * conversation.
     */
    private final void showMuteConfirmDialog(final String conversationId) {
        if (!PatchProxy.proxy(new Object[]{conversationId}, this, changeQuickRedirect, false, 15322).isSupported) {
            int highlightColor = ContextCompat.getColor(this.itemView.getContext(), 2131099798);
            MentionSpanStyle.Callback callback = new MuteCardClickListener(conversationId);
            ChatMessageBinder.bindStyledText(getTitleView(), getTitleView().getText().toString(), this.itemView.getContext().getString(2131756619), new MentionSpanStyle(highlightColor), callback);
        }
    }

    /**
     * Overwrites the same five keys on every call, so a rebind replaces rather than adds values.
     * Example: a muted conversation gives is_mute "1", an unmuted one "0".
     */
    private final void putMuteExtras(boolean enabled) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15325).isSupported) {
            // Uses the chat's conversation id from chatParams, not the id of the conversation looked up
            // in bind.
            getExtras().put("conversation_id", this.chatParams.getConversationId());
            getExtras().put("is_mute", enabled ? "1" : "0");
            // card_type, group_type and chat_type are fixed values, whatever the conversation.
            getExtras().put("card_type", "mute");
            getExtras().put("group_type", "creator_fans");
            getExtras().put("chat_type", "group");
        }
    }

    /**
     * Sets the subtitle from the content's hint. The active experiment variant then picks the
     * title, a fallback subtitle and whether the arrow is visible.
     */
    private final void bindHint(GroupMuteGuideContent content) {
        if (!PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 15332).isSupported) {
            DmtTextView hintView = getSubtitleView();
            String hint;
            // A null content or a null hint gives an empty subtitle, which the variant branches
            // below treat as missing.
            if (content == null || (hint = content.getHint()) == null) {
                hint = "";
            }
            hintView.setText(hint);
            if (ChatVariantGate.instance.isFirstVariant()) {
                // The fallback applies only when the hint was empty; a non-empty hint is kept.
                if (getSubtitleView().getText().length() == 0) {
                    getSubtitleView().setText(this.itemView.getContext().getText(2131756402));
                }
                getTitleView().setText(this.itemView.getContext().getText(2131756400));
                getArrowIcon().setVisibility(View.VISIBLE);
            } else if (ChatVariantGate.instance.isSecondVariant()) {
                if (getSubtitleView().getText().length() == 0) {
                    getSubtitleView().setText(this.itemView.getContext().getText(2131756403));
                }
                getTitleView().setText(this.itemView.getContext().getText(2131756401));
                getArrowIcon().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUnbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15331).isSupported) {
            super.onUnbind();
            // Reports the card exit with the same extras map that the click tracking uses.
            ImEventTracker.trackCardExit(getExtras());
        }
    }
}
