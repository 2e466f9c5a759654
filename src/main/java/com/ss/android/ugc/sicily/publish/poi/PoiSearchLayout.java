/*
 * Hosts the POI search screen: a search bar, a banner shown at most once, and a container showing
 * one page of results per search type. bindConfig stores the dialog parameters, fills the bar's
 * type list, registers this view as the bar's callbacks and shows page 0. Pages are created lazily
 * in showPage, cached in layouts by index and reused. Search text is read from the bar and passed
 * to the page at currentPage; log id, GPS guide code and region type are read back from that page.
 * Activity title and the no-my-location flag are stored here and pushed to both existing and
 * later-created pages.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.poi.model.banner.PoiListBanner;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;
import com.ss.android.ugc.sicily.publish.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PoiSearchLayout extends FrameLayout implements PoiSearchBarView.PoiSearchCallback, PoiSelectListener, PoiSearchHost, HideImmCallback {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Keyed by page index 0 to 2; an entry exists only after showPage has created it, so lookups for
   * unvisited pages return null.
   */
  public SparseArray<PoiLocationSearchLayout> layouts = new SparseArray<>();
  public int currentPage;
  public String searchText = "";
  /**
   * Cleared by the first onSearchReset, so only that call triggers refreshSearch.
   */
  public boolean firstShow = true;

  public Activity activity;
  public FrameLayout pageContainer;
  public PoiSearchBarView searchBar;
  public PoiListBannerView bannerView;
  public PoiSearchDialogParams config;
  public boolean bannerShown;
  public String poiActivityTitle;
  public boolean notShowNoMyLocation;



  private final void refreshSearch() {
    // Most methods first ask PatchProxy; when it reports isSupported, its result replaces the
    // method body.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63368).isSupported) {
      return;
    }
    // Clearing the bar first makes the following onSearch read an empty string, so the current
    // page searches with no keyword.
    searchBar.clearText();
    onSearch(false);
  }

  @Override
  public void onClose() {
  }

  @Override
  public void onSearchCancel() {
  }

  @Override
  public void onSearchReset() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63360).isSupported) {
      return;
    }
    if (firstShow) {
        refreshSearch();
      firstShow = false;
    }
  }

  @Override
  public void hideKeyboard() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63357).isSupported) {
      return;
    }
    // Until setActivity is called, activity stays null and the keyboard is left open.
    if (activity != null) {
        searchBar.hideKeyboard(activity);
    }
  }

  @Override
  public void onHideImm() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63373).isSupported) {
      return;
    }
    hideKeyboard();
  }

  @Override
  public void onFocusChanged(boolean isOpen) {
  }

  @Override
  public void onTextEntered() {
     if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63372).isSupported) {
      return;
    }
    // Records the bar text without starting a search; onSearch is what passes text on to a page.
    searchText = searchBar.getText();
    layouts.get(currentPage);
  }

  @Override
  public String getCurrentLogId() {
    String str;
    PatchProxyResult patchProxyResult =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63366);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    // Returns null before any page exists, or when currentPage has no cached layout, as after
    // showPage with an unknown index.
    if (layouts.get(currentPage) != null) {
      str = layouts.get(currentPage).getLogId();
    } else {
      str = null;
    }
    return str;
  }

  public final int getOpenGpsGuideCode() {
    int i;
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63356);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // -1 signals that no page layout is available for currentPage.
    if (layouts.get(currentPage) != null) {
      i = layouts.get(currentPage).getOpenGpsGuideCode();
    } else {
      i = -1;
    }
    return i;
  }

  @Override
  public String getPoiSearchRegionType() {
    String str;
    PatchProxyResult patchProxyResult =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63371);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    if (layouts.get(currentPage) != null) {
      str = layouts.get(currentPage).getPoiSearchRegionType();
    } else {
      str = null;
    }
    return str;
  }

  public void setActivity(Activity activity) {
     if (PatchProxy.proxy(new Object[] { activity }, this, changeQuickRedirect, false, 63355).isSupported) {
      return;
    }
    this.activity = activity;
  }

  @Override
  public void onTypeSelected(int position) {
     if (PatchProxy.proxy(new Object[] { position }, this, changeQuickRedirect, false, 63359).isSupported) {
      return;
    }
    // A page created by this call gets onSearch(false) and a cached page gets onSearch(true).
    // While config is still null, showPage returns false, so onSearch(true) runs for the unchanged
    // currentPage.
    onSearch(!showPage(position));
  }

  public PoiStruct getSelectPoi() {
    return null;
  }

  public final void setNotShowNoMyLocation(boolean flag) {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf(flag ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 63362).isSupported) {
      return;
    }
    notShowNoMyLocation = flag;
    // Pages created later pick up this stored flag in showPage, so the order of this call and page
    // creation does not matter.
    if (layouts.size() > 0) {
      int size = layouts.size();
      for (int i = 0; i < size; i++) {
          layouts.valueAt(i).setNotShowNoMyLocationInner(flag);
      }
    }
  }

  public final void setPoiActivityTitle(String s) {
      if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 63364).isSupported) {
      return;
    }
    poiActivityTitle = s;
    if (layouts.size() > 0) {
      int size = layouts.size();
      for (int i = 0; i < size; i++) {
          layouts.valueAt(i).setPoiActivityTitleInner(s);
      }
    }
  }

  // Returns true only when a new page layout was created
  private final boolean showPage(int page) {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] { page }, this, changeQuickRedirect, false, 63367);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    PoiSearchDialogParams dialogParams = config;
    // Before bindConfig nothing changes, not even currentPage.
    if (dialogParams == null) {
      return false;
    }
      // currentPage and the emptied container change even for an index outside 0 to 2, which
      // leaves the container blank and returns false.
      currentPage = page;
      pageContainer.removeAllViews();
      PoiLocationSearchLayout layout = layouts.get(page);
      PoiLocationSearchLayout currentLayout = null;
      boolean success = false;
      if (layout == null) {
          PoiLocationSearchLayout retLayout;
          // Each tab index maps to a different mode value for PoiLocationSearchLayout: 0 gives 0,
          // 1 gives 2, 2 gives 3.
          switch (page) {
              case 0:
                  retLayout = new PoiLocationSearchLayout(getContext(), dialogParams, 0, this);
                  break;
              case 1:
                  retLayout = new PoiLocationSearchLayout(getContext(), dialogParams, 2, this);
                  break;
              case 2:
                  retLayout = new PoiLocationSearchLayout(getContext(), dialogParams, 3, this);
                  break;
              default:
                  success = false;
                  retLayout = null;
          }
          if (retLayout != null) {
              retLayout.setHideImmListener(this);
              // New pages receive the stored title and flag here, because the setters only reach
              // pages that already existed.
              retLayout.setPoiActivityTitleInner(poiActivityTitle);
              retLayout.setNotShowNoMyLocationInner(notShowNoMyLocation);
              layouts.put(page, retLayout);
              currentLayout = retLayout;
              success = true;
          }
      } else {
          currentLayout = layout;
      }
      if (currentLayout != null) {
          // A cached page is re-added as the same instance, so it keeps its own state from earlier
          // visits.
          pageContainer.addView(currentLayout);
      }
      return success;
  }

  @Override
  public void onPoiSelected(PoiListBanner poiListBanner) {
     if (PatchProxy.proxy(new Object[] { poiListBanner }, this, changeQuickRedirect, false, 63358).isSupported) {
      return;
    }
    // The banner binds at most once per layout, and only for dialogs opened from the publish view;
    // later selections are ignored even when they carry a different banner.
    if (!bannerShown) {
      PoiSearchDialogParams poiSearchDialogParams = config;
      if (poiSearchDialogParams != null && poiSearchDialogParams.isFromPublishView() && poiListBanner != null) {
        bannerView.bind(poiListBanner);
        bannerView.setVisibility(View.VISIBLE);
        bannerShown = true;
      }
    }
  }

  private final void initWithConfig(PoiSearchDialogParams poiSearchDialogParams) {
     if (PatchProxy.proxy(new Object[] { poiSearchDialogParams }, this, changeQuickRedirect, false, 63369).isSupported) {
      return;
    }
    config = poiSearchDialogParams;
    List<PoiSearchTypeSelectStruct> poiSearchTypeSelectStructList = new ArrayList<>();
    // With global search enabled, the bar gets three types, all, nearby and city, whose indexes 0
    // to 2 match the pages showPage builds; otherwise the list stays empty.
    if (poiSearchDialogParams.getEnableGlobalSearch()) {
        poiSearchTypeSelectStructList.add(new PoiSearchTypeSelectStruct(getContext().getResources().getString(R.string.poi_search_type_all), 0, true, false, false, false, 56, null));
        poiSearchTypeSelectStructList.add(new PoiSearchTypeSelectStruct(getContext().getResources().getString(R.string.poi_search_type_nearby), 1, false, false, false, false, 56, null));
        poiSearchTypeSelectStructList.add(new PoiSearchTypeSelectStruct(getContext().getResources().getString(R.string.poi_search_type_city), 2, false, false, false, false, 56, null));
    }
      searchBar.updatePoiList(poiSearchDialogParams.getEnableGlobalSearch(), poiSearchTypeSelectStructList);
      searchBar.setOnHideImmListener((HideImmCallback)this);
      searchBar.setPoiSearchBarCallback((PoiSearchBarView.PoiSearchCallback)this);
      showPage(0);
  }

  public void bindConfig(PoiSearchDialogParams poiSearchDialogParams) {
    if (PatchProxy.proxy(new Object[] { poiSearchDialogParams }, this, changeQuickRedirect, false, 63365).isSupported) {
      return;
    }
    initWithConfig(poiSearchDialogParams);
  }

  @Override
  public void onSearch(boolean z) {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf(z ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 63363).isSupported) {
      return;
    }
      // Each call overwrites searchText with the bar's current text; nothing is searched if the
      // current page has not been created.
      searchText = searchBar.getText();
    PoiLocationSearchLayout poiLocationSearchLayout = layouts.get(currentPage);
    if (poiLocationSearchLayout != null) {
      poiLocationSearchLayout.searchPoi(this.searchText, z);
    }
  }

  public PoiSearchLayout(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    // Inflated with attachToRoot true, so the children below are found on this view itself.
    LayoutInflater.from(getContext()).inflate(R.layout.poi_search_layout, this, true);

    pageContainer = (FrameLayout)findViewById(R.id.page_container);
    searchBar = (PoiSearchBarView)findViewById(R.id.poi_search_bar);
    bannerView = (PoiListBannerView)findViewById(R.id.banner_view);
  }

  // 默认参数实现构造函数
  public PoiSearchLayout(Context context) {
    // Mask 6 sets bits 2 and 4, so the next constructor substitutes null for the attribute set and
    // 0 for the style.
    this(context, null, 0, 6, null);
  }

  public PoiSearchLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // Each set mask bit replaces one argument with its default: bit 2 the attribute set, bit 4
    // defStyleAttr; the marker is not read.
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
}
