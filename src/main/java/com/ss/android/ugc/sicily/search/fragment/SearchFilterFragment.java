/*
 * Builds a popup for choosing a sort type and a content type, and publishes the chosen pair
 * through a view model. shouldHide does all the setup: it finds the anchor and title views,
 * inflates the popup content, binds three sort options and three content options, and wires two
 * listeners. Tapping the anchor opens the popup. Picking an option sets the title, writes the pair
 * into SearchSelectionViewModel.selection and closes the popup. The static helpers give the
 * anonymous listeners access to private members, and each of them returns PatchProxy's result
 * first when it is supported.
 */
package com.ss.android.ugc.sicily.search.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.model.SearchContentType;
import com.ss.android.ugc.sicily.search.model.SearchSortType;
import com.ss.android.ugc.sicily.search.ui.widget.ItemSelectListener;
import com.ss.android.ugc.sicily.search.ui.widget.SearchSelectContentView;
import com.ss.android.ugc.sicily.search.viewmodel.SearchSelectionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SearchFilterFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three views and the popup are null until shouldHide has run. showPopup, dismissPopup
     * and the static accessors use them directly, so they may only be called after that.
     */
    public TextView titleView;
    public PopupWindow filterPopup;
    public View anchorView;
    public SearchSelectContentView selectContentView;
    public final String placeholderText = "###";
    /**
     * The model is resolved on first use and then cached. Mode NONE takes no lock, so the first
     * access must come from a single thread. It is scoped to the host fragment, so any other
     * fragment that asks the same host for SearchSelectionViewModel gets the same instance.
     */
    public final Lazy filterViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new Function0<SearchSelectionViewModel>() {
            public static ChangeQuickRedirect quickRedirect;

            public final SearchSelectionViewModel invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66006);
                if (proxy.isSupported) {
                    return (SearchSelectionViewModel) proxy.result;
                }
                return ViewModelProviders.of(SearchFilterFragment.hostFragmentOf(SearchFilterFragment.this)).get(SearchSelectionViewModel.class);
            }
        });

    /**
     * Returns PatchProxy's result when it is supported; otherwise it returns the cached lazy
     * model.
     */
    private final SearchSelectionViewModel getFilterViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66015);
        return (SearchSelectionViewModel) (proxy.isSupported ? proxy.result : this.filterViewModel$delegate.getValue());
    }

    private final void showPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66016).isSupported) {
            return;
        }
        // Drops the popup from the anchor, shifted 20dp to the right and 16dp up. Both offsets are
        // converted to pixels, so the shift keeps its physical size on every screen density.
        this.filterPopup.showAsDropDown(this.anchorView, DisplayUtils.dpToPx(20.0f),
            -DisplayUtils.dpToPx(16.0f), 5);
    }

    private final void dismissPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66014).isSupported) {
            return;
        }
        this.filterPopup.dismiss();
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 66007).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // The anchor and the title come from the fragment's query. The popup content is inflated
        // with a null root, so it belongs to no view until the popup shows it.
        this.anchorView = getQuery().find(R.id.search_filter_anchor).getView();
        View inflate = LayoutInflater.from(getHostContext()).inflate(R.layout.fragment_search_filter, null);
        this.selectContentView = (SearchSelectContentView) inflate.findViewById(R.id.search_select_content);
        // The lists are bound in this order, and ALL comes first in both of them.
        this.selectContentView.bindOptions(CollectionsKt.listOf(new SearchSortType[]{SearchSortType.ALL,
            SearchSortType.NEW, SearchSortType.HOT}), CollectionsKt.listOf(new SearchContentType[]{
            SearchContentType.ALL, SearchContentType.IMAGE, SearchContentType.VIDEO}));
        // The last argument makes the popup focusable, so it receives key events such as back
        // while it is shown.
        this.filterPopup = new PopupWindow(inflate, -2, -2, true);
        // Setting a background drawable together with outside-touchable lets a touch outside the
        // popup dismiss it.
        this.filterPopup.setBackgroundDrawable(new ColorDrawable(0));
        this.filterPopup.setOutsideTouchable(true);
        this.titleView = (TextView) getQuery().find(R.id.search_filter_title).getView();
        this.titleView.setTypeface(this.titleView.getTypeface(), 1);
        this.anchorView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 66004).isSupported) {
                    return;
                }
                // A tap while the popup is already showing does nothing, so the popup is never
                // shown twice.
                if (!SearchFilterFragment.popupOf(SearchFilterFragment.this).isShowing()) {
                    SearchFilterFragment.showPopupOf(SearchFilterFragment.this);
                }
            }
        });
        this.selectContentView.setItemClickListener(new ItemSelectListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onSelectionChanged(SearchSortType searchSortType, SearchContentType searchContentType) {
                if (PatchProxy.proxy(new Object[]{searchSortType, searchContentType}, this, quickRedirect, false, 66005).isSupported) {
                    return;
                }
                // Only the sort type's title reaches the title view. Then setValue, which must run
                // on the main thread, notifies active observers of the new pair before the popup
                // closes.
                SearchFilterFragment.titleOf(SearchFilterFragment.this).setText(searchSortType.getTitle());
                SearchFilterFragment.filterViewModelOf(SearchFilterFragment.this).selection.setValue(new Pair<>(searchSortType, searchContentType));
                SearchFilterFragment.dismissPopupOf(SearchFilterFragment.this);
            }
        });
    }

    /**
     * Gives the click listener access to the private filterPopup field.
     */
    public static final PopupWindow popupOf(SearchFilterFragment searchFilterFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchFilterFragment}, null, changeQuickRedirect, true, 66008);
        if (proxy.isSupported) {
            return (PopupWindow) proxy.result;
        }
        return searchFilterFragment.filterPopup;
    }

    /**
     * Lets the click listener call the private showPopup.
     */
    public static final void showPopupOf(SearchFilterFragment searchFilterFragment) {
        if (PatchProxy.proxy(new Object[]{searchFilterFragment}, null, changeQuickRedirect, true, 66009).isSupported) {
            return;
        }
        searchFilterFragment.showPopup();
    }

    /**
     * Lets the selection listener reach the private titleView.
     */
    public static final TextView titleOf(SearchFilterFragment searchFilterFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchFilterFragment}, null, changeQuickRedirect, true, 66010);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        return searchFilterFragment.titleView;
    }

    /**
     * Lets the selection listener reach the lazily created model.
     */
    public static final SearchSelectionViewModel filterViewModelOf(SearchFilterFragment searchFilterFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchFilterFragment}, null, changeQuickRedirect, true, 66012);
        if (proxy.isSupported) {
            return (SearchSelectionViewModel) proxy.result;
        }
        return searchFilterFragment.getFilterViewModel();
    }

    /**
     * Lets the selection listener close the popup through the private dismissPopup.
     */
    public static final void dismissPopupOf(SearchFilterFragment searchFilterFragment) {
        if (PatchProxy.proxy(new Object[]{searchFilterFragment}, null, changeQuickRedirect, true, 66011).isSupported) {
            return;
        }
        searchFilterFragment.dismissPopup();
    }

    /**
     * The host fragment returned here is the scope of filterViewModel.
     */
    public static final Fragment hostFragmentOf(SearchFilterFragment searchFilterFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchFilterFragment}, null, changeQuickRedirect, true, 66013);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return searchFilterFragment.getHostFragment();
    }
}
