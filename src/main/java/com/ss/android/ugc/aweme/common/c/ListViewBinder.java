/*
 * Routes the state of a BaseListPresenter to a ListView according to the presenter's mode.
 * updateView shows the loading indicator, handleSuccess shows data or the empty state, and
 * handleError shows the matching error. Every step reads model.mode, which the presenter's
 * sendRequest sets before the load starts. So sendRequest(4) on an empty list is reported as a
 * first load: showRefreshing, then showEmpty or showRefreshData. Each dispatch does nothing while
 * model or view is null, and detach clears the presenter's host field.
 */
package com.ss.android.ugc.aweme.common.c;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.AsyncRequest;

/**
 * A bridge passing the load events of a list presenter to a list view, according to the load mode
 */
public class ListViewBinder<T extends BaseListPresenter> extends AsyncRequest<T, ListView> implements BindableListView {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Drops the bound presenter's host reference; with no model there is nothing to clear.
     */
    private void unbindBridge() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4159).isSupported) {
            return;
        }
        if (model != null) {
            model.host = null;
        }
    }

    /**
     * The superclass detach runs first, and the presenter's host is cleared only after it.
     */
    @Override
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4162).isSupported) {
            return;
        }
        super.detach();
        unbindBridge();
    }

    @Override
    public void updateView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4158).isSupported) {
            return;
        }
        if (model == null || view == null) {
            return;
        }
        // Modes other than 1, 4 and 2, such as 6, show no loading indicator.
        switch (model.mode) {
            //first loading
            case 1:
                view.showRefreshing();
                break;

            //loading more
            case 4:
                view.showLoadingMore();
                break;

            //page loading
            case 2:
                view.showLoadingFooter();
                break;
        }
    }

    @Override
    public void handleSuccess() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4164).isSupported) {
            return;
        }
        if (model == null || view == null) {
            return;
        }
        // Mode 6 is handled here like mode 4, although updateView and handleError have no case for
        // it.
        switch (model.mode) {
            case 1:
                // A first load that returns no items shows the empty state instead of an empty
                // list; the check reads the presenter's current items.
                if (model.isListEmpty()) {
                    view.showEmpty();
                } else {
                    view.showRefreshData(model.getItems2(), model.hasMore());
                }
                break;

            case 4:
            case 6:
                // Loading more is offered only while the presenter is not refreshing, so hasMore
                // true with refreshing true passes false.
                view.showLoadMoreData(model.getItems2(),
                        model.hasMore() && !model.refreshing);
                break;

            case 2:
                // Here hasMore is model.hasMore() and !refreshing.
                view.showPageData(model.getItems2(), model.hasMore() && !model.refreshing);
                break;
        }
    }

    @Override
    public void handleError(Exception e) {
        if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 4160).isSupported) {
            return;
        }
        //ignore if presenter not exist / or view not available
        if (model == null || view == null) {
            return;
        }
        //dispatch according to request mode
        switch (model.mode) {
            case 1:
                view.showRefreshError(e);
                break;

            case 4:
                view.showLoadMoreError(e);
                break;
            case 2:
                view.showPageError(e);
                break;
            // Any other mode, including 6, leaves the error unshown.
            default:
                break;
        }
    }
}
