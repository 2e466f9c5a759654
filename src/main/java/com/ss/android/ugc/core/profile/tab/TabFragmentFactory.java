/*
 * Builds the fragment for one profile tab. The caller's bundle is copied, profile_tab_info and
 * user_id are added on top, and the tab id picks the class. PUBLISH gives ProfilePostFragment.
 * COLLECTION gives ProfileCollectionFragment for the signed-in user's own profile and
 * ProfileCollectionFragment2 for anyone else.
 */
package com.ss.android.ugc.core.profile.tab;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.profile.collection.ProfileCollectionFragment;
import com.ss.android.ugc.core.profile.collection.ProfileCollectionFragment2;
import com.ss.android.ugc.core.profile.feed.ProfilePostFragment;
import com.ss.android.ugc.core.profile_api.ProfileTabInfo;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.ui.base.ViewCacheBaseFragment;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class TabFragmentFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final TabFragmentFactory INSTANCE = new TabFragmentFactory();

    public final ViewCacheBaseFragment createFragment(ProfileTabInfo profileTabInfo, String userId, Bundle bundle) {
        ViewCacheBaseFragment viewCacheBaseFragment;
        Bundle tabArguments;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{profileTabInfo, userId, bundle}, this, changeQuickRedirect, false, 43270);
        if (proxy.isSupported) {
            return (ViewCacheBaseFragment) proxy.result;
        }
        // Copying leaves the caller's bundle unchanged; a null bundle just means no extra
        // arguments.
        Bundle arguments = new Bundle();
        if (bundle != null) {
            arguments.putAll(bundle);
        }
        // These are written after putAll, so these two keys override the same keys from the
        // caller's bundle.
        arguments.putParcelable("profile_tab_info", profileTabInfo);
        arguments.putString("user_id", userId);
        // profileTabInfo must be non-null, since tabId is read from it right after it is stored.
        // Any tab id other than the two handled throws NoWhenBranchMatchedException.
        switch (profileTabInfo.tabId) {
            case PUBLISH:
                viewCacheBaseFragment = new ProfilePostFragment();
                break;
            case COLLECTION:
                // Compares against the current account uid with an equality that accepts null. For
                // example, a userId equal to currentUid() picks ProfileCollectionFragment, and any
                // other value picks ProfileCollectionFragment2.
                if (Intrinsics.areEqual((Object) userId, (Object) AccountProxy2.shared.currentUid())) {
                    tabArguments = arguments;
                    viewCacheBaseFragment = new ProfileCollectionFragment();
                } else {
                    tabArguments = arguments;
                    viewCacheBaseFragment = new ProfileCollectionFragment2();
                }
                arguments = tabArguments;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        viewCacheBaseFragment.setArguments(arguments);
        return viewCacheBaseFragment;
    }
}
