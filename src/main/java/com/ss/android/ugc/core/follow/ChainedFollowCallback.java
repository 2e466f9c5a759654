/*
 * Links FollowActionHandlers into a chain. dispatch hands the action and params to this link's
 * handler and passes the link itself as the callback. When the handler calls onAction, the call
 * moves on to next. A handler ends the chain by not calling onAction, and the chain also stops at
 * a link whose next is null.
 */
package com.ss.android.ugc.core.follow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ChainedFollowCallback implements FollowCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FollowActionHandler handler;
    /**
     * Set by whoever builds the chain; null marks the last link.
     */
    public ChainedFollowCallback next;

    /**
     * Has no effect; handler and next stay as they were.
     */
    @Override
    public void reset() {
    }

    public ChainedFollowCallback(FollowActionHandler followActionHandler) {
        this.handler = followActionHandler;
    }

    @Override
    public void onAction(FollowAction followAction, FollowParams followParams) {
        ChainedFollowCallback chainedFollowCallback;
        if (PatchProxy.proxy(new Object[]{followAction, followParams}, this, changeQuickRedirect, false, 42423).isSupported || (chainedFollowCallback = this.next) == null) {
            return;
        }
        chainedFollowCallback.dispatch(followAction, followParams);
    }

    public final void dispatch(FollowAction followAction, FollowParams followParams) {
        if (PatchProxy.proxy(new Object[]{followAction, followParams}, this, changeQuickRedirect, false, 42422).isSupported) {
            return;
        }
        this.handler.handle(followAction, followParams, this);
    }
}
