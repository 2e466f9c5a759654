/*
 * Binds a relation item (a BaseRelation) into an avatar-and-name cell and opens a chat when the
 * cell is clicked. bind stores the item as currentItem and resolves uid. It then loads the avatar
 * and name, calls the updateUserStatus hook with 0, and finally calls super.bind. Between select
 * and deselect the holder is registered on EventBus, so onUserUpdate can refresh the name.
 * applyOnlineStatus writes each new status into the static statusCache shared by all holders,
 * keyed by secUid. It logs the cell-show event only when the dot or the presence of status text
 * changed. The click listener is built lazily and chooses among chatLauncher, a chat by
 * conversation id, and a chat by local user.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import bolts.Task;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserHolder;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionConverter;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.OnlineStatusAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;
import com.ss.android.ugc.aweme.im.service.event.ImOnlineStatusEvent;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.aweme.R;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Metadata
public class OnlineUserViewHolder extends RelationBindViewHolder {
    /**
     * Static and shared by every holder. It stays null until Companion.setStatusCache supplies a
     * map, and while it is null applyOnlineStatus skips caching.
     */
    public static HashMap<String, Pair<Boolean, String>> statusCache;
    /**
     * Set only by bind, and only for BaseRelation items. The click listener, the event logging and
     * onUserUpdate all read this field, so it always reflects the last bound relation.
     */
    public BaseRelation currentItem;
    /**
     * Request cached by the click listener. It is rebuilt from ConversationManager whenever its
     * identity differs from currentItem's conversationId, so a rebound holder never reuses another
     * item's session.
     */
    public SessionRequest conversation;
    /**
     * When this and conversation are both non-null, a click hands the session to this sender
     * instead of starting ChatRoomActivity directly.
     */
    public SessionSender chatLauncher;
    public final AppCompatTextView nameView;
    /**
     * Resolved in bind. It holds the local user's uid when the cache has one, otherwise the
     * decimal string of the conversation index; onUserUpdate compares it with the event's uid.
     */
    public String uid;
    public final AvatarImageView avatarView;
    public static final Companion Companion = new Companion(null);
    /**
     * Read once, on first access by isOnlineEnabled. It decides whether logOnlineBoardShow reports
     * the status text or an empty string.
     */
    public final Lazy onlineEnabled = LazyKt.lazy(OnlineEnabledProvider.INSTANCE);
    /**
     * First read in the constructor through getClickListener. createClickListener therefore runs
     * during construction, before any subclass's own fields are initialized.
     */
    public final Lazy clickListener = LazyKt.lazy(new ClickListenerProvider());

    public static ChangeQuickRedirect quickRedirect29;

    /**
     * Default-argument bridge: bit 0 of the mask i replaces z with false, so
     * postRefreshEvent$default(h, true, 1, null) posts with false. Any non-null obj throws. As in
     * every method here, a supported PatchProxy result skips the body.
     */
    public static /* synthetic */ void postRefreshEvent$default(OnlineUserViewHolder onlineUserViewHolder, boolean z, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{onlineUserViewHolder, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), obj}, null, quickRedirect29, true, 27563).isSupported) {
            return;
        }
        if (obj == null) {
            if ((i & 1) != 0) {
                z = false;
            }
            onlineUserViewHolder.postRefreshEvent(z);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: notifyListRefresh");
    }

    /**
     * Bridge used by bind. With mask 1, updateUserStatus receives 0 whatever num was passed, and a
     * non-null obj throws.
     */
    public static /* synthetic */ void updateUserStatus$default(OnlineUserViewHolder onlineUserViewHolder, Integer num, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{onlineUserViewHolder, num, new Integer(i), obj}, null, quickRedirect29, true, 27555).isSupported) {
            return;
        }
        if (obj == null) {
            if ((i & 1) != 0) {
                num = 0;
            }
            onlineUserViewHolder.updateUserStatus(num);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserStatus");
    }

    /**
     * Static entry to the private isGroupAvailable for the anonymous click listener. A true result
     * makes the click show a toast and stop.
     */
    public static final boolean checkAvailable(OnlineUserViewHolder onlineUserViewHolder, BaseRelation baseRelation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onlineUserViewHolder, baseRelation}, null, quickRedirect29, true, 27554);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return onlineUserViewHolder.isGroupAvailable(baseRelation);
    }

    /**
     * Static entry to the private logOnlineBoardShow, so that the background Callable in
     * applyOnlineStatus can log with values captured earlier.
     */
    public static final void dispatchOnlineBoardShow(OnlineUserViewHolder onlineUserViewHolder, String str, String str2, boolean z, int i) {
        if (PatchProxy.proxy(new Object[]{onlineUserViewHolder, str, str2, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, null, quickRedirect29, true, 27568).isSupported) {
            return;
        }
        onlineUserViewHolder.logOnlineBoardShow(str, str2, z, i);
    }

    @Override
    public void select() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect29, false, 27570).isSupported) {
            return;
        }
        EventBusUtils.registerSafely(this);
        this.selectedState = true;
    }

    @Override
    public void deselect() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect29, false, 27558).isSupported) {
            return;
        }
        EventBusUtils.unregisterIfRegistered(this);
        this.selectedState = false;
    }

    /**
     * The first call runs ClickListenerProvider, which calls createClickListener. Later calls
     * return the same listener instance.
     */
    private final View.OnClickListener getClickListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect29, false, 27550);
        if (proxy.isSupported) {
            return (View.OnClickListener) proxy.result;
        }
        return (View.OnClickListener) this.clickListener.getValue();
    }

    /**
     * Returns false for null or non-group items. For a group it returns true when the conversation
     * is unknown locally, the group is banned, or the user has not joined. For example, a group id
     * missing from ConversationManager yields true, and the click then shows a toast.
     */
    private final boolean isGroupAvailable(BaseRelation baseRelation) {
        Conversation conversationByConvId;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseRelation}, this, quickRedirect29, false, 27556);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (baseRelation == null || !baseRelation.isGroupConversation()) {
            return false;
        }
        ConversationManager instance = ConversationManager.Companion.getInstance();
        if ((conversationByConvId = instance.getConversationByConvId(baseRelation.conversationId)) == null || GroupMemberManager.isBannedGroup(conversationByConvId) || !GroupMemberManager.isJoinedGroup(conversationByConvId)) {
            return true;
        }
        return false;
    }

    private final boolean isOnlineEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect29, false, 27561);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) this.onlineEnabled.getValue()).booleanValue();
    }

    /**
     * True only for a non-null item that is not isSelected. Selected items are the ones bind
     * resets to placeholders, so clicks on them open no chat.
     */
    public final boolean isUserAvailable(BaseRelation baseRelation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseRelation}, this, quickRedirect29, false, 27566);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return baseRelation != null && !baseRelation.isSelected;
    }

    /**
     * Reports online_board_cell_show. online_dot is i, type comes from getRecommendType(i > 0),
     * and request_id is currentItem.alias or "". online_status is str only while the online flag
     * is on, else "", and to_user_id is str2 or "".
     */
    private final void logOnlineBoardShow(String str, String str2, boolean z, int i) {
        if (PatchProxy.proxy(new Object[]{str, str2, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, this, quickRedirect29, false, 27562).isSupported) {
            return;
        }
        EventMapBuilder builder = EventMapBuilder.create();
        String recommendType = getRecommendType(Boolean.valueOf(i > 0));
        EventMapBuilder onlineDot = builder.put("online_dot", i);
        BaseRelation baseRelation = this.currentItem;
        String str3;
        if (baseRelation == null || (str3 = baseRelation.alias) == null) {
            str3 = "";
        }
        EventMapBuilder builder2 = onlineDot.put("request_id", str3).put("online_status", isOnlineEnabled() ? str : "");
        if (str2 == null) {
            str2 = "";
        }
        builder2.put("to_user_id", str2).put("type", recommendType);
        // The puts above are chained from builder, and the event is sent with builder.map.
        EventReporter.onEvent("online_board_cell_show", builder.map);
    }

    /**
     * Posts an ImOnlineStatusEvent with true and z on the default EventBus, so any subscribers can
     * refresh the list.
     */
    public final void postRefreshEvent(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect29, false, 27567).isSupported) {
            return;
        }
        EventBus.getDefault().post(new ImOnlineStatusEvent(true, z));
    }

    /**
     * Caches the new status by secUid and reports the show event when the online state or the
     * presence of a status text changed; a scene of 0 reports in the background.
     */
    public final void applyOnlineStatus(Pair<Boolean, String> status, Pair<Boolean, String> lastStatus, Integer scene) {
        if (PatchProxy.proxy(new Object[]{status, lastStatus, scene}, this, quickRedirect29, false, 27551).isSupported) {
            return;
        }
        // Falls back to "" when the status has no text, so that the logged online_status is never
        // null.
        String statusText = "";
        BaseRelation baseRelation = this.currentItem;
        if (baseRelation != null) {
            String secUid = baseRelation.secUid;
            if (secUid != null) {
                HashMap<String, Pair<Boolean, String>> cache = statusCache;
                if (cache != null) {
                    cache.put(secUid, status);
                }
            }
        }
        // Captured as a final local so that the background Callable can read it.
        final boolean hasStatusText = !TextUtils.isEmpty(status.getSecond());
        String second = status.getSecond();
        if (second != null) {
            statusText = second;
        }
        // Logs on the first status, when lastStatus is null, or when the online flag flips or the
        // text changes between empty and non-empty. Example: (true, "") to (true, "x") logs, but
        // (true, "a") to (true, "b") does not, because only the text content changed.
        if (this.currentItem != null && (lastStatus == null || lastStatus.getFirst().booleanValue() != status.getFirst().booleanValue()
                || TextUtils.isEmpty(lastStatus.getSecond()) != TextUtils.isEmpty(status.getSecond()))) {
            final int onlineDot = status.getFirst().booleanValue() ? 1 : 0;
            // A null scene or any scene other than 0 logs synchronously on the calling thread.
            if (scene == null || scene.intValue() != 0) {
                logOnlineBoardShow(statusText, this.uid, hasStatusText, onlineDot);
            } else {
                // Text, flag, dot and uid are fixed at this call, so a rebind in between does not
                // change what is logged.
                final String text = statusText;
                final String boundUid = this.uid;
                // bolts runs the Callable on its background executor, so the event report leaves
                // the caller's thread.
                Task.callInBackground(new Callable<Unit>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public Unit call() {
                        report();
                        return Unit.INSTANCE;
                    }

                    public final void report() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27548).isSupported) {
                            return;
                        }
                        OnlineUserViewHolder onlineUserViewHolder = OnlineUserViewHolder.this;
                        OnlineUserViewHolder.dispatchOnlineBoardShow(onlineUserViewHolder, text, boundUid, hasStatusText, onlineDot);
                    }
                });
            }
        }
    }

    @Subscribe
    public final void onUserUpdate(ImUserHolder imUserHolder) {
        if (PatchProxy.proxy(new Object[]{imUserHolder}, this, quickRedirect29, false, 27559).isSupported) {
            return;
        }
        if (!TextUtils.equals(this.uid, imUserHolder.uid)) {
            BaseRelation baseRelation = this.currentItem;
            if (!TextUtils.equals(baseRelation != null ? baseRelation.secUid : null, imUserHolder.secUid)) {
                return;
            }
        }
        // Looks up the user with the event's ids, not the holder's. When nameView is null, neither
        // currentItem.name nor the onUserInfoBound hook is updated.
        IMUser localUser = IMUserCache.getLocalUser(imUserHolder.uid, imUserHolder.secUid);
        if (localUser != null) {
            AppCompatTextView appCompatTextView = this.nameView;
            if (appCompatTextView != null) {
                appCompatTextView.setText(localUser.getDisplayName());
                BaseRelation baseRelation2 = this.currentItem;
                if (baseRelation2 != null) {
                    baseRelation2.name = localUser.getDisplayName();
                }
                onUserInfoBound(localUser);
            }
        }
    }

    /**
     * Shows placeholder resources and an empty name for items that bind treats as selected.
     */
    private final void resetViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect29, false, 27560).isSupported) {
            return;
        }
        AvatarImageView avatarImageView = this.avatarView;
        if (avatarImageView != null) {
            avatarImageView.setImageResource(2131231587);
        }
        AppCompatTextView appCompatTextView = this.nameView;
        if (appCompatTextView != null) {
            appCompatTextView.setText("");
        }
        AppCompatTextView appCompatTextView2 = this.nameView;
        if (appCompatTextView2 != null) {
            appCompatTextView2.setBackgroundResource(2131231588);
        }
    }

    /**
     * The item must be non-null, because it is dereferenced straight away. As a side effect, the
     * method writes convActiveInfo for groups or activeTime for single chats back into the item.
     */
    public final Pair<Boolean, String> fetchOnlineStatus(BaseRelation baseRelation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseRelation}, this, quickRedirect29, false, 27569);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        Pair<Boolean, String> pair;
        if (baseRelation.isGroupConversation()) {
            // A group's status is pulled for the session-heartbeat scene. The pair carries only
            // the online flag, false when there is no info, and never any text.
            baseRelation.convActiveInfo = ActiveStatusManager.INSTANCE.getActiveStatus(PullScene.SESSION_HEARTBEAT, baseRelation.conversationId);
            ConvActiveStatus convActiveInfo = baseRelation.convActiveInfo;
            pair = new Pair<>(convActiveInfo != null ? convActiveInfo.getOnline() : Boolean.FALSE, null);
        } else {
            ActiveStatusManager instance = ActiveStatusManager.INSTANCE;
            String str = baseRelation.secUid;
            if (str == null) {
                str = "";
            }
            // A missing last-active time becomes 0L before being passed to
            // ActiveStatusManager.getActiveStatus with 1.
            Long activeTime = instance.getLastActiveTime(str);
            baseRelation.activeTime = activeTime != null ? activeTime.longValue() : 0L;
            pair = ActiveStatusManager.getActiveStatus(baseRelation.activeTime, 1);
        }
        return pair;
    }

    public OnlineUserViewHolder(View view) {
        // Either view may be null if the layout lacks the id, which is why every method here
        // null-checks both. The listener is attached to the whole cell.
        super(view);
        this.avatarView = (AvatarImageView) view.findViewById(R.id.session_avatar);
        this.nameView = (AppCompatTextView) view.findViewById(R.id.name_view);
        view.setOnClickListener(getClickListener());
    }

    /**
     * A true z turns circular rounding off, which bind uses for group avatars; false makes a
     * circle. When the view or its hierarchy is null, nothing happens.
     */
    public final void setAvatarCircle(AvatarImageView avatarImageView, boolean z) {
        if (PatchProxy.proxy(new Object[]{avatarImageView, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect29, false, 27557).isSupported) {
            return;
        }
        GenericDraweeHierarchy hierarchy = avatarImageView != null ? avatarImageView.getHierarchy() : null;
        if (hierarchy != null) {
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(!z);
            hierarchy.setRoundingParams(roundingParams);
        }
    }

    @Override
    public void bind(RelationDiffBase relationDiffBase, int i) {
        // Items that are not BaseRelation are ignored completely, so currentItem keeps the
        // previous value and super.bind is not called.
        if (PatchProxy.proxy(new Object[]{relationDiffBase, new Integer(i)}, this, quickRedirect29, false, 27552).isSupported || !(relationDiffBase instanceof BaseRelation)) {
            return;
        }
        this.currentItem = (BaseRelation) relationDiffBase;
        BaseRelation baseRelation = this.currentItem;
        if (baseRelation == null) {
            Intrinsics.throwNpe();
        }
        // Selected items get placeholders and return early, leaving uid, status and super.bind
        // untouched.
        if (baseRelation.isSelected) {
            resetViews();
            return;
        }
        BaseRelation baseRelation2 = this.currentItem;
        if (baseRelation2 == null) {
            Intrinsics.throwNpe();
        }
        IMUser localUser = IMUserCache.getLocalUser("", baseRelation2.secUid);
        String uid;
        // Example: when the cache has no user for the secUid, a conversation index of 7 gives uid
        // "7".
        this.uid = (localUser == null || (uid = localUser.getUid()) == null) ? String.valueOf(ConversationMemberManager.Companion.getConversationIndex(this.currentItem != null ? this.currentItem.conversationId : null)) : uid;
        // An empty url keeps the circular placeholder look and logs the conversation id and
        // secUid. Otherwise the image is loaded and group avatars lose their circle.
        if (TextUtils.isEmpty(baseRelation.url)) {
            setAvatarCircle(this.avatarView, false);
            ImLog.logInfo("TopRecommendOnlineUserListViewHolder", "url is null: " + baseRelation.conversationId + ", " + baseRelation.secUid);
        } else {
            ImFrescoHelper.loadImageFromUrl(this.avatarView, baseRelation.url);
            setAvatarCircle(this.avatarView, baseRelation.isGroupConversation());
            AvatarImageView avatarImageView = this.avatarView;
            if (avatarImageView != null) {
                avatarImageView.setBackgroundDrawable(null);
            }
        }
        AppCompatTextView appCompatTextView = this.nameView;
        if (appCompatTextView != null) {
            appCompatTextView.setText(baseRelation.name);
        }
        AppCompatTextView appCompatTextView2 = this.nameView;
        if (appCompatTextView2 != null) {
            appCompatTextView2.setBackgroundDrawable(null);
        }
        // Calls the status hook with 0, then lets the superclass finish binding last.
        updateUserStatus$default(this, null, 1, null);
        super.bind(relationDiffBase, i);
    }

    /**
     * Hook with an empty body that subclasses may fill.
     */
    public void onUnbind() {
    }

    /**
     * Hook for status refresh. bind always passes 0 through the default bridge.
     */
    public void updateUserStatus(Integer num) {
    }

    /**
     * Hook called from onUserUpdate after the name is refreshed. Here it only runs the PatchProxy
     * check.
     */
    public void onUserInfoBound(IMUser iMUser) {
        if (PatchProxy.proxy(new Object[]{iMUser}, this, quickRedirect29, false, 27565).isSupported) {
        }
    }

    /**
     * Subclasses may override this to change click behaviour, but it is invoked from the
     * constructor through the lazy clickListener.
     */
    public View.OnClickListener createClickListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect29, false, 27553);
        return proxy.isSupported ? (View.OnClickListener) proxy.result : new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                String conversationId;
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27549).isSupported) {
                    return;
                }
                int chatType = 0;
                SessionRequest sessionRequest = OnlineUserViewHolder.this.conversation;
                String str = null;
                // Rebuilds the cached session when none exists or it belongs to a different
                // conversation than the one currently bound.
                if (sessionRequest == null || !Intrinsics.areEqual(sessionRequest != null ? sessionRequest.getIdentity() : null, OnlineUserViewHolder.this.currentItem != null ? OnlineUserViewHolder.this.currentItem.conversationId : null)) {
                    OnlineUserViewHolder onlineUserViewHolder = OnlineUserViewHolder.this;
                    ConversationManager instance = ConversationManager.Companion.getInstance();
                    if (OnlineUserViewHolder.this.currentItem != null) {
                        conversationId = OnlineUserViewHolder.this.currentItem.conversationId;
                    } else {
                        conversationId = null;
                    }
                    onlineUserViewHolder.conversation = SessionConverter.convertConversation(instance.getConversationByConvId(conversationId));
                }
                // Stops before the availability check, although the session may already have been
                // refreshed.
                if (view.getContext() == null) {
                    ImLog.logError("toChatPage", "context is null");
                    return;
                }
                // Unavailable groups show a toast and return before the highlight is set.
                if (OnlineUserViewHolder.checkAvailable(OnlineUserViewHolder.this, OnlineUserViewHolder.this.currentItem)) {
                    DmtToast.showToast(AppContextManager.INSTANCE.getApplicationContext(), 2131756697);
                    return;
                }
                // With a launcher, the session is sent with the bound position and 1, then
                // execution falls through to the highlight.
                if (OnlineUserViewHolder.this.conversation != null && OnlineUserViewHolder.this.chatLauncher != null) {
                    SessionSender sessionSender = OnlineUserViewHolder.this.chatLauncher;
                    if (sessionSender != null) {
                        Context context = view.getContext();
                        int position = OnlineUserViewHolder.this.boundPosition;
                        SessionRequest request = OnlineUserViewHolder.this.conversation;
                        if (request == null) {
                            Intrinsics.throwNpe();
                        }
                        sessionSender.send(context, position, request, 1);
                    }
                } else {
                    // The first route uses the conversation id: chat type 3 for groups, 0
                    // otherwise. It starts the chat room, highlights, and returns.
                    if (OnlineUserViewHolder.this.isUserAvailable(OnlineUserViewHolder.this.currentItem)) {
                        if (OnlineUserViewHolder.this.currentItem != null) {
                            str = OnlineUserViewHolder.this.currentItem.conversationId;
                        }
                        if (!StringUtils.isEmpty(str)) {
                            BaseRelation item = OnlineUserViewHolder.this.currentItem;
                            if (item == null) {
                                Intrinsics.throwNpe();
                            }
                            if (item.isGroupConversation()) {
                                chatType = 3;
                            }
                            Context context = view.getContext();
                            String itemConversationId = OnlineUserViewHolder.this.currentItem != null ? OnlineUserViewHolder.this.currentItem.conversationId : null;
                            ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(context, chatType, itemConversationId).setFromOnlineBoard(true).setEnterFrom("message").setEnterMethod("click_online_board_cell").params);
                            OnlineStatusAdapter.COMPANION.setHighlightedPosition(Integer.valueOf(OnlineUserViewHolder.this.boundPosition));
                            return;
                        }
                    }
                    // The fallback, used when the conversation id is empty, goes by secUid through
                    // the local user cache. If that user is missing, no chat opens, yet the
                    // highlight below is still set.
                    if (OnlineUserViewHolder.this.isUserAvailable(OnlineUserViewHolder.this.currentItem)) {
                        BaseRelation item = OnlineUserViewHolder.this.currentItem;
                        if (item == null) {
                            Intrinsics.throwNpe();
                        }
                        if (!StringUtils.isEmpty(item.secUid)) {
                            BaseRelation item2 = OnlineUserViewHolder.this.currentItem;
                            if (item2 == null) {
                                Intrinsics.throwNpe();
                            }
                            IMUser localUser = IMUserCache.getLocalUser("", item2.secUid);
                            if (localUser != null) {
                                ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(view.getContext(), localUser).setFromOnlineBoard(true).setEnterFrom("message").setEnterMethod("click_online_board_cell").params);
                            }
                        } else {
                            BaseRelation current = OnlineUserViewHolder.this.currentItem;
                            ImLog.logError("TopActiveStatusViewHolder", "secUid is null, " + (current != null ? current.conversationId : null) + ", " + (current != null ? current.secUid : null) + ", " + (current != null ? current.name : null) + ", " + (current != null ? Integer.valueOf(current.convType) : null));
                        }
                    }
                }
                // Reached by the launcher path, by the secUid fallback, and by clicks on selected
                // items. All of them highlight the bound position.
                OnlineStatusAdapter.COMPANION.setHighlightedPosition(Integer.valueOf(OnlineUserViewHolder.this.boundPosition));
            }
        };
    }

    /**
     * The base version returns "recommend" whatever the flag. logOnlineBoardShow passes whether
     * the dot is above 0, for subclasses that distinguish the two.
     */
    public String getRecommendType(Boolean bool) {
        return "recommend";
    }

    @Metadata
    final class ClickListenerProvider extends Lambda<View.OnClickListener> implements Function0<View.OnClickListener> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ClickListenerProvider() {
            super(0);
        }

        @Override
        public final View.OnClickListener invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27546);
            if (proxy.isSupported) {
                return (View.OnClickListener) proxy.result;
            }
            return OnlineUserViewHolder.this.createClickListener();
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void setStatusCache(HashMap<String, Pair<Boolean, String>> hashMap) {
            if (PatchProxy.proxy(new Object[]{hashMap}, this, quickRedirect, false, 27544).isSupported) {
                return;
            }
            OnlineUserViewHolder.statusCache = hashMap;
        }

        public final HashMap<String, Pair<Boolean, String>> getStatusCache() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27545);
            return proxy.isSupported ? (HashMap) proxy.result : OnlineUserViewHolder.statusCache;
        }
    }
}
