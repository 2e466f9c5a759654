/*
 * Builds view models by reflection through each class's no-argument constructor, so every call
 * returns a new instance.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.c;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        try {
            // Any Throwable, including InstantiationException or IllegalAccessException when the
            // class has no accessible no-argument constructor, reaches the caller unchanged rather
            // than wrapped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, patchRedirect, false, 27443);
            return proxy.isSupported ? (T) ((ViewModel) proxy.result) : (T) ((ViewModel) cls.newInstance());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from newInstance() without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
