/*
 * Defines the three search result tabs as singleton subclasses of one abstract base. Each tab
 * holds its title, type code, searchability and width limit as static constants returned by the
 * SearchTab getters. createFragment hands off to a typed newFragment, which builds a new page on
 * every call unless a patch hook supplies one. AllTab yields a SearchFeedFragment, UserTab a
 * SearchResultFragment, and PoiTab a SearchListFragment.
 */
package com.ss.android.ugc.sicily.search.model;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.search.ui.page.SearchFeedFragment;
import com.ss.android.ugc.sicily.search.ui.page.SearchListFragment;
import com.ss.android.ugc.sicily.search.ui.page.SearchResultFragment;
import com.ss.android.ugc.sicily.search.ui.widget.Limit;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class SearchTabType implements SearchTab {

    public SearchTabType() {
    }

    /**
     * Marker-taking constructor used by the subclasses, which pass null. It only delegates to the
     * no-argument constructor.
     */
    public SearchTabType(DefaultConstructorMarker marker) {
        this();
    }

    @Metadata
    public static final class PoiTab extends SearchTabType {
        /**
         * Not searchable and width-limited to MIN, like UserTab, so AllTab is the only searchable
         * tab.
         */
        public static final boolean searchable = false;
        public static final PoiTab instance = new PoiTab();
        public static final String title = "地点";
        public static final String type = "poi";
        public static final Limit widthSpec = Limit.MIN;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public boolean isSearchable() {
            return searchable;
        }

        @Override
        public Limit getWidthSpec() {
            return widthSpec;
        }

        public PoiTab() {
            super(null);
        }

        @Override
        public Fragment createFragment() {
            return newFragment();
        }

        /**
         * Returns a new SearchListFragment per call, so each pager page gets its own instance. A
         * patched result is cast to the same type.
         */
        public SearchListFragment newFragment() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65860);
            return proxy.isSupported ? (SearchListFragment) proxy.result : new SearchListFragment();
        }
    }

    @Metadata
    public static final class AllTab extends SearchTabType {
        public static final AllTab instance = new AllTab();
        public static final String title = "全部";
        /**
         * AllTab's type code is item, not all as in the content and sort enums.
         */
        public static final String type = "item";
        public static final boolean searchable = true;
        /**
         * The only tab with the MAX width limit.
         */
        public static final Limit widthSpec = Limit.MAX;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public boolean isSearchable() {
            return searchable;
        }

        @Override
        public Limit getWidthSpec() {
            return widthSpec;
        }

        public AllTab() {
            super(null);
        }

        @Override
        public Fragment createFragment() {
            return newFragment();
        }

        /**
         * Returns a new SearchFeedFragment on each call, and SearchPagerAdapter attaches the
         * search text to it afterwards.
         */
        public SearchFeedFragment newFragment() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65859);
            return proxy.isSupported ? (SearchFeedFragment) proxy.result : new SearchFeedFragment();
        }
    }

    @Metadata
    public static final class UserTab extends SearchTabType {
        /**
         * Same flags as PoiTab. The two differ only in title, type code and page class.
         */
        public static final boolean searchable = false;
        public static final UserTab instance = new UserTab();
        public static final String title = "用户";
        public static final String type = "user";
        public static final Limit widthSpec = Limit.MIN;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public boolean isSearchable() {
            return searchable;
        }

        @Override
        public Limit getWidthSpec() {
            return widthSpec;
        }

        public UserTab() {
            super(null);
        }

        @Override
        public Fragment createFragment() {
            return newFragment();
        }

        /**
         * Returns a new SearchResultFragment on each call. The user tab uses this class, not the
         * all tab.
         */
        public SearchResultFragment newFragment() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65861);
            return proxy.isSupported ? (SearchResultFragment) proxy.result : new SearchResultFragment();
        }
    }
}
