/*
 * Lazily fetches a view model scoped to a lifecycle owner. invoke builds a fallback factory and
 * picks a ViewModelProvider when the owner is a Fragment or a FragmentActivity. It then asks that
 * provider for an instance keyed by viewModelClass's qualified name and typed by kClass. Any other
 * owner type makes invoke return null instead of a view model. The factory runs only when nothing
 * is stored under that key yet. It logs that the host should have created the model first, then
 * builds a fresh instance.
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
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

@Metadata
public final class ViewModelLazyInitializer
 extends Lambda<ViewModel> implements Function0<ViewModel> {
   public static ChangeQuickRedirect changeQuickRedirect;

   public final KClass viewModelClass;

   public final KClass kClass;

   public final LifecycleOwner owner;

   @Override
   public final ViewModel invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20495);
      if (result.isSupported) {
         return (ViewModel)result.result;
      } else {
         ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
               try {
                  PatchProxyResult result = PatchProxy.proxy(new Object[]{modelClass}, this, changeQuickRedirect, false, 20494);
                  if (result.isSupported) {
                     return (T)result.result;
                  } else {
                     StringBuilder message = new StringBuilder();
                     message.append(JvmClassMappingKt.getJavaClass(ViewModelLazyInitializer.this.kClass).getSimpleName());
                     message.append(" should be created in the host before being used.");
                     ImLog.logInfo("activityViewModel", message.toString());
                     // Reflective creation needs a public no-argument constructor, and anything it
                     // throws is rethrown as is by the catch below.
                     return modelClass.newInstance();
                  }
               } catch (Throwable thrown) {
                  throw rethrow(thrown);
               }
            }

            // Rethrows checked exceptions from newInstance() unchanged.
            private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
               throw (E)thrown;
            }
         };
         LifecycleOwner owner = this.owner;
         ViewModelProvider provider;
         if (owner instanceof Fragment) {
            provider = ViewModelProviders.of((Fragment)owner, factory);
         } else {
            if (owner instanceof FragmentActivity) {
               provider = ViewModelProviders.of((FragmentActivity)owner, factory);
            } else {
               provider = null;
            }
         }

         ViewModel viewModel;
         if (provider != null) {
            // Holders sharing an owner get one instance, because the provider hands back whatever
            // its store already holds under this key.
            viewModel = provider.get(JvmClassMappingKt.getJavaClass(this.viewModelClass).getName(), JvmClassMappingKt.getJavaClass(this.kClass));
         } else {
            viewModel = null;
         }

         return viewModel;
      }
   }

   /**
    * Arguments come in the order kClass, owner, viewModelClass, which differs from the field
    * order; the member holder passes the same class for both.
    */
   public ViewModelLazyInitializer(KClass kClass, LifecycleOwner owner, KClass viewModelClass) {
      super(0);
      this.kClass = kClass;
      this.owner = owner;
      this.viewModelClass = viewModelClass;
   }
}
