/*
 * Process-wide holder for one Navigator. setNavigator stores it in a static field, and
 * getNavigator returns it or fails fast when nothing is set. setNavigator must therefore run
 * before any getNavigator call. A later setNavigator call replaces the earlier value, and passing
 * null clears it.
 */
package com.ss.android.ugc.sicily.publish.edit.navigation;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.common.base.Preconditions;

import kotlin.Metadata;

@Metadata
public final class NavigationRegistry {
    public static final NavigationRegistry INSTANCE = new NavigationRegistry();
    public static ChangeQuickRedirect quickRedirect;
    public static Navigator navigator;

    public final void setNavigator(Navigator navigator) {
        if (PatchProxy.proxy(new Object[]{navigator}, this, quickRedirect, false, 60349).isSupported) {
            return;
        }
        NavigationRegistry.navigator = navigator;
    }

    public static final Navigator getNavigator() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 60348);
        if (proxy.isSupported) {
            return (Navigator) proxy.result;
        }
        // Guava's checkNotNull throws NullPointerException with this message when no navigator has
        // been stored.
        Preconditions.checkNotNull(navigator, "call initNavigation first", new Object[0]);
        return navigator;
    }
}
