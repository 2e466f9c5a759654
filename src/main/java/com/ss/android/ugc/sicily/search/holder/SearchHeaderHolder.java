/*
 * Defines a list view item for the search header. createView inflates the item_search_header
 * layout, and createPresenter supplies a SearchHintFragment to drive that view. Each
 * PatchProxy.proxy call can replace the result of its method when it reports isSupported.
 */
package com.ss.android.ugc.sicily.search.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.fragment.SearchHintFragment;

import kotlin.Metadata;

@Metadata
public final class SearchHeaderHolder extends ViewItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66271);
        if (result.isSupported) {
            return (ViewPresenter) result.result;
        }
        // Each call builds a new presenter; none is cached or reused.
        return new SearchHintFragment();
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, 66272);
        if (result.isSupported) {
            return (View) result.result;
        }
        // With attachToRoot false, the parent only supplies layout params. The view comes back
        // unattached, so the caller must add it to the hierarchy.
        return LayoutInflater.from(context).inflate(R.layout.item_search_header, viewGroup, false);
    }

    public SearchHeaderHolder() {
        super(0, null, 3, null);
    }
}
