/*
 * Builds a collapsing header around pager content. The constructor inflates a fixed layout into
 * this CoordinatorLayout, and callers then send header views to the collapsing toolbar, toolbar
 * views to the toolbar, and pager content through addFoldChild. A TabLayoutContainer child gets a
 * scrolling-view behavior, and its TabLayout is placed in the app bar; each later tab update from
 * the container swaps that tab and sets the drag flag. Views are fetched through findCachedView,
 * which keeps findViewById results in viewCache. setScrollEnable zeroes or restores the scroll
 * flags captured at construction.
 */
package com.bytedance.ies.xelement.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ss.android.ugc.aweme.R;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class FoldLayout extends CoordinatorLayout {
    /**
     * Holds the last value passed to setScrollEnable and starts as true.
     */
    public boolean scrollEnable;
    /**
     * Stays 0 if the collapsing toolbar's params are not AppBarLayout.LayoutParams, so a later
     * setScrollEnable(true) would then also write 0.
     */
    public int scrollFlags;
    /**
     * Created lazily by findCachedView and maps an Integer id to the View found for it.
     */
    public HashMap viewCache;

    public FoldLayout(Context context) {
        super(context);
        this.scrollEnable = true;
        // With attachToRoot true, inflate returns the root, which is this layout, so the
        // match-parent params (-1 in both directions) apply to FoldLayout itself.
        LayoutInflater.from(context).inflate(R.layout.x_element_fold_view, (ViewGroup) this, true).setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Remember the inflated scroll flags so they can be restored after scrolling is disabled.
        ViewGroup.LayoutParams layoutParams = ((CollapsingToolbarLayout) findCachedView(R.id.fold_collapsing_toolbar)).getLayoutParams();
        if (layoutParams instanceof AppBarLayout.LayoutParams) {
            this.scrollFlags = ((AppBarLayout.LayoutParams) layoutParams).getScrollFlags();
        }
    }

    /**
     * The view is appended after every child the app bar already has.
     */
    private final void addToAppBar(View view) {
        ((CustomAppBarLayout) findCachedView(R.id.profile_collection_app_bar_layout)).addView(view);
    }

    /**
     * Index 0 places the view before every child the collapsing toolbar already holds.
     */
    private final void addToCollapsingToolbar(View view) {
        ((CollapsingToolbarLayout) findCachedView(R.id.fold_collapsing_toolbar)).addView(view, 0);
    }

    // Replaces the first TabLayout in the app bar with the given one.
    public final void setTabLayout(TabLayout view) {
        // Only the first TabLayout child is removed. If the app bar has none, the new view is just
        // appended. If the given view is already that child, it is removed and added again at the
        // end.
        TabLayout tabLayout = null;
        int i = 0;
        int childCount = ((CustomAppBarLayout) findCachedView(R.id.profile_collection_app_bar_layout)).getChildCount();
        while (true) {
            if (i >= childCount) {
                break;
            }
            View childAt = ((CustomAppBarLayout) findCachedView(R.id.profile_collection_app_bar_layout)).getChildAt(i);
            if (childAt instanceof TabLayout) {
                tabLayout = (TabLayout) childAt;
                break;
            }
            i++;
        }
        TabLayout tabLayout2 = tabLayout;
        if (tabLayout2 != null) {
            ((CustomAppBarLayout) findCachedView(R.id.profile_collection_app_bar_layout)).removeView(tabLayout2);
        }
        addToAppBar(view);
    }

    /**
     * Turning scrolling off sets the flags to 0. Turning it on restores the captured flags.
     * Setting the params again makes the change take effect. If the params are of another type,
     * only the field changes.
     */
    public final void setScrollEnable(boolean z) {
        this.scrollEnable = z;
        ViewGroup.LayoutParams layoutParams = ((CollapsingToolbarLayout) findCachedView(R.id.fold_collapsing_toolbar)).getLayoutParams();
        if (layoutParams instanceof AppBarLayout.LayoutParams) {
            if (!z) {
                ((AppBarLayout.LayoutParams) layoutParams).setScrollFlags(0);
            } else {
                ((AppBarLayout.LayoutParams) layoutParams).setScrollFlags(this.scrollFlags);
            }
            ((CollapsingToolbarLayout) findCachedView(R.id.fold_collapsing_toolbar)).setLayoutParams(layoutParams);
        }
    }

    public final void addFoldChild(View view) {
        if (view instanceof TabLayoutContainer) {
            final TabLayoutContainer container = (TabLayoutContainer) view;
            // Each later update rebinds the container, swaps the app-bar tab through setTabLayout
            // and passes the drag flag on. The app bar is found here with findViewById rather than
            // through the cache.
            container.setTabLayoutUpdateListener$x_element_fold_view_newelement(new TabLayoutContainer.TabLayoutUpdateListener() {
                @Override
                public void onTabLayoutUpdated(TabLayout tabLayout, boolean tabbarDragEnabled) {
                    container.bindTabLayout(tabLayout);
                    FoldLayout.this.setTabLayout(tabLayout);
                    ((CustomAppBarLayout) FoldLayout.this.findViewById(R.id.profile_collection_app_bar_layout)).setIsEnableTabbarDrag(tabbarDragEnabled);
                }
            });
            // An initial tab is added only when the container already has one. getMTabLayout is
            // read a second time, and a null from that read throws TypeCastException.
            if (!(container.getMTabLayout() == null)) {
                container.bindTabLayout(container.getMTabLayout());
                TabLayout mTabLayout = container.getMTabLayout();
                if (mTabLayout != null) {
                    addToAppBar(mTabLayout);
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
            // The pager content scrolls beneath the collapsing app bar.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            // Whatever layout params the container had are replaced, and ScrollingViewBehavior
            // ties its position and scrolling to the AppBarLayout.
            CoordinatorLayout.LayoutParams new_layout = new CoordinatorLayout.LayoutParams(params);
            new_layout.setBehavior((CoordinatorLayout.Behavior) new AppBarLayout.ScrollingViewBehavior());
            container.setLayoutParams(new_layout);
        }
        // Every view ends up as a direct child of this layout, and a container is added only after
        // its params and behavior are in place.
        addView(view);
    }

    /**
     * Each call sets the toolbar visible before appending, so the toolbar shows once anything has
     * been added this way.
     */
    public final void addToToolbar(View view) {
        ((Toolbar) findCachedView(R.id.fold_toolbar)).setVisibility(View.VISIBLE);
        ((Toolbar) findCachedView(R.id.fold_toolbar)).addView(view);
    }

    /**
     * Because views are inserted at index 0, the newest header view comes before older ones in the
     * collapsing toolbar.
     */
    public final void addToHeader(View view) {
        addToCollapsingToolbar(view);
    }

    // Looks up a child view by id, caching the result.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null result is stored too, but get returns null again, so a missing id is looked up
        // afresh on every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
