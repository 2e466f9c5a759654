/*
 * Sends a video page back to its author when a share key arrives, but only when the host fragment
 * is not shown with a profile. When shouldHide runs it paints the status and navigation bars
 * black, reads the author uid from the "video_return_author" argument and attaches a
 * ShareKeyObserver to the user view model's share key. The observer compares that uid with the uid
 * of the current video user. If they match, it finishes the host activity. If they differ, it
 * opens that user's profile. The view model is built lazily through the helper, and the static
 * access methods let the nested classes reach this fragment's members.
 */
package com.ss.android.ugc.sicily.video.ui.quick.wrapper;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.profile_api.ChangeTabInfo;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.IProfileService;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.core.profile_api.ProfileTabId;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils2;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.video.utils.VideoViewHelper;
import com.ss.android.ugc.sicily.video.viewmodel.VideoUserViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ReturnAuthorFragment extends SicilyBaseFragment {
    /**
     * Consulted by each PatchProxy.proxy call in this class; when a call reports isSupported, its
     * result is used in place of the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * NONE means no locking: the provider runs once on first getValue and its result is cached, so
     * first access must not race across threads.
     */
    public final Lazy userViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this));

    @Metadata
    public static final class ViewModelProvider extends Lambda<VideoUserViewModel> implements Function0<VideoUserViewModel> {
        public static ChangeQuickRedirect patchRedirect;

        private final ReturnAuthorFragment fragment;

        public ViewModelProvider(ReturnAuthorFragment returnAuthorFragment) {
            super(0);
            this.fragment = returnAuthorFragment;
        }

        @Override
        public final VideoUserViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 69191);
            // The view model comes from the fragment's ViewModelHolder, not from a new instance,
            // so it is shared with anything else that asks that holder for the same class.
            return (VideoUserViewModel) (proxy.isSupported ? proxy.result : ReturnAuthorFragment.accessGetHelper(fragment).getViewModel(VideoUserViewModel.class));
        }
    }

    /** Returns to the author's profile, or closes the page when it was opened from that profile. */
    public static final class ShareKeyObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;

        private final ReturnAuthorFragment fragment;

        /**
         * Read from the fragment arguments and may be null; a null value never equals a non-empty
         * uid, so it always leads to the profile branch.
         */
        private final String authorUid;

        public ShareKeyObserver(ReturnAuthorFragment fragment, String authorUid) {
            this.fragment = fragment;
            this.authorUid = authorUid;
        }

        @Override
        public void onChanged(Object value) {
            onShareKeyChanged((String) value);
        }

        /**
         * Example: if the author uid and the user uid are both "42", "collect_popup" sets a
         * collection-tab result and then finishes. Any other key just finishes. If the uid is "7"
         * instead, the same keys open user 7's profile, either on the collection tab or with
         * default params.
         */
        public final void onShareKeyChanged(String shareKey) {
            if (PatchProxy.proxy(new Object[]{shareKey}, this, patchRedirect, false, 69190).isSupported) {
                return;
            }
            // The user may not be loaded yet, so the struct can be null; that case, like an empty
            // uid, falls through to the toast below.
            UserStruct struct = ReturnAuthorFragment.accessGetUserViewModel(fragment).userLiveData.getValue();
            CharSequence uid;
            if (struct != null) {
                uid = struct.getUid();
            } else {
                uid = null;
            }
            if (uid != null && uid.length() != 0) {
                // Null-safe comparison; authorUid may be null here.
                if (Intrinsics.areEqual((Object) authorUid, (Object) uid)) {
                    if (Intrinsics.areEqual((Object) shareKey, (Object) "collect_popup")) {
                        FragmentActivity activity = ReturnAuthorFragment.accessGetHostActivity(fragment);
                        Intent intent = new Intent();
                        ProfileTabId tab = ProfileTabId.COLLECTION;
                        // The caller gets a result of -1 (RESULT_OK) carrying a ChangeTabInfo, so
                        // the profile underneath can switch to its collection tab after this
                        // activity closes.
                        intent.putExtra("change_tab_info", new ChangeTabInfo(tab, true));
                        activity.setResult(-1, intent);
                    }
                    // Finishing happens for every share key when the user is the author; only the
                    // result intent depends on the key.
                    ReturnAuthorFragment.accessGetHostActivity(fragment).finish();
                } else if (Intrinsics.areEqual((Object) shareKey, (Object) "collect_popup")) {
                    ProfileServiceProxy service = ProfileServiceProxy.instance;
                    Context context = ReturnAuthorFragment.accessGetHostContext(fragment);
                    GotoProfileParams params = new GotoProfileParams();
                    // Only the tab index is set; every other GotoProfileParams field keeps its
                    // default.
                    params.tabIndex = ProfileTabId.COLLECTION.getValue();
                    service.gotoProfile(context, struct, params);
                } else {
                    // mask 4: the profile params argument takes its default value
                    IProfileService.IProfileServiceDefaults.gotoProfileDefaults(ProfileServiceProxy.instance, ReturnAuthorFragment.accessGetHostContext(fragment), struct, null, 4,
                            null);
                }
                // Both navigation branches return here, so the toast below is shown only for a
                // missing or empty uid.
                return;
            }
            ToastUtils2.show("targetUid is null");
        }
    }

    /**
     * Goes through the lazy field, so the first call triggers ViewModelProvider and later calls
     * reuse its result.
     */
    private final VideoUserViewModel getUserViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 69194);
        return (VideoUserViewModel) (proxy.isSupported ? proxy.result : this.userViewModelLazy.getValue());
    }

    @Override // com.ss.android.ugc.sicily.base.SicilyBaseFragment
    public void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, patchRedirect, false, 69192).isSupported) {
            super.shouldHide(countable);
            // Inside a profile the bars and observer are skipped entirely.
            if (!VideoViewHelper.isWithProfile(getHostFragment())) {
                TouchEffectUtils.clearLightStatusBar(getHostActivity());
                // -16777216 is opaque black (the value of Color.BLACK), used for both the status
                // bar and the navigation bar.
                TouchEffectUtils.setStatusBarColor2(getHostActivity(), -16777216);
                getHostActivity().getWindow().setNavigationBarColor(-16777216);
                String stringArgument = getStringArgument("video_return_author");
                // Each call of shouldHide registers a further observer tied to getViewModel()'s
                // lifecycle.
                getUserViewModel().shareKeyLiveData.observe(getViewModel(), new ShareKeyObserver(this, stringArgument));
            }
        }
    }

    /**
     * Static bridge used by ViewModelProvider to reach the fragment's getHelper().
     */
    public static final ViewModelHolder accessGetHelper(ReturnAuthorFragment returnAuthorFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{returnAuthorFragment}, null, patchRedirect, true, 69195);
        return proxy.isSupported ? (ViewModelHolder) proxy.result : returnAuthorFragment.getHelper();
    }

    public static final FragmentActivity accessGetHostActivity(ReturnAuthorFragment returnAuthorFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{returnAuthorFragment}, null, patchRedirect, true, 69198);
        return proxy.isSupported ? (FragmentActivity) proxy.result : returnAuthorFragment.getHostActivity();
    }

    public static final Context accessGetHostContext(ReturnAuthorFragment returnAuthorFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{returnAuthorFragment}, null, patchRedirect, true, 69196);
        return proxy.isSupported ? (Context) proxy.result : returnAuthorFragment.getHostContext();
    }

    public static final VideoUserViewModel accessGetUserViewModel(ReturnAuthorFragment returnAuthorFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{returnAuthorFragment}, null, patchRedirect, true, 69193);
        return proxy.isSupported ? (VideoUserViewModel) proxy.result : returnAuthorFragment.getUserViewModel();
    }
}
