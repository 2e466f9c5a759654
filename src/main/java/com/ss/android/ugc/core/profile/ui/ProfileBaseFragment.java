/*
 * Base for the profile fragments: it holds the profile's UserStruct and a lazily fetched
 * UserProfileViewModel, and turns each user LiveData emission into an onLoadStateChanged call with
 * a RefreshType. shouldHide first copies the view model's current user, then calls the onUserBound
 * hook, then starts observing the LiveData. That order lets subclasses set up their views before
 * the first emission reaches onLoadStateChanged. isCurrentUser compares the view model's uid with
 * the signed-in uid, and subclasses use it to pick which controls to show.
 */
package com.ss.android.ugc.core.profile.ui;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.profile.UserProfileViewModel;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public class ProfileBaseFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * NONE mode adds no locking, so the lazy value is meant to be first read from a single thread.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this));
    /**
     * Null until filled from the view model or the first LiveData emission; hasUser reports
     * whether it is set.
     */
    public UserStruct user;

    @Metadata
    static final class ViewModelInitializer extends Lambda<UserProfileViewModel> implements Function0<UserProfileViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ProfileBaseFragment fragment;

        ViewModelInitializer(ProfileBaseFragment profileBaseFragment) {
            super(0);
            this.fragment = profileBaseFragment;
        }

        @Override
        public final UserProfileViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43040);
            if (result.isSupported) {
                return (UserProfileViewModel) result.result;
            }
            // The view model comes from the fragment's ViewModelHolder on first access and is kept
            // by the lazy value after that.
            return ProfileBaseFragment.getHelper(this.fragment).getFragmentViewModel(UserProfileViewModel.class);
        }
    }

    /**
     * Hook for subclasses, called from shouldHide after the cached user is copied and before the
     * LiveData is observed; it is empty here.
     */
    public void onUserBound() {
    }

    public void onLoadStateChanged(RefreshType refreshType) {
        if (PatchProxy.proxy(new Object[]{refreshType}, this, changeQuickRedirect, false, 43044).isSupported) {
            return;
        }
    }

    public final UserProfileViewModel getProfileViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43043);
        return (UserProfileViewModel) (result.isSupported ? result.result : this.viewModelLazy.getValue());
    }

    public static final ViewModelHolder getHelper(ProfileBaseFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 43047);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        }
        return fragment.getViewModelHolder();
    }

    @Override
    public void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 43042).isSupported) {
            super.shouldHide(countable);
            // A user already cached in the view model is taken over, so hasUser can be true inside
            // onUserBound; a null leaves any earlier user in place.
            UserStruct currentUser = getProfileViewModel().currentUser;
            if (currentUser != null) {
                this.user = currentUser;
            }
            onUserBound();
            // Observation starts after onUserBound, so subclass views already exist when
            // onLoadStateChanged first runs.
            getProfileViewModel().getUserLiveData().observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object o) {
                    onUserChanged((UserStruct) o);
                }

                public final void onUserChanged(UserStruct userStruct) {
                    if (!PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 43039).isSupported) {
                        // FIRST_LOAD when no user is bound, CHANGE_USER when the uid differs from
                        // the bound one, NORMAL otherwise. Example: bound uid a and new uid b
                        // gives CHANGE_USER, while a again gives NORMAL. The type is computed
                        // before setUser replaces the bound user.
                        RefreshType refreshType = !ProfileBaseFragment.this.hasUser() ? RefreshType.FIRST_LOAD : !Intrinsics.areEqual((Object) userStruct.getUid(), (Object) ProfileBaseFragment.this.getUser().getUid()) ? RefreshType.CHANGE_USER : RefreshType.NORMAL;
                        ProfileBaseFragment.this.setUser(userStruct);
                        ProfileBaseFragment.this.onLoadStateChanged(refreshType);
                    }
                }
            });
        }
    }

    public final UserStruct getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43048);
        return result.isSupported ? (UserStruct) result.result : this.user;
    }

    public final void setUser(UserStruct userStruct) {
        if (!PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 43041).isSupported) {
            this.user = userStruct;
        }
    }

    public final boolean hasUser() {
        return this.user != null;
    }

    public final String getProfileUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43049);
        return result.isSupported ? (String) result.result : getProfileViewModel().uid;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so this is also true when the view model has
     * no uid and nobody is signed in.
     */
    public final boolean isCurrentUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43046);
        return result.isSupported ? (Boolean) result.result : Intrinsics.areEqual((Object) getProfileUid(), (Object) AccountProxy2.shared.currentUid());
    }
}
