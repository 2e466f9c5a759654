/*
 * Binds one contact row in the member picker. It shows the avatar, the name, a member count for
 * group conversations, a type mark and, in search mode, highlighted match text. Each bind step
 * reads flags and lists from a RelationMemberListViewModel, which viewModelLazy resolves from the
 * host the first time it is needed. When that lookup yields null, multi-select, search and the
 * selection list fall back to false or empty. updateSelection then sets the check state, and
 * bindInitialLetter or reportConversationSearch finishes the title and the letter header.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ies.uikit.textview.TextDrawable;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.relations.index.ContactHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.index.RelationSearchUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.VerifyBadgeUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * 带勾选状态的联系人条目，多选时用来勾选成员
 */
public final class MemberSelectViewHolder extends AnimatedRelationViewHolder<IMContact> {
   /**
    * Hotfix hook. Whenever PatchProxy reports a call as supported, the method returns the patched
    * result without running its own body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Container for the type mark. bind shows it only outside search, and bindInitialLetter hides
    * it again in search mode.
    */
   public final View typeIndicator = itemView.findViewById(R.id.type_indicator);
   public final DmtTextView typeText = itemView.findViewById(R.id.type_text);
   public final ImageView typeIcon = itemView.findViewById(R.id.mIvMobileContact);
   /**
    * Resolved once per holder and used as the text colour of the group member-count drawable.
    */
   public final int highlightColor = itemView.getContext().getResources().getColor(R.color
           .xstream_main_bg_a);


   /**
    * Resolves the view model on first access and caches it, so the repeated getViewModel calls
    * within one bind do a single provider lookup.
    */
   public final Lazy viewModelLazy;

