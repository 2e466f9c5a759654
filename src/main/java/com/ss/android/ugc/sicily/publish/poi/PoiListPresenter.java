/*
 * Extends the generic list presenter for POI search so that a new load can cancel the search still
 * in flight.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.baseui.ListPresenter;

public class PoiListPresenter extends ListPresenter<PoiSearchPresenter> {

    public static ChangeQuickRedirect changeRedirect;


    public String getPoiId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63474);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return loader.keywordBackup;
        }
    }


    @Override
    public boolean load(Object... args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeRedirect, false, 63475);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The second argument is read only when one is given, and it must be a PoiSearchParams or
        // the cast throws. If it asks to force-finish the last request, the pending search is
        // cancelled before the base class starts the new load.
        if (args.length > 1) {
            if (((PoiSearchParams) args[1]).getForceFinishLastRequest()) {
                loader.cancelSearch();
            }
        }
        return super.load( args);
    }
}
