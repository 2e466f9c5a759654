/*
 * Turns a click on the fragment's root view into starting the publish flow for the current
 * combined page. shouldHide installs a debounced listener. On each click the listener reads the
 * page key from the host fragment's arguments, gets that key's provider from PageRegistry, asks it
 * for ShootPageParams and passes them with the host activity to the publish service's
 * startCreation. A null anywhere along that chain, from the arguments to the params, makes the
 * click do nothing.
 */
package com.ss.android.ugc.sicily.combinepage.impl.bullet;

import android.os.Bundle;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider;
import com.ss.android.ugc.sicily.combinepage.impl.model.PageRegistry;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publishapi.ShootPageParams;

import kotlin.Lazy;
import kotlin.Metadata;

@Metadata
public final class TopicPublishFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.base.SicilyBaseFragment
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 46949).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // The listener goes on the view the view finder returns, so a tap anywhere on it counts;
        // debouncing drops rapid repeat taps.
        ViewClickKt.setDebouncedClickListener$default(getViewFinder().getView(), null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 46948).isSupported) {
                    return;
                }
                Bundle arguments = TopicPublishFragment.this.getHostFragment().getArguments();
                if (arguments != null) {
                    // Unlike BulletCombinePageFragment, a missing key does not fall back to an
                    // empty string; the click is simply ignored.
                    String pageKey = arguments.getString("combine_page_type_inner_key");
                    if (pageKey != null) {
                        Lazy<CombinePageProvider> provider = PageRegistry.INSTANCE.getProvider(pageKey);
                        if (provider != null) {
                            CombinePageProvider value = provider.getValue();
                            if (value != null) {
                                // Params are built again on every click. With TagDetailCombinePage
                                // as the provider they stay null until its feed's first INIT load
                                // has stored a response, so earlier clicks start nothing.
                                ShootPageParams buildPublishParams = value.buildPublishParams();
                                if (buildPublishParams != null) {
                                    AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishOutService().startCreation(TopicPublishFragment.this.getHostActivity(), buildPublishParams);
                                }
                            }
                        }
                    }
                }
            }
        }, 1, null);
    }
}
