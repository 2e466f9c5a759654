/*
 * Renders one online-user cell in the message page's top row and handles taps on it. bind() stores
 * the BaseRelation in userItem, loads its conversation into chatConversation, and fills the avatar
 * and title. refreshStatusView() then computes the online state through
 * ImTaskExecutor.runAndCallback and passes it to updateStatus(), which picks the status badge and
 * writes the result into the static onlineStatusCache shared by all holders. A tap either launches
 * a live-room intent or falls through to chatClickListener, which joins a chat room, hands off to
 * SessionSender or opens ChatRoomActivity. select() and deselect() must be called in pairs,
 * because they add and remove the EventBus subscription and the LiveData observer that refresh the
 * status.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.sdk.ui.toast.ToastHelper;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.FlagConfig2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImExperimentCounter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStateCodes;
import com.ss.android.ugc.aweme.im.sdk.abtest.OnlineAbTest;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserHolder;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionConverter;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListUserActiveViewModel;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.OnlineStatusAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.IconInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;
import com.ss.android.ugc.aweme.im.sdk.xrtc.ChatRoomEventHelper;
import com.ss.android.ugc.aweme.im.sdk.xrtc.EntranceType;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.im.service.event.ImOnlineStatusEvent;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.qos.ImTaskExecutor;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息页顶 - 横置的点击进聊天页的在线用户
 */
public final class TopRecommendOnlineUserViewHolder extends RelationBindViewHolder {

    /**
     * Single Factory instance that the list code uses to create holders and to install the shared
     * status cache.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * 按 secUid 缓存上一次的在线状态，用于判断状态是否变化
     */
    public static HashMap<String, Pair<Boolean, String>> onlineStatusCache;

    /**
     * Evaluated at most once per holder, on first read. It gates the online_status value in show
     * events.
     */
    public final Lazy isOnlineBoardEnabled;
    /**
     * Pixel value of 4 dp, computed from the item view's context on first use and applied as
     * padding on all four sides of statusIcon.
     */
    public final Lazy avatarSizePx;

    /**
     * Relation currently bound to this cell. It is null until the first bind, which is why almost
     * every method null-checks it. When isSelected is true, the cell counts as a placeholder and
     * is treated as unavailable.
     */
    public BaseRelation userItem;
    /**
     * Uid of the locally cached IM user, or else the conversation index as a string. Event
     * handlers match incoming updates against it, and reports send it as to_user_id.
     */
    public String uid;

    /**
     * Session built from the bound conversation. bind() rebuilds it asynchronously, and
     * chatClickListener rebuilds it again if its identity no longer matches
     * userItem.conversationId.
     */
    public SessionRequest chatConversation;

    public final AvatarImageView avatarView;
    public final AppCompatTextView titleView;
    public final ImageView statusIcon;
    public final AppCompatTextView statusTextView;
    public final AppCompatTextView extraTextView;


    /**
     * Activity-scoped view model whose counter LiveData triggers activeObserver while the cell is
     * selected.
     */
    public final SessionListUserActiveViewModel viewModel;
    public final Observer<Integer> activeObserver;

    /**
     * Attached to the whole item view. It takes the live-room jump when available and otherwise
     * delegates to chatClickListener.
     */
    public final View.OnClickListener itemClickListener;
    /**
     * Not attached to any view here; it is only invoked from itemClickListener.
     */
    public final View.OnClickListener chatClickListener;

    /**
     * May be null. In that case the chat click skips the SessionSender path and opens
     * ChatRoomActivity directly.
     */
    public final SessionSender sessionEntryListener;

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * FlagConfig2's flag2 chooses between two layouts, so both must define avatar_image,
         * icon_status and tv_status_link. statusIcon and statusTextView are used without null
         * checks. The view is inflated with attachToRoot false, leaving the parent to attach it.
         */
        public final TopRecommendOnlineUserViewHolder createViewHolder(ViewGroup container, SessionSender listener) {
            int layoutId = FlagConfig2.INSTANCE.isFlag2Enabled()
                    ? R.layout.im_top_recommend_item_online_user_list_view_tag_2
                    : R.layout.im_top_recommend_item_online_user_list_view;
            View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
            return new TopRecommendOnlineUserViewHolder(view, listener);
        }

