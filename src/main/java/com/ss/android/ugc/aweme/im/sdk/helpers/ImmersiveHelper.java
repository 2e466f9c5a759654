/*
 * Applies immersive navigation bar styling only while ImmersiveNavigationExperiment is enabled.
 * Each of the three entry points returns at once if the hotfix proxy handles the call or the
 * experiment is off; otherwise it delegates: the static setImmersiveWindow to
 * NavigationBarHelper's style setter, applyImmersive to a color taken from a context alone, and
 * applyImmersiveWindow to a color applied to a given window. One shared instance is exposed as
 * INSTANCE, since the constructor is private.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import android.content.Context;
import android.view.Window;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImmersiveNavigationExperiment;
import com.ss.android.ugc.aweme.im.sdk.utils.NavigationBarHelper;
import com.ss.android.ugc.aweme.im.service.service.ImmersiveService;
import com.ss.android.ugc.aweme.utils.NavigationBarUtils;

import kotlin.Metadata;

@Metadata
public final class ImmersiveHelper implements ImmersiveService {
    public static ChangeQuickRedirect patchRedirect;
    public static final ImmersiveHelper INSTANCE = new ImmersiveHelper();

    private ImmersiveHelper() {
    }

    public static final void setImmersiveWindow(Context context, Window window,
                                                boolean refresh) {
        // The boolean travels in the proxy arguments as a Byte, 1 for true and 0 for false; the
        // method is static, so null is passed as the receiver.
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{context, window, new Byte(refresh ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 27738);
        if (_bytedpatch.isSupported || !ImmersiveNavigationExperiment.isEnabled()) {
            return;
        }
        NavigationBarHelper.setNavigationBarStyle(context, window, refresh);
    }

    @Override
    public void applyImmersive(Context content) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 27737);
        if (_bytedpatch.isSupported || !ImmersiveNavigationExperiment.isEnabled()) {
            return;
        }
        // Only a context is passed, so no window is named here; applyImmersiveWindow passes one
        // explicitly.
        NavigationBarUtils.applyNavigationBarColorFromContext(content);
    }

    public final void applyImmersiveWindow(Context content, Window window) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{content, window}, this, patchRedirect, false, 27739);
        if (_bytedpatch.isSupported || !ImmersiveNavigationExperiment.isEnabled()) {
            return;
        }
        NavigationBarUtils.applyNavigationBarColor(content, window);
    }
}
