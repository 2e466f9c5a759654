/*
 * Base for search pages that render a Bullet container page instead of native views. The
 * constructor installs the shared core provider, and onCreate wraps the host activity, routes the
 * container's load callbacks into overridable onBullet hooks, resolves the subclass's getPageUrl
 * through the schema service and loads it with the fragment arguments. Subclasses supply the page
 * URL and a SearchStage, which observeTabState writes into the parent fragment's SearchViewModel
 * so the parent knows which stage is on screen; onHiddenChanged repeats that whenever the page is
 * shown again.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.container.BulletActivityWrapper;
import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.core.LoadListener;
import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.service.base.ISchemaService;
import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.service.params.ParamContainer;
import com.bytedance.ies.bullet.ui.common.BulletContainerFragment;
import com.ss.android.ugc.sicily.bullet.api.BulletServiceProxy;
import com.ss.android.ugc.sicily.search.model.SearchStage;
import com.ss.android.ugc.sicily.search.viewmodel.SearchViewModel;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public abstract class BaseSearchFragment extends BulletContainerFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View lookup cache; it stays null until assigned, and clearFindViewByIdCache handles the null
     * case.
     */
    public HashMap viewCache;

    /**
     * Must return a string that Uri.parse accepts; onCreate converts it through the schema service
     * and loads it once per creation.
     */
    public abstract String getPageUrl();

    /**
     * The stage this page announces through observeTabState.
     */
    public abstract SearchStage getSearchType();

    public BaseSearchFragment() {
        // setCoreProvider runs only for a non-null provider, so a missing provider leaves the
        // container's existing setting untouched.
        BulletRuntime.RuntimeFactory bulletCoreProvider = BulletServiceProxy.instance.getBulletCoreProvider();
        if (bulletCoreProvider != null) {
            setCoreProvider(bulletCoreProvider);
        }
        bulletTag = "com.ss.android.ugc.sicily.search.ui.fragment";
    }

    // Tells the parent's view model which search page is currently shown.
    public final void observeTabState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66063).isSupported) {
            return;
        }
        // Without a parent fragment there is no shared SearchViewModel to reach, so the update is
        // dropped; ViewModelProviders.of(parent) returns the instance the parent and its other
        // children share, and LiveData.setValue must be called on the main thread.
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            ViewModelProviders.of(fragment).get(SearchViewModel.class).secondaryEventData.setValue(getSearchType());
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 66066).isSupported) {
            return;
        }
        super.onHiddenChanged(z);
        // Only the change to visible re-announces the stage, so the parent's secondaryEventData
        // follows whichever sibling page was shown last.
        if (!z) {
            observeTabState();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 66065).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // With no attached activity nothing is set up or loaded, so the page stays empty for this
        // creation.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            setActivityWrapper(new BulletActivityWrapper(activity));
            // Each callback forwards one container event to one hook on the outer fragment, for
            // example onLoadSuccessWithInfo to onBulletRendered and onContainerReady to
            // onBulletOpen.
            this.loadListener = new LoadListener.EmptyLoadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onContainerReady(Uri uri, BulletContainer bulletContainer) {
                    if (PatchProxy.proxy(new Object[]{uri, bulletContainer}, this, changeQuickRedirect, false, 66058).isSupported) {
                        return;
                    }
                    BaseSearchFragment.this.onBulletOpen(uri);
                }

                @Override
                public void onLoadSuccess(Uri uri, BulletContext bulletContext) {
                    if (PatchProxy.proxy(new Object[]{uri, bulletContext}, this, changeQuickRedirect, false, 66059).isSupported) {
                        return;
                    }
                    BaseSearchFragment.this.onBulletPageLoaded(uri);
                }

                @Override
                public void onPageStart(Uri uri, BulletContext bulletContext) {
                    if (PatchProxy.proxy(new Object[]{uri, bulletContext}, this, changeQuickRedirect, false, 66060).isSupported) {
                        return;
                    }
                    BaseSearchFragment.this.onBulletPageStarted(uri);
                }

                @Override
                public void onLoadFailure(Uri uri, Throwable th) {
                    if (PatchProxy.proxy(new Object[]{uri, th}, this, changeQuickRedirect, false, 66061).isSupported) {
                        return;
                    }
                    BaseSearchFragment.this.onBulletError(uri, th);
                }

                @Override
                public void onLoadSuccessWithInfo(Uri uri, BulletContext bulletContext, ParamContainer paramContainer) {
                    if (PatchProxy.proxy(new Object[]{uri, bulletContext, paramContainer}, this, changeQuickRedirect, false, 66062).isSupported) {
                        return;
                    }
                    BaseSearchFragment.this.onBulletRendered(uri);
                }
            };
            ISchemaService appState = ServiceCenter.Companion.getInstance().get(ISchemaService.class);
            if (appState != null) {
                Uri uri = appState.convert(Uri.parse(getPageUrl()), null, null, null);
                // Loading happens only when both ISchemaService and the resolved Uri are non-null. The
                // fragment arguments go along with the load.
                if (uri != null) {
                    loadUri(uri, getArguments());
                }
            }
        }
    }

    /**
     * The default hooks do nothing; subclasses override them and call super, as
     * SearchHistoryFragment does for page start and for errors.
     */
    public void onBulletOpen(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 66072).isSupported) {
        }
    }

    public void onBulletError(Uri uri, Throwable th) {
        if (PatchProxy.proxy(new Object[]{uri, th}, this, changeQuickRedirect, false, 66071).isSupported) {
        }
    }

    public void onBulletRendered(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 66068).isSupported) {
        }
    }

    public void onBulletPageLoaded(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 66067).isSupported) {
        }
    }

    public void onBulletPageStarted(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 66069).isSupported) {
        }
    }

    /**
     * Subclasses that keep their own cache override this; because onDestroyView calls it
     * virtually, the override's cache is the one that gets cleared.
     */
    @Override
    public void clearFindViewByIdCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66064).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66073).isSupported) {
            return;
        }
        // The cache is cleared after super.onDestroyView so views from the old hierarchy are not
        // handed out after the view is recreated.
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
