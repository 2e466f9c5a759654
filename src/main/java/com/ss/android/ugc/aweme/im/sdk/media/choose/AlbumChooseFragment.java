/*
 * Shows the media of the album currently selected in a MediaChooseViewModel, obtained from the
 * host activity, as a four-column grid. The view model and the ChooseAdapter are both built
 * lazily, and building the adapter first builds the view model, so neither can exist before the
 * fragment has an activity. onViewCreated subscribes to the selected album, wires the
 * RecyclerView, loads any album already selected and then asks the view model to refresh its
 * media; each later album change replaces the adapter's items. Child views are found through an
 * id-to-view map that onDestroyView empties. Most methods first offer the call to PatchProxy and
 * return its result instead of running their body when that result is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.im.sdk.media.choose.adapter.ChooseAdapter;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.widget.GridEdgeSpacingDecoration;
import com.ss.android.ugc.sicily.common.ui.manager.WrapGridLayoutManager;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AlbumChooseFragment extends BaseFragment {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to views found in the current view hierarchy; it stays null until the first
     * findViewCached call creates it.
     */
    public HashMap childViewCache;
    /**
     * Built once, on the first getAdapter call; building it reads the selector view model, so it
     * also forces that model and needs an attached activity.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(new AdapterInitializer());
    /**
     * Resolved once, on first use, from the host activity; reading it before the fragment is
     * attached throws rather than yielding null.
     */
    public final Lazy selectorViewModel$delegate = LazyKt.lazy(new SelectorViewModelInitializer());

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lazy initializer for the adapter field; it hands the selector view model to the new
     * ChooseAdapter, resolving that model first if needed.
     */
    @Metadata
    final class AdapterInitializer extends Lambda<ChooseAdapter> implements Function0<ChooseAdapter> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ChooseAdapter invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21366);
            if (result.isSupported) {
                return (ChooseAdapter) result.result;
            }
            MediaChooseViewModel viewModel = AlbumChooseFragment.access$getSelectorViewModel$p(AlbumChooseFragment.this);
            return new ChooseAdapter(viewModel);
        }

        AdapterInitializer() {
            super(0);
        }
    }

    /**
     * Lazy initializer for the view-model field, obtaining the model through the companion's
     * obtainFromActivity with this fragment's activity.
     */
    @Metadata
    final class SelectorViewModelInitializer extends Lambda<MediaChooseViewModel> implements Function0<MediaChooseViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final MediaChooseViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21368);
            if (result.isSupported) {
                return (MediaChooseViewModel) result.result;
            }
            MediaChooseViewModel.Companion companion = MediaChooseViewModel.Companion;
            FragmentActivity activity = AlbumChooseFragment.this.getActivity();
            // With no host activity there is nothing to obtain the model from, so the lazy value
            // fails with NullPointerException instead of caching null.
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            return companion.obtainFromActivity(activity);
        }

        SelectorViewModelInitializer() {
            super(0);
        }
    }

    /**
     * Observing with the view lifecycle owner ties the subscription to the current view, so it
     * ends when the view is destroyed and a recreated view registers its own observer.
     */
    private final void observeSelectedAlbum() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21375).isSupported) {
            getSelectorViewModel().getSelectedAlbum().observe(getViewLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object value) {
                    onAlbumChanged((AlbumData) value);
                }

                public final void onAlbumChanged(AlbumData albumData) {
                    if (PatchProxy.proxy(new Object[]{albumData}, this, changeQuickRedirect, false, 21367).isSupported) {
                        return;
                    }
                    // A null album leaves the grid's current items in place instead of clearing
                    // them.
                    if (albumData != null) {
                        AlbumChooseFragment.access$getAdapter$p(AlbumChooseFragment.this).setItems(albumData.getMediaList());
                    }
                }
            });
        }
    }

    /**
     * Sets the adapter, a four-column grid layout and a spacing decoration on the same list, then
     * fills the adapter directly from any album the view model already holds as selected.
     */
    private final void setupRecyclerView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21369).isSupported) {
            ((RecyclerView) findViewCached(R.id.recycler_list)).setAdapter(getAdapter());
            RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_list);
            recyclerView.setLayoutManager(new WrapGridLayoutManager(getActivity(), 4));
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.recycler_list);
            // Uses the same count of 4 as the layout manager, with a gap of 1dp converted to
            // pixels for the current screen.
            recyclerView2.addItemDecoration(new GridEdgeSpacingDecoration(4, (int) UIUtils2.dip2Px(getActivity(), 1.0f), false));
            AlbumData albumData = getSelectorViewModel().getSelectedAlbum().getValue();
            if (albumData != null) {
                getAdapter().setItems(albumData.getMediaList());
            }
        }
    }

    /**
     * Static bridges through which the lazy initializer and the album observer reach this
     * fragment's private getters.
     */
    public static final ChooseAdapter access$getAdapter$p(AlbumChooseFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 21371);
        if (result.isSupported) {
            return (ChooseAdapter) result.result;
        }
        return fragment.getAdapter();
    }

    public static final MediaChooseViewModel access$getSelectorViewModel$p(AlbumChooseFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 21382);
        if (result.isSupported) {
            return (MediaChooseViewModel) result.result;
        }
        return fragment.getSelectorViewModel();
    }

    // Builds a description naming the fragment class, its host activity class and the default toString.
    public static String describe(AlbumChooseFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 21378);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultString = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment reports its activity as the text null instead of failing on a null
        // activity.
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }

    /**
     * Falls back to the lazy delegate, which creates the adapter on its first call and returns
     * that same instance afterwards.
     */
    private final ChooseAdapter getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21377);
        return (ChooseAdapter) (result.isSupported ? result.result : this.adapter$delegate.getValue());
    }

    private final MediaChooseViewModel getSelectorViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21373);
        return (MediaChooseViewModel) (result.isSupported ? result.result : this.selectorViewModel$delegate.getValue());
    }

    /**
     * Returns the cached view for an id or searches the current root view and caches the result;
     * with no root view yet, or after it is gone, it returns null and caches nothing. An id that
     * findViewById misses is stored as null and searched again next time.
     */
    public View findViewCached(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 21379);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.childViewCache == null) {
            this.childViewCache = new HashMap();
        }
        View view = (View) this.childViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.childViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Observing before setup and refreshing last means any album the refresh selects reaches
        // an adapter that is already attached to the list.
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 21374).isSupported) {
            super.onViewCreated(view, bundle);
            observeSelectedAlbum();
            setupRecyclerView();
            getSelectorViewModel().refreshMediaData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 21376);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflates with attachToRoot false because the fragment machinery attaches the returned
        // view to the container itself.
        return layoutInflater.inflate(2131493232, viewGroup, false);
    }

    /**
     * Empties the id-to-view map but keeps the map itself, so later lookups search the new view
     * hierarchy.
     */
    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21370).isSupported) {
            HashMap hashMap = this.childViewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    /**
     * Exposes the superclass toString so describe can include it without recursing back through
     * this class's overridden toString.
     */
    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21372);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21381).isSupported) {
            super.onDestroyView();
            // Clearing after the view is destroyed stops later lookups returning views from the
            // old hierarchy.
            clearViewCache();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21380);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Delegates to describe, which adds the class names of the fragment and its host activity.
        return describe(this);
    }
}
