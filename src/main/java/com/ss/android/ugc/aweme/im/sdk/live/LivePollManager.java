/*
 * Asks the server whether a live room is still alive and writes the answer into the matching chat
 * message. fetchLiveStatus throttles requests per message id through roomStates and subscribes to
 * LiveStatusService.checkAlive. Its observer then calls updateAliveStatus, which reloads the
 * message and calls setMessageStatus. After that it calls markPollResult, which ends the poll and
 * records its time. All three steps go through static forwarders.
 */
package com.ss.android.ugc.aweme.im.sdk.live;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.MessageService;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.LdiCardContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareLiveMessage;
import com.ss.android.ugc.aweme.im.sdk.game.model.LivePollState;
import com.ss.android.ugc.aweme.im.sdk.live.response.CheckAliveResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class LivePollManager {
    
    public static ChangeQuickRedirect patchRedirect;
    
    public static final Companion Companion = new Companion();
    
    public static final class Companion {
        
        public Companion() {
        }
    }
    
    /**
     * Keyed by message id, not room id. Each entry holds whether a poll is in flight and when the
     * last successful poll ended, with 0 meaning none or failed; the map is concurrent because
     * observer callbacks may run on io threads.
     */
    public final ConcurrentHashMap<String, LivePollState> roomStates;
    
    private final void updateAliveStatus(String messageId, List<com.ss.android.ugc.aweme.im.sdk.live.response.RoomAliveInfo> roomInfos) {
        if (PatchProxy.proxy(new Object[]{messageId, roomInfos}, this, patchRedirect, false, 21137).isSupported)
            return;
        if (messageId == null || messageId.length() == 0) {
            return;
        }
        if (roomInfos == null || roomInfos.isEmpty())
            return;
        // Only the first entry is read, since fetchLiveStatus sends a single room id per request.
        final com.ss.android.ugc.aweme.im.sdk.live.response.RoomAliveInfo roomInfo = roomInfos.get(0);
        final Message2 message = MessageService.Companion.getInstance().getMessage(messageId);
        // The message is looked up again by id, and only types 78 and 1013 are updated; a missing
        // message is skipped.
        if (message != null && ((78 == message.getMsgType() || 1013 == message.getMsgType()))) {
            // 1: live, 3: ended
            setMessageStatus(message, roomInfo.alive ? 1 : 3);
        }
    }
    
    private final void markPollResult(String messageId, boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{messageId, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 21140).isSupported)
            return;
        if (messageId == null || messageId.length() == 0) {
            return;
        }
        LivePollState state = this.roomStates.get(messageId);
        if (state != null) {
            state.polling = false;
            // A failure resets the time to 0, which always lies outside the three-minute window,
            // so the next request for this message polls at once.
            state.lastPollingTime = isSuccess ? System.currentTimeMillis() : 0L;
        }
    }
    
    /**
     * 更新消息状态
     */
    public final void setMessageStatus(Message2 message, int status) {
        if (PatchProxy.proxy(new Object[]{message, new Integer(status)}, this, patchRedirect, false, 21142).isSupported)
            return;
        // Content is re-serialized and forwarded only when the status actually changes, so
        // repeated identical answers do not rewrite the message; other content types are left
        // alone.
        final BaseContent content = MessageContentUtils.content(message);
        if (content instanceof LdiCardContent) {
            LdiCardContent cardContent = (LdiCardContent) content;
            if (status != cardContent.getStatus()) {
                cardContent.setStatus(status);
                message.setContent(GsonHelper.toJson(content));
                MessageService.Companion.getInstance().forwardMessage(message, null);
            }
        } else if (content instanceof ShareLiveMessage) {
            ShareLiveMessage shareMessage = (ShareLiveMessage) content;
            if (status != shareMessage.getStatus()) {
                shareMessage.setStatus(status);
                message.setContent(GsonHelper.toJson(content));
                MessageService.Companion.getInstance().forwardMessage(message, null);
            }
        }
    }
    
    /**
     * Static bridges let the anonymous observer reach the private updateAliveStatus and
     * markPollResult through an explicit manager.
     */
    public static final void forwardAliveStatus(LivePollManager manager, String messageId, List roomInfos) {
        if (PatchProxy.proxy(new Object[]{manager, messageId, roomInfos}, null, patchRedirect, true, 21139).isSupported)
            return;
        manager.updateAliveStatus(messageId, roomInfos);
    }
    
    public static final void forwardPollResult(LivePollManager manager, String messageId, boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{manager, messageId, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 21138).isSupported)
            return;
        manager.markPollResult(messageId, isSuccess);
    }
    
    public final void fetchLiveStatus(String messageId, String roomId, boolean isSubscribe) {
        if (PatchProxy.proxy(new Object[]{messageId, roomId, new Byte(isSubscribe ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 21136).isSupported)
            return;
        if (messageId == null || messageId.length() == 0 || roomId == null || roomId.length() == 0) {
            return;
        }
        // A first request creates state already marked as polling, with time 0. Later requests are
        // dropped while a poll is in flight, and otherwise go ahead only when isSubscribe is true
        // or more than 180000 ms have passed since the last success. For example, after a success
        // at t, a call at t+60000 without isSubscribe returns.
        LivePollState state = this.roomStates.get(messageId);
        if (state == null) {
            this.roomStates.put(messageId, new LivePollState(true, 0L));
        } else {
            // without a forced refresh, poll a room at most once every 3 minutes
            final boolean outOfIntervalTime = System.currentTimeMillis() - state.lastPollingTime > 180000L;
            if (state.polling || !((isSubscribe) || outOfIntervalTime)) {
                return;
            }
            state.polling = true;
            // The old timestamp is cleared here; markPollResult sets the new one when the request
            // settles.
            state.lastPollingTime = 0L;
        }
        // Subscribing on the io scheduler keeps the network call off the calling thread.
        LiveStatusService.INSTANCE.checkAlive(roomId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer<CheckAliveResponse>() {
            
            public static ChangeQuickRedirect patchRedirect;
            
            @Override
            public void onComplete() {
            }
            
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, patchRedirect, false, 21135).isSupported)
                    return;
            }
            
            // The status is written before the poll is marked successful; if response.data is null
            // or empty the message is untouched, yet the poll still counts as a success and starts
            // a new window.
            public void handleResponse(CheckAliveResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 21134).isSupported)
                    return;
                LivePollManager.forwardAliveStatus(LivePollManager.this, messageId, response.data);
                LivePollManager.forwardPollResult(LivePollManager.this, messageId, true);
            }
            
            @Override
            public void onNext(CheckAliveResponse response) {
                handleResponse(response);
            }
            
            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 21133).isSupported)
                    return;
                ImLog.logError("IMLiveStatePollManager", " onError: " + roomId + " " + e);
                LivePollManager.forwardPollResult(LivePollManager.this, messageId, false);
            }
        });
    }
    
    public LivePollManager() {
        super();
        this.roomStates = new ConcurrentHashMap<String, LivePollState>();
    }
}
