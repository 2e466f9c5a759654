/*
 * Binds one group member row: the avatar, the display name, and a badge that shows when the
 * member's sec uid is in the group manager's pending ids. bindAt gets the member's user from the
 * item or from IMUserCache. On a cache miss it stores the uid in pendingUid, so that
 * registerEventBus subscribes and onUserUpdate can fill the row in once a matching ImUserHolder
 * event arrives. bindItemView and the click listener from initEvents both read isGroupPage and
 * sourceFragment to decide whether tapping the avatar opens a profile.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ConversationParticipant;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMemberInfo;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserHolder;
import com.ss.android.ugc.aweme.im.sdk.detail.api.OnSelectListener;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AvatarViewHolder extends BaseViewHolder<FansGroupMemberInfo> {
   /**
    * Together with sourceFragment, this decides whether the avatar is enabled and whether a click
    * opens a profile.
    */
   public final boolean isGroupPage;
   public TextView nameView;
   public RemoteImageView avatarView;
   public TouchFeedbackUtils.PressFeedbackListener avatarAnimator;
   public final String sourceFragment;
   public ImageView badgeView;
   public final OnSelectListener detailApi;
   /**
    * Holds the uid of a member whose user was found neither on the item nor in the cache at the
    * last bind, and is null once a user is known. onUserUpdate acts only on events with this uid,
    * and registerEventBus subscribes only while it is non-empty.
    */
   public String pendingUid;
   /**
    * Holds the member bound last. The click listener and onUserUpdate read it, so it is null until
    * a bind with a FansGroupMember.
    */
   public FansGroupMember currentItem;
   /**
    * Each method first calls PatchProxy with this redirect and its own number. If the result is
    * supported, the method returns that result and skips its own body.
    */
   public static ChangeQuickRedirect patchRedirect;

   public final TextView getNameView() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18346);
      if (result.isSupported) {
         return (TextView)result.result;
      }
      return this.nameView;
   }

   @Override
   public void onInit() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18347).isSupported) {
         return;
      }
      super.onInit();
      this.avatarView = (RemoteImageView)this.itemView.findViewById(2131297613);
      this.nameView = (TextView)this.itemView.findViewById(2131299115);
      this.badgeView = (ImageView)this.itemView.findViewById(R.id.im_member_remove_icon);
   }

   /**
    * Subscribes only while a bind is still waiting for user data, so it has an effect only when
    * called after bindAt. A repeated call does nothing because registration is checked first.
    */
   public final void registerEventBus() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18355).isSupported) {
         return;
      }
      if (!TextUtils.isEmpty(this.pendingUid) && !EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }
   }

   /**
    * Registration is checked first, so calling this on a holder that never registered does
    * nothing.
    */
   public final void unregisterEventBus() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18350).isSupported) {
         return;
      }
      if (EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this);
      }
   }

   @Override
   public void bindItemView() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18348).isSupported) {
         return;
      }
      // A new listener is created on every bind and is then attached to or detached from the
      // avatar depending on the page and source.
      this.avatarAnimator = TouchFeedbackUtils.PressFeedbackListener.create();
      // Avatars on the group manager page are not clickable
      if (this.isGroupPage && Intrinsics.areEqual((Object)this.sourceFragment, (Object)"GroupManagerDetailFragment")) {
         this.avatarView.setEnabled(false);
         this.avatarAnimator.detach(this.avatarView);
      } else {
         this.avatarView.setEnabled(true);
         this.avatarAnimator.attach(this.avatarView);
      }
   }

   private final void initEvents() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18352).isSupported) {
         return;
      }
      // Runs from every bindAt, so the listener is replaced on each bind. It reads currentItem
      // when the click happens instead of capturing the member bound at that time.
      this.avatarView.setOnClickListener(new View.OnClickListener() {
         public static ChangeQuickRedirect quickRedirect;

         @Override
         public final void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 18345).isSupported) {
               return;
            }
            // A click does nothing while no member, or no user for it, is bound.
            FansGroupMember item = AvatarViewHolder.this.currentItem;
            if (item != null && item.getUser() != null) {
               ImSaasHelper.markLogicModify("暂不支持打开个人主页");
               // Both branches make the same call, so the profile opens in every case except a
               // group page whose source is GroupManagerDetailFragment, which bindItemView also
               // disables.
               if (AvatarViewHolder.this.isGroupPage && Intrinsics.areEqual((Object)AvatarViewHolder.this.sourceFragment, (Object)"GroupChatDetailFragment")) {
                  Context context = AvatarViewHolder.this.itemView.getContext();
                  ContactIdUtils.openProfile(context, AvatarViewHolder.this.currentItem.getUser(), "group_setting", "AvatarViewHolder-initEvents");
               } else if (!AvatarViewHolder.this.isGroupPage || !Intrinsics.areEqual((Object)AvatarViewHolder.this.sourceFragment, (Object)"GroupManagerDetailFragment")) {
                  Context context = AvatarViewHolder.this.itemView.getContext();
                  ContactIdUtils.openProfile(context, AvatarViewHolder.this.currentItem.getUser(), "group_setting", "AvatarViewHolder-initEvents");
               }
            }
         }
      });
   }

   @Subscribe
   public final void onUserUpdate(ImUserHolder holder) {
      if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 18351).isSupported) {
         return;
      }
      // TextUtils.equals compares without failing on null, and events for any other uid are
      // ignored.
      if (TextUtils.equals(this.pendingUid, holder.uid)) {
         IMUser user = holder.user;
         // Events that carry no user change nothing.
         if (user != null) {
            FansGroupMember item = this.currentItem;
            if (item != null) {
               item.setUser(user);
               // The badge was bound before the member's sec uid came with its user.
               this.badgeView.setVisibility(CollectionsKt.contains(GroupManager.Companion.getInstance().pendingIds, item.getSecUid()) ? View.VISIBLE : View.GONE);
            }
            // Runs even when currentItem is null, in which case bindUser loads a null avatar model
            // and clears the name.
            this.bindUser(this.currentItem);
         }
      }
   }

   @Override
   public void bindAt(FansGroupMemberInfo item, int position) {
      if (PatchProxy.proxy(new Object[]{item, position}, this, patchRedirect, false, 18354).isSupported) {
         return;
      }
      super.bindAt(item, position);
      // Other item types return here, so the avatar, name, badge and currentItem keep whatever the
      // previous bind set.
      if (!(item instanceof FansGroupMember)) {
         return;
      }
      Set pendingIds = GroupManager.Companion.getInstance().pendingIds;
      FansGroupMember member = (FansGroupMember)item;
      // For example, with pending ids {"a"}, a member whose sec uid is "a" shows the badge and one
      // with "b" hides it.
      if (CollectionsKt.contains(pendingIds, member.getSecUid())) {
         this.badgeView.setVisibility(View.VISIBLE);
      } else {
         this.badgeView.setVisibility(View.GONE);
      }

      this.currentItem = member;
      // Resets the avatar to the default drawable before bindUser loads this member's own image.
      ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.avatarView).res(R.drawable.im_default_avatar).config);
      AccessibilityUtils.setAccessibilityLabel(this.itemView, member.getMemberDisplayName());
      IMUser user = member.getUser();
      if (user == null) {
         ConversationParticipant participant = member.getMember();
         // The numeric participant uid is turned into a string for the cache lookup, which also
         // passes the participant's sec uid and sourceFragment.
         String uid = String.valueOf(participant != null ? Long.valueOf(participant.getUid()) : null);
         ConversationParticipant secUidParticipant = member.getMember();
         IMUser cachedUser = IMUserCache.getUser(uid, secUidParticipant != null ? secUidParticipant.getSecUid() : null, this.sourceFragment);
         if (cachedUser != null) {
            // Storing the cached user on the member makes later binds of the same member take the
            // user != null branch and skip the lookup.
            member.setUser(cachedUser);
            this.pendingUid = null;
         } else {
            // Remember the uid so a later user update event can fill in this row
            this.pendingUid = uid;
         }
      } else {
         this.pendingUid = null;
      }

      // bindUser runs whether or not a user was found; without one, the avatar model it loads is
      // null.
      this.bindUser(member);
      this.initEvents();
   }

   public AvatarViewHolder(ViewGroup parent, int layoutId, String sourceFragment, boolean isGroupPage, OnSelectListener detailApi) {
      super(parent, layoutId);
      this.sourceFragment = sourceFragment;
      this.isGroupPage = isGroupPage;
      this.detailApi = detailApi;
   }

   // Default-arguments constructor: bit 8 defaults isGroupPage to false, bit 16 defaults detailApi to null
   public AvatarViewHolder(ViewGroup parent, int layoutId, String sourceFragment, boolean isGroupPage, OnSelectListener detailApi, int defaultsMask, DefaultConstructorMarker marker) {
      // Example: a mask of 24 sets both bits, giving isGroupPage false and detailApi null whatever
      // was passed.
      this(parent, layoutId, sourceFragment, (defaultsMask & 8) != 0 ? false : isGroupPage, (defaultsMask & 0x10) != 0 ? null : detailApi);
   }

   /**
    * Shared by bindAt and onUserUpdate, so a late user event refreshes the same views. Loads the
    * contact's display avatar, or null when the member or its user is missing, and sets the name
    * to the member's display name.
    */
   private final void bindUser(FansGroupMember user) {
      if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 18353).isSupported) {
         return;
      }
      IMContact contact;
      UrlModel displayAvatar;
      if (user != null && (contact = user.getUser()) != null) {
         displayAvatar = contact.getDisplayAvatar();
      } else {
         displayAvatar = null;
      }
      ImFrescoHelper.loadImageFromModel(this.avatarView, displayAvatar);
      this.nameView.setText(user != null ? user.getMemberDisplayName() : null);
   }
}
