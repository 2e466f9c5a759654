/*
 * Lazily gets a ViewModel of class viewModelClass from the ViewModel store of a LifecycleOwner,
 * and acts as the initializer of a Kotlin Lazy. invoke builds a factory that logs a message and
 * creates the model through its no-argument constructor. It then asks a provider scoped to the
 * owner, which must be a Fragment or a FragmentActivity, for the model under a key taken from
 * keyClass's name. Any other owner type yields null.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel;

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

public final class ActivityViewModelInitializer extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Class of the model to fetch; its simple name also appears in the factory's log line.
     */
    public final KClass viewModelClass;
    public final LifecycleOwner owner;
    /**
     * Its Java class name is the store key, so initializers with the same owner and key class
     * share one instance.
     */
    public final KClass keyClass;

    @Override
    public final ViewModel invoke() {
        // A supported PatchProxy result replaces the whole body, including the null cases below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28078);
        if (result.isSupported) {
            return (ViewModel) result.result;
        }
        // ViewModelProvider calls this factory only when the store has no entry for the key; an
        // existing instance is returned by get without reaching it.
        ViewModelProvider.Factory provider = new ViewModelProvider.Factory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{modelClass}, this, changeQuickRedirect, false, 28077);
                    if (result.isSupported) {
                        return (T) result.result;
                    }
                    ImLog.logInfo("activityViewModel", JvmClassMappingKt.getJavaClass(viewModelClass).getSimpleName() + " should be created in the host before being used.");
                    // newInstance needs an accessible no-argument constructor on the model class,
                    // and any exception it throws passes through sneakyThrow unchanged.
                    return modelClass.newInstance();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions of newInstance() unchanged
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        };
        LifecycleOwner lifecycleOwner = owner;
        // The Fragment check comes first, so a fragment owner gets a model from its own store, not
        // its activity's.
        if (lifecycleOwner instanceof Fragment) {
            ViewModelProvider viewModelProvider = ViewModelProviders.of((Fragment) lifecycleOwner, provider);
            return viewModelProvider == null ? null : viewModelProvider.get(JvmClassMappingKt.getJavaClass(keyClass).getName(), JvmClassMappingKt.getJavaClass(viewModelClass));
        } else if (!(lifecycleOwner instanceof FragmentActivity)) {
            // Owners that are neither a Fragment nor a FragmentActivity get no model, and every
            // caller must handle null.
            return null;
        } else {
            ViewModelProvider viewModelProvider = ViewModelProviders.of((FragmentActivity) lifecycleOwner, provider);
            return viewModelProvider == null ? null : viewModelProvider.get(JvmClassMappingKt.getJavaClass(keyClass).getName(), JvmClassMappingKt.getJavaClass(viewModelClass));
        }
    }

    public ActivityViewModelInitializer(KClass kClass, LifecycleOwner owner, KClass keyClass) {
        super(0);
        this.viewModelClass = kClass;
        this.owner = owner;
        this.keyClass = keyClass;
    }
}
