/*
 * Decides whether a chat message's live-room status is worth refreshing and, if so, asks its own
 * LivePollManager to poll it. Callers get one instance per activity through Companion.obtain, so
 * everything in that activity shares one poll manager and its throttling state.
 */
package com.ss.android.ugc.aweme.im.sdk.live;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.LinkedHashSet;
import java.util.Set;

// detect status of live
public final class ChatLiveViewModel extends ViewModel {
    
    public static ChangeQuickRedirect patchRedirect;
    
    public static final Companion Companion = new Companion();
    
    public Set<Long> roomIds = new LinkedHashSet<>();
    
    /**
     * Created with the view model, so per-message poll state lives as long as this activity-scoped
     * instance does.
     */
    public final LivePollManager pollManager = new LivePollManager();
    
    public static final class Companion {
    
        public static ChangeQuickRedirect patchRedirect;
        
        public Companion() {
        }
        
        /**
         * Unless the patch proxy supplies a result, returns the activity's instance, creating it
         * on first request.
         */
        public final ChatLiveViewModel obtain(androidx.fragment.app.FragmentActivity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 21126);
            if (result.isSupported) {
                return (ChatLiveViewModel) result.result;
            }
            return ViewModelProviders.of(activity).get(ChatLiveViewModel.class);
        }
    }
    
    public final void updateStatus(String messageId, String roomId, Integer statusValue, boolean isSubscribe) {
        if (PatchProxy.proxy(new Object[]{messageId, roomId, statusValue, new Byte(isSubscribe ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 21130).isSupported) {
            return;
        }
        // Every argument must be present and the status must not be 3, the ended value; for
        // example statusValue 1 starts a poll, while 3 or a null roomId only logs.
        if (messageId != null && roomId != null && statusValue != null && ChatStatusChecker.INSTANCE.isAliveStatus(statusValue)) {
            pollManager.fetchLiveStatus(messageId, roomId, isSubscribe);
            return;
        }
        ImLog.logDebug("IMChatLiveViewModel", "needUpdateStatus false: " + roomId);
    }
}
