/*
 * Supplies a pager with three search-result pages in a fixed order: All, User, then Poi, each
 * built from its SearchTabType. The pager calls getCount and getPageTitle to lay out the tabs and
 * createItem to build a page, which goes through createFragment. Every page receives the same
 * search text in its arguments. The tab list and the text are fixed at construction, so a new
 * query needs a new adapter.
 */
package com.ss.android.ugc.sicily.search.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.base.TabFragmentPagerAdapter;
import com.ss.android.ugc.sicily.search.model.SearchTabType;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class SearchPagerAdapter extends TabFragmentPagerAdapter {
    public final FragmentManager fragmentManager;
    public final String searchText;
    /**
     * This is a fixed three-element list that every position lookup indexes into, so positions
     * outside 0 to 2 throw.
     */
    public final List<SearchTabType> tabs;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65828);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 65831);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        // The title comes from the tab object, so position 1 shows UserTab's title.
        return this.tabs.get(position).getTitle();
    }

    public final SearchTabType getTab(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 65829);
        if (proxy.isSupported) {
            return (SearchTabType) proxy.result;
        }
        return this.tabs.get(position);
    }

    @Override
    public Fragment createItem(ViewGroup container, int position) {
        return createFragment(container, position);
    }

    public SearchPagerAdapter(FragmentManager fragmentManager, String searchText) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.searchText = searchText;
        this.tabs = CollectionsKt.listOf(SearchTabType.AllTab.instance, SearchTabType.UserTab.instance, SearchTabType.PoiTab.instance);
    }

    /**
     * Builds a new fragment from the tab at position and gives it a Bundle holding the adapter's
     * text under searchText. For example, position 0 gives AllTab's fragment.
     */
    public Fragment createFragment(ViewGroup container, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 65830);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        Fragment fragment = this.tabs.get(position).createFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchText", this.searchText);
        fragment.setArguments(bundle);
        return fragment;
    }
}
