/*
 * Builds the active-status text for a session row. Only when ActiveStatusManager reports the
 * feature enabled does loadText read the session type and get text from the shared
 * SessionListUserActiveViewModel: a per-user active time for type 0, a conversation-level status
 * for type 20, and nothing for any other type. The result goes to the caller's callback. The
 * constructor stores the session, view model and two image views and precomputes three pixel
 * sizes. reset defers to SessionHint, and getHintType reports 8.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListUserActiveViewModel;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ActiveStatusHint extends SessionHint {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    public final Context context;

    public final SessionRequest sessionInfo;

    public final SessionListUserActiveViewModel activeViewModel;

    public final ImageView avatarView;

    public final ImageView statusIconView;

    /**
     * Pixel equivalents of 18, 3 and 1 dp, computed once in the constructor with DpUtils.dp2px so
     * they follow the screen density.
     */
    public final int size18Dp;

    public final int size3Dp;

    public final int size1Dp;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public void reset() {
        // The body runs only when the PatchProxy hook does not report the call as supported;
        // otherwise even the superclass reset is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22838).isSupported) {
            super.reset();
        }
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22839).isSupported) {
            // When the feature is off, no branch runs and the callback is never invoked, so this
            // hint delivers no text at all.
            if (ActiveStatusManager.isEnabled()) {
                int type = this.sessionInfo.getType();
                // Type 0 looks up an active timestamp by identity and user key, type 20 reads a
                // conversation status, and any other type yields an empty string.
                if (type == 0) {
                    SessionListUserActiveViewModel sessionListUserActiveViewModel = this.activeViewModel;
                    String identity = this.sessionInfo.getIdentity();
                    SessionRequest sessionRequest = this.sessionInfo;
                    // The cast expects every type-0 session request to be a BaseSession; any other
                    // implementation throws ClassCastException here.
                    Long activeTime = sessionListUserActiveViewModel.getActiveTime(identity, ((BaseSession) sessionRequest).getUserKey());
                    if (activeTime == null) {
                        // A missing active time is treated as 0, so getActiveStatus still returns
                        // a pair and its second element is passed on as the text.
                        activeTime = 0L;
                    }
                    callback.invoke(ActiveStatusManager.getActiveStatus(activeTime.longValue()).getSecond());
                } else if (type != 20) {
                    callback.invoke("");
                } else {
                    ConvActiveStatus activeStatus = this.activeViewModel.getConvActiveStatus(this.sessionInfo.getIdentity());
                    // A null conversation status reaches the callback as null rather than as an
                    // empty string.
                    callback.invoke(activeStatus == null ? null : activeStatus.getToastContent());
                }
            }
        }
    }

    public ActiveStatusHint(Context context, SessionRequest sessionRequest, SessionListUserActiveViewModel sessionListUserActiveViewModel, ImageView imageView, ImageView imageView2) {
        this.context = context;
        this.sessionInfo = sessionRequest;
        this.activeViewModel = sessionListUserActiveViewModel;
        this.avatarView = imageView;
        this.statusIconView = imageView2;
        this.size18Dp = DpUtils.dp2px(18.0d);
        this.size3Dp = DpUtils.dp2px(3.0d);
        this.size1Dp = DpUtils.dp2px(1.0d);
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public int getHintType() {
        return 8;
    }
}
