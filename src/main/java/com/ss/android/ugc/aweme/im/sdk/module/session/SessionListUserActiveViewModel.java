package com.ss.android.ugc.aweme.im.sdk.module.session;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.CommonListUserActiveViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;

/**
 * The online status of the session list and the online-friends strip above it, shared by the
 * whole activity. Rows observe the counter and reread their status on each tick.
 */
public final class SessionListUserActiveViewModel extends CommonListUserActiveViewModel {
    public static final Companion Companion = new Companion();

    /**
     * Set once the online-status privacy hint was dismissed, so the list shows it no more.
     */
    public boolean privacyHintDismissed;

    public static final class Companion {
        /**
         * The activity's model, created and bound to the activity's lifecycle on first use.
         */
        public final SessionListUserActiveViewModel get(FragmentActivity activity) {
            SessionListUserActiveViewModel viewModel = ViewModelProviders.of(activity).get(SessionListUserActiveViewModel.class);
            viewModel.bindLifecycle(activity);
            return viewModel;
        }
    }

    public final void setPrivacyHintDismissed(boolean dismissed) {
        this.privacyHintDismissed = dismissed;
    }

    /**
     * The peer's last active time in milliseconds, or null when it is not known yet.
     */
    public final Long getActiveTime(String sessionId, String userKey) {
        return ActiveStatusManager.INSTANCE.getLastActiveTime(userKey);
    }

    /**
     * The last fetched status of a group conversation in this list's scene, or null.
     */
    public final ConvActiveStatus getConvActiveStatus(String conversationId) {
        return ActiveStatusManager.INSTANCE.getActiveStatus(scene != null ? scene : PullScene.SESSION_PULL, conversationId);
    }
}
