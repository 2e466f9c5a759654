/*
 * Supplies the view model used by the relation list holders as the initializer of a Kotlin lazy.
 * It looks the model up from the owning Fragment or FragmentActivity under a key built from a
 * class name. If none exists yet, a factory creates one by reflection and logs that the host
 * should have created it. Owners of any other type yield null.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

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

public final class ViewModelLazyInit extends Lambda<ViewModel> implements Function0<ViewModel> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final LifecycleOwner mOwner;

    public final KClass mViewModelClass;

    /**
     * Its Java class name is the provider key, so holders that pass the same class share one
     * instance per owner.
     */
    public final KClass mKeyClass;

    public ViewModelLazyInit(KClass kClass, LifecycleOwner lifecycleOwner, KClass kClass2) {
        super(0);
        this.mViewModelClass = kClass;
        this.mOwner = lifecycleOwner;
        this.mKeyClass = kClass2;
    }

    @Override
    public final ViewModel invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27574);
        if (proxy.isSupported) {
            return (ViewModel) proxy.result;
        }
        // This factory only runs when the provider has no instance under the key, and it requires
        // a public no-argument constructor.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {

            // 把受检异常原样抛出
            @SuppressWarnings("unchecked")
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable th) throws E {
                // The generic cast is erased, so the original Throwable is rethrown unwrapped,
                // including checked exceptions from newInstance.
                throw (E) th;
            }

            public static ChangeQuickRedirect changeQuickRedirect;

            public final <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{modelClass}, this, changeQuickRedirect, false, 27573);
                    if (proxy.isSupported) {
                        return (T) ((ViewModel) proxy.result);
                    }
                    ImLog.logInfo("activityViewModel", modelClass.getSimpleName() + " should be created in the host before being used.");
                    return modelClass.newInstance();
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }
        };
        // A Fragment owner scopes the model to that fragment, and a FragmentActivity owner scopes
        // it to the activity.
        if (mOwner instanceof Fragment) {
            Fragment fragment = (Fragment) mOwner;
            ViewModelProvider of = ViewModelProviders.of(fragment, factory);
            if (of != null) {
                return of.get(JvmClassMappingKt.getJavaClass(mKeyClass).getName(), JvmClassMappingKt.getJavaClass(mViewModelClass));
            }
            return null;
        } else if (!(mOwner instanceof FragmentActivity)) {
            // Any other owner returns null, and the holders fall back to their defaults.
            return null;
        } else {
            FragmentActivity fragmentActivity = (FragmentActivity) mOwner;
            ViewModelProvider of2 = ViewModelProviders.of(fragmentActivity, factory);
            if (of2 != null) {
                return of2.get(JvmClassMappingKt.getJavaClass(mKeyClass).getName(), JvmClassMappingKt.getJavaClass(mViewModelClass));
            }
            return null;
        }
    }
}
