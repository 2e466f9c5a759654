package com.ss.android.ugc.aweme.im.sdk.module.session.viewholder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.module.session.tracker.CellDisplayTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.BadgeTextView;
import com.ss.android.ugc.aweme.im.service.session.IntegerSessionRequest;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.api.log.OfficialMessageLogger;

/**
 * Row for notice sessions. The accessibility description is built last in bind, because it reads
 * the final text and visibilities set by the steps before it.
 */
public class NoticeSessionViewHolder extends BaseSessionViewHolder {
  public static ChangeQuickRedirect patchRedirect;
  
  public NoticeSessionViewHolder(View paramView, SessionSender paramSessionSender, ItemAnimationManager paramItemAnimationManager) {
    super(paramView, paramSessionSender, paramItemAnimationManager);
  }
  
  /**
   * Skipped until the user is ready. Types 23 and 28 use only the dot (shown when priority is
   * above 0) and hide the menu groups. Other types use the dot when getMaxCount is 1 and the
   * numeric badge otherwise, and show the secondary menu group.
   */
  private void bindNoticeContent() {
    int i;
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23212).isSupported)
      return; 
    if (!ImUserUtils.isLogin())
      return; 
    int j = this.sessionRequest.priority;
    this.titleView.setText(this.sessionRequest.getTitle());
    this.pointView.setVisibility(View.GONE);
    this.badgeView.setVisibility(View.GONE);
    int k = this.sessionRequest.getType();
    if (k == 23 || k == 28) {
      bindAvatar(this.avatarView, this.sessionRequest);
      ImageView imageView2 = this.pointView;
      if (j <= 0) {
        i = 8;
      } else {
        i = 0;
      } 
      imageView2.setVisibility(i);
      this.badgeView.setVisibility(View.GONE);
      this.menuHolder.hideMenuGroups();
    } else {
      BadgeTextView badgeTextView;
      String str;
      bindAvatar(this.avatarView, this.sessionRequest);
      int m = this.sessionRequest.getMaxCount();
      if (this.sessionRequest != null) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.sessionRequest.getIdentity());
        stringBuilder.append(",unread:");
        stringBuilder.append(j);
        stringBuilder.append(",st:");
        stringBuilder.append(m);
        str = stringBuilder.toString();
      } else {
        str = "";
      } 
      // For identity "abc", priority 3 and max count 1, the message reads "abc,unread:3,st:1".
      SessionLogger.log(str);
      if (m != 1) {
        SessionLogger.log(str + ".enter number");
        // The numeric badge is made visible whatever the priority, with priority as its count.
        this.badgeView.setVisibility(View.VISIBLE);
        this.badgeView.setBadgeCount(j);
      } else {
        SessionLogger.log(str + ".enter point");
        ImageView imageView = this.pointView;
        if (j <= 0) {
          i = 8;
        } else {
          i = 0;
        } 
        imageView.setVisibility(i);
        this.pointView.setContentDescription(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_unread_dot_desc));
        badgeTextView = this.badgeView;
        i = 8;
        badgeTextView.setVisibility(View.GONE);
      } 
      this.menuHolder.showSecondaryGroup();
    } 
    // Runs last so a hidden session overrides the badge choices above.
    updateBadges();
  }
  
  /**
   * Joins name, tag (only when shown), unread text, title and subtitle. The unread text uses the
   * badge count if the badge is visible; otherwise it uses the dot string when the dot is visible
   * and priority is above 0.
   */
  private void buildContentDescription() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23215).isSupported)
      return; 
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    if (this.nameView != null)
      spannableStringBuilder.append((CharSequence)(this.nameView.getText() + ",")); 
    if (this.noticeHolder.isTextVisible())
      spannableStringBuilder.append((CharSequence)(this.sessionRequest.getTag() + ",")); 
    if (this.badgeView.getVisibility() == View.VISIBLE) {
      spannableStringBuilder.append((CharSequence)((AppContextManager.INSTANCE.getApplicationContext()).getString(R.string.im_unread_count_desc, new Object[] { String.valueOf(this.sessionRequest.priority) }) + ","));
    } else if (this.pointView.getVisibility() == View.VISIBLE && this.sessionRequest.priority > 0) {
      spannableStringBuilder.append((CharSequence)((AppContextManager.INSTANCE.getApplicationContext()).getString(R.string.im_unread_dot_desc) + ","));
    } 
    if (this.titleView != null && this.titleView.getText() != null)
      spannableStringBuilder.append(this.titleView.getText()); 
    if (this.subtitleView != null && this.subtitleView.getText() != null)
      spannableStringBuilder.append((CharSequence)(this.subtitleView.getText() + ",")); 
    AccessibilityUtils.setContentDescription(this.itemView, spannableStringBuilder.toString());
  }
  
  @Override
  public void bind(SessionRequest paramSessionRequest, int paramInt) {
    if (PatchProxy.proxy(new Object[] { paramSessionRequest, Integer.valueOf(paramInt) }, this, patchRedirect, false, 23213).isSupported)
      return; 
    super.bind(paramSessionRequest, paramInt);
    bindAvatar(this.avatarView, this.sessionRequest);
    this.nameView.setText(paramSessionRequest.getKey());
    this.noticeHolder.bind(paramSessionRequest);
    bindNoticeContent();
    buildContentDescription();
  }
  
  @Override
  public void onViewAttached() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23214).isSupported)
      return; 
    // Show logging happens once per request, because needRefresh gates it and is set afterwards.
    // Type 23 logs a cell show; other types log an official message only above 1000. The report
    // for wrapAction 438 runs on every attach, outside that gate.
    super.onViewAttached();
    int i = this.sessionRequest.getType();
    boolean bool = SessionListManager.getInstance().isSessionSticky(this.sessionRequest.getIdentity());
    if (this.sessionRequest instanceof IntegerSessionRequest) {
      Integer integer = ((IntegerSessionRequest)this.sessionRequest).getIntegerValue();
      if (integer != null && integer.intValue() == 438)
        CellDisplayTracker.reportCell("", -1, this.position, null, this.sessionRequest.getIdentity(), this.sessionRequest.priority, "inspire", bool); 
    } 
    if (i != 23) {
      if (!this.sessionRequest.needRefresh) {
        if (i > 1000)
          OfficialMessageLogger.showOfficialBusinessMessage(this.sessionRequest.getKey(), this.sessionRequest.getMaxCount(), this.position, this.sessionRequest.priority); 
        this.sessionRequest.needRefresh = true;
      } 
    } else if (!this.sessionRequest.needRefresh) {
      ImEventTracker.getInstance().logCellShow("urge_update_info", this.position, this.sessionRequest.priority, false);
      this.sessionRequest.needRefresh = true;
    } 
  }
}
