package com.ss.android.ugc.aweme.im.sdk.module.session.viewholder;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.tracker.CellDisplayTracker;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.module.session.style.SessionStyle;
import com.ss.android.ugc.aweme.im.sdk.module.subscription.SubscriptionEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.R;

/**
 * Subscription-box cell whose display report is limited by the resumed flag.
 */
public final class SubscriptionViewHolder2 extends BaseSessionViewHolder {

    public static ChangeQuickRedirect patchRedirect;
    public boolean resumed;

    public final LifecycleOwner lifecycleOwner;

    public SubscriptionViewHolder2(View itemView, SessionSender sender, ItemAnimationManager animationManager,
                                  LifecycleOwner lifecycleOwner) {
        super(itemView, sender, animationManager);
        this.lifecycleOwner = lifecycleOwner;
        // Starts true so that the first attach after construction reports even before any
        // ON_RESUME arrives.
        resumed = true;

        // The flag follows ON_RESUME and ON_PAUSE as annotated, whatever the method names say.
        this.lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            public static ChangeQuickRedirect patchRedirect;

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public final void onStart() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23222).isSupported) {
                    return;
                }
                resumed = true;
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void onStop() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23221).isSupported) {
                    return;
                }
                resumed = false;
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        });
    }

    @Override
    public void bind(SessionRequest session, int mode) {
        if (PatchProxy.proxy(new Object[]{session, Integer.valueOf(mode)}, this, patchRedirect, false, 23224).isSupported) {
            return;
        }
        super.bind(session, mode);
        // The avatar is bound from the session field, while the title below uses the parameter.
        bindAvatar(avatarView, this.sessionRequest);
        String title;
        // Fallback title when the session or its key is null.
        if (session == null || (title = session.getKey()) == null) {
            title = "订阅消息";
        }
        titleView.setText(title);
        updateBadge();
    }

    private void updateBadge() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23223).isSupported) {
            return;
        }
        if (!ImUserUtils.isLogin()) {
            return;
        }
        int number = sessionRequest.getMaxCount();
        // Needs exactly one item and a positive priority. A count of 1 with priority 2 shows the
        // badge. A count of 3 with priority 2 hides it.
        boolean highlight = number == 1 && sessionRequest.priority > 0;
        String contentDesc = "";

        nameView.setTextColor(SessionStyle.getDefaultColor());
        nameView.setText(sessionRequest.getTitle());
        pointView.setVisibility(View.GONE);
        badgeView.setVisibility(View.GONE);
        pointView.setVisibility(highlight ? View.VISIBLE : View.GONE);
        if (highlight) {
            contentDesc = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_unread_dot_desc);
        }
        // Reset to empty when not highlighted, so a recycled view does not keep an earlier
        // description.
        pointView.setContentDescription(contentDesc);
        badgeView.setVisibility(View.GONE);
        updateBadges();
    }

    @Override
    public void onViewAttached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23225).isSupported) {
            return;
        }
        super.onViewAttached();
        // report only once per resume of the lifecycle owner
        if (!resumed) {
            return;
        }
        // Cleared before reporting, so scrolling the cell off and back on within one resume
        // reports nothing more.
        resumed = false;
        SubscriptionEventTracker.instance.reportBoxShow();
        // Not sticky when there is no session.
        boolean isSticky = sessionRequest != null ? SessionListManager.getInstance().isSessionSticky(sessionRequest.getIdentity()) : false;
        CellDisplayTracker.reportCell(null, -1, position, null, this.sessionRequest != null ? this.sessionRequest.getIdentity() : null, 0, "other", isSticky);
    }

}
