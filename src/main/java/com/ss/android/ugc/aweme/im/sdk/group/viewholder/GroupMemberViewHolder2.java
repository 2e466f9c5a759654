/*
 * Binds one row of a group member list: avatar, name, selection state, section headers, badges,
 * role styling and an accessibility description. The constructor builds four lazies: the host
 * fragment, the lifecycle owner, the entry source and the shared GroupMemberListVM. It forces the
 * owner at once so it can hand it to the view model initializer, and the view model is fetched on
 * the first bind. bind then reads the view model again and again for list type, multi-select
 * state, selections and counts. It treats a null view model as single-select with nothing
 * selected, and as taking the non-header branch.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment2;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.HalfGroupMemberSelectFragment;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.ActiveConfigResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api.InactiveThreshold;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager.FansGroupActiveManager;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.image.ImageModuleProvider;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@Metadata
public final class GroupMemberViewHolder2
 extends AnimatedRelationViewHolder<IMContact> {
   /**
    * Hook read by every method here: when PatchProxy reports isSupported for the method's own
    * numeric id, its result is returned in place of the method body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Holds the host fragment given to the constructor. It is read through getFragment, and the
    * owner lazy also reaches it via getHostFragment.
    */
   public final Lazy fragmentLazy;

   /**
    * Lifecycle owner that scopes the view model; the constructor forces it rather than leaving it
    * to the first bind.
    */
   public final Lazy ownerLazy;

   /**
    * Entry source string. It can equal "source_chat_room" only when the host is a
    * GroupAdminSelectFragment, and that value switches on the chat-room backgrounds and label in
    * bind.
    */
   public final Lazy sourceLazy;

   /**
    * Shared GroupMemberListVM, resolved on the first getGroupViewModel call. It may resolve to
    * null, and every reader in bind checks for that.
    */
   public final Lazy groupViewModelLazy;

   public final View spaceView;

   public final DmtTextView roleText;

   public final ImageView arrowIcon;

   public final ImageView badgeIcon;

   /**
    * Shown only when the row user's secUid is in GroupManager's pendingIds.
    */
   public final ImageView specialBadge;

   /**
    * For special groups it receives the role style, and its text is read into the row's
    * accessibility description.
    */
   public final DmtTextView statusText;

   public final DmtTextView activeTagText;

   /**
    * Returns the view model's contacts list, or null when no view model was resolved; bind reads a
    * null list as containing nothing.
    */
   private final List<IMContact> getSelectedMembers() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20506);
      if (result.isSupported) {
         return (List)result.result;
      } else {
         GroupMemberListVM groupMemberListVM = this.getGroupViewModel();
         return groupMemberListVM != null ? (List<IMContact>)groupMemberListVM.contacts : null;
      }
   }

   // Lets the owner lookup reach the host fragment.
   public static final Fragment getHostFragment(GroupMemberViewHolder2 holder) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 20498);
      if (result.isSupported) {
         return (Fragment)result.result;
      }
      return holder.getFragment();
   }

   /**
    * Makes the tag view visible before checking, so a row hidden on an earlier bind can reappear.
    * An empty tag then hides it again. For example, an empty tag ends GONE, and a non-empty one
    * ends VISIBLE showing that text.
    */
   private final void bindActiveTag(FansGroupMember member) {
      if (PatchProxy.proxy(new Object[]{member}, this, changeQuickRedirect, false, 20504).isSupported) {
         return;
      } else {
         activeTagText.setVisibility(View.VISIBLE);
         CharSequence activeTag = member.getActiveTag();
         if (activeTag.length() > 0) {
            activeTagText.setText(activeTag);
         } else {
            activeTagText.setVisibility(View.GONE);
         }
      }
   }

   /**
    * Acts only when the list type is 5. There the owner's row gets the owner role value tagged on
    * container, avatar and action button and is dimmed to 0.34 alpha. Any other row in that list
    * has those tags cleared and alpha reset to 1, undoing what a recycled owner row left. With
    * another list type or no view model, nothing is touched.
    */
   private final void bindOwnerState(FansGroupMember member) {
      if (PatchProxy.proxy(new Object[]{member}, this, changeQuickRedirect, false, 20500).isSupported) {
         return;
      } else {
         MemberListPresenter memberListPresenter = this.getGroupViewModel();
         if (memberListPresenter != null && memberListPresenter.memberListType == 5) {
            if (member != null) {
               ConversationParticipant participant = member.getMember();
               if (participant != null && participant.getRole() == GroupRole.OWNER.getValue()) {
                  this.itemContainer.setTag(R.id.im_tag_group_role, GroupRole.OWNER.getValue());
                  avatarView.setTag(R.id.im_tag_group_role, GroupRole.OWNER.getValue());
                  actionButton.setTag(R.id.im_tag_group_role, GroupRole.OWNER.getValue());
                  itemContainer.setAlpha(0.34F);
                  return;
               }
            }
            itemContainer.setTag(R.id.im_tag_group_role, (Object)null);
            avatarView.setTag(R.id.im_tag_group_role, (Object)null);
            actionButton.setTag(R.id.im_tag_group_role, (Object)null);
            itemContainer.setAlpha(1.0F);
         }
      }
   }

   public GroupMemberViewHolder2(final Fragment fragment, final ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_group_member, parent, false));
      // fragmentLazy must be assigned before getOwner runs below, because forcing the owner lazy
      // reads the fragment through getHostFragment.
      this.fragmentLazy = LazyKt.lazy((Function0)(new FragmentLazyInitializer(fragment)));

      // Captures the enclosing holder and the parent, so the owner can be chosen when the lazy is
      // first read.
      @Metadata
      final class OwnerLazyInitializer extends Lambda<LifecycleOwner> implements Function0<LifecycleOwner> {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public final LifecycleOwner invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20496);
            if (result.isSupported) {
               return (LifecycleOwner)result.result;
            } else {
               Fragment hostFragment = GroupMemberViewHolder2.getHostFragment(GroupMemberViewHolder2.this);
               Object context;
               // For these three hosts, the fragment is the owner, so the view model is scoped to
               // that fragment. All other hosts fall back to the parent's context, which must be a
               // LifecycleOwner or the cast throws ClassCastException.
               if (hostFragment instanceof GroupAdminSelectFragment || hostFragment instanceof GroupAdminSelectFragment2 || hostFragment instanceof HalfGroupMemberSelectFragment) {
                  context = GroupMemberViewHolder2.getHostFragment(GroupMemberViewHolder2.this);
               } else {
                  context = parent.getContext();
               }

               // context can be null only when the parent view has no context. In that case this
               // throws TypeCastException rather than returning null.
               if (context != null) {
                  return (LifecycleOwner)context;
               } else {
                  throw new TypeCastException("null cannot be cast to non-null type");
               }
            }
         }

         public OwnerLazyInitializer() {
            super(0);
         }
      }

      this.ownerLazy = LazyKt.lazy((Function0)(new OwnerLazyInitializer()));
      this.sourceLazy = LazyKt.lazy((Function0)(new SourceLazyInitializer(fragment)));
      // Forces the owner lazy right away so the resolved owner can go to the view model
      // initializer; the view model lookup itself stays deferred.
      LifecycleOwner owner = this.getOwner();
      // The same KClass is passed as both the key source and the class to build, so the store key
      // is GroupMemberListVM's fully qualified name.
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(GroupMemberListVM.class);
      this.groupViewModelLazy = LazyKt.lazy((Function0)(new ViewModelLazyInitializer(viewModelClass, owner, viewModelClass)));
      // Views are looked up once per holder and reused on every later bind.
      this.spaceView = this.itemView.findViewById(R.id.im_member_action_view);
      this.roleText = (DmtTextView)this.itemView.findViewById(R.id.bullet_title_bar_title);
      this.arrowIcon = (ImageView)this.itemView.findViewById(R.id.im_member_arrow_icon);
      this.badgeIcon = (ImageView)this.itemView.findViewById(R.id.im_member_badge_icon);
      this.specialBadge = (ImageView)this.itemView.findViewById(R.id.im_member_remove_icon);
      this.statusText = (DmtTextView)this.itemView.findViewById(R.id.im_member_status_text);
      this.activeTagText = (DmtTextView)this.itemView.findViewById(R.id.im_member_active_tag);
   }

   /**
    * Precondition: contact must be a FansGroupMember, or the cast below throws ClassCastException.
    * previousContact matters here only as null or not, for the in-room header, and it is also
    * passed on to ContactBinder.
    */
   @Override
   public void bind(IMContact contact, IMContact previousContact, int position) {
      if (PatchProxy.proxy(new Object[]{contact, previousContact, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20501).isSupported) {
         return;
      } else {
         ImFrescoHelper.bindAvatar(avatarView, contact.getDisplayAvatar());
         titleText.setText((CharSequence)contact.getDisplayName());
         AccessibilityUtils.setContentDescription(avatarView, titleText.getText().toString());
         subtitleText.setVisibility(View.GONE);
         // Only chat-room entry recolors the container, spacer and detail text; other sources
         // leave the backgrounds as they were.
         if (Intrinsics.areEqual(this.getSource(), "source_chat_room")) {
            itemContainer.setBackground(ContextCompat.getDrawable(itemContainer.getContext(), R.color.page_background));
            spaceView.setBackground(ContextCompat.getDrawable(itemContainer.getContext(), R.color.page_background));
            detailText.setBackground(ContextCompat.getDrawable(itemContainer.getContext(), R.color.page_background));
         }

         FansGroupMember member = (FansGroupMember)contact;
         boolean previousIsMember = previousContact instanceof FansGroupMember;
         List selectMemberList;
         MemberListPresenter memberListPresenter = this.getGroupViewModel();
         // With no view model or no selection list it falls back to an empty list, so nothing is
         // marked selected from it.
         if (memberListPresenter == null || (selectMemberList = memberListPresenter.getSelectMemberList()) == null) {
            selectMemberList = CollectionsKt.emptyList();
         }

         memberListPresenter = this.getGroupViewModel();
         // Single-select, or no view model, hides the action control and clears its selection, so
         // a recycled row shows none.
         if (memberListPresenter == null || !memberListPresenter.isMultiSelect()) {
            this.hideAction();
            actionButton.setSelected(false);
         } else {
            this.showAction();
            actionButton.setSelected(selectMemberList.contains(member));
         }

         this.bindOwnerState(member);
         // Contacts that are already present show as selected and can't be toggled.
         List<IMContact> selectedMembers = this.getSelectedMembers();
         // Comparing with true turns a null list (no view model) into false, which leads to the
         // enabled branch.
         if (Intrinsics.areEqual(selectedMembers != null ? selectedMembers.contains(contact) : null, true)) {
            itemContainer.setEnabled(false);
            actionButton.setSelected(true);
            actionButton.setEnabled(false);
            avatarView.setEnabled(false);
            itemContainer.setAlpha(0.34F);
         } else {
            itemContainer.setEnabled(true);
            actionButton.setEnabled(true);
            avatarView.setEnabled(true);
            itemContainer.setAlpha(1.0F);
         }

         this.updateContentDescription();
         memberListPresenter = this.getGroupViewModel();
         // List type 10 gives a header only on rows of member type 12. List types 14, 18, 19 and
         // 15 label rows by item type. Every other list type, or no view model, takes the in-room
         // branch below.
         if (memberListPresenter != null && memberListPresenter.memberListType == 10 && member.getType() == 12) {
            spaceView.setVisibility(View.VISIBLE);
            arrowIcon.setVisibility(View.GONE);
            roleText.setText((CharSequence)ImageModuleProvider.getAppContext().getString(R.string.im_group_members_header));
         } else {
            memberListPresenter = this.getGroupViewModel();
            if (memberListPresenter != null && memberListPresenter.memberListType == 14 || (memberListPresenter = this.getGroupViewModel()) != null && memberListPresenter.memberListType == 18 || (memberListPresenter = this.getGroupViewModel()) != null && memberListPresenter.memberListType == 19 || (memberListPresenter = this.getGroupViewModel()) != null && memberListPresenter.memberListType == 15) {
               spaceView.setVisibility(View.VISIBLE);
               arrowIcon.setVisibility(View.GONE);
               int itemType;
               memberListPresenter = this.getGroupViewModel();
               // While searching, the row's search-specific item type replaces getType when
               // choosing the label.
               if (memberListPresenter != null && memberListPresenter.isSearch()) {
                  itemType = member.getRelationListItemTypeWhenSearch();
               } else {
                  itemType = member.getType();
               }

               switch(itemType) {
               default:
                  // Any item type not listed below hides the spacer again, so plain member rows
                  // carry no header.
                  spaceView.setVisibility(View.GONE);
                  break;
               case 17: {
                  // Title comes from the inactive threshold at this member's stage index. Any
                  // missing link (no active info, no list, a null entry or a null title) falls
                  // back to the generic inactive-members string.
                  int stageIndex = member.inActiveStageIndex();
                  ActiveConfigResponse activeInfo = FansGroupActiveManager.INSTANCE.getActiveInfo();
                  List<InactiveThreshold> thresholds;
                  InactiveThreshold threshold;
                  String title;
                  if (activeInfo == null || (thresholds = activeInfo.inactiveThresholdConf) == null || (threshold = thresholds.get(stageIndex)) == null || (title = threshold.title) == null) {
                     title = itemView.getContext().getString(R.string.im_group_inactive_members);
                  }

                  roleText.setText((CharSequence)title);
                  break;
               }
               case 16: {
                  GroupMemberListVM groupMemberListVM = this.getGroupViewModel();
                  // Count defaults to 0 without a view model and fills the ordinary-count format
                  // string.
                  int ordinaryCount = 0;
                  if (groupMemberListVM != null) {
                     ordinaryCount = groupMemberListVM.ordinaryCount;
                  }

                  DmtTextView dmtTextView = roleText;
                  Context context = itemView.getContext();
                  dmtTextView.setText((CharSequence)context.getString(R.string.im_group_ordinary_count, new Object[]{Integer.valueOf(ordinaryCount)}));
                  break;
               }
               case 15: {
                  GroupMemberListVM ownerSource = this.getGroupViewModel();
                  int ownerCount = 0;
                  if (ownerSource != null) {
                     ownerCount = ownerSource.ownerCount;
                  }

                  GroupMemberListVM managerSource = this.getGroupViewModel();
                  int adminCount = 0;
                  if (managerSource != null) {
                     adminCount = managerSource.managerCount;
                  }

                  // Shown count is owners plus managers, e.g. ownerCount 1 and managerCount 3 give
                  // 4. The owner's row uses the owner-and-admins wording; any other row uses the
                  // admins wording.
                  adminCount += ownerCount;
                  ConversationParticipant participant = member.getMember();
                  if (participant != null && participant.getRole() == GroupRole.OWNER.getValue()) {
                     DmtTextView dmtTextView = roleText;
                     Context context = itemView.getContext();
                     dmtTextView.setText((CharSequence)context.getString(R.string.im_group_owner_admins_count, new Object[]{Integer.valueOf(adminCount)}));
                  } else {
                     DmtTextView dmtTextView = roleText;
                     Context context = itemView.getContext();
                     dmtTextView.setText((CharSequence)context.getString(R.string.im_group_admins_count, new Object[]{Integer.valueOf(adminCount)}));
                  }
                  break;
               }
               case 14:
                  roleText.setText((CharSequence)ImageModuleProvider.getAppContext().getString(R.string.im_group_members_header_all));
                  break;
               case 13:
                  roleText.setText((CharSequence)ImageModuleProvider.getAppContext().getString(R.string.im_group_role_owner));
                  break;
               // Last case of the switch, so it needs no break.
               case 12:
                  roleText.setText((CharSequence)ImageModuleProvider.getAppContext().getString(R.string.im_group_members_header));
               }
            } else {
               IMContact user = member.getUser();
               // Only a row with no previous contact, whose user has type 18, gets the in-room
               // header. The label text shows only on chat-room entry; otherwise the role text is
               // hidden.
               if (user != null && user.getType() == 18 && previousContact == null) {
                  spaceView.setVisibility(View.VISIBLE);
                  arrowIcon.setVisibility(View.GONE);
                  if (Intrinsics.areEqual(this.getSource(), "source_chat_room")) {
                     roleText.setVisibility(View.VISIBLE);
                     roleText.setText((CharSequence)ImageModuleProvider.getAppContext().getResources().getString(R.string.im_chat_room_in_room));
                  } else {
                     roleText.setVisibility(View.GONE);
                  }
               } else {
                  spaceView.setVisibility(View.GONE);
               }
            }
         }

         memberListPresenter = this.getGroupViewModel();
         // Shows the badge icon for list types 14, 18 and 19 only. Every other type hides it,
         // including 15 and the case with no view model.
         if (memberListPresenter != null && memberListPresenter.memberListType == 14) {
            badgeIcon.setVisibility(View.VISIBLE);
         } else {
            memberListPresenter = this.getGroupViewModel();
            if (memberListPresenter != null && memberListPresenter.memberListType == 19) {
               badgeIcon.setVisibility(View.VISIBLE);
            } else {
               memberListPresenter = this.getGroupViewModel();
               if (memberListPresenter != null && memberListPresenter.memberListType == 18) {
                  badgeIcon.setVisibility(View.VISIBLE);
               } else {
                  badgeIcon.setVisibility(View.GONE);
               }
            }
         }

         // A null user looks up null in the pending set.
         Set pendingIds = GroupManager.Companion.getSharedInstance().pendingIds;
         IMContact user = member.getUser();
         if (CollectionsKt.contains((Iterable)pendingIds, user != null ? (Object)user.getSecUid() : (Object)null)) {
            specialBadge.setVisibility(View.VISIBLE);
         } else {
            specialBadge.setVisibility(View.GONE);
         }

         GroupMemberListVM groupViewModel = getGroupViewModel();
         // The role badge and the active tag are bound only for fans groups.
         if (ImCoreUtils.isSpecialGroup(groupViewModel != null ? groupViewModel.conversation : null)) {
            GroupMemberManager.instance.applyRoleStyle(member, this.statusText);
            this.bindActiveTag(member);
         }

         // Runs before the description is built, so the description reads the texts as every step
         // above left them.
         ContactBinder.INSTANCE.bindContact(contact, previousContact, titleText, subtitleText, detailText, iconView, getGroupViewModel());
         View container = this.itemContainer;
         CharSequence titleValue = titleText.getText();
         CharSequence statusValue = this.statusText != null ? this.statusText.getText() : null;
         CharSequence activeTagValue = activeTagText.getText();
         // With title A, status B and tag C, the description is A，B，C， followed by the selected or
         // unselected word and the fixed suffix. The separator is the full-width comma.
         StringBuilder description = new StringBuilder();
         description.append(titleValue);
         description.append('，');
         description.append(statusValue);
         description.append('，');
         description.append(activeTagValue);
         description.append('，');
         String selectedState;
         // Follows actionButton's final selection, which the already-present branch may have
         // forced to true.
         if (this.actionButton.isSelected()) {
            selectedState = "已";
         } else {
            selectedState = "未";
         }

         description.append(selectedState);
         description.append("选中");
         AccessibilityUtils.setContentDescription(container, description.toString());
      }
   }

   /**
    * Each of these getters reads its Lazy, whose initializer runs on first access; later reads
    * return the cached value.
    */
   private final Fragment getFragment() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20502);
      return (Fragment)(result.isSupported ? result.result : fragmentLazy.getValue());
   }

   private final LifecycleOwner getOwner() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20499);
      return (LifecycleOwner)(result.isSupported ? result.result : ownerLazy.getValue());
   }

   private final String getSource() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20503);
      return (String)(result.isSupported ? result.result : sourceLazy.getValue());
   }

   /**
    * Returns null when the owner is neither a Fragment nor a FragmentActivity.
    */
   private final GroupMemberListVM getGroupViewModel() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20505);
      return (GroupMemberListVM)(result.isSupported ? result.result : groupViewModelLazy.getValue());
   }
}
