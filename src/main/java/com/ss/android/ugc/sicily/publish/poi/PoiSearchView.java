/*
 * Hosts a POI search bar above a container that shows one PoiLocationSearchLayout per tab. Each
 * layout is created the first time its tab is shown and kept in layouts for reuse. setConfig must
 * come first: it builds the tab types for the search bar, registers this view as the bar's
 * callbacks and shows tab 0, and showTab does nothing while config is null. Text changes from the
 * bar go to the current tab's layout through searchPoi. While attached, the view is subscribed to
 * EventBus and passes PoiSelection events on to onPoiSelectListener.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.StatusRecyclerAdapter;
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class PoiSearchView extends FrameLayout implements ViewPager.OnPageChangeListener,
        PoiTagSearchBarView.PoiSearchBarCallback, PoiSearchHost, HideImmCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Invoked on every newly created tab layout before that layout is cached, so each cached
     * layout is customized only once.
     */
    public final Function1<View, Unit> layoutCustomizer;
    public PoiSearchDialogParams config;
    /**
     * Key into layouts. showTab sets it even when no layout exists for that tab, and in that case
     * the lookups in this class find null.
     */
    public int currentTabIndex;
    public FrameLayout layoutContainer;
    public SparseArray<PoiLocationSearchLayout> layouts;
    /**
     * Starts true so the first onSearchReset clears the bar and re-runs the query; every later
     * reset does nothing.
     */
    public boolean needsReset;
    /**
     * Passed to each layout when it is created, along with poiActivityTitle; changing either one
     * later does not reach cached layouts.
     */
    public boolean notShowNoMyLocation;
    public String poiActivityTitle;
    public String searchText;
    public PoiTagSearchBarView searchBar;
    public ExternalService.PoiCallback onPoiSelectListener;
    public Activity activity;

    public final ExternalService.PoiCallback getOnPoiSelectListener() {
        return onPoiSelectListener;
    }

    private final void clearSearchState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63559).isSupported) {
            return;
        }
        // After clearText, onQueryChanged(false) re-reads the bar's text and hands it to the
        // current tab's layout.
        searchBar.clearText();
        onQueryChanged(false);
    }

    @Override
    public void onPageSelected(int tab) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(tab)}, this, changeQuickRedirect, false, 63566)
                .isSupported) {
            return;
        }
        // Switching pages resets the search only the first time, because onSearchReset clears
        // needsReset.
        onSearchReset();
    }

    @Override
    public void onPageScrolled(int tab, float offset, int offsetPixels) {
    }

    @Override
    public void onSearchCancel() {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public String getCurrentLogId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63557);
        if (result.isSupported) {
            return (String) result.result;
        }

        PoiLocationSearchLayout layout = layouts.get(currentTabIndex);
        // Returns null when the current tab has no layout, and getPoiSearchRegionType below does
        // the same.
        return layout != null ? layout.getLogId() : null;
    }

    public PoiStruct getSelectPoi() {
        return null;
    }

    @Override
    public String getPoiSearchRegionType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63562);
        if (result.isSupported) {
            return (String) result.result;
        }

        PoiLocationSearchLayout layout = layouts.get(currentTabIndex);
        return layout != null ? layout.getPoiSearchRegionType() : null;
    }

    @Override
    public void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63551).isSupported) {
            return;
        }

        Context context = this.getContext();
        // Only an Activity context can hide the keyboard here. The activity field from setActivity
        // is not consulted, so any other kind of context does nothing.
        if (context != null && context instanceof Activity) {
            searchBar.hideKeyboard((Activity) context);
        }
    }

    @Override
    public void onHideImm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63564).isSupported) {
            return;
        }

        hideKeyboard();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onQueryChanged(boolean isEmpty) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 63555)
                .isSupported) {
            return;
        }

        // searchText is refreshed from the bar before the search starts, and isEmpty is passed to
        // searchPoi unchanged.
        this.searchText = searchBar.getText();
        PoiLocationSearchLayout layout = layouts.get(currentTabIndex);
        if (layout != null) {
            layout.searchPoi(this.searchText, isEmpty);
        }
    }

    @Override
    public void onSearchReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63553).isSupported) {
            return;
        }

        if (needsReset) {
            clearSearchState();
            needsReset = false;
        }
    }

    @Override
    public void onTextEntered() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63563).isSupported) {
            return;
        }

        // Only records the bar's text; unlike onQueryChanged, it does not call searchPoi.
        this.searchText = searchBar.getText();
        layouts.get(currentTabIndex);
    }

    @Override
    public void onTypeSelected(int type) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 63552)
                .isSupported) {
            return;
        }

        // A newly created layout gets onQueryChanged(false). A cached one gets true, and so does a
        // call made before setConfig or with a tab other than 0 to 2. For example, the first
        // selection of tab 1 passes false and the second passes true.
        onQueryChanged(!showTab(type));
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63547).isSupported) {
            return;
        }

        super.onAttachedToWindow();
        // Registration follows window attachment, so events arrive only while the view is
        // attached, and EventBusHelper skips duplicate registration.
        EventBusHelper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63565).isSupported) {
            return;
        }

        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }

    @Subscribe
    public final void onEvent(PoiSelection event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 63550).isSupported) {
            return;
        }

        // Type 2 calls onPoiSelected(event.poi), 5 calls onCancel, 6 calls
        // onResult(event.selected, event.address) and 7 calls onPoiChanged(event.poi); any other
        // type, or a missing listener, does nothing.
        switch (event.type) {
            case 2:
                if (this.onPoiSelectListener != null) {
                    onPoiSelectListener.onPoiSelected(event.poi);
                    break;
                } else {
                    break;
                }
            case 5:
                if (this.onPoiSelectListener != null) {
                    onPoiSelectListener.onCancel();
                    break;
                } else {
                    break;
                }
            case 6:
                if (this.onPoiSelectListener != null) {
                    onPoiSelectListener.onResult(event.selected, event.address);
                    break;
                } else {
                    break;
                }
            case 7:
                if (this.onPoiSelectListener != null) {
                    onPoiSelectListener.onPoiChanged(event.poi);
                    break;
                } else {
                    break;
                }
        }
    }

    public PoiSearchView(Context context, Function1<? super View, Unit> layoutCustomizer) {
        super(context);
        // The cast only narrows the declared type; the function is only ever invoked with a
        // PoiLocationSearchLayout.
        this.layoutCustomizer = (Function1<View, Unit>) layoutCustomizer;
        layouts = new SparseArray();
        searchText = "";
        needsReset = true;
        notShowNoMyLocation = true;

        // Inflated with attachToRoot true, so the layout's views become children of this view
        // before content and search_bar are looked up.
        LayoutInflater.from(this.getContext()).inflate(R.layout.main_poi_search_view, this, true);
        layoutContainer = (FrameLayout) findViewById(R.id.content);
        searchBar = (PoiTagSearchBarView) findViewById(R.id.search_bar);
    }

    public final void setOnPoiSelectListener(ExternalService.PoiCallback poiCallback) {
        onPoiSelectListener = poiCallback;
    }

    public void setActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 63549)
                .isSupported) {
            return;
        }

        this.activity = activity;
    }

    public void setConfig(PoiSearchDialogParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 63556)
                .isSupported) {
            return;
        }

        setupTabs(params);
    }

    private final void setupTabs(PoiSearchDialogParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 63560)
                .isSupported) {
            return;
        }

        // Stored first because showTab needs config to build layouts.
        config = params;

        List types = new ArrayList<>();
        // With global search, three types are offered. Without it there are two, and the second
        // one takes the flag pattern that the third one has with global search. Their numbers, 0
        // to 2, match the tabs that showTab can build.
        if (params.getEnableGlobalSearch()) {
            types.add(new PoiSearchTypeSelectStruct(
                    getContext().getResources().getString(R.string.poi_searchTypeSelect_search),
                    0, true, true, false, true));
            types.add(new PoiSearchTypeSelectStruct(
                    getContext().getResources().getString(R.string.poi_searchTypeSelect_recommend),
                    1, false, false, false, true));
            types.add(new PoiSearchTypeSelectStruct(
                    getContext().getResources().getString(R.string.poi_searchTypeSelect_curLocation),
                    2, false, false, true, false));
        } else {
            types = new ArrayList<PoiSearchTypeSelectStruct>();
            types.add(new PoiSearchTypeSelectStruct(
                    getContext().getResources().getString(R.string.poi_searchTypeSelect_search),
                    0, true, true, false, true));
            types.add(new PoiSearchTypeSelectStruct(
                    getContext().getResources().getString(R.string.poi_searchTypeSelect_recommend),
                    1, false, false, true, false));
        }
        // The bar receives its types and both listeners before showTab(0) starts any layout work.
        this.searchBar.updateTypes(true, types);
        this.searchBar.setOnHideImmListener(this);
        this.searchBar.setPoiSearchBarCallback(this);

        // Every setConfig shows tab 0, so a second call reuses cached layouts that were built from
        // the old config.
        showTab(0);
    }

    // Returns true only when the tab's layout was newly created.
    private final boolean showTab(int tab) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 63558);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        boolean visible = false;
        // Without a config nothing changes, not even currentTabIndex, and false is returned.
        PoiSearchDialogParams params = config;
        if (params != null) {
            currentTabIndex = tab;
            // The container is emptied first so it holds at most one tab layout; an unknown tab
            // leaves it empty.
            layoutContainer.removeAllViews();
            PoiLocationSearchLayout layout = layouts.get(tab);
            if (layout == null) {
                switch (tab) {
                    case 0:
                        // Tabs 0, 1 and 2 build layouts whose third constructor argument is 0, 2
                        // and 3.
                        layout = new PoiLocationSearchLayout(getContext(), params, 0, null);
                        break;
                    case 1:
                        layout = new PoiLocationSearchLayout(getContext(), params, 2, null);
                        break;
                    case 2:
                        layout = new PoiLocationSearchLayout(getContext(), params, 3, null);
                        break;
                    default:
                        break;
                }
                if (layout != null) {
                    // Each new layout gets the dark status theme, the customizer, this view as
                    // keyboard listener and tag search mode before it is cached.
                    MultipleStatusView statusView = (MultipleStatusView) layout.findViewCached(R.id.msv_poi_status);
                    statusView.setForceDarkTheme(true);
                    this.layoutCustomizer.invoke(layout);
                    layout.setHideImmListener(this);
                    layout.setPoiActivityTitleInner(poiActivityTitle);
                    layout.setNotShowNoMyLocationInner(notShowNoMyLocation);
                    layout.setIsTagSearchMode(true);
                    layouts.put(tab, layout);
                    visible = true;
                }
            }
            if (layout != null) {
                // Cached layouts are added back as they are, with their earlier state.
                layoutContainer.addView(layout);
            }
        }
        return visible;
    }
}
