/*
 * Binds one fans-group member row in a member list: display name, verify badge, a label text and
 * an initial-letter header. bindContact reads search mode, keyword and list type from the
 * presenter. It then fills a search subtitle, hands the label to bindGroupLabel, or decides the
 * letter header. bindGroupLabel decides whether the label shows, and bindRelationText fills it
 * from the follow relation. Each method first calls PatchProxy with the shared redirector and a
 * per-method id, and returns early when the result reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.search.ContactSearchHelper;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.FollowStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.VerifyBadgeUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ContactBinder {
  public static ChangeQuickRedirect redirector;
  
  public static final ContactBinder INSTANCE = new ContactBinder();
  
  /**
   * Fills the label from the follow relation: relation 0 and relation 2 each get their own string
   * resource, and any other value hides the view. It never sets VISIBLE itself, so callers make
   * the view visible first.
   */
  private final void bindRelationText(TextView paramTextView, FansGroupMember paramFansGroupMember) {
    if (PatchProxy.proxy(new Object[] { paramTextView, paramFansGroupMember }, this, redirector, false, 20523).isSupported)
      return; 
    IMUser iMUser = paramFansGroupMember.getUser();
    // A null user, or a user whose uid is the current user's own, hides the label.
    if (!IMUser.isSelf(iMUser != null ? iMUser.getUid() : null) && paramFansGroupMember.getUser() != null) {
      IMUser memberUser = paramFansGroupMember.getUser();
      if (memberUser == null)
        Intrinsics.throwNpe(); 
      int i = FollowStatusHelper.getFollowRelation(memberUser);
      if (i != 0) {
        if (i != 2) {
          paramTextView.setVisibility(View.GONE);
        } else {
          paramTextView.setText(paramTextView.getContext().getString(2131756033));
        } 
      } else {
        paramTextView.setText(paramTextView.getContext().getString(2131756027));
      } 
      return;
    } 
    paramTextView.setVisibility(View.GONE);
  }
  
  private final void bindGroupLabel(MemberListPresenter<Object> paramMemberListPresenter, TextView paramTextView, FansGroupMember paramFansGroupMember) {
    if (PatchProxy.proxy(new Object[] { paramMemberListPresenter, paramTextView, paramFansGroupMember }, this, redirector, false, 20522).isSupported)
      return; 
    // Any non-null presenter other than GroupMemberListVM always shows the relation label. A null
    // presenter takes the else branch, which passes a null conversation to canInviteMember; there,
    // the label is hidden when members can be invited and shows the relation text otherwise.
    if (paramMemberListPresenter != null && !(paramMemberListPresenter instanceof GroupMemberListVM)) {
      paramTextView.setVisibility(View.VISIBLE);
      bindRelationText(paramTextView, paramFansGroupMember);
    } else {
      GroupMemberListVM groupMemberListVM = (GroupMemberListVM)paramMemberListPresenter;
      if (ImCoreUtils.canInviteMember(groupMemberListVM != null ? groupMemberListVM.conversation : null)) {
        paramTextView.setVisibility(View.GONE);
      } else {
        paramTextView.setVisibility(View.VISIBLE);
        bindRelationText(paramTextView, paramFansGroupMember);
      } 
    } 
  }
  
  public final void bindContact(IMContact paramIMContact1, IMContact paramIMContact2, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, ImageView paramImageView, MemberListPresenter<Object> paramMemberListPresenter) {
    if (PatchProxy.proxy(new Object[] { paramIMContact1, paramIMContact2, paramTextView1, paramTextView2, paramTextView3, paramImageView, paramMemberListPresenter }, this, redirector, false, 20524).isSupported)
      return; 
    // The first contact must be a FansGroupMember and the second must be null or a
    // FansGroupMember; otherwise nothing is bound and the views keep their prior state.
    if (!(paramIMContact1 instanceof FansGroupMember) || (paramIMContact2 != null && !(paramIMContact2 instanceof FansGroupMember)))
      return; 
    // The keyword defaults to an empty string when the presenter or its keyword is null, and
    // search mode defaults to false without a presenter.
    String str = "";
    boolean bool;
    if (paramMemberListPresenter != null) {
      bool = paramMemberListPresenter.isSearch();
    } else {
      bool = false;
    } 
    if (paramMemberListPresenter != null) {
      String keyword = paramMemberListPresenter.getKeyword();
      if (keyword != null)
        str = keyword; 
    } 
    ContactSearchHelper contactSearchHelper = ContactSearchHelper.instance;
    FansGroupMember fansGroupMember = (FansGroupMember)paramIMContact1;
    contactSearchHelper.bindDisplayName(paramTextView1, fansGroupMember, str);
    VerifyBadgeUtils.setUserVerifyIcon(paramImageView, fansGroupMember.getUser());
    if (!bool) {
      // Outside search mode, list types 14, 15, 18 and 19 hide the letter header and show the
      // group label in the second text view.
      if ((paramMemberListPresenter != null && paramMemberListPresenter.memberListType == 14) || (paramMemberListPresenter != null && paramMemberListPresenter.memberListType == 18) || (paramMemberListPresenter != null && paramMemberListPresenter.memberListType == 19) || (paramMemberListPresenter != null && paramMemberListPresenter.memberListType == 15)) {
        paramTextView3.setVisibility(View.GONE);
        bindGroupLabel(paramMemberListPresenter, paramTextView2, fansGroupMember);
        return;
      } 
      // Leaving this block shows the initial-letter header; otherwise it is hidden.
      showLetter: {
        // Example: with a null second contact and a user of type 5, the break runs and the letter
        // shows. With matching initials it shows only for user type 19, and a new initial with
        // user type 18 falls through to the hidden case.
        if (paramIMContact2 == null || 
          !Intrinsics.areEqual(((FansGroupMember)paramIMContact2).getInitialLetter(), fansGroupMember.getInitialLetter())) {
          IMContact iMContact = fansGroupMember.getUser();
          if (iMContact == null || iMContact.getType() != 18)
            break showLetter; 
        } 
        IMContact iMContact = fansGroupMember.getUser();
        if (iMContact == null || iMContact.getType() != 19) {
          paramTextView3.setVisibility(View.GONE);
          return;
        } 
      } 
      paramTextView3.setVisibility(View.VISIBLE);
      paramTextView3.setText(fansGroupMember.getInitialLetter());
      return;
    } 
    // Search mode skips the list-type handling: the second text view gets a subtitle built with
    // the keyword, and the letter header is hidden.
    ContactSearchHelper.instance.bindSearchSubtitle(paramTextView2, fansGroupMember, str);
    paramTextView3.setVisibility(View.GONE);
  }
}