        /**
         * Replaces the static map shared by every holder. While it is null, nothing is cached, so
         * each status load compares against null and always reports online_board_cell_show.
         */
        public final void setOnlineStatusCache(HashMap<String, Pair<Boolean, String>> hashMap) {
            onlineStatusCache = hashMap;
        }
    }

    public TopRecommendOnlineUserViewHolder(View view, SessionSender listener) {
        super(view);

        this.sessionEntryListener = listener;

        this.isOnlineBoardEnabled = LazyKt.lazy(OnlineBoardEnabledProvider.INSTANCE);
        this.avatarSizePx = LazyKt.lazy(new AvatarSizeProvider(view));

        // Reads userItem at tap time, not at construction, so it always acts on the most recent
        // bind.
        this.itemClickListener = clickedView -> {
            String schema = userItem != null && userItem.subIcon != null ? userItem.subIcon.jumpSchema : null;

            if (schema != null) {
                Uri uri = Uri.parse(schema);
                String enterFrom = uri.getQueryParameter("enter_from_merge");
                String enterMethod = uri.getQueryParameter("enter_method");
            }

            // Sent before navigating. It only fires when the subIcon status type is live or mic.
            reportLivePlay();

            // hasLiveJump() chooses between opening the live room by intent and the chat path.
            boolean canJumpLive = userItem != null && userItem.hasLiveJump();

            if (canJumpLive) {
                Context context = view.getContext();
                Intent intent = new Intent();
                intent.setPackage("com.ss.android.ugc.aweme");
                intent.setAction("com.ss.android.sdk.snssdk1128");
                intent.putExtra("is_from_self", true);
                intent.putExtra("open_url", schema != null ? StringsKt.replace(schema, "sslocal://", "snssdk1128://", false) : null);
                context.startActivity(intent);

                // After the live room opens, an online status event is posted with online set to
                // true.
                postUserOnlineEvent(true);
            } else {
                TopRecommendOnlineUserViewHolder.this.chatClickListener.onClick(clickedView);
            }

            // Runs after either path, so the tapped position is highlighted whether the user went
            // to live or to chat.
            OnlineStatusAdapter.COMPANION.setHighlightedPosition(boundPosition);

            // Passing null lets resolveEntryType compute the online state itself, but only when no
            // status type, chat room or wish applies.
            ChatRoomEventHelper.logOnlineBoardCellClickDefault(ChatRoomEventHelper.instance, uid, TopRecommendOnlineUserViewHolder.this.resolveEntryType(null), null, 4, null);
        };

        this.chatClickListener = clickedView -> {
            // Rebuilds the session if it is missing or belongs to another conversation, for
            // example when the holder was rebound before the async load in bind() finished.
            if (chatConversation == null || !TextUtils.equals(chatConversation.getIdentity(), userItem != null ? userItem.conversationId : null)) {
                chatConversation = SessionConverter.convertConversation(ConversationManager.Companion.getInstance().getConversationByConvId(userItem != null ? userItem.conversationId : null));
            }

            if (clickedView.getContext() == null) {
                ImLog.logError("toChatPage", "context is null");
                return;
            }

            // Returns true only for a group conversation that is missing locally, banned, or not
            // joined. In that case a toast is shown and nothing opens.
            if (canEnterChat(userItem)) {
                ToastHelper.show(AppContextManager.INSTANCE.getApplicationContext(), R.string.im_leave_group_chat_system_message_me);
                return;
            }

            // The branches below are tried in order and only the first match runs: chat room, then
            // SessionSender, then conversation id, then secUid.
            if (isChatRoomEntry()) {
                // A null userItem gives room id 0.
                long roomId = userItem != null ? userItem.chatRoomId : 0L;

                ImSdkCore.getInstance().getProxy().getXrtcProxy().joinChatRoom(
                        roomId,
                        ImConstants.JOIN_SOURCE,
                        EntranceType.HOMEPAGE_MESSAGE.getValue(),
                        null,
                        new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer code) {
                                // 错误码 16003、16006 时发出在线状态事件
                                if (code == 16003 || code == 16006) {
                                    // Mask 1 forces the online flag to false, so the event reports
                                    // offline.
                                    postUserOnlineEvent$default(TopRecommendOnlineUserViewHolder.this, false, 1, null);
                                }

                                return Unit.INSTANCE;
                            }
                        });
            } else if (chatConversation != null && sessionEntryListener != null) {
                // Hands the session to the listener with type 1 and the bound position.
                sessionEntryListener.send(clickedView.getContext(), boundPosition, chatConversation, 1);
            } else if (isAvailable(userItem) && !StringUtils.isEmpty(userItem != null ? userItem.conversationId : null)) {
                // 单聊为 0，群聊为 3
                int sessionType = 0;

                if (userItem.isGroupConversation()) {
                    sessionType = 3;
                }

                // Marks the entry as coming from the online board, with enter_from "message" and
                // enter_method "click_online_board_cell".
                ChatRoomParams entry = ChatRoomParams.Companion.newBuilder(clickedView.getContext(), sessionType, userItem != null ? userItem.conversationId : null)
                        .setFromOnlineBoard(true)
                        .setEnterFrom("message")
                        .setEnterMethod("click_online_board_cell")
                        .params;

                ChatRoomActivity.start(entry);
            } else if (isAvailable(userItem)) {
                // Last fallback: opens a chat from the locally cached user. If no cached user
                // exists for the secUid, the tap does nothing.
                if (!StringUtils.isEmpty(userItem.secUid)) {
                    IMUser user = IMUserCache.getLocalUser("", userItem.secUid);

                    if (user != null) {
                        ChatRoomParams entry = ChatRoomParams.Companion.newBuilder(clickedView.getContext(), user)
                                .setFromOnlineBoard(true)
                                .setEnterFrom("message")
                                .setEnterMethod("click_online_board_cell")
                                .params;

                        ChatRoomActivity.start(entry);
                    }
                } else {
                    // Logs the fields that identify the relation, because neither a conversation
                    // id nor a secUid was available.
                    ImLog.logError("TopRecommendOnlineUserListViewHolder", "secUid is null, " + (userItem != null ? userItem.conversationId : null) + ", " + (userItem != null ? userItem.secUid : null) + ", " + (userItem != null ? userItem.name : null) + ", " + (userItem != null ? userItem.convType : null));
                }
            }
        };

        this.avatarView = view.findViewById(R.id.avatar_image);

        this.titleView = view.findViewById(R.id.name_text);
        this.statusIcon = view.findViewById(R.id.icon_status);
        this.statusTextView = view.findViewById(R.id.tv_status_link);
        this.extraTextView = view.findViewById(R.id.tv_flag_extra);

        view.setOnClickListener(itemClickListener);

        // Casts without checking, so the item view's context must be a FragmentActivity or
        // construction throws ClassCastException.
        this.viewModel = SessionListUserActiveViewModel.Companion.get((FragmentActivity) view.getContext());
        // The counter value is ignored. Each change only triggers a fresh read from
        // ActiveStatusManager.
        this.activeObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                onActiveChanged(value);
            }

            public void onActiveChanged(Integer value) {
                if (isAvailable(userItem)) {
                    if (userItem.isGroupConversation()) {
                        // For groups, a redraw happens only when no earlier info exists or the
                        // online flag changed. For example, stored false and heartbeat true stores
                        // the new status and calls refreshStatusView().
                        ConvActiveStatus activeStatus = ActiveStatusManager.INSTANCE.getActiveStatus(PullScene.SESSION_HEARTBEAT, userItem.conversationId);

                        if (activeStatus != null) {
                            boolean online = activeStatus.getOnline();
                            ConvActiveStatus currentStatus;
                            if (userItem == null || (currentStatus = userItem.convActiveInfo) == null || online != currentStatus.getOnline()) {
                                if (userItem != null) {
                                    userItem.convActiveInfo = activeStatus;
                                }
                                refreshStatusView();
                            }
                        }
                    } else {
                        // For single chats, a redraw happens only when a last active time exists
                        // and differs from the stored one.
                        Long activeTime = ActiveStatusManager.INSTANCE.getLastActiveTime(userItem != null && userItem.secUid != null ? userItem.secUid : "");
                        if (activeTime != null && !Intrinsics.areEqual(activeTime, userItem != null ? userItem.activeTime : null)) {
                            if (userItem != null) {
                                userItem.activeTime = activeTime.longValue();
                            }
                            refreshStatusView();
                        }
                    }
                }
                // The log line runs on every counter change, even when the item is unavailable.
                StringBuilder builder = new StringBuilder();
                builder.append("update: ");
                builder.append(userItem != null ? userItem.conversationId : null);
                builder.append(", ");
                builder.append(userItem != null ? userItem.secUid : null);
                ImLog.logInfo("TopRecommendOnlineUserListViewHolder", builder.toString());
            }
        };
    }

    @Override
    public void bind(RelationDiffBase data, int position) {
        // Other data types are ignored, so the cell keeps showing whatever it had before.
        if (!(data instanceof BaseRelation)) {
            return;
        }

        final BaseRelation relation = (BaseRelation) data;
        // Stored before the placeholder check, so listeners and observers always see the latest
        // relation.
        userItem = relation;
        boundPosition = position;

        // Placeholder items return early. This skips the status refresh, the accessibility text
        // and super.bind().
        if (userItem.isSelected) {
            showPlaceholder();
            return;
        } else {
            // If the conversation is not found locally, a fetch is requested with no callback.
            // chatConversation is then corrected only at tap time by chatClickListener.
            ImTaskExecutor.invokeDirectly(new Function0() {
                @Override
                public Object invoke() {
                    loadConversation();
                    return Unit.INSTANCE;
                }

                public void loadConversation() {
                    Conversation conv = ConversationManager.Companion.getInstance().getConversationByConvId(relation.conversationId);
                    chatConversation = SessionConverter.convertConversation(conv);

                    if (conv == null) {
                        ConversationManager.Companion.getInstance().fetchConversation(relation.conversationId, null);
                    }
                }
            });
        }

        IMUser user = IMUserCache.getLocalUser("", userItem.secUid);
        // Falls back to the conversation index when the local user or its uid is missing.
        uid = user != null && user.getUid() != null ? user.getUid() : String.valueOf(ConversationMemberManager.Companion.getConversationIndex(userItem != null ? userItem.conversationId : null));

        if (TextUtils.isEmpty(relation.url)) {
            // With no URL, the avatar image stays as it was, but rounding is reset to a circle.
            setAvatarFadeEnabled(avatarView, false);

            ImLog.logInfo("TopRecommendOnlineUserListViewHolder", "url is null: " + relation.conversationId + ", " + relation.secUid);
        } else {
            ImFrescoHelper.loadImageFromUrl(avatarView, relation.url);
            // Group avatars get square corners (fade true), and single-user avatars get a circle
            // (fade false).
            setAvatarFadeEnabled(avatarView, relation.isGroupConversation());

            if (avatarView != null) {
                avatarView.setBackgroundDrawable(null);
            }
        }

        if (titleView != null) {
            titleView.setText(relation.name);
        }

        if (titleView != null) {
            // Clears the placeholder background that showPlaceholder() may have set when this
            // holder last showed a selected item.
            titleView.setBackgroundDrawable(null);
        }

        // The status draws asynchronously. The accessibility text below reads statusIcon
        // visibility as it stands at this point.
        refreshStatusView();

        updateAccessibilityText();

        // Called last, after all cell content is set.
        super.bind(data, position);
    }

    /**
     * A fresh RoundingParams replaces any previous one. true gives square corners and false gives
     * a circle. Nothing happens if the view or its hierarchy is null.
     */
    public final void setAvatarFadeEnabled(AvatarImageView view, boolean avatarFadeEnabled) {
        if (view == null) {
            return;
        }

        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (hierarchy == null) {
            return;
        }

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(!avatarFadeEnabled);

        hierarchy.setRoundingParams(roundingParams);
    }

    /**
     * When unavailable, only the icon is hidden and the text views keep their state. Otherwise
     * loadOnlineStatus() produces the pair and updateStatus() applies it.
     */
    public final void refreshStatusView() {
        if (!isAvailable(userItem)) {
            statusIcon.setVisibility(View.GONE);
            return;
        }

        ImTaskExecutor.runAndCallback(
                new Function0<Pair<? extends Boolean, ? extends String>>() {
                    @Override
                    public final Pair<Boolean, String> invoke() {
                        return loadOnlineStatus();
                    }
                },
                new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((Pair) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Pair<Boolean, String> pair) {
                        TopRecommendOnlineUserViewHolder.this.updateStatus(pair);
                    }
                });
    }

    /**
     * Reads the previous cached pair, keyed by secUid or by "" if secUid is null, before
     * updateStatus() overwrites it. This lets reportStatusChange() see the old value.
     */
    private Pair<Boolean, String> loadOnlineStatus() {
        if (!TextUtils.isEmpty(userItem != null ? userItem.secUid : null)) {
            if (userItem != null) {
                Long activeTime = ActiveStatusManager.INSTANCE.getLastActiveTime(userItem.secUid != null ? userItem.secUid : "");
                userItem.activeTime = activeTime != null ? activeTime.longValue() : 0L;
            }
        }

        Pair<Boolean, String> currentStatus = computeOnlineStatus(userItem);
        Pair<Boolean, String> cacheStatus = onlineStatusCache != null ? onlineStatusCache.get(userItem != null && userItem.secUid != null ? userItem.secUid : "") : null;

        reportStatusChange(currentStatus, cacheStatus);

        return currentStatus;
    }

    /**
     * Badge priority: a subIcon with an icon type, then a subIcon with text, then a chat-room
     * entry, then a wish entry, then the computed online pair. The extra text view is hidden first
     * and shown again only in the online-mode case.
     */
    private void updateStatus(Pair<Boolean, String> result) {
        if (extraTextView != null) {
            extraTextView.setVisibility(View.GONE);
        }

        // If a subIcon has neither an icon type nor text, both status views keep their previous
        // state.
        if (userItem != null && userItem.subIcon != null) {
            if (userItem.subIcon.iconType != null) {
                // Icon type 2 selects link_2, and any other non-null type selects link_1.
                int status = userItem.subIcon.iconType == 2 ? R.drawable.im_ic_status_link_2 : R.drawable.im_ic_status_link_1;

                statusIcon.setPadding(getAvatarSizePx(), getAvatarSizePx(), getAvatarSizePx(), getAvatarSizePx());
                statusIcon.setImageResource(status);

                statusIcon.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(userItem.subIcon.iconText)) {
                statusIcon.setVisibility(View.GONE);
                statusTextView.setVisibility(View.VISIBLE);
                statusTextView.setText(userItem.subIcon.iconText);
            }
        } else if (isChatRoomEntry()) {
            statusIcon.setVisibility(View.GONE);
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText(R.string.im_chat_room_join);
        } else if (isWishEntry()) {
            statusTextView.setVisibility(View.GONE);
            statusIcon.setPadding(0, 0, 0, 0);
            statusIcon.setImageResource(R.drawable.ic_roombg_red_dot);
            statusIcon.setVisibility(View.VISIBLE);
        } else {
            statusTextView.setVisibility(View.GONE);
            // When this test mode is on, the icon is never shown and online users get the extra
            // text flag instead.
            if (OnlineAbTest.INSTANCE.isModeEnabled()) {
                statusIcon.setVisibility(View.GONE);
                if (result.getFirst()) {
                    if (extraTextView != null) {
                        extraTextView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (extraTextView != null) {
                    extraTextView.setVisibility(View.GONE);
                }

                // Online users get the link_1 icon, padded by the 4 dp pixel value on every side.
                if (result.getFirst()) {
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.im_ic_status_link_1);
                    statusIcon.setPadding(getAvatarSizePx(), getAvatarSizePx(), getAvatarSizePx(), getAvatarSizePx());
                } else if (!TextUtils.isEmpty(result.getSecond()) && isOnlineBoardEnabled()) {
                    statusIcon.setVisibility(View.GONE);
                } else {
                    statusIcon.setVisibility(View.GONE);
                }
            }
        }

        // Writes the new pair after drawing. Nothing is stored when secUid or the cache is null.
        if (userItem != null && userItem.secUid != null && onlineStatusCache != null) {
            onlineStatusCache.put(userItem.secUid, result);
        }

        // Show reporting happens after the badge is chosen, so it sees the current subIcon.
        ImTaskExecutor.invokeDirectly(new Function0() {
            @Override
            public Object invoke() {
                reportShow();
                return Unit.INSTANCE;
            }

            public void reportShow() {
                reportLiveShowOnce();
            }
        });
    }

    private boolean isAvailable(BaseRelation userItem) {
        // A null relation or a placeholder (isSelected) counts as unavailable.
        return userItem != null && !userItem.isSelected;
    }

    /**
     * Must be paired with deselect(). The observer is bound to the activity lifecycle and only
     * added when the context is a FragmentActivity.
     */
    @Override
    public void select() {
        EventBusUtils.registerSafely(this);

        selectedState = true;

        if (itemView.getContext() instanceof FragmentActivity) {
            viewModel.getCounterLiveData().observe((FragmentActivity) itemView.getContext(), activeObserver);
        }
    }

    /**
     * Bit 1 of the mask replaces the argument with false. For example, (holder, true, 1, null)
     * posts offline, while mask 0 passes the online value through.
     */
    public static void postUserOnlineEvent$default(TopRecommendOnlineUserViewHolder holder, boolean online, int mask, Object marker) {
        holder.postUserOnlineEvent((mask & 1) != 0 ? false : online);
    }

    private void postUserOnlineEvent(boolean online) {
        // The event's first argument is always true, and the second carries the online flag.
        EventBus.getDefault().post(new ImOnlineStatusEvent(true, online));
    }

    /**
     * Requires a non-null relation. For groups, it refreshes convActiveInfo and returns (online,
     * null), with offline when no info exists. For single chats, it stores the last active time (0
     * when unknown) and lets ActiveStatusManager build the pair with mode 1.
     */
    private Pair<Boolean, String> computeOnlineStatus(BaseRelation relation) {
        boolean isOnline;

        Pair<Boolean, String> result;

        if (relation.isGroupConversation()) {
            relation.convActiveInfo = ActiveStatusManager.INSTANCE.getActiveStatus(PullScene.SESSION_HEARTBEAT, relation.conversationId);

            ConvActiveStatus activeInfo = relation.convActiveInfo;
            isOnline = activeInfo != null ? activeInfo.getOnline() : false;

            result = new Pair<>(isOnline, null);
        } else {
            Long activeTime = ActiveStatusManager.INSTANCE.getLastActiveTime(relation.secUid == null ? "" : relation.secUid);
            relation.activeTime = activeTime != null ? activeTime.longValue() : 0L;

            result = ActiveStatusManager.getActiveStatus(relation.activeTime, 1);
        }

        return result;
    }

    /**
     * Undoes select(), so events and heartbeat changes stop reaching a cell that has scrolled
     * away.
     */
    @Override
    public void deselect() {
        EventBusUtils.unregisterIfRegistered(this);
        selectedState = false;

        viewModel.getCounterLiveData().removeObserver(activeObserver);
    }

    @Subscribe
    public final void onUserUpdate(ImUserHolder holder) {
        // The update applies when either the uid or the secUid matches the bound item.
        if (!TextUtils.equals(uid, holder.uid) && !TextUtils.equals(userItem != null ? userItem.secUid : null, holder.secUid)) {
            return;
        }

        IMUser user = IMUserCache.getLocalUser(holder.uid, holder.secUid);

        // Updates both the visible title and userItem.name, then recomputes the status from the
        // user's follow status.
        if (user != null && titleView != null) {
            titleView.setText(user.getDisplayName());

            if (userItem != null) {
                userItem.name = user.getDisplayName();
            }

            updateActiveState(user.getFollowStatus());
        }
    }

    @Subscribe
    public final void onFollowSuccess(FollowStatus status) {
        // A non-empty, matching uid is enough. Otherwise the bound secUid must be non-empty and
        // equal the event's secUid. For example, an empty uid with equal secUids still passes.
        if (TextUtils.isEmpty(uid) || !TextUtils.equals(uid, status.getUserId())) {
            if (TextUtils.isEmpty(userItem != null ? userItem.secUid : null)) {
                return;
            }
            if (!TextUtils.equals(userItem != null ? userItem.secUid : null, status.getSecUserId())) {
                return;
            }
        }
        updateActiveState(status.getFollowStatus());
    }

    private void updateAccessibilityText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Starts from the title text. A comma-terminated single or group label is appended only
        // while statusIcon is visible.
        builder.append(titleView != null ? titleView.getText() : null);

        if (statusIcon.getVisibility() == View.VISIBLE) {
            if (userItem != null && !userItem.isGroupConversation()) {
                builder.append(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.a11y_single_chat_short) + ",");
            } else {
                // Also used when userItem is null.
                builder.append(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.a11y_group_chat_short) + ",");
            }
        }

        AccessibilityUtils.setContentDescription(itemView, builder.toString());
    }

    private void updateActiveState(int state) {
        // 关注状态为 2 时重新读取活跃时间，否则清空
        if (state != 2) {
            if (userItem != null) {
                userItem.activeTime = 0L;
            }
        } else {
            if (userItem != null) {
                Long activeTime = ActiveStatusManager.INSTANCE.getLastActiveTime(userItem.secUid != null ? userItem.secUid : "");
                userItem.activeTime = activeTime != null ? activeTime.longValue() : 0L;
            }
        }
        refreshStatusView();
    }

    private void reportLiveShowOnce() {
        // blockedFlag marks the relation as already reported, so each relation sends its show
        // event at most once.
        if (Intrinsics.areEqual(userItem != null ? userItem.blockedFlag : null, Boolean.valueOf(true))) {
            return;
        }

        String statusType = userItem != null && userItem.subIcon != null ? userItem.subIcon.statusType : null;

        if (statusType == null) {
            return;
        }

        // Only co-play or live status types are reported. Co-play uses its own event name.
        if (!IconInfo.DEFAULT.isCoPlayOrLive(statusType)) {
            return;
        }

        if (userItem != null) {
            userItem.blockedFlag = true;
        }

        reportLiveEvent(IconInfo.DEFAULT.isCoPlay(statusType) ? "livesdk_co_play_show" : "livesdk_live_show");
    }

    private void reportLivePlay() {
        String statusType = userItem != null && userItem.subIcon != null ? userItem.subIcon.statusType : null;

        // Only live or mic status types report a play.
        if (!IconInfo.DEFAULT.isLiveOrMic(statusType)) {
            return;
        }

        reportLiveEvent("livesdk_rec_live_play");
    }

    private boolean isChatRoomEntry() {
        // Applies only when the relation has a chat room and the ImExperimentCounter experiment is
        // not enabled.
        return userItem != null && userItem.hasChatRoom() && ImExperimentCounter.instance.isEnabled() == false;
    }

    private boolean isWishEntry() {
        // Applies only when the relation is a wish and ImStateCodes is in its first, second or
        // fourth state.
        return userItem != null && userItem.isWish && ImStateCodes.instance.isFirstSecondOrFourthState();
    }

    private void reportOnlineShow(String online, String userId, boolean isInChat, int onlineDot) {
        EventParamsBuilder params = EventParamsBuilder.create();
        // The online state is passed in, so resolveEntryType never recomputes it here.
        String type = resolveEntryType(onlineDot > 0);

        params.put("online_dot", onlineDot).put("request_id", userItem != null && userItem.alias != null ? userItem.alias : "").
                put("online_status", isOnlineBoardEnabled() ? online : "").
                put("to_user_id", userId != null ? userId : "").
                put("type", type);

        EventReporter.report("online_board_cell_show", params.params);
    }

    private void reportStatusChange(Pair<Boolean, String> current, Pair<Boolean, String> cached) {
        boolean isInChat = !TextUtils.isEmpty(current != null ? current.getSecond() : null);
        String online = current != null && current.getSecond() != null ? current.getSecond() : "";

        // Reports only on a change. For example, cached (false, "") and current (true, "") differ
        // in the first value, so a show is sent with online_dot 1. A null cached pair always
        // counts as changed.
        if (userItem != null && (!Intrinsics.areEqual(cached != null ? cached.getFirst() : null, current != null ? current.getFirst() : null) || TextUtils.isEmpty(cached != null ? cached.getSecond() : null) != TextUtils.isEmpty(current != null ? current.getSecond() : null))) {
            boolean isOnlineDot = current != null && current.getFirst() ? true : false;
            reportOnlineShow(online, uid, isInChat, isOnlineDot ? 1 : 0);
        }
    }

    private void showPlaceholder() {
        // Resets the avatar and title to their placeholder look. bind() clears the title
        // background again on the next normal bind.
        if (avatarView != null) {
            avatarView.setImageResource(R.drawable.im_ic_conversation_placeholder);
        }

        if (titleView != null) {
            titleView.setText("");
        }

        if (titleView != null) {
            titleView.setBackgroundResource(R.drawable.im_bg_conversation_placeholder);
        }
    }

    private boolean isOnlineBoardEnabled() {
        // Unwraps the lazy value, which is evaluated only on first call.
        return ((Boolean) isOnlineBoardEnabled.getValue()).booleanValue();
    }

    private int getAvatarSizePx() {
        // Unwraps the lazy pixel value.
        return ((Integer) avatarSizePx.getValue()).intValue();
    }

    private void reportLiveEvent(String type) {
        String statusType = userItem != null && userItem.subIcon != null ? userItem.subIcon.statusType : null;
        boolean isCoPlay = IconInfo.DEFAULT.isCoPlayKtv(statusType);

        // function_type is "co_play_ktv" or "co_play_watch", or empty for other types.
        String functionType = isCoPlay ? "co_play_ktv" : IconInfo.DEFAULT.isCoPlayWatch(statusType) ? "co_play_watch" : "";

        String userId = userItem != null && userItem.subIcon != null ? userItem.subIcon.getFromUserId() : null;
        String anchorId = userItem != null && userItem.subIcon != null ? userItem.subIcon.getUserId() : null;

        // When the from-user id equals the anchor id (including when both are null),
        // distribute_source is "anchor"; otherwise it is "chat_guest".
        String funcationType = Intrinsics.areEqual(userId, anchorId) ? "anchor" : "chat_guest";

        EventParamsBuilder params = EventParamsBuilder.create();

        params.put("enter_from_merge", "message").
                put("enter_method", "live_cover").
                put("enter_from", "message").
                put("room_id", userItem != null && userItem.subIcon != null ? userItem.subIcon.roomId : null).
                put("request_id", userItem != null && userItem.alias != null ? userItem.alias : "").
                put("action_type", "click").
                put("anchor_id", userItem != null && userItem.subIcon != null ? userItem.subIcon.getUserId() : null).
                put("function_type", functionType).
                put("privacy_status", "friends").
                put("user_id", userId).
                put("distribute_source", funcationType);

        EventReporter.report(type, params.params);
    }

    /**
     * Priority: the subIcon status type, then "chat_room", then "wish", then "online", otherwise
     * "recommend". A null userItem always gives "recommend".
     */
    private String resolveEntryType(Boolean knownOnlineState) {
        String type = "recommend";

        if (userItem != null) {
            String statusType = userItem != null && userItem.subIcon != null ? userItem.subIcon.statusType : null;

            // Lazy, so computeOnlineStatus() runs only when the earlier branches do not match and
            // no state was passed in.
            Lazy isRecommendOnline = LazyKt.lazy(new Function0<Boolean>() {
                @Override
                public final Boolean invoke() {
                    if (knownOnlineState == null) {
                        return computeOnlineStatus(userItem).getFirst();
                    }
                    return knownOnlineState;
                }
            });

            if (!TextUtils.isEmpty(statusType)) {
                type = statusType;
            } else if (isChatRoomEntry()) {
                type = "chat_room";
            } else if (isWishEntry()) {
                type = "wish";
            } else if (((Boolean) isRecommendOnline.getValue()).booleanValue()) {
                type = "online";
            }
        }

        return type;
    }

    /**
     * Single chats always return false. Groups return true when the conversation is absent
     * locally, banned, or not joined.
     */
    private boolean canEnterChat(BaseRelation relation) {
        if (relation != null && relation.isGroupConversation()) {
            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(relation.conversationId);

            return conversation == null || GroupMemberManager.isBannedGroup(conversation) || !GroupMemberManager.isJoinedGroup(conversation);
        }
        return false;
    }
}