   public MemberSelectViewHolder(LifecycleOwner lifecycleOwner, ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_select_layout, parent, false));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(RelationMemberListViewModel.class);
      // The same class serves as the view model type and as the key class, so the provider stores
      // the model under that class's name.
      viewModelLazy = LazyKt.lazy(new ViewModelLazyInit(viewModelClass, lifecycleOwner, viewModelClass));
   }

   private RelationMemberListViewModel getViewModel() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27575);
      // May return null when the lifecycle owner is neither a Fragment nor a FragmentActivity, so
      // every caller checks for null.
      return (RelationMemberListViewModel) (proxyResult.isSupported ? proxyResult.result : viewModelLazy.getValue());
   }

   private void updateSelection(boolean isMultiSelect, List<? extends IMContact> mSelectMemberList, IMContact iContact) {
      if (PatchProxy.proxy(new Object[]{(byte) (isMultiSelect ? 1 : 0), mSelectMemberList, iContact}, this, changeQuickRedirect, false, 27576).isSupported) {
         return;
      }
      // In multi-select mode the check mark shows whether the selection list contains this
      // contact. In single-select mode it is hidden and cleared.
      if (isMultiSelect) {
         showAction();
         actionButton.setSelected(mSelectMemberList.contains(iContact));
      } else {
         hideAction();
         actionButton.setSelected(false);
      }

      List<? extends IMContact> disableMemberList;
      RelationMemberListViewModel viewModel = getViewModel();
      // With no view model or no display list, nothing counts as an existing member and the row
      // stays enabled.
      if (viewModel == null || (disableMemberList = viewModel.displayList) == null) {
         disableMemberList = new ArrayList<>();
      }
      // Members come as other objects than the contacts (IMUser has no equals), matched by uid.
      boolean isMember = false;
      for (IMContact member : disableMemberList) {
         // The loop has no break, so it visits the whole list. A contact with a null uid never
         // matches.
         isMember |= iContact.toUidString() != null && iContact.toUidString().equals(member.toUidString());
      }
      // This overrides the selection state set above. For example, in multi-select a contact
      // missing from the selection list whose uid appears in displayList still shows as checked,
      // disabled and at 0.34 alpha.
      if (isMember) {
         itemContainer.setEnabled(false);
         actionButton.setSelected(true);// 不可选的成员显示为选中状态
         actionButton.setEnabled(false);
         avatarView.setEnabled(false);
         itemContainer.setAlpha(0.34f);
      } else {
         // The non-member branch leaves the selection state from the multi-select check unchanged.
         // It only re-enables the views, because recycled holders may still carry the disabled
         // state.
         itemContainer.setEnabled(true);
         actionButton.setEnabled(true);
         avatarView.setEnabled(true);
         itemContainer.setAlpha(1f);
      }
      updateContentDescription();
   }

   @Override
   public void bind(IMContact entity, IMContact prev, int position) {
      if (PatchProxy.proxy(new Object[]{entity, prev, position}, this, changeQuickRedirect, false, 27577).isSupported) {
         return;
      }
      // Rounding is applied before the avatar image is bound.
      GroupManager.getInstance().applyAvatarRounding(avatarView, entity);

      ImFrescoHelper.bindAvatar(avatarView, entity.getDisplayAvatar());
      // 群聊标题后面加上人数
      boolean isGroupEntityFlag = entity instanceof IMConversation;
      if (isGroupEntityFlag) {
         Context context = itemView.getContext();
         TextDrawable rightDrawable = new TextDrawable(context);
         rightDrawable.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
         rightDrawable.setTextColor(highlightColor);
         rightDrawable.setText(" " + AppContextManager.INSTANCE.getApplicationContext().getString(R.string.mc_android_conversation_list_group_member_count, ((IMConversation) entity).getConversationMemberCount()));
         // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
         // count text would have zero size.
         rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
         titleText.setCompoundDrawables(null, null, rightDrawable, null);
      } else {
         // Clears any count drawable left from a group row this holder showed before.
         titleText.setCompoundDrawables(null, null, null, null);
      }

      // Plain title first. bindInitialLetter or reportConversationSearch may rebind titleText
      // later with highlighted text.
      titleText.setText(entity.getDisplayName());
      AccessibilityUtils.setAccessibilityText(avatarView, titleText.getText().toString());
      // Hidden by default. In search mode bindInitialLetter passes subtitleText to
      // ContactHelper.bindSearchResult.
      subtitleText.setVisibility(View.GONE);

      RelationMemberListViewModel viewModel = getViewModel();
      boolean isMultiSelect = viewModel != null && viewModel.isMultiSelect();

      List<? extends IMContact> mSelectMemberList;
      RelationMemberListViewModel viewModel2 = getViewModel();
      if (viewModel2 == null || (mSelectMemberList = viewModel2.getSelectMemberList()) == null) {
         mSelectMemberList = CollectionsKt.emptyList();
      }

      RelationMemberListViewModel viewModel3 = getViewModel();
      boolean isSearch = viewModel3 != null && viewModel3.isSearch();
      // updateSelection reads the display list itself. It receives only the multi-select flag and
      // the selection list.
      updateSelection(isMultiSelect, mSelectMemberList, entity);

      if (!isSearch) {// 非搜索结果时，才对类型进行标记显示
         // The three branches pick the label from the resource names shown. Any other type value
         // hides the mark.
         if (entity.getType() == 2) {
            typeIndicator.setVisibility(View.VISIBLE);
            typeIcon.setVisibility(View.GONE);
            typeText.setText(R.string.relations_mark_official_account);
         } else if (entity.getType() == 5) {
            typeIndicator.setVisibility(View.VISIBLE);
            typeIcon.setVisibility(View.GONE);
            typeText.setText(itemView.getContext().getResources().getString(R.string.im_relations_mark_customer_service));
         } else if (entity.getType() == 3) {
            typeIndicator.setVisibility(View.VISIBLE);
            typeIcon.setVisibility(View.GONE);
            typeText.setText(itemView.getContext().getResources().getString(R.string.im_relations_mark_robot));
         } else {
            typeIndicator.setVisibility(View.GONE);
         }
      } else {
         typeIndicator.setVisibility(View.GONE);
      }

      final IMUser user = ImUserSearcher.toIMUser(entity, "RelationMemberSelectViewHolder-bind");
      IMUser formerUser = null;
      if (prev != null) {
         formerUser = ImUserSearcher.toIMUser(prev, "RelationMemberSelectViewHolder-bind-fromIMContact");
      }
      // Users get the name and letter-header handling. Group conversations get highlighting only
      // while searching. Any other contact only has its letter header hidden.
      if (user != null) {
         bindInitialLetter(user, formerUser);
      } else if (entity instanceof IMConversation) {
         reportConversationSearch((IMConversation) entity);
      } else {
         detailText.setVisibility(View.GONE);
      }

      // user may be null here when the entity could not be converted.
      VerifyBadgeUtils.setUserVerifyIcon(iconView, user);

   }

   private void bindInitialLetter(IMUser entity, IMUser formerEntity) {
      if (PatchProxy.proxy(new Object[]{entity, formerEntity}, this, changeQuickRedirect, false, 27579).isSupported) {
         return;
      }
      final RelationMemberListViewModel viewModel = getViewModel();
      final boolean isFilter = viewModel != null && viewModel.isSearch();
      final RelationMemberListViewModel viewModel2 = getViewModel();
      final String key = viewModel2 != null ? viewModel2.getKeyword() : null;
      // A null keyword is replaced with the empty string before it is passed to the search
      // helpers.
      final String text = key == null ? "" : key;

      ContactHelper.bindSearchText$default(ContactHelper.instance, titleText, entity, text, false, 8, null);// 显示用户名称

      if (!isFilter) {
         // The letter acts as a section header: it appears only on the first row of a run. For
         // example, after a previous row with "A", a row with "A" hides it and a row with "B"
         // shows it. Intrinsics.areEqual compares null letters as equal.
         if ((entity.getType() == 3 || entity.getType() == 0)
                 && (formerEntity == null || !Intrinsics.areEqual(formerEntity.getInitialLetter(), entity.getInitialLetter()))) {// 显示首字母
            detailText.setVisibility(View.VISIBLE);
            detailText.setText(entity.getInitialLetter());
         } else {
            detailText.setVisibility(View.GONE);
         }
      } else {
         // In search mode the match text goes into the subtitle, and both the type mark and the
         // letter header are hidden.
         ContactHelper.bindSearchResult$default(ContactHelper.instance, subtitleText, entity, text, false, false, 24, null);
         typeIndicator.setVisibility(View.GONE);// 隐藏类型标识

         detailText.setVisibility(View.GONE);// 隐藏字母
      }
   }

   /**
    * 通讯录本地搜索时，对匹配到的群聊名称做高亮处理
    */
   private void reportConversationSearch(IMConversation entity) {
      if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 27578).isSupported) {
         return;
      }
      final RelationMemberListViewModel viewModel = getViewModel();
      final boolean isFilter = viewModel != null && viewModel.isSearch();
      final RelationMemberListViewModel viewModel2 = getViewModel();
      final String key = viewModel2 != null ? viewModel2.getKeyword() : null;

      final String text = key == null ? "" : key;
      // Outside search this method changes nothing, and the title keeps the plain name set in
      // bind.
      if (isFilter) {// 搜索中，需要对结果进行高亮附加
         final String conversationName = entity.getConversationName();
         String pinyin = RelationSearchUtils.getPinyin(conversationName);
         pinyin = pinyin.toLowerCase(Locale.getDefault());

         String initial = RelationSearchUtils.getInitial(conversationName);
         initial = initial.toLowerCase(Locale.getDefault());
         // The name is matched against the keyword through its full pinyin and its initials, both
         // lowercased in the default locale.
         final String result = RelationSearchUtils.matchText(conversationName, pinyin, initial, text);

         ContactHelper.instance.setHighlightedText(titleText, conversationName, result, 0, false);
      }
   }
}
