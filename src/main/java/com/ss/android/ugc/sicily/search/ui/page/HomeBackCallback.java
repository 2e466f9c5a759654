/*
 * A back-press callback that asks HomepageServiceProxy to switch to the "main" tab when
 * dispatched, unless the patchRedirect proxy reports the call as supported. The constructor flag
 * sets its initial enabled state.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.homepage.api.HomepageServiceProxy;

import kotlin.Metadata;

@Metadata
public final class HomeBackCallback extends androidx.activity.OnBackPressedCallback {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void handleOnBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66106).isSupported) {
            return;
        }
        HomepageServiceProxy.instance.switchTab("main");
    }

    public HomeBackCallback(boolean z) {
        super(z);
    }
}
