/*
 * Hosts a Bullet container that shows the page named in the host fragment's arguments. shouldHide
 * finds the container view and binds it to the runtime factory from BulletServiceProxy. It then
 * reads the page key from the host arguments, gets that key's provider from PageRegistry, builds a
 * schema URL from the same arguments, converts it through ISchemaService and loads the result with
 * a BulletLoadListener. onDetach releases the container, so it relies on shouldHide having
 * assigned bulletContainer before the fragment detaches.
 */
package com.ss.android.ugc.sicily.combinepage.impl.bullet;

import android.net.Uri;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.service.base.ISchemaService;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.bullet.api.BulletServiceProxy;
import com.ss.android.ugc.sicily.combinepage.R;
import com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider;
import com.ss.android.ugc.sicily.combinepage.impl.model.PageRegistry;

import kotlin.Lazy;
import kotlin.Metadata;

@Metadata
public final class BulletCombinePageFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in shouldHide and released in onDetach; null before shouldHide runs.
     */
    public BulletContainerView bulletContainer;

    @Override // com.ss.android.ugc.sicily.base.SicilyBaseFragment
    public void shouldHide(Countable countable) {
        // When PatchProxy reports support, the method returns before any setup; onDetach starts
        // with the same check.
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 46946).isSupported) {
            return;
        }
        super.shouldHide(countable);
        this.bulletContainer = (BulletContainerView) getViewFinder().find(R.id.bullet_combine_container).getView();
        BulletContainerView bulletContainerView = this.bulletContainer;
        // Without a runtime factory the container is found but left unbound, and nothing is
        // loaded.
        BulletRuntime.RuntimeFactory bulletCoreProvider = BulletServiceProxy.instance.getBulletCoreProvider();
        if (bulletCoreProvider != null) {
            bulletContainerView.bind(bulletCoreProvider);
            Bundle arguments = getHostFragment().getArguments();
            String pageKey;
            // A missing bundle or key falls back to the empty string, which is still passed to
            // getProvider; a null provider then leaves buildSchemaUrl null, and loading is
            // skipped.
            if (arguments == null || (pageKey = arguments.getString("combine_page_type_inner_key")) == null) {
                pageKey = "";
            }
            Lazy<CombinePageProvider> provider = PageRegistry.INSTANCE.getProvider(pageKey);
            CombinePageProvider value;
            // The provider is created on its first getValue; the URL is built from the host
            // fragment's arguments, not this fragment's own.
            String buildSchemaUrl = (provider == null || (value = provider.getValue()) == null) ? null : value.buildSchemaUrl(getHostFragment().getArguments());
            Bundle bundle = new Bundle();
            ISchemaService service = ServiceCenter.Companion.getInstance().get(ISchemaService.class);
            // Loading happens only when the ISchemaService service exists and builds a URI; the bundle
            // passed along is empty.
            if (service != null && buildSchemaUrl != null) {
                // A null converted URI also skips loading.
                Uri buildUri = service.convert(Uri.parse(buildSchemaUrl), null, null, null);
                if (buildUri != null) {
                    this.bulletContainer.loadUri(buildUri, bundle, null, new BulletLoadListener());
                }
            }
        }
    }

    @Override // com.ss.android.ugc.sicily.base.SicilyBaseFragment
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46947).isSupported) {
            return;
        }
        // Releases the container that shouldHide found and bound.
        this.bulletContainer.release();
        super.onDetach();
    }
}
