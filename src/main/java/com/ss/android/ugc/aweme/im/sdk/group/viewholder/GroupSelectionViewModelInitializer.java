/*
 * Supplies GroupSelectionViewModel to the selection panel. When invoked, it chooses a
 * ViewModelProvider scoped to the host, which is either a Fragment or a FragmentActivity, and gets
 * the instance stored under the model class name. When the store is empty, the factory logs a
 * reminder that the host should create the view model and reflectively builds a new one. The panel
 * builds a fresh instance of this class on every lookup, so reuse depends on the provider's store.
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

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

@Metadata
public final class GroupSelectionViewModelInitializer extends Lambda
implements Function0 {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Class requested from the provider and named in the log message; the panel passes the same
     * KClass for this and modelClass.
     */
    public final KClass kClassRef;

    public final LifecycleOwner host;

    /**
     * Its Java class name becomes the key inside the host's view model store.
     */
    public final KClass modelClass;

    public GroupSelectionViewModelInitializer(KClass kClassRef, LifecycleOwner host, KClass modelClass) {
        // Arity 0 matches Function0, since Lazy calls the initializer with no arguments.
        super(0);
        this.kClassRef = kClassRef;
        this.host = host;
        this.modelClass = modelClass;
    }

    @Override
    public final ViewModel invoke() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 20491);
        if (patchProxyResult.isSupported) {
            Object result = patchProxyResult.result;
            return (ViewModel) result;
        }
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.lifecycle.ViewModelProvider.Factory
            public <T extends ViewModel> T create(Class<T> aClass) {
                try {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{aClass}, this,
                            changeQuickRedirect, false, 20490);
                    if (patchProxyResult.isSupported) {
                        Object result = patchProxyResult.result;
                        return (T) result;
                    }
                    // Runs only on a store miss, because the provider consults the factory just
                    // when no instance exists under the key.
                    ImLog.logInfo("activityViewModel", JvmClassMappingKt.getJavaClass(
                            GroupSelectionViewModelInitializer.this.kClassRef).getSimpleName()
                            + " should be created in the host before being used.");
                    // Needs a public no-argument constructor; failures from newInstance propagate
                    // unwrapped through sneakyThrow.
                    T instance = aClass.newInstance();
                    return instance;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions from newInstance() without wrapping them
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        };
        LifecycleOwner owner = host;
        ViewModel viewModel = null;
        ViewModelProvider provider;
        if (owner instanceof Fragment) {
            provider = ViewModelProviders.of((Fragment) owner, factory);
        } else {
            // Hosts that are neither Fragment nor FragmentActivity get null, and the panel's
            // getViewModel passes that null on.
            if (!(owner instanceof FragmentActivity)) {
                return viewModel;
            }
            provider = ViewModelProviders.of((FragmentActivity) owner, factory);
        }
        if (provider != null) {
            // Example: two panels in one activity both ask for the key equal to
            // GroupSelectionViewModel's full class name, so the second receives the first's
            // instance and the factory is skipped.
            viewModel = provider.get(JvmClassMappingKt.getJavaClass(this.modelClass).getName(),
                    JvmClassMappingKt.getJavaClass(this.kClassRef));
        }
        return viewModel;
    }
}
