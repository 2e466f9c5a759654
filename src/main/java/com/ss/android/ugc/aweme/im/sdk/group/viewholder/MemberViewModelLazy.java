/*
 * Gives a Kotlin lazy delegate the view model held by a lifecycle owner. invoke picks a
 * ViewModelProvider for a Fragment or FragmentActivity owner and gets the instance stored under
 * the key class's name. When none is stored yet, the inner factory logs that the host should have
 * created it first, then instantiates the class with its no-argument constructor. Any other owner
 * type yields null.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class MemberViewModelLazy extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final KClass viewModelClass;
    public final LifecycleOwner lifecycleOwner;
    public final KClass keyClass;

    @Override
    public final ViewModel invoke() {
        // A call handled by the patch hook returns that result and skips the provider lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20508);
        if (result.isSupported) {
            return (ViewModel) result.result;
        }
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{modelClass}, this, changeQuickRedirect, false, 20507);
                    if (result.isSupported) {
                        return (T) result.result;
                    }
                    ImLog.logInfo("activityViewModel", JvmClassMappingKt.getJavaClass(MemberViewModelLazy.this.viewModelClass).getSimpleName() + " should be created in the host before being used.");
                    // The view model class must expose an accessible no-argument constructor; a
                    // failure here is passed on through rethrow.
                    return modelClass.newInstance();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions from newInstance without declaring them
            private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                // With E erased the cast is unchecked, so the caught throwable leaves exactly as
                // it was thrown; the return type only lets the call site use throw.
                throw (E) thrown;
            }
        };
        LifecycleOwner owner = this.lifecycleOwner;
        ViewModel viewModel = null;
        ViewModelProvider provider;
        if (owner instanceof Fragment) {
            provider = ViewModelProviders.of((Fragment) owner, factory);
        } else {
            if (!(owner instanceof FragmentActivity)) {
                // An owner that is neither a Fragment nor a FragmentActivity has no provider here,
                // so null is returned.
                return viewModel;
            }
            provider = ViewModelProviders.of((FragmentActivity) owner, factory);
        }
        if (provider != null) {
            // Keying by the key class's fully qualified name makes each lookup on the same owner
            // and key return the single stored instance.
            viewModel = provider.get(JvmClassMappingKt.getJavaClass(this.keyClass).getName(), JvmClassMappingKt.getJavaClass(this.viewModelClass));
        }
        return viewModel;
    }

    public MemberViewModelLazy(KClass viewModelClass, LifecycleOwner lifecycleOwner, KClass keyClass) {
        super(0);

        this.viewModelClass = viewModelClass;
        this.lifecycleOwner = lifecycleOwner;
        this.keyClass = keyClass;
    }
}
