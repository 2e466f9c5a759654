/*
 * Creates the value for GroupMemberLimitSelectAdapter's view model Lazy. It takes the
 * ViewModelProvider of the host owner, from a Fragment or a FragmentActivity, and fetches the
 * instance stored under the key class's name. An owner of any other type yields no provider, and
 * invoke returns null. The factory runs only when the owner's store has no instance under that
 * key; it then logs an error and builds one by reflection.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter;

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
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

@Metadata
public final class GroupViewModelInitializer extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final KClass viewModelClass;
    public final LifecycleOwner hostOwner;
    public final KClass keyClass;

    @Override
    public final ViewModel invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19508);
        if (result.isSupported) {
            return (ViewModel) result.result;
        }
        // Falls back to creating the view model when the host has not created it yet
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // modelCls needs an accessible no-argument constructor. Failures from newInstance
            // leave through rethrow.
            @Override
            public <T extends ViewModel> T create(Class<T> modelCls) {
                try {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{modelCls}, this, changeQuickRedirect, false, 19507);
                    if (result.isSupported) {
                        return (T) result.result;
                    }
                    ImLog.logError("activityViewModel",
                            JvmClassMappingKt.getJavaClass(GroupViewModelInitializer.this.viewModelClass).getSimpleName()
                            + " should be created in the host before being used.");
                    return modelCls.newInstance();
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            // Throws the caught Throwable again unchanged, checked exceptions such as
            // InstantiationException included, without wrapping; it never returns normally.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        LifecycleOwner owner = hostOwner;
        boolean isFragment = owner instanceof Fragment;
        ViewModel viewModel = null;
        ViewModelProvider activityViewModel;
        // The Fragment test comes first, so a Fragment owner gets its own store rather than its
        // activity's.
        if (isFragment) {
            activityViewModel = ViewModelProviders.of((Fragment) owner, factory);
        } else {
            if (!(owner instanceof FragmentActivity)) {
                return viewModel;
            }
            activityViewModel = ViewModelProviders.of((FragmentActivity) owner, factory);
        }
        if (activityViewModel != null) {
            // The store key is the key class's full Java name, so two lookups share an instance
            // only when they use the same owner and the same key class.
            viewModel = activityViewModel.get(JvmClassMappingKt.getJavaClass(keyClass).getName(), JvmClassMappingKt.getJavaClass(viewModelClass));
        }
        return viewModel;
    }

    public GroupViewModelInitializer(KClass viewModelClass, LifecycleOwner hostOwner, KClass keyClass) {
        super(0);
        this.viewModelClass = viewModelClass;
        this.hostOwner = hostOwner;
        this.keyClass = keyClass;
    }
}
