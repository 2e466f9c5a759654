/*
 * Profile header that shows the following, follower and total favorited counts and opens the
 * friend list page when a count is tapped. onUserBound looks up the views and, on another user's
 * profile, refreshes the follower count whenever that user's follow state changes.
 * onLoadStateChanged rewrites all three counts from getUser() and binds debounced tap handlers to
 * the count rows. Each tap first runs a set of privacy and login checks that may show a toast, and
 * otherwise routes to a URL built from the user's data. onUserBound must run before
 * onLoadStateChanged, since the latter uses the views it assigns.
 */
package com.ss.android.ugc.core.profile.ui;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.core.follow.IFollowServiceManager;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.NumberFormatUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.aweme.R;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ProfileHeaderHolder extends ProfileBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * These six views are set in onUserBound; until then they are null and onLoadStateChanged
     * would throw on them.
     */
    public TextView followingCountView;
    public TextView followerCountView;
    public TextView favoritedCountView;
    public View followingLayout;
    public View followerLayout;
    public View favoritedLayout;

    // Route to the friend list page opened on the following tab.
    private final String buildFollowingListUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43178);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // appendQueryParameter encodes each value and adds it after the fixed query.
        Uri.Builder buildUpon = Uri.parse("sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/friend_list/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fobj%2Fstatic-source%2Fies%2Fsicily%2Ffe_sicily_main%2Ffe_sicily_reactlynx%2Fpages%2Ffriend_list%2Ftemplate.js&should_full_screen=1&hide_nav_bar=1&status_bar_color=00000000&dynamic=1")
                .buildUpon();
        buildUpon.appendQueryParameter("uid", getProfileUid());
        buildUpon.appendQueryParameter("nickname", UserStructUtilsKt.getDisplayName(getUser()));
        // A null Integer count becomes the text "null" through String.valueOf(Object).
        buildUpon.appendQueryParameter("follower_count", String.valueOf(getUser().getFollowerCount()));
        buildUpon.appendQueryParameter("following_count", String.valueOf(getUser().getFollowingCount()));
        // Tab "0" opens the following list; buildFollowerListUrl uses "1", which is the only
        // difference between the two.
        buildUpon.appendQueryParameter("tab", "0");
        buildUpon.appendQueryParameter("is_self", isCurrentUser() ? "1" : "0");
        return buildUpon.build().toString();
    }

    // Route to the friend list page opened on the follower tab.
    private final String buildFollowerListUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43172);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Same base route and params as buildFollowingListUrl, so a change to one usually belongs
        // in both.
        Uri.Builder buildUpon = Uri.parse("sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/friend_list/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fobj%2Fstatic-source%2Fies%2Fsicily%2Ffe_sicily_main%2Ffe_sicily_reactlynx%2Fpages%2Ffriend_list%2Ftemplate.js&should_full_screen=1&hide_nav_bar=1&status_bar_color=00000000&dynamic=1")
                .buildUpon();
        buildUpon.appendQueryParameter("uid", getProfileUid());
        buildUpon.appendQueryParameter("nickname", UserStructUtilsKt.getDisplayName(getUser()));
        buildUpon.appendQueryParameter("follower_count", String.valueOf(getUser().getFollowerCount()));
        buildUpon.appendQueryParameter("following_count", String.valueOf(getUser().getFollowingCount()));
        buildUpon.appendQueryParameter("tab", "1");
        buildUpon.appendQueryParameter("is_self", isCurrentUser() ? "1" : "0");
        return buildUpon.build().toString();
    }

    @Override
    public void onUserBound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43170).isSupported) {
            return;
        }
        super.onUserBound();
        this.followingCountView = (TextView) findView(R.id.following_count_view);
        this.followerCountView = (TextView) findView(R.id.follower_count_view);
        this.favoritedCountView = (TextView) findView(R.id.favorited_count_view);
        this.followingLayout = findView(R.id.following_layout);
        this.followerLayout = findView(R.id.follower_layout);
        this.favoritedLayout = findView(R.id.favorited_layout);
        // Own profile gets no follow-state subscription.
        if (!isCurrentUser()) {
            // Keeps the follower count of another user's profile in sync with follow changes.
            addDisposable(IFollowServiceManager.Companion.getInstance().observeFollowState().subscribe(new Consumer<Pair<String, ? extends RelationStatus>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void accept(Pair<String, ? extends RelationStatus> pair) {
                    if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 43169).isSupported) {
                        return;
                    }
                    // Applies only while attached and only to events for this profile's uid; the
                    // text is rebuilt from getUser(), and the pair's RelationStatus is not read.
                    if (ProfileHeaderHolder.this.isAttached() && Intrinsics.areEqual(pair.getFirst(), ProfileHeaderHolder.this.getUser().getUid())) {
                        TextView textView = ProfileHeaderHolder.access$getFollowerCountView(ProfileHeaderHolder.this);
                        Integer followerCount = ProfileHeaderHolder.this.getUser().getFollowerCount();
                        textView.setText(NumberFormatUtils.formatCount((long) (followerCount != null ? followerCount.intValue() : 0)));
                    }
                }
            }));
        }
    }

    /**
     * Static accessor through which the follow-state callback reads followerCountView.
     */
    public static final TextView access$getFollowerCountView(ProfileHeaderHolder profileHeaderHolder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{profileHeaderHolder}, null, changeQuickRedirect, true, 43171);
        return proxy.isSupported ? (TextView) proxy.result : profileHeaderHolder.followerCountView;
    }

    private final void openFollowingList(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43176).isSupported) {
            return;
        }
        // Checks run in order and only the first match shows a toast: banned, private, hidden and
        // then not logged in. The first three apply only to other users, while the login check
        // applies to the viewer's own profile too.
        if (UserStructUtilsKt.isBanned(getUser()) && !isCurrentUser()) {
            ToastUtils.show(getHostContext(), R.string.profile_following_banned);
        } else if (UserStructUtilsKt.isSecretNotFollowing(getUser()) && !isCurrentUser()) {
            ToastUtils.show(getHostContext(), R.string.profile_following_private);
        } else if (UserStructUtilsKt.hasFollowingFollowerListToast(getUser()) && !isCurrentUser()) {
            ToastUtils.show(getHostContext(), R.string.profile_following_hidden);
        } else if (!AccountProxy2.shared.isLogin()) {
            ToastUtils.show(getHostContext(), R.string.profile_login_required);
        } else {
            SmartRouter.buildRoute(getHostContext(), buildFollowingListUrl()).open();
        }
    }

    @Override
    public void onLoadStateChanged(RefreshType refreshType) {
        if (PatchProxy.proxy(new Object[]{refreshType}, this, changeQuickRedirect, false, 43175).isSupported) {
            return;
        }
        super.onLoadStateChanged(refreshType);
        // Counts are rewritten on every load-state change; a null count shows as 0, for example a
        // null following count shows formatCount(0).
        TextView textView = this.followingCountView;
        Integer followingCount = getUser().getFollowingCount();
        textView.setText(NumberFormatUtils.formatCount((long) (followingCount != null ? followingCount.intValue() : 0)));
        TextView textView2 = this.followerCountView;
        Integer followerCount = getUser().getFollowerCount();
        textView2.setText(NumberFormatUtils.formatCount((long) (followerCount != null ? followerCount.intValue() : 0)));
        TextView textView3 = this.favoritedCountView;
        Long totalFavorited = getUser().getTotalFavorited();
        // The favorited total is already a Long and is passed without widening.
        textView3.setText(NumberFormatUtils.formatCount(totalFavorited != null ? totalFavorited.longValue() : 0L));
        // Click listeners are set again on each call, replacing the previous ones.
        ViewClickKt.setDebouncedClickListener$default(this.followingLayout, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43167).isSupported) {
                    return;
                }
                ProfileHeaderHolder.access$openFollowingList(ProfileHeaderHolder.this, view);
            }
        }, 1, null);
        ViewClickKt.setDebouncedClickListener$default(this.followerLayout, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43168).isSupported) {
                    return;
                }
                ProfileHeaderHolder holder = ProfileHeaderHolder.this;
                // The follower handler gets the user passed in, while the following handler reads
                // getUser() itself.
                ProfileHeaderHolder.access$openFollowerList(holder, view, holder.getUser());
            }
        }, 1, null);
    }

    /**
     * Static bridge the click listener uses to reach the private openFollowingList.
     */
    public static final void access$openFollowingList(ProfileHeaderHolder profileHeaderHolder, View view) {
        if (PatchProxy.proxy(new Object[]{profileHeaderHolder, view}, null, changeQuickRedirect, true, 43174).isSupported) {
            return;
        }
        profileHeaderHolder.openFollowingList(view);
    }

    private final void openFollowerList(View view, UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{view, userStruct}, this, changeQuickRedirect, false, 43177).isSupported) {
            return;
        }
        // Same check order as openFollowingList, with follower-specific toasts; the checks use the
        // given userStruct, but buildFollowerListUrl still reads getUser().
        if (UserStructUtilsKt.isBanned(userStruct) && !isCurrentUser()) {
            ToastUtils.show(getHostContext(), R.string.profile_follower_banned);
        } else if (UserStructUtilsKt.isSecretNotFollowing(userStruct) && !isCurrentUser()) {
            ToastUtils.show(getHostContext(), R.string.profile_follower_private);
        } else if (UserStructUtilsKt.hasFollowingFollowerListToast(userStruct) && !isCurrentUser()) {
            ToastUtils.show(getHostContext(), R.string.profile_follower_hidden);
        } else if (!AccountProxy2.shared.isLogin()) {
            ToastUtils.show(getHostContext(), R.string.profile_login_required);
        } else {
            SmartRouter.buildRoute(getHostContext(), buildFollowerListUrl()).open();
        }
    }

    /**
     * Static bridge the click listener uses to reach the private openFollowerList.
     */
    public static final void access$openFollowerList(ProfileHeaderHolder profileHeaderHolder, View view, UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{profileHeaderHolder, view, userStruct}, null, changeQuickRedirect, true, 43173).isSupported) {
            return;
        }
        profileHeaderHolder.openFollowerList(view, userStruct);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
