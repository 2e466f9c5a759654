/*
 * Supplies a view model on demand for a kotlin Lazy: invoke picks the owner's ViewModelProvider,
 * checking Fragment before FragmentActivity, and asks it for an instance of viewModelClass stored
 * under the name of keyClass. The provider consults the factory only when the owner's store has
 * nothing under that key. The factory then logs that the host should have created the model and
 * instantiates the class reflectively. Any other owner type gets null.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

/**
 * Looks up the view model through the owner's ViewModelProvider; yields null if the owner is
 * neither a Fragment nor a FragmentActivity.
 */
public final class ActivityViewModelLazy extends Lambda<ViewModel> implements Function0<ViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * viewModelClass sets the type that is requested and instantiated, while keyClass only
     * supplies the store key, so two lazies with the same key and owner share one instance.
     */
    public final KClass viewModelClass;
    public final androidx.lifecycle.LifecycleOwner owner;
    public final KClass keyClass;

    @Override
    public final ViewModel invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27583);
        if (result.isSupported) {
            return (ViewModel) result.result;
        }

        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{modelClass}, this, changeQuickRedirect, false, 27582);
                    if (result.isSupported) {
                        return (T) result.result;
                    }

                    ImLog.logInfo("activityViewModel", JvmClassMappingKt.getJavaClass(ActivityViewModelLazy.this.viewModelClass).getSimpleName() + " should be created in the host "
                            + "before being used.");
                    // A class without an accessible no-argument constructor makes this throw, and
                    // that exception leaves create as it is, without being wrapped.
                    return modelClass.newInstance();
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            // Rethrows checked exceptions unwrapped.
            private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        };
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.owner;
        ViewModelProvider provider = null;
        if (lifecycleOwner instanceof Fragment) {
            provider = ViewModelProviders.of((Fragment) lifecycleOwner, factory);
        } else if (lifecycleOwner instanceof FragmentActivity) {
            provider = ViewModelProviders.of((FragmentActivity) lifecycleOwner, factory);
        }
        if (provider != null) {
            // Example: with keyClass RelationMemberListViewModel, the key is that class's fully
            // qualified name, so a second holder on the same activity gets the instance the first
            // one stored.
            return provider.get(JvmClassMappingKt.getJavaClass(this.keyClass).getName(), JvmClassMappingKt.getJavaClass(this.viewModelClass));
        }
        return null;
    }

    public ActivityViewModelLazy(KClass viewModelClass, androidx.lifecycle.LifecycleOwner owner, KClass keyClass) {
        // Arity 0 matches Function0.
        super(0);

        this.viewModelClass = viewModelClass;
        this.owner = owner;
        this.keyClass = keyClass;
    }
}
