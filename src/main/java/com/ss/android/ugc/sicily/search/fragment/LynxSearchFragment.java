/*
 * Hosts a Bullet container showing the search explore page and keeps that page current. When the
 * base class calls shouldHide, the container view is looked up and bound to the runtime factory
 * from BulletServiceProxy. It is then pointed at an address converted by ISchemaService. After the
 * load starts, two subscriptions reload the same container on every emission: one to the
 * compliance recommend switch and one to account login state. Both subscriptions are registered
 * with addDisposable, and each uses a shared error consumer.
 */
package com.ss.android.ugc.sicily.search.fragment;

import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.BulletRuntime.RuntimeFactory;
import com.bytedance.ies.bullet.service.base.ISchemaService;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.bullet.api.BulletServiceProxy;
import com.ss.android.ugc.sicily.compliance.api.ComplianceProxy;
import com.ss.android.ugc.sicily.search.R;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class LynxSearchFragment extends SicilyBaseFragment {
   public static ChangeQuickRedirect changeQuickRedirect;
   public BulletContainerView bulletContainer;

   /**
    * Static accessor that returns the container field to outer callers; a supported patch result
    * replaces the field value.
    */
   public static final BulletContainerView access$getBulletContainer$p(LynxSearchFragment fragment) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 65967);
      if (result.isSupported) {
         return (BulletContainerView) result.result;
      }
      return fragment.bulletContainer;
   }

   @Override
   public void shouldHide(Countable args) {
      if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 65966).isSupported) {
         return;
      }
      super.shouldHide(args);
      // The view behind R.id.lynx_search_container is cast to BulletContainerView, so any other
      // view type throws ClassCastException here.
      this.bulletContainer = (BulletContainerView) this.getContentHolder().find(R.id.lynx_search_container).getView();
      BulletContainerView container = this.bulletContainer;
      RuntimeFactory coreProvider = BulletServiceProxy.instance.getBulletCoreProvider();
      // Without a runtime factory, the container is stored but never bound or loaded, and no
      // subscription is made.
      if (coreProvider != null) {
         container.bind(coreProvider);
         ISchemaService appState = ServiceCenter.Companion.getInstance().get(ISchemaService.class);
         if (appState != null) {
            // The page address is resolved through ISchemaService before loading. A null ISchemaService or a
            // null result skips the load and both subscriptions.
            Uri uri = appState.convert(Uri.parse("sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/search_explore/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fobj%2Ftemplate-source%2Fsicily%2Ffe_sicily_main%2Ffe_sicily_reactlynx%2Fpages%2Fsearch_explore%2Ftemplate.js&dynamic=1"), null, null, null);
            if (uri != null) {
               // The load is requested before subscribing, so an observable that emits on
               // subscription reloads a container that has already been given its uri.
               this.bulletContainer.loadUri(uri, null, null, new BulletLoadListener());
               // Every emission reloads the page whatever its value. The container field is read
               // at emission time.
               this.addDisposable(ComplianceProxy.instance.observeRecommendSwitch().subscribe(new Consumer() {
                  public static ChangeQuickRedirect changeQuickRedirect;

                  @Override
                  public void accept(Object value) {
                     this.onRecommendSwitchChanged((Boolean) value);
                  }

                  public final void onRecommendSwitchChanged(Boolean enabled) {
                     if (PatchProxy.proxy(new Object[]{enabled}, this, changeQuickRedirect, false, 65962).isSupported) {
                        return;
                     }
                     LynxSearchFragment.this.bulletContainer.reload();
                  }
               }, RecommendErrorConsumer.ignoreErrorInstance));
               // Login-state changes trigger the same reload; the LoginState value itself is never
               // inspected.
               this.addDisposable(AccountProxy2.shared.userStatusChange().subscribe(new Consumer() {
                  public static ChangeQuickRedirect changeQuickRedirect;

                  @Override
                  public void accept(Object value) {
                     this.onUserStatusChanged((LoginState) value);
                  }

                  public final void onUserStatusChanged(LoginState state) {
                     if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 65964).isSupported) {
                        return;
                     }
                     LynxSearchFragment.this.bulletContainer.reload();
                  }
               }, UserStatusErrorConsumer.ignoreErrorInstance));
            }
         }
      }
   }
}
