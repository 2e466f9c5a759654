/*
 * Looks up a ViewModel of the given class in a FragmentActivity's ViewModel store. It creates the
 * ViewModel with the provider's default factory on the first request and returns that same
 * instance afterward for the activity. Any other Context, such as an application context, yields
 * null, so callers must check the result.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ViewModelUtils {
    public static ChangeQuickRedirect quickRedirect;

    public static final <T extends ViewModel> T obtainViewModel(Context context, Class<T> cls) {
        T viewModel;
        // The proxy is called with a null target and the static flag set, because this method has
        // no receiver.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, cls}, null, quickRedirect, true, 28342);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        if (context instanceof FragmentActivity) {
            // The class needs a constructor the default factory can use, such as
            // ShareStatusViewModel's no-argument one.
            viewModel = ViewModelProviders.of((FragmentActivity) context).get(cls);
        } else {
            viewModel = null;
        }
        if (viewModel != null) {
            return viewModel;
        }
        return null;
    }
}
