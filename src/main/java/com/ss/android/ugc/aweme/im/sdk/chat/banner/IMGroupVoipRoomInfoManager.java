/*
 * Tracks the voip room attached to one group conversation and turns room updates into
 * BannerCallback calls. registerConversation adds a conversation observer that reads the room id
 * from the conversation's ext map on each update. A changed id unobserves the old room and
 * observes the new one through ChatMessageUtils. That callback then reports participants to the
 * listener, or dismisses and unobserves when the room is empty. hasRegisteredConversation and
 * hasRegisteredRoomInfo allow one registration of each kind at a time. mostRecentRoomId,
 * memberCount, isBannerShown and isVideoCall hold the last room state, which joinCall and the
 * banner manager read.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.banner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.callback.ConversationObserver;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.UnderAgeOptionManager;
import com.ss.android.ugc.aweme.im.sdk.chat.event.ImCountEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMessageUtils;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class IMGroupVoipRoomInfoManager
{
    public static final Companion Companion;
    public static ChangeQuickRedirect patchRedirect;
    
    static {
        Companion = new Companion(null);
    }
    
    /**
     * Created in the constructor for this conversation and released by unregisterConversation.
     */
    public ConversationMemberManager imConversationApi;
    /**
     * Guards registerConversation so only one member listener is added per registration.
     */
    public boolean hasRegisteredConversation;
    /**
     * True while a ChatMessageUtils room observer is active. observeRoomInfo does nothing while it
     * is set, so switching rooms needs unobserveRoomInfo first.
     */
    public boolean hasRegisteredRoomInfo;
    public BannerCallback listener;
    /**
     * Last room id taken from a conversation update. It is kept after unobserve, which lets
     * refresh observe it again.
     */
    public Long mostRecentRoomId;
    /**
     * Participant count from the latest non-empty room update. joinCall compares it with 5.
     */
    public int memberCount;
    public boolean isBannerShown;
    public boolean isVideoCall;
    public final String conversationId;
    /**
     * Acts only while an observer is registered. If a room id is known, it dismisses the banner
     * through the listener, clears isBannerShown and stops observing that id. It clears the
     * registered flag either way. Because it unobserves mostRecentRoomId, a caller switching rooms
     * must call it before overwriting that field.
     */
    private void unobserveRoomInfo() {
        if (PatchProxy.proxy(new Object[0], this, IMGroupVoipRoomInfoManager.patchRedirect, false, 12329).isSupported) {
            return;
        }
        if (this.hasRegisteredRoomInfo) {
            ImLog.logDebug("IMGroupVoipRoomInfoManager", "unObserveRoomInfo hasRegisteredRoomInfo: " + this.hasRegisteredRoomInfo + ", roomId: " + this.mostRecentRoomId);
            final Long mostRecentRoomId = this.mostRecentRoomId;
            if (mostRecentRoomId != null) {
                final long longValue = mostRecentRoomId;
                final BannerCallback listener = this.listener;
                if (listener != null) {
                    listener.onDismiss();
                }
                this.isBannerShown = false;
                ChatMessageUtils.unobserveRoomInfo(longValue);
            }
            this.hasRegisteredRoomInfo = false;
        }
    }
    
    public final void leaveVoipRoom() {
        if (PatchProxy.proxy(new Object[0], this, IMGroupVoipRoomInfoManager.patchRedirect, false, 12331).isSupported) {
            return;
        }
        ChatMessageUtils.INSTANCE.leaveRoom();
    }
    
    public final boolean isRoomActive() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, IMGroupVoipRoomInfoManager.patchRedirect, false, 12334);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        return ChatMessageUtils.INSTANCE.hasActiveCall();
    }
    
    /**
     * Order matters here. unobserveRoomInfo runs while the listener is still set, so the banner
     * receives onDismiss. Only after that is the listener dropped and the member manager released.
     * A different id, or a conversation that is not registered, makes the call a no-op.
     */
    public final void unregisterConversation(final String conversationId) {
        if (PatchProxy.proxy(new Object[] { conversationId }, this, IMGroupVoipRoomInfoManager.patchRedirect, false, 12328).isSupported) {
            return;
        }
        ImLog.logDebug("IMGroupVoipRoomInfoManager", "unRegisterConversation hasRegisteredConversation");
        if (Intrinsics.areEqual((Object)conversationId, (Object)this.conversationId) && this.hasRegisteredConversation) {
            this.unobserveRoomInfo();
            this.listener = null;
            final ConversationMemberManager imConversationApi = this.imConversationApi;
            if (imConversationApi != null) {
                imConversationApi.release();
            }
            this.hasRegisteredConversation = false;
        }
    }
    
    /**
     * isNewRoom only decides whether the banner-show event is tracked. Example: with no observer
     * registered and roomId 42, this observes 42 and sets the flag. A later call with 43 is
     * ignored until unobserveRoomInfo runs.
     */
    public final void observeRoomInfo(final Long roomId, final boolean isNewRoom) {
        if (PatchProxy.proxy(new Object[] { roomId, new Byte(isNewRoom ? (byte) 1 : (byte) 0) }, this, IMGroupVoipRoomInfoManager.patchRedirect, false, 12333).isSupported) {
            return;
        }
        if (!this.hasRegisteredRoomInfo && roomId != null) {
            ImLog.logDebug("IMGroupVoipRoomInfoManager", "observeRoomInfo hasRegisteredRoomInfo: " + this.hasRegisteredRoomInfo + ", roomId: " + roomId);
            ChatMessageUtils.observeRoomInfo(roomId.longValue(), new Function4<Long, Integer, List<Long>, List<String>, Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                
                @Override
                public Unit invoke(final Long callRoomId, final Integer callType, final List<Long> uidList, final List<String> avatarUrls) {
                    invoke(callRoomId.longValue(), callType, uidList, avatarUrls);
                    return Unit.INSTANCE;
                }
                
                public final void invoke(final long callRoomId, final Integer callType, final List<Long> uidList, final List<String> avatarUrls) {
                    if (PatchProxy.proxy(new Object[] { new Long(callRoomId), callType, uidList, avatarUrls }, this, changeQuickRedirect, false, 12321).isSupported) {
                        return;
                    }
                    // A room counts as active only when both the uid list and the avatar list are
                    // non-null and non-empty. Anything else is handled as an ended call.
                    if (uidList != null && !uidList.isEmpty() && avatarUrls != null && !avatarUrls.isEmpty()) {
                        ImLog.logDebug("IMGroupVoipRoomInfoManager", "roomId: " + roomId + ", isUidList: " + uidList.size() + " > 0 and IMGroupTopBannerManager canShow");
                        final BannerCallback listener = IMGroupVoipRoomInfoManager.this.listener;
                        if (listener != null) {
                            listener.onParticipantsChanged(callRoomId, callType, uidList, avatarUrls);
                        }
                        // Set after the listener is notified, from the uid list size; 6 uids give
                        // 6.
                        IMGroupVoipRoomInfoManager.this.memberCount = uidList.size();
                        final IMGroupVoipRoomInfoManager manager = IMGroupVoipRoomInfoManager.this;
                        manager.isBannerShown = true;
                        manager.isVideoCall = (callType != null && callType == 0);
                        if (isNewRoom) {
                            // Tracked only for observes started with isNewRoom true, so observes
                            // started by refresh never report a show. A null call type is logged
                            // as audio.
                            ImEventTracker.trackVoipBannerShow((callType == null || callType != 0) ? "audio" : "video");
                        }
                    }
                    else {
                        ImLog.logDebug("IMGroupVoipRoomInfoManager", "roomId: " + roomId + ", IMGroupTopBannerManager dismiss");
                        // When a room id is known, the listener receives onDismiss from this line
                        // and again from unobserveRoomInfo below.
                        final BannerCallback listener = IMGroupVoipRoomInfoManager.this.listener;
                        if (listener != null) {
                            listener.onDismiss();
                        }
                        IMGroupVoipRoomInfoManager.this.unobserveRoomInfo();
                    }
                }
            });
            // Set after the observer is handed to ChatMessageUtils. It marks the registration
            // until unobserveRoomInfo clears it.
            this.hasRegisteredRoomInfo = true;
        }
    }
    
    /**
     * A null id gives false. Otherwise ChatMessageUtils decides whether the user is in the call
     * for that id.
     */
    public final boolean canAccessRoom(final Long conversationShortId) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { conversationShortId }, this, IMGroupVoipRoomInfoManager.patchRedirect, false, 12326);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        if (conversationShortId != null) {
            return ChatMessageUtils.INSTANCE.isInCall(conversationShortId.longValue());
        }
        return false;
    }
    
    public final void setListener(final BannerCallback listener) {
        if (PatchProxy.proxy(new Object[] { listener }, this, IMGroupVoipRoomInfoManager.patchRedirect, false, 12330).isSupported) {
            return;
        }
        this.listener = listener;
    }
    
    /**
     * The flag is set before the listener is added, so a second call with the same id adds
     * nothing. An id other than the constructor's is ignored. If imConversationApi is null, the
     * flag is still set but no listener is added.
     */
    public final void registerConversation(final String conversationId) {
        if (PatchProxy.proxy(new Object[] { conversationId }, this, IMGroupVoipRoomInfoManager.patchRedirect, false, 12324).isSupported) {
            return;
        }
        ImLog.logDebug("IMGroupVoipRoomInfoManager", "registerConversation hasRegisteredConversation");
        if (!this.hasRegisteredConversation && Intrinsics.areEqual((Object)conversationId, (Object)this.conversationId)) {
            this.hasRegisteredConversation = true;
            final ConversationMemberManager imConversationApi = this.imConversationApi;
            if (imConversationApi != null) {
                imConversationApi.addMemberListener(new ConversationObserver() {
                    public static ChangeQuickRedirect patchRedirect;
                    
                    @Override
                    public final void onUpdateConversation(final Conversation conversation, final int reason) {
                        if (PatchProxy.proxy(new Object[] { conversation, new Integer(reason) }, this, patchRedirect, false, 12323).isSupported) {
                            return;
                        }
                        // Room tracking runs only while the user is a member and the group is not
                        // banned. Otherwise any room observer is removed.
                        if (conversation.isMember() && !GroupMemberManager.isBannedGroup(conversation)) {
                            final ConversationCoreInfo coreInfo = conversation.getCoreInfo();
                            Long roomId = null;
                            if (coreInfo != null) {
                                // the current voip room id is kept in the conversation's ext map
                                final String roomIdText = (String)coreInfo.getExt().get("a:voip_room_id");
                                // toLongOrNull turns a non-numeric ext value into null. A null or
                                // missing value is treated as no room.
                                roomId = roomIdText != null ? StringsKt.toLongOrNull(roomIdText) : null;
                            }
                            ImLog.logDebug("IMGroupVoipRoomInfoManager", "onUpdateConversation roomIdUpdate mostRecentRoomId: " + IMGroupVoipRoomInfoManager.this.mostRecentRoomId + ", roomId: " + roomId);
                            // There are three cases. No id unobserves. A first or changed id
                            // switches observers. The same id as before changes nothing. Example:
                            // with mostRecentRoomId 100, an update with 200 unobserves 100,
                            // observes 200 and stores 200. A later update with 200 is then
                            // ignored.
                            if (roomId == null) {
                                IMGroupVoipRoomInfoManager.this.unobserveRoomInfo();
                            }
                            else if (IMGroupVoipRoomInfoManager.this.mostRecentRoomId == null || !Intrinsics.areEqual((Object)roomId, (Object)IMGroupVoipRoomInfoManager.this.mostRecentRoomId)) {
                                IMGroupVoipRoomInfoManager.this.unobserveRoomInfo();
                                // Runs before mostRecentRoomId is overwritten. In this branch the
                                // ids differ or none was stored, so isNewRoom is always true here.
                                IMGroupVoipRoomInfoManager.this.observeRoomInfo(roomId, Intrinsics.areEqual((Object)roomId, (Object)IMGroupVoipRoomInfoManager.this.mostRecentRoomId) ^ true);
                                IMGroupVoipRoomInfoManager.this.mostRecentRoomId = roomId;
                            }
                        }
                        else {
                            IMGroupVoipRoomInfoManager.this.unobserveRoomInfo();
                        }
                    }
                    
                    // The remaining observer callbacks are empty; only conversation updates drive
                    // the room state.
                    @Override
                    public void onCreateConversation(final Conversation conversation) {
                    }
                    
                    @Override
                    public void onDeleteConversation(final Conversation conversation, final int reason) {
                    }
                    
                    @Override
                    public void onSilentConversation(final String conversationId, final int status) {
                    }
                    
                    @Override
                    public void onSilentMembers(final String conversationId, final int status, final List<Long> uidList) {
                    }
                    
                    @Override
                    public void onLoadMembers(final String conversationId, final List<ConversationParticipant> members) {
                    }
                    
                    @Override
                    public void onAddMembers(final List<ConversationParticipant> members) {
                    }
                    
                    @Override
                    public void onLeaveConversation(final Conversation conversation) {
                    }
                    
                    @Override
                    public void onRemoveMembers(final List<ConversationParticipant> members) {
                    }
                    
                    @Override
                    public void onDissolveConversation(final Conversation conversation) {
                    }
                    
                    @Override
                    public void onUpdateMembers(final List<ConversationParticipant> members) {
                    }
                    
                    @Override
                    public void onClearConversation(final Conversation conversation) {
                    }
                });
            }
        }
    }
    
    /**
     * The under-age check comes first: when it applies, an ImCountEvent(4) is posted and nothing
     * else happens. Without a known room id the call also does nothing.
     */
    public final void joinCall(final String enterFrom, final String enterMethod, final boolean isVideo) {
        if (PatchProxy.proxy(new Object[] { enterFrom, enterMethod, new Byte(isVideo ? (byte) 1 : (byte) 0) }, this, IMGroupVoipRoomInfoManager.patchRedirect, false, 12332).isSupported) {
            return;
        }
        ImLog.logDebug("IMGroupVoipRoomInfoManager", "onJoinCall mostRecentRoomId: " + this.mostRecentRoomId);
        if (UnderAgeOptionManager.shouldShow$default(UnderAgeOptionManager.instance, 4, false, null, 6, null)) {
            EventBusUtils.postEvent(new ImCountEvent(4));
            return;
        }
        final Long mostRecentRoomId = this.mostRecentRoomId;
        if (mostRecentRoomId != null) {
            final long longValue = mostRecentRoomId;
            // With more than 5 members, the join goes ahead only when canAccessRoom is true for
            // this conversation id parsed as a long. Long.parseLong throws NumberFormatException
            // if the id is not numeric. Example: memberCount 6 and not in the call shows the
            // toast, while memberCount 5 always goes on to join.
            if (this.memberCount > 5 && !this.canAccessRoom(Long.valueOf(Long.parseLong(this.conversationId)))) {
                DmtToast.makeToast(ActivityStack.getTopActivity(), R.string.im_calling_member_in_call).show();
            }
            else {
                // When ChatMessageUtils invokes this completion callback, the room observer is
                // removed, which also dismisses the banner through the listener.
                ChatMessageUtils.joinCall(longValue, enterFrom, enterMethod, isVideo, new Function0<Unit>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    
                    @Override
                    public Unit invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }
                    
                    public final void invokeAction() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12322).isSupported) {
                            IMGroupVoipRoomInfoManager.this.unobserveRoomInfo();
                        }
                    }
                });
            }
        }
    }
    
    /**
     * Only creates the member manager. Nothing is observed until registerConversation is called,
     * and callbacks reach no one until setListener is called.
     */
    public IMGroupVoipRoomInfoManager(final String conversationId) {
        this.conversationId = conversationId;
        this.imConversationApi = ConversationMemberManager.Companion.create(this.conversationId);
    }
    
    @Metadata
    public static final class Companion
    {
        public Companion() {
        }
        
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
