/*
 * Connects a group chat screen to the voip room presenter for one conversation. The constructor
 * builds an IMGroupTopBanner and an IMGroupVoipRoomInfoManager, then registers this manager as the
 * presenter's BannerCallback. Queries and actions such as join, leave, register, refresh and state
 * reads are forwarded to the presenter. Each one returns false or does nothing when the presenter
 * is null. The presenter reports participant changes or dismissal back here. Both callbacks post
 * to the UI thread, where the banner is rebuilt or dismissed and the shared
 * BannerVisibilityViewModel's callBannerVisibility is set. Room updates only arrive after
 * registerConversation is called with the same conversation id.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.banner;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.base.utils.MainThreadUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.banner.visibility.BannerVisibilityViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMessageUtils;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@Metadata
public final class IMGroupTopBannerManager implements BannerCallback
{
    public static final Companion Companion;
    /**
     * Every method except the constructor first asks PatchProxy.proxy with this redirect. When the
     * proxy result is supported, that result is returned, or the method simply returns, instead of
     * running the code below.
     */
    public static ChangeQuickRedirect patchRedirect;
    
    static {
        Companion = new Companion(null);
    }
    
    public final View bannerView;
    public final Activity activity;
    public final BannerVisibilityViewModel viewModel;
    public final String conversationId;
    /**
     * Set in the constructor and not reassigned in this class. The null checks in each forwarder
     * turn a call into a no-op or a false answer if it were ever null.
     */
    public IMGroupVoipRoomInfoManager presenter;
    /**
     * A fresh IMGroupTopBanner replaces this on each participant update, so the instance built in
     * the constructor is only used until the first update.
     */
    public IMGroupTopBanner topBanner;
    /**
     * Re-registers the room observer for the last room id seen, with isNewRoom false so no
     * banner-show event is tracked. The presenter ignores this while an observer is still
     * registered or when no room id is known. It matters after the room was unobserved, because
     * the conversation update handler skips an update carrying the same id as before.
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, IMGroupTopBannerManager.patchRedirect, false, 12311).isSupported) {
            return;
        }
        IMGroupVoipRoomInfoManager imGroupVoipRoomInfoManager = this.presenter;
        if (imGroupVoipRoomInfoManager != null) {
            imGroupVoipRoomInfoManager.observeRoomInfo(imGroupVoipRoomInfoManager.mostRecentRoomId, false);
        }
    }
    
    /**
     * Reads the presenter's flag. It is set by a room update that has participants and cleared
     * when the room observer is removed. Without a presenter the answer is false.
     */
    public final boolean isBannerShowing() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, IMGroupTopBannerManager.patchRedirect, false, 12312);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        final IMGroupVoipRoomInfoManager presenter = this.presenter;
        boolean bannerShown;
        if (presenter != null) {
            bannerShown = presenter.isBannerShown;
        }
        else {
            bannerShown = false;
        }
        return bannerShown;
    }
    
    /**
     * True only when the latest room update with participants had call type 0. A null call type or
     * a missing presenter gives false.
     */
    public final boolean isVideoCall() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, IMGroupTopBannerManager.patchRedirect, false, 12314);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        final IMGroupVoipRoomInfoManager presenter = this.presenter;
        boolean videoCall;
        if (presenter != null) {
            videoCall = presenter.isVideoCall;
        }
        else {
            videoCall = false;
        }
        return videoCall;
    }
    
    /**
     * Delegates to the presenter, which leaves through ChatMessageUtils without passing a room id.
     */
    public final void leaveRoom() {
        if (PatchProxy.proxy(new Object[0], this, IMGroupTopBannerManager.patchRedirect, false, 12318).isSupported) {
            return;
        }
        final IMGroupVoipRoomInfoManager presenter = this.presenter;
        if (presenter != null) {
            presenter.leaveVoipRoom();
        }
    }
    
    /**
     * Reports whether ChatMessageUtils has any active call, not specifically this conversation's
     * room.
     */
    public final boolean isRoomActive() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, IMGroupTopBannerManager.patchRedirect, false, 12320);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        final IMGroupVoipRoomInfoManager presenter = this.presenter;
        boolean isRoomActive;
        if (presenter != null) {
            isRoomActive = presenter.isRoomActive();
        }
        else {
            isRoomActive = false;
        }
        return isRoomActive;
    }
    
    /**
     * Looks up the conversation by id and asks the presenter whether the user is in the call for
     * its short id. A missing conversation gives a null short id, which canAccessRoom turns into
     * false.
     */
    public final boolean isConversationInRoom() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, IMGroupTopBannerManager.patchRedirect, false, 12313);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        final Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
        final IMGroupVoipRoomInfoManager presenter = this.presenter;
        boolean canAccessRoom;
        if (presenter != null) {
            Long value;
            if (conversation != null) {
                value = conversation.getConversationShortId();
            }
            else {
                value = null;
            }
            canAccessRoom = presenter.canAccessRoom(value);
        }
        else {
            canAccessRoom = false;
        }
        return canAccessRoom;
    }
    
    /**
     * The presenter only acts when this id equals the one it was built with and it is currently
     * registered.
     */
    public final void unregisterConversation(final String conversationId) {
        if (PatchProxy.proxy(new Object[] { conversationId }, this, IMGroupTopBannerManager.patchRedirect, false, 12317).isSupported) {
            return;
        }
        final IMGroupVoipRoomInfoManager presenter = this.presenter;
        if (presenter != null) {
            presenter.unregisterConversation(conversationId);
        }
    }
    
    /**
     * The presenter ignores ids other than its own, and ignores repeat calls while it is already
     * registered.
     */
    public final void registerConversation(final String conversationId) {
        if (PatchProxy.proxy(new Object[] { conversationId }, this, IMGroupTopBannerManager.patchRedirect, false, 12310).isSupported) {
            return;
        }
        final IMGroupVoipRoomInfoManager presenter = this.presenter;
        if (presenter != null) {
            presenter.registerConversation(conversationId);
        }
    }
    
    /**
     * The presenter may post an under-age event or show a member-count toast instead of joining.
     * It does nothing when no room id is known yet.
     */
    public final void joinCall(final String enterFrom, final String enterMethod, final boolean isVideo) {
        if (PatchProxy.proxy(new Object[] { enterFrom, enterMethod, new Byte(isVideo ? (byte) 1 : (byte) 0) }, this, IMGroupTopBannerManager.patchRedirect, false, 12319).isSupported) {
            return;
        }
        final IMGroupVoipRoomInfoManager presenter = this.presenter;
        if (presenter != null) {
            presenter.joinCall(enterFrom, enterMethod, isVideo);
        }
    }
    
    /**
     * Called by the presenter's room observer only when both lists are non-empty. roomId is not
     * used here.
     */
    @Override
    public final void onParticipantsChanged(final long roomId, final Integer callType, final List<Long> uidList, final List<String> avatarUrls) {
        if (PatchProxy.proxy(new Object[] { roomId, callType, uidList, avatarUrls }, this, IMGroupTopBannerManager.patchRedirect, false, 12315).isSupported) {
            return;
        }
        // Every banner and view-model change below happens inside this Runnable, posted through
        // MainThreadUtils.runOnUiThread.
        MainThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;
            
            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12308).isSupported) {
                    return;
                }
                // A new banner is built for every update and then attached, given participants and
                // given a status, in that order. The previous instance is dropped without a
                // dismiss call here.
                IMGroupTopBannerManager.this.topBanner = new IMGroupTopBanner(IMGroupTopBannerManager.this.bannerView, IMGroupTopBannerManager.this.activity, (LifecycleOwner)IMGroupTopBannerManager.this.activity);
                final IMGroupTopBanner createdBanner = IMGroupTopBannerManager.this.topBanner;
                if (createdBanner != null) {
                    createdBanner.attachToContainer();
                }
                final IMGroupTopBanner participantBanner = IMGroupTopBannerManager.this.topBanner;
                if (participantBanner != null) {
                    participantBanner.updateParticipants(uidList, avatarUrls);
                }
                final IMGroupTopBanner statusBanner = IMGroupTopBannerManager.this.topBanner;
                if (statusBanner != null) {
                    statusBanner.updateStatus(callType);
                }
                // a call type of 0 marks a video call
                final Ref.BooleanRef isVideo = new Ref.BooleanRef();
                // Kept in a Ref so the click lambda below can capture it. A null callType counts
                // as audio.
                isVideo.element = callType != null && callType == 0;
                // Tapping the banner joins from "chat" with "join_banner" through the presenter.
                // The same under-age and member-count checks as any other join therefore apply.
                final IMGroupTopBanner clickBanner = IMGroupTopBannerManager.this.topBanner;
                if (clickBanner != null) {
                    clickBanner.setOnClickAction(new Function0<Unit>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        
                        @Override
                        public Unit invoke() {
                            invokeAction();
                            return Unit.INSTANCE;
                        }
                        
                        public final void invokeAction() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12307).isSupported) {
                                final IMGroupVoipRoomInfoManager presenter = IMGroupTopBannerManager.this.presenter;
                                if (presenter != null) {
                                    presenter.joinCall("chat", "join_banner", isVideo.element);
                                }
                            }
                        }
                    });
                }
                // The banner is shown, and the view model set to true, only when getAirborneFlag
                // returns Boolean true. With null or false the new banner stays attached but not
                // shown, and the view model is left unchanged.
                if (Intrinsics.areEqual((Object)ChatMessageUtils.getAirborneFlag(), (Object)Boolean.valueOf(true))) {
                    final IMGroupTopBanner shownBanner = IMGroupTopBannerManager.this.topBanner;
                    if (shownBanner != null) {
                        shownBanner.show();
                    }
                    IMGroupTopBannerManager.this.viewModel.callBannerVisibility.setValue(Boolean.valueOf(true));
                }
            }
        });
    }
    
    /**
     * Called by the presenter when a room update has no participants or the room observer is
     * removed. The view model is set to false even when topBanner is null.
     */
    @Override
    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, IMGroupTopBannerManager.patchRedirect, false, 12316).isSupported) {
            return;
        }
        MainThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;
            
            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12309).isSupported) {
                    return;
                }
                final IMGroupTopBanner banner = IMGroupTopBannerManager.this.topBanner;
                if (banner != null) {
                    banner.dismiss();
                }
                IMGroupTopBannerManager.this.viewModel.callBannerVisibility.setValue(Boolean.valueOf(false));
            }
        });
    }
    
    /**
     * The activity must also be a LifecycleOwner, or the cast throws ClassCastException.
     * setListener runs last, after every field is set. The presenter observes nothing until
     * registerConversation is called.
     */
    public IMGroupTopBannerManager(final String conversationId, final View bannerView, final Activity activity, final BannerVisibilityViewModel viewModel) {
        this.conversationId = conversationId;
        this.bannerView = bannerView;
        this.activity = activity;
        this.viewModel = viewModel;
        this.topBanner = new IMGroupTopBanner(this.bannerView, this.activity, (LifecycleOwner)this.activity);
        this.presenter = new IMGroupVoipRoomInfoManager(this.conversationId);
        final IMGroupVoipRoomInfoManager presenter = this.presenter;
        if (presenter != null) {
            presenter.setListener((BannerCallback)this);
        }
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
