/*
 * Shows the formatted update time of a user's latest video on type-0 sessions with a known user.
 * loadText looks up the user's sec UID in the LatestUpdateVideoCache map and keeps the hit in
 * latestVideo. It returns a formatted string unless the video's create time equals the
 * viewed-update time stored for the user's uid. onHintShown marks the found video's sec UID as
 * shown outside in the cache, so it depends on an earlier loadText having set latestVideo. reset
 * clears the flag using the user's own sec UID.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.feedupdate.LatestUpdateVideo;
import com.ss.android.ugc.aweme.im.sdk.feedupdate.LatestUpdateVideoCache;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LatestUpdateHint extends SessionHint {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * Set by each loadText that reaches the cache lookup; a call that returns before the lookup
     * keeps the earlier value.
     */
    public LatestUpdateVideo latestVideo;

    public final SessionRequest sessionInfo;

    public final IMUser user;

    public final Context context;

    public final Conversation conversation;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public void onHintShown() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22837).isSupported) {
            super.onHintShown();
            // Without a video from an earlier loadText, nothing is marked.
            if (this.latestVideo != null) {
                LatestUpdateVideoCache latestUpdateVideoCache = LatestUpdateVideoCache.INSTANCE;
                LatestUpdateVideo latestUpdateVideo = this.latestVideo;
                latestUpdateVideoCache.setOutSideShow(latestUpdateVideo.getSecUid(), true);
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public void reset() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22835).isSupported) {
            super.reset();
            if (this.user != null) {
                // Uses the user's sec UID rather than latestVideo, so the flag is cleared even
                // when loadText found no video.
                LatestUpdateVideoCache.INSTANCE.setOutSideShow(this.user.getSecUid(), false);
            }
        }
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22836).isSupported) {
            // Non-type-0 sessions and a null user get empty text before the cache is read.
            if (this.sessionInfo.getType() != 0 || this.user == null) {
                callback.invoke("");
                return;
            }
            Map<String, LatestUpdateVideo> latestUpdates = (Map<String, LatestUpdateVideo>) LatestUpdateVideoCache.INSTANCE.getLatestUpdateCache().getValue();
            String secUid = this.user.getSecUid();
            // A null cache map or an empty sec UID also ends with empty text and leaves
            // latestVideo unchanged.
            if (latestUpdates == null || TextUtils.isEmpty(secUid)) {
                callback.invoke("");
                return;
            }
            this.latestVideo = latestUpdates.get(secUid);
            LatestUpdateVideo latestUpdateVideo = this.latestVideo;
            if (latestUpdateVideo == null) {
                callback.invoke("");
            } else if (latestUpdateVideo.getCreateTime() == ConversationSettingsManager.getInstance().getViewedUpdateTime(this.user.getUid())) {
                // The latest update has already been seen
                callback.invoke("");
            } else {
                String formatUpdateTime = LatestUpdateVideoCache.formatUpdateTime(this.latestVideo.getCreateTime(), false);
                // An empty formatted time also produces empty text rather than a resource string
                // with a blank in it.
                if (TextUtils.isEmpty(formatUpdateTime)) {
                    callback.invoke("");
                } else {
                    // The formatted time fills the format argument of the string resource.
                    callback.invoke(this.context.getResources().getString(2131756042, formatUpdateTime));
                }
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public int getHintType() {
        return 9;
    }

    public LatestUpdateHint(SessionRequest sessionRequest, IMUser iMUser, Context context, Conversation conversation) {
        this.sessionInfo = sessionRequest;
        this.user = iMUser;
        this.context = context;
        this.conversation = conversation;
    }
}
