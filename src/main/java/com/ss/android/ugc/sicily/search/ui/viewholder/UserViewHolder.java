/*
 * Shows one user search result and keeps its follower count up to date. onBind stores the
 * SearchItem's user and fills in the nickname, follower count, id line, avatar and follow button.
 * It then subscribes to IUserCenter updates for that uid through a FollowerCountConsumer, which
 * rewrites the follower text whenever the count changes. The subscription is tracked in the
 * inherited container, so recycling the holder ends it. Clicking the item caches the user in
 * IUserCenter when it is absent and opens the profile with "search_result" as the entry source.
 */
package com.ss.android.ugc.sicily.search.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.follow.FollowButton;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.common.ui.image.AvatarWithVerify;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SearchItem;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.search.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class UserViewHolder
  extends DisposableViewHolder<SearchItem>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Replaced on every bind and may be null; the click listener and observeFollowerCount read it
   * when they run, not when the item is bound.
   */
  public UserStruct user;
  public final AvatarWithVerify avatarView;
  public final TextView nicknameView;
  /**
   * Not private, so FollowerCountConsumer can write the updated count into it.
   */
  public final TextView followerView;
  public final TextView uniqueIdView;
  public final FollowButton followButton;
  public final Lazy userCenterDelegate;
  
  public UserViewHolder(View itemView)
  {
    super(itemView);
    this.avatarView = ((AvatarWithVerify)itemView.findViewById(R.id.user_item_avatar_view));
    this.nicknameView = ((TextView)itemView.findViewById(R.id.nickname_view));
    this.followerView = ((TextView)itemView.findViewById(R.id.follower_view));
    this.uniqueIdView = ((TextView)itemView.findViewById(R.id.unique_id_view));
    this.followButton = ((FollowButton)itemView.findViewById(R.id.user_follow_button));
    // Resolved on the first getUserCenter call; the click listener calls
    // IUserCenter.Companion.getInstance() directly instead.
    this.userCenterDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, UserCenterProvider.INSTANCE);
    ViewClickKt.setDebouncedClickListener$default(itemView, null, new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public final void onClick(View view)
      {
        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 66212).isSupported) {
          return;
        }
        UserStruct user = UserViewHolder.this.user;
        // Without a user or a uid, the click does nothing; secUid, by contrast, may be null.
        if (user != null)
        {
          String uid = user.getUid();
          if (uid != null)
          {
            // Caches the user so the profile page can read it.
            if (IUserCenter.Companion.getInstance().getCacheUser(uid) == null) {
              IUserCenter.Companion.getInstance().cache(UserViewHolder.this.user);
            }
            ProfileServiceProxy profileService = ProfileServiceProxy.instance;
            Context context = UserViewHolder.this.context;
            UserStruct currentUser = UserViewHolder.this.user;
            String secUid = currentUser != null ? currentUser.getSecUid() : null;
            GotoProfileParams params = new GotoProfileParams();
            params.enterMethod = "click";
            params.enterFrom = "search_result";
            profileService.gotoProfile(context, uid, secUid, params);
          }
        }
      }
    }, 1, null);
  }
  
  private final IUserCenter getUserCenter()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66216);
    return (IUserCenter) (result.isSupported ? result.result : this.userCenterDelegate.getValue());
  }
  
  private final void observeFollowerCount()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66217).isSupported) {
      return;
    }
    UserStruct user = this.user;
    if (user != null) {
      // The Disposable is tracked so that recycling stops the updates. The consumer captures this
      // particular UserStruct, so each emission is compared against the bound user and written
      // into it.
      trackDisposable(ViewUtilsKt.applySchedulers(getUserCenter().observerUser(user.getUid())).subscribe(new FollowerCountConsumer(user, this)));
    }
  }
  
  @Override
  public void onBind(SearchItem item, int position, List<Object> payloads)
  {
    if (PatchProxy.proxy(new Object[] { item, new Integer(position), payloads }, this, changeQuickRedirect, false, 66215).isSupported) {
      return;
    }
    this.user = item.getUser();
    TextView nicknameView = this.nicknameView;
    UserStruct user = this.user;
    nicknameView.setText(user != null ? user.getNickname() : null);
    TextView followerView = this.followerView;
    UserStruct followerUser = this.user;
    Integer followerCount;
    Long followers;
    // The Integer is widened to Long; a null user or a null count passes null to setCountText.
    if (followerUser != null && (followerCount = followerUser.getFollowerCount()) != null) {
      followers = (long) followerCount.intValue();
    } else {
      followers = null;
    }
    ViewUtilsKt.setCountText(followerView, R.string.user_follower_count_format, followers);
    TextView uniqueIdView = this.uniqueIdView;
    UserStruct uniqueIdUser = this.user;
    CharSequence uniqueId;
    if (uniqueIdUser != null) {
      uniqueId = uniqueIdUser.getUniqueId();
    } else {
      uniqueId = null;
    }
    // Falls back to the short id when no unique id is set.
    String displayId;
    // An empty string counts as unset. For example, uniqueId "abc" shows "abc", while "" or null
    // shows the short id, both formatted through user_unique_id_format.
    if (uniqueId != null && uniqueId.length() != 0)
    {
      UserStruct currentUser = this.user;
      if (currentUser != null) {
        displayId = currentUser.getUniqueId();
      } else {
        displayId = null;
      }
    }
    else
    {
      UserStruct currentUser = this.user;
      if (currentUser != null) {
        displayId = currentUser.getShortId();
      } else {
        displayId = null;
      }
    }
    ViewUtilsKt.setFormattedText(uniqueIdView, R.string.user_unique_id_format, displayId);
    AvatarWithVerify.setUser$default(this.avatarView, this.user, null, 2, null);
    UserStruct followUser = this.user;
    // The follow button is bound only when a user exists; for a null user it keeps whatever state
    // it had before.
    if (followUser != null) {
      FollowButton.bind$default(this.followButton, followUser, new FollowParams.Builder().enterFrom("search_result").params, null, null, 8, null);
    }
    // Subscribes last, after the views already show the item's own values, so later emissions only
    // have to adjust the count.
    observeFollowerCount();
  }
}
