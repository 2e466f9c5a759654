/*
 * Shows a conversation-box row on top of the base session row. bind() runs the base binding and
 * loads the avatar at the width carried in the request payload. It then sets the name and notice,
 * and fills the title and unread point from the ConversationBoxSession. The point appears only for
 * an unread box whose last message is not a bottom conversation, and updateBadges may still
 * override it for hidden sessions. onViewAttached logs a box-show event with unread and
 * self-mention flags.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ConversationOrderComparator;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ConversationBoxSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.style.SessionStyle;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

public class GroupSessionViewHolder extends BaseSessionViewHolder {
  /**
   * This class's own redirect field, passed to its PatchProxy checks instead of the base
   * changeQuickRedirect.
   */
  public static ChangeQuickRedirect patchRedirect;
  
  public GroupSessionViewHolder(View paramView, SessionSender paramSessionSender, ItemAnimationManager paramItemAnimationManager) {
    super(paramView, paramSessionSender, paramItemAnimationManager);
    // Runs after super so that menuHolder exists; it switches the menu to its secondary group.
    this.menuHolder.showSecondaryGroup();
  }
  
  private void bindConversationBox(ConversationBoxSession paramConversationBoxSession) {
    if (PatchProxy.proxy(new Object[] { paramConversationBoxSession }, this, patchRedirect, false, 23209).isSupported)
      return; 
    // Returns without touching the views when no user is logged in, leaving whatever the title and
    // point already show.
    if (!ImUserUtils.isLogin())
      return; 
    this.titleView.setTextColor(SessionStyle.getDefaultColor());
    this.titleView.setText(this.sessionRequest.getTitle());
    Conversation conversation = paramConversationBoxSession.boxConversation;
    // bool1 ends true only when the box conversation exists and its last message counts as a
    // bottom conversation; a null box conversation leaves it false.
    boolean bool = false;
    boolean bool1 = bool;
    if (conversation != null) {
      bool1 = bool;
      if (ConversationOrderComparator.INSTANCE.isBottomConversation(conversation.getLastMessage()))
        bool1 = true; 
    } 
    if (this.sessionRequest instanceof ConversationBoxSession && ((ConversationBoxSession)this.sessionRequest).hasUnread() && !bool1) {
      this.pointView.setVisibility(View.VISIBLE);
    } else {
      this.pointView.setVisibility(View.GONE);
    } 
    this.badgeView.setVisibility(View.GONE);
    updateBadges();
  }
  
  private void loadAvatar() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23208).isSupported)
      return; 
    // The request payload must be an Integer, unboxed as the image width; any other type throws
    // ClassCastException.
    ImFrescoHelper.displayWithFresco((new ImageLoadBuilder(this.avatarView)).setWidth(((Integer)this.sessionRequest.payload).intValue()).config);
    AccessibilityUtils.setContentDescription((View)this.avatarView, (AppContextManager.INSTANCE.getApplicationContext()).getString(R.string.im_box_avatar_desc));
  }
  
  @Override
  public void bind(SessionRequest paramSessionRequest, int paramInt) {
    if (PatchProxy.proxy(new Object[] { paramSessionRequest, Integer.valueOf(paramInt) }, this, patchRedirect, false, 23210).isSupported)
      return; 
    // The request must be a ConversationBoxSession, since the cast below throws otherwise;
    // super.bind runs first so that sessionRequest is set before loadAvatar and
    // bindConversationBox read it.
    super.bind(paramSessionRequest, paramInt);
    loadAvatar();
    this.nameView.setText(paramSessionRequest.getKey());
    this.noticeHolder.bind(paramSessionRequest);
    bindConversationBox((ConversationBoxSession)paramSessionRequest);
  }
  
  @Override
  public void onViewAttached() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23211).isSupported)
      return; 
    super.onViewAttached();
    boolean bool2 = this.sessionRequest instanceof ConversationBoxSession;
    boolean bool3;
    // Two flags for the show event: unread, and self-mention when selfMentionCount is above 0; a
    // request of any other type gives false for both.
    if (bool2 && ((ConversationBoxSession)this.sessionRequest).hasUnread()) {
      bool2 = true;
    } else {
      bool2 = false;
    } 
    if (this.sessionRequest instanceof ConversationBoxSession && ((ConversationBoxSession)this.sessionRequest).selfMentionCount > 0) {
      bool3 = true;
    } else {
      bool3 = false;
    } 
    ImEventTracker.logConversationBoxShow(bool2, bool3);
  }
}
