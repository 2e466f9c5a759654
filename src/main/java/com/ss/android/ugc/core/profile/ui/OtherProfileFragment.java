/*
 * Sets up the profile screen's action buttons: a follow button for another user's profile, or an
 * edit-profile button when the profile is the viewer's own. The base fragment calls onUserBound
 * before it observes user data. That hook finds both buttons, routes edit clicks, subscribes to
 * login changes and, for other users, to follow-state changes, then shows the right button. Every
 * subscription goes through addDisposable. onLoadStateChanged rebinds the follow button each time
 * the base fragment reports new user data, and static helpers let the anonymous listeners reach
 * the host context, the host fragment and the private button logic.
 */
package com.ss.android.ugc.core.profile.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.core.follow.FollowButton;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.core.follow.IFollowServiceManager;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class OtherProfileFragment extends ProfileBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Found in the host fragment's view on the first follow-state event that needs it, then
     * reused.
     */
    public View actionBarView;
    /**
     * Stays null until onUserBound runs; onLoadStateChanged binds it, and the base fragment only
     * calls that after onUserBound.
     */
    public FollowButton followButton;
    public View editProfileButton;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onUserBound() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43062).isSupported) {
            super.onUserBound();
            // Both views must be found before updateButtonVisibility runs at the end of this
            // method.
            this.followButton = (FollowButton) findFluentView(R.id.other_profile_follow_button);
            this.editProfileButton = findFluentView(R.id.edit_button);
            // Clicks are debounced, and each one opens the edit-profile page through SmartRouter
            // with the host context.
            ViewClickKt.setDebouncedClickListener$default(this.editProfileButton, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43058).isSupported) {
                        SmartRouter.buildRoute(OtherProfileFragment.getContextOf(OtherProfileFragment.this), "sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/edit_profile/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fobj%2Fsicily%2Ffe_sicily_main%2Ffe_sicily_reactlynx%2Fpages%2Fedit_profile%2Ftemplate.js&should_full_screen=1&hide_nav_bar=1&status_bar_color=00000000&dynamic=1").open();
                    }
                }
            }, 1, null);
            addDisposable(AccountProxy2.shared.userStatusChange().subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object o) {
                    onLoginStateChanged((LoginState) o);
                }

                public final void onLoginStateChanged(LoginState loginState) {
                    // Only a change to LOGIN refreshes the buttons, because isCurrentUser compares
                    // against the signed-in uid, which can change on login; other states leave
                    // them as they are.
                    if (!PatchProxy.proxy(new Object[]{loginState}, this, changeQuickRedirect, false, 43059).isSupported && loginState == LoginState.LOGIN) {
                        OtherProfileFragment.refreshButtons(OtherProfileFragment.this);
                    }
                }
            }, ProfileErrorConsumer.INSTANCE));
            // Follow-state changes are watched only on another user's profile, where the follow
            // button is shown.
            if (!isCurrentUser()) {
                addDisposable(IFollowServiceManager.Companion.getInstance().observeFollowState().subscribe(new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object o) {
                        onFollowStateChanged((Pair) o);
                    }

                    public final void onFollowStateChanged(Pair<String, ? extends RelationStatus> pair) {
                        // Acts only when a user is bound, the event's uid matches that user, and
                        // the new status is not NoRelationStatus. For example, an event for a
                        // different uid, or one that reports no relation, is ignored.
                        if (!PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 43061).isSupported && OtherProfileFragment.this.hasUser() && Intrinsics.areEqual((Object) pair.getFirst(), (Object) OtherProfileFragment.this.getUser().getUid()) && pair.getSecond() != RelationStatus.NoRelationStatus) {
                            // The action bar is looked up once and cached; if the host fragment
                            // has no view yet, the field stays null and the event is dropped.
                            if (OtherProfileFragment.this.actionBarView == null) {
                                OtherProfileFragment otherProfileFragment = OtherProfileFragment.this;
                                View fragmentView = OtherProfileFragment.getFragmentOf(otherProfileFragment).getView();
                                otherProfileFragment.actionBarView = fragmentView != null ? fragmentView.findViewById(R.id.other_profile_action_bar) : null;
                            }
                            if (OtherProfileFragment.this.actionBarView == null) {
                                return;
                            }
                            View actionBar = OtherProfileFragment.this.actionBarView;
                            // The current user is saved only while the action bar is visible.
                            if (actionBar != null && actionBar.getVisibility() == View.VISIBLE) {
                                OtherProfileFragment.this.getProfileViewModel().saveCurrentUser();
                            }
                        }
                    }
                }));
            }
            updateButtonVisibility();
        }
    }

    /**
     * Exactly one of the two buttons is shown: edit for the viewer's own profile, follow for
     * anyone else.
     */
    private final void updateButtonVisibility() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43065).isSupported) {
            if (isCurrentUser()) {
                ViewUtilsKt.show(this.editProfileButton);
                ViewUtilsKt.setGone(this.followButton);
                return;
            }
            ViewUtilsKt.show(this.followButton);
            ViewUtilsKt.setGone(this.editProfileButton);
        }
    }

    public static final Context getContextOf(OtherProfileFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 43064);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return fragment.getHostContext();
    }

    public static final void refreshButtons(OtherProfileFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 43067).isSupported) {
            return;
        }
        fragment.updateButtonVisibility();
    }

    public static final Fragment getFragmentOf(OtherProfileFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 43063);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return fragment.getHostFragment();
    }

    @Override
    public void onLoadStateChanged(RefreshType refreshType) {
        if (!PatchProxy.proxy(new Object[]{refreshType}, this, changeQuickRedirect, false, 43066).isSupported) {
            super.onLoadStateChanged(refreshType);
            // Rebinds with source tag others_homepage on every user update, so the button follows
            // the latest follow status of the bound user.
            FollowButton.bind$default(this.followButton, getUser(), new FollowParams.Builder().sourceTag("others_homepage").params, null, null, 12, null);
        }
    }

    @Metadata
    public static final class ProfileErrorConsumer<T> implements Consumer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ProfileErrorConsumer INSTANCE = new ProfileErrorConsumer<>();

        public ProfileErrorConsumer() {
        }

        @Override
        public void accept(Object o) {
            onError((Throwable) o);
        }

        public final void onError(Throwable th) {
            PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 43060);
        }
    }
}
