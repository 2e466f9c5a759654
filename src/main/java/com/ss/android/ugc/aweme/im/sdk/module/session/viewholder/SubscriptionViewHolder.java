/*
 * Shows a subscription row. bind() runs the base binding, loads the avatar, sets the name from the
 * request key and binds the notice holder. For a logged-in user it also sets the title and a badge
 * count equal to the request's priority, with the point hidden. updateBadges then hides the badge,
 * and may show the point, for hidden sessions. Attaching the view marks the request as needing
 * refresh.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.module.session.style.SessionStyle;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

public class SubscriptionViewHolder extends BaseSessionViewHolder {
  public static ChangeQuickRedirect patchRedirect;
  
  public SubscriptionViewHolder(View paramView, SessionSender paramSessionSender, ItemAnimationManager paramItemAnimationManager) {
    super(paramView, paramSessionSender, paramItemAnimationManager);
  }
  
  @Override
  public void bind(SessionRequest paramSessionRequest, int paramInt) {
    if (PatchProxy.proxy(new Object[] { paramSessionRequest, Integer.valueOf(paramInt) }, this, patchRedirect, false, 23205).isSupported)
      return; 
    super.bind(paramSessionRequest, paramInt);
    bindAvatar(this.avatarView, this.sessionRequest);
    this.nameView.setText(paramSessionRequest.getKey());
    this.noticeHolder.bind(paramSessionRequest);
    updateSubscriptionBadge();
  }
  
  @Override
  public void onViewAttached() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23206).isSupported)
      return; 
    super.onViewAttached();
    // Leaves needRefresh true after every attach; requires a request bound before attach.
    if (!this.sessionRequest.needRefresh)
      this.sessionRequest.needRefresh = true; 
  }
  
  private void updateSubscriptionBadge() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23204).isSupported)
      return; 
    if (!ImUserUtils.isLogin())
      return; 
    this.titleView.setTextColor(SessionStyle.getDefaultColor());
    this.titleView.setText(this.sessionRequest.getTitle());
    this.pointView.setVisibility(View.GONE);
    // Example: priority 4 gives a badge count of 4; updateBadges then hides the badge again if the
    // session is hidden.
    this.badgeView.setBadgeCount(this.sessionRequest.priority);
    updateBadges();
  }
}
