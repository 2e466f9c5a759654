/*
 * Fragment for a user profile page. onCreateView reads its arguments, seeds a lazily created,
 * fragment-scoped UserProfileViewModel with either a cached user or the user_id/sec_uid pair, and
 * on the homepage subscribes to login changes. It supplies ordered section items and child
 * presenters, and keeps the tab fragment so that later visibility changes and activity results can
 * reach it. Stay time is measured with paired markStayStart/reportStayTime calls: onShow/onHide
 * drive them on the homepage, onResume/onPause elsewhere or while visible. Nearly every method
 * first offers the call to PatchProxy and returns the proxied result when isSupported is true.
 */
package com.ss.android.ugc.core.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.profile.section.OtherProfileItem;
import com.ss.android.ugc.core.profile.section.AvatarItem;
import com.ss.android.ugc.core.profile.section.ProfileItem;
import com.ss.android.ugc.core.profile.section.UserIdItem;
import com.ss.android.ugc.core.profile.section.SignatureItem;
import com.ss.android.ugc.core.profile.section.ProfileHeaderItem;
import com.ss.android.ugc.core.profile.section.BasicInfoItem;
import com.ss.android.ugc.core.profile.section.PunishBannerItem;
import com.ss.android.ugc.core.profile.ui.DeletedUserBanner;
import com.ss.android.ugc.core.profile.ui.ProfileBridgeFragment;
import com.ss.android.ugc.core.profile.ui.ProfileTabFragment;
import com.ss.android.ugc.core.profile_api.ChangeTabInfo;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.common.ui.base.ViewStateListener;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.aweme.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ProfileHomeFragment extends com.ss.android.ugc.sicily.base.BaseFragment implements com.ss.android.ugc.core.profile_api.ProfileRefreshListener,
        ViewStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ProfileHomeFragment.Companion Companion = new ProfileHomeFragment.Companion(null);

    /**
     * Read from the "profile_at_homepage" argument in onCreateView. It chooses which callbacks
     * time the stay, the page name that gets logged, whether login changes are followed, and
     * whether refreshes are tied to visibility (timedRefresh).
     */
    public boolean atHomepage;
    /**
     * Read from "profile_dest_tab" (0 when there are no arguments). It is used only when
     * getExtraItems builds the ProfileTabFragment.
     */
    public int destTab;
    /**
     * Maps view id to View. findCachedView fills it lazily and onDestroyView empties it, so that
     * views from a destroyed hierarchy are not returned.
     */
    public HashMap viewCache;
    /**
     * Uses LazyThreadSafetyMode.NONE, so the first profileViewModel() call must not race with
     * another thread.
     */
    public final Lazy viewModelLazy;
    /**
     * Wall-clock millis when timing started. 0 means no open interval.
     */
    public long stayStartTime;
    /**
     * Null until getExtraItems runs, so both users of this field check for null first.
     */
    public ProfileTabFragment tabFragment;

    public ProfileHomeFragment() {
        this.viewModelLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelInitializer());
    }

    private final void refreshIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42600).isSupported) {
            return;
        }
        profileViewModel().refreshIfNeeded();
    }

    private final void markStayStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42612).isSupported) {
            return;
        }
        this.stayStartTime = System.currentTimeMillis();
    }

    @Override
    public void onHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42604).isSupported) {
            return;
        }
        // The hint is cleared before reporting. A following onPause on the homepage then sees the
        // fragment as invisible and does not report a second time.
        this.setUserVisibleHint(false);
        // Only the homepage times its stay through visibility. Other pages rely on
        // onResume/onPause.
        if (this.atHomepage) {
            reportStayTime();
        }
    }

    private final boolean isCurrentUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42601);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        return profileViewModel().isCurrentUser();
    }

    @Override
    public void onShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42618).isSupported) {
            return;
        }
        // The hint is set before refreshing so that code which checks visibility sees the fragment
        // as shown.
        setUserVisibleHint(true);
        refreshIfNeeded();
        if (atHomepage) {
            com.ss.android.ugc.sicily.applog.api.EventLogger.helper.newEvent().send("enter_personal_homepage");
            // Timing restarts on every show. reportStayTime on hide closes the interval.
            markStayStart();
            ProfileTabFragment tabFragment = this.tabFragment;
            if (tabFragment != null) {
                tabFragment.refreshTabIfNeeded();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42621).isSupported) {
            return;
        }
        super.onDestroyView();
        // Cached views belong to the view that was just destroyed, so they must not survive into
        // the next onCreateView.
        clearViewCache();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42617).isSupported) {
            return;
        }
        super.onPause();
        // Off the homepage, each pause closes the interval. On the homepage, a pause closes it
        // only while visible, because onHide already closed it otherwise. For example, pausing a
        // hidden homepage tab logs nothing.
        if (!atHomepage) {
            reportStayTime();
        } else if (getUserVisibleHint()) {
            reportStayTime();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42614).isSupported) {
            return;
        }
        super.onResume();
        // When timedRefresh is true (the homepage), refreshing is left to onShow and
        // onViewCreated. Other profiles refresh on every resume.
        if (!profileViewModel().timedRefresh) {
            refreshIfNeeded();
        }
        // Mirrors onPause. A hidden homepage tab does not start timing on resume, and onShow
        // starts it later.
        if (!atHomepage) {
            markStayStart();
        } else if (getUserVisibleHint()) {
            markStayStart();
        }
    }

    private final void reportStayTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42620).isSupported) {
            return;
        }
        // A second report without a new markStayStart is skipped, for example onHide followed by
        // onPause.
        if (stayStartTime <= 0L) {
            return;
        }
        // For example, a start of 10000 and a current time of 13500 log duration 3500 on page
        // "personal_homepage" when atHomepage is true, and on "others_homepage" otherwise.
        com.ss.android.ugc.sicily.applog.api.EventLogger.helper.newEvent().put("duration", Long.valueOf(System.currentTimeMillis() - stayStartTime))
                .put("page", atHomepage ? "personal_homepage" : "others_homepage").send("stay_time");
        // Resetting closes the interval, so each start is reported at most once.
        stayStartTime = 0L;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public List<com.ss.android.ugc.aweme.component.ViewItem> getPages() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42609);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A new list is built on each call. ProfileItem goes into the title bar, and the other
        // seven items share profile_item_container in the order listed.
        return CollectionsKt.mutableListOf(new com.ss.android.ugc.aweme.component.ViewItem[]{new ProfileItem(R.id.im_title_bar), new AvatarItem(R.id.profile_item_container),
                new UserIdItem(R.id.profile_item_container), new ProfileHeaderItem(R.id.profile_item_container), new SignatureItem(R.id.profile_item_container), new OtherProfileItem(R.id.profile_item_container),
                new BasicInfoItem(R.id.profile_item_container), new PunishBannerItem(R.id.profile_item_container)});
    }

    @Override
    public List<Pair<Integer, com.ss.android.ugc.aweme.view.BasePresenter>> getExtraItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42610);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Each call creates a fresh ProfileTabFragment for destTab and replaces the stored
        // reference. All three presenters target user_profile_container.
        int destTab = this.destTab;
        ProfileTabFragment fragment = new ProfileTabFragment(destTab);
        this.tabFragment = fragment;
        return CollectionsKt.listOf(new Pair[]{TuplesKt.to(Integer.valueOf(R.id.user_profile_container), fragment), TuplesKt.to(Integer.valueOf(R.id.user_profile_container), new ProfileBridgeFragment()),
                TuplesKt.to(Integer.valueOf(R.id.user_profile_container), new DeletedUserBanner())});
    }

    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42611);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // Back is consumed only while a child fragment tagged "remark_name_fragment" exists. The
        // keyboard is hidden and that fragment is removed. commitAllowingStateLoss avoids the
        // exception a plain commit throws after state has been saved.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("remark_name_fragment");
        if (fragment != null) {
            com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils.hideKeyboard(getActivity(), getView());
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    private final void handleActivityResult(com.ss.android.ugc.sicily.common.tabswitch.ActivityResultEvent activityResult) {
        if (PatchProxy.proxy(new Object[]{activityResult}, this, changeQuickRedirect, false, 42608).isSupported) {
            return;
        }
        // Results with any other request code, with no data, or without a "change_tab_info"
        // parcelable are ignored.
        if (activityResult.requestCode == 4369) {
            Intent data = activityResult.data;
            if (data != null) {
                ChangeTabInfo parcelableExtra = (ChangeTabInfo) data.getParcelableExtra("change_tab_info");
                if (parcelableExtra != null) {
                    onRefreshTab(parcelableExtra.tabId, parcelableExtra.needRefresh);
                }
            }
        }
    }

    /**
     * Static helper behind toString. It prints "null" for the activity when the fragment is not
     * attached, and uses superToString to get the base toString without recursing into the
     * override.
     */
    public static String describe(ProfileHomeFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 42606);
        if (result.isSupported) {
            return (String) result.result;
        }
        String superString = fragment.superToString();
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + superString + ")";
    }

    /**
     * Static bridge that lets the anonymous observer reach the private handleActivityResult.
     */
    public static final void dispatchResult(ProfileHomeFragment fragment, com.ss.android.ugc.sicily.common.tabswitch.ActivityResultEvent activityResult) {
        if (PatchProxy.proxy(new Object[]{fragment, activityResult}, null, changeQuickRedirect, true, 42602).isSupported) {
            return;
        }
        fragment.handleActivityResult(activityResult);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 42605).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // With timedRefresh on, the first refresh happens here, but only if the fragment is
        // already visible. Otherwise onShow does it.
        if (profileViewModel().timedRefresh && getUserVisibleHint()) {
            refreshIfNeeded();
        }
        // The ActivityResultViewModel is scoped to the activity, so results posted there reach
        // this fragment. Observing with the view lifecycle owner stops delivery when the view is
        // destroyed, and each new view registers again.
        com.ss.android.ugc.sicily.common.tabswitch.ActivityResultViewModel.Companion.get(requireActivity()).results.observe(getViewLifecycleOwner(),
                new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object value) {
                onResult((com.ss.android.ugc.sicily.common.tabswitch.ActivityResultEvent) value);
            }

            public final void onResult(com.ss.android.ugc.sicily.common.tabswitch.ActivityResultEvent activityResult) {
                if (PatchProxy.proxy(new Object[]{activityResult}, this, changeQuickRedirect, false, 42597).isSupported) {
                    return;
                }
                ProfileHomeFragment.dispatchResult(ProfileHomeFragment.this, activityResult);
            }
        });
    }

    @Override
    public void onRefreshTab(com.ss.android.ugc.core.profile_api.ProfileTabId tabId, boolean needRefresh) {
        if (PatchProxy.proxy(new Object[]{tabId, needRefresh ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 42622).isSupported) {
            return;
        }
        ProfileTabFragment tabFragment = this.tabFragment;
        if (tabFragment != null) {
            // If the tab fragment is not created yet, the request is dropped.
            tabFragment.selectTab(tabId.getValue(), needRefresh);
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The given bundle becomes the arguments as is, so it must already carry "user_id" and any
         * other keys.
         */
        public final ProfileHomeFragment newInstance(Bundle bundle) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42594);
            if (result.isSupported) {
                return (ProfileHomeFragment) result.result;
            }
            ProfileHomeFragment fragment = new ProfileHomeFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public final ProfileHomeFragment newInstance(String userId, Bundle bundle) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{userId, bundle}, this, changeQuickRedirect, false, 42593);
            if (result.isSupported) {
                return (ProfileHomeFragment) result.result;
            }
            ProfileHomeFragment fragment = new ProfileHomeFragment();
            Bundle args = new Bundle();
            // "user_id" is written first, so a "user_id" inside bundle overrides the userId
            // parameter during putAll.
            args.putString("user_id", userId);
            if (bundle != null) {
                args.putAll(bundle);
            }
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, group, bundle}, this, changeQuickRedirect, false, 42607);
        if (result.isSupported) {
            return (android.view.View) result.result;
        }
        Bundle mArguments = getArguments();
        String userId;
        if (mArguments != null) {
            userId = mArguments.getString("user_id");
        } else {
            userId = null;
        }
        Bundle mArguments2 = getArguments();
        String secUid;
        if (mArguments2 != null) {
            secUid = mArguments2.getString("sec_uid");
        } else {
            secUid = null;
        }
        // userId may be null when there are no arguments. The homepage then replaces this result
        // with the account user.
        UserStruct cachedUser = IUserCenter.Companion.getInstance().getCacheUser(userId);
        Bundle mArguments3 = getArguments();
        boolean fakeDefault = false;
        atHomepage = (mArguments3 != null) ? mArguments3.getBoolean("profile_at_homepage") : false;
        if (atHomepage) {
            cachedUser = com.ss.android.ugc.sicily.account.api.AccountProxy2.shared.currentUser();
            // The subscription is handed to addDisposable. Errors go to ErrorConsumer.instance
            // instead of reaching RxJava's default error handling.
            addDisposable(com.ss.android.ugc.sicily.account.api.AccountProxy2.shared.userStatusChange().subscribe(new io.reactivex.functions.Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object value) {
                    onStateChanged((com.ss.android.ugc.sicily.account.api.LoginState) value);
                }

                public final void onStateChanged(com.ss.android.ugc.sicily.account.api.LoginState state) {
                    if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 42595).isSupported) {
                        return;
                    }
                    // Only LOGIN reloads the user. Other login states leave the shown user
                    // unchanged.
                    if (state == com.ss.android.ugc.sicily.account.api.LoginState.LOGIN) {
                        onUserLoaded(com.ss.android.ugc.sicily.account.api.AccountProxy2.shared.currentUser());
                    }
                }
            }, ErrorConsumer.instance));
        }
        Bundle mArguments4 = getArguments();
        destTab = (mArguments4 != null) ? mArguments4.getInt("profile_dest_tab") : 0;
        // A cached user wins. Only without one is the view model given the raw ids to load from.
        if (cachedUser != null) {
            profileViewModel().setCurrentUser(cachedUser);
        } else {
            profileViewModel().updateIds(userId, secUid);
        }
        // The homepage switches refreshing from onResume to visibility (onShow and onViewCreated).
        profileViewModel().timedRefresh = atHomepage;
        com.ss.android.ugc.core.profile.UserProfileViewModel viewModel = profileViewModel();
        Bundle mArguments5 = getArguments();
        if (mArguments5 != null) {
            fakeDefault = mArguments5.getBoolean("show_fake_status");
        }
        // pendingRefresh comes from "show_fake_status" and stays false without arguments.
        viewModel.pendingRefresh = fakeDefault;
        // This check runs after the view model has been given a user or ids.
        if (isCurrentUser()) {
            profileViewModel().observeUserUpdates();
            com.ss.android.ugc.sicily.applog.api.EventLogger.helper.newEvent().send("enter_personal_homepage");
        }
        // All argument-driven state, including destTab, is set before the base view is created.
        return super.onCreateView(inflater, group, bundle);
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 42615);
        if (result.isSupported) {
            return (android.view.View) result.result;
        }
        // The map is created on first use and lives until the fragment goes away. clearViewCache
        // only empties it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // On a miss, the id is looked up in the current root view and the result is cached. A null
        // lookup result is stored too, but because get returns null, the next call looks it up
        // again. Before a view exists, or after it is gone, the method returns null and caches
        // nothing.
        if (view == null) {
            View mView = getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_home;
    }

    @Metadata
    private final class ViewModelInitializer extends Lambda<com.ss.android.ugc.core.profile.UserProfileViewModel>
            implements Function0<com.ss.android.ugc.core.profile.UserProfileViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final com.ss.android.ugc.core.profile.UserProfileViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42598);
            if (result.isSupported) {
                return (com.ss.android.ugc.core.profile.UserProfileViewModel) result.result;
            }
            // The provider is scoped to this fragment and uses the factory from
            // getViewModelFactory, so every profileViewModel() call on this fragment gets the same
            // instance.
            ProfileHomeFragment owner = ProfileHomeFragment.this;
            ViewModelProvider.Factory factory = owner.getViewModelFactory();
            return new ViewModelProvider(owner, factory).get(com.ss.android.ugc.core.profile.UserProfileViewModel.class);
        }

        public ViewModelInitializer() {
            super(0);
        }
    }

    public String superToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42603);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42599).isSupported) {
            return;
        }
        HashMap viewCache = this.viewCache;
        // The map is null if findCachedView was never called.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42616);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describe(this);
    }

    private final com.ss.android.ugc.core.profile.UserProfileViewModel profileViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42613);
        // The first call runs ViewModelInitializer, which needs the fragment to be attached to a
        // FragmentManager.
        return (com.ss.android.ugc.core.profile.UserProfileViewModel) (result.isSupported ? result.result : viewModelLazy.getValue());
    }

    @Override
    public void onUserLoaded(UserStruct struct) {
        if (PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 42619).isSupported) {
            return;
        }
        // The user is cached first, so later getCacheUser lookups by id (as in onCreateView) can
        // find it, and then it is pushed into the view model.
        IUserCenter.Companion.getInstance().cache(struct);
        profileViewModel().updateUser(struct);
    }
}
