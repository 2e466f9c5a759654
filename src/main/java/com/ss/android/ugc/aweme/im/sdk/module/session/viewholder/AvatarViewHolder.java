/*
 * Binds a session request to a list cell and reports the cell when it is attached. bind runs the
 * parent bind first, then loads the avatar, sets the title and notice, and, for a logged-in user,
 * fills the name and the priority dot. Each method first asks PatchProxy whether the call is
 * handled elsewhere and returns early if so.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.module.session.style.SessionStyle;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.tracker.CellDisplayTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.R;

public class AvatarViewHolder extends BaseSessionViewHolder {
    /**
     * Shared by every method here as the redirect passed to PatchProxy.
     */
    public static ChangeQuickRedirect patchRedirect;

    public AvatarViewHolder(View itemView, SessionSender sender, ItemAnimationManager animationManager) {
        super(itemView, sender, animationManager);
    }

    @Override
    public void bind(final SessionRequest session, int mode) {
        // When the proxy reports the call as supported, none of the binding below runs.
        if (PatchProxy.proxy(new Object[]{session, Integer.valueOf(mode)}, this, patchRedirect, false, 23219).isSupported) {
            return;
        }
        // updateAvatar and updateBadge read the sessionRequest field, not the session argument, so
        // they run after the parent bind.
        super.bind(session, mode);
        updateAvatar();
        titleView.setText(session.getKey());
        noticeHolder.bind(session);
        updateBadge();
    }

    private void updateAvatar() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23217).isSupported) {
            return;
        }
        // payload is cast to Integer and used as the image width; a payload of any other type
        // throws ClassCastException, and a null one throws NullPointerException.
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(avatarView)
                .setWidth(((Integer) sessionRequest.payload).intValue()).config);
        AccessibilityUtils.setDescription(avatarView,
                AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_avatar_desc));
    }

    private void updateBadge() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23218).isSupported) {
            return;
        }
        // With no logged-in user, the name, badge and point views keep whatever they showed
        // before.
        if (!ImUserUtils.isLogin()) {
            return;
        }
        nameView.setTextColor(SessionStyle.getDefaultColor());
        nameView.setText(sessionRequest.getTitle());
        badgeView.setVisibility(View.GONE);
        // Only a positive priority shows the dot; a priority of 0 or -3 hides it.
        pointView.setVisibility(sessionRequest.priority > 0 ? View.VISIBLE : View.GONE);
        updateBadges();
    }

    @Override
    public void onViewAttached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23220).isSupported) {
            return;
        }
        super.onViewAttached();
        // After any attach, needRefresh is true whatever it was before.
        if (!sessionRequest.needRefresh) {
            sessionRequest.needRefresh = true;
        }

        // Sends fixed values null, -1 and "other", plus the sticky state looked up by the session
        // identity.
        CellDisplayTracker.reportCell(null, -1, position, null, sessionRequest.getIdentity(), sessionRequest.priority, "other",
                SessionListManager.getInstance().isSessionSticky(sessionRequest.getIdentity()));
    }
}
