/*
 * Implements IShare by returning cached share settings and opening the share panel. show records
 * the scene and item in the static ShareState, lets the caller fill a new ShareParams through the
 * callback, stores those params and their requestCode, then sets scene, struct and showPanel on
 * the same object. It reports a "share" event to the security service and shows a SharePanelDialog
 * tagged "share". createISharebyMonsterPlugin returns the registered IShare service, or else one
 * shared ShareImpl created on first need.
 */
package com.ss.android.ugc.sicily.share.impl;

import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;
import com.ss.android.ugc.sicily.sec.api.SecServiceProxy;
import com.ss.android.ugc.sicily.share.api.IShare;
import com.ss.android.ugc.sicily.share.api.IShare.ShareParams;
import com.ss.android.ugc.sicily.share.api.ShareScene;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.share.impl.settings.ShareSettingsManager;
import com.ss.android.ugc.sicily.share.impl.ui.SharePanelDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareImpl implements IShare {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SicilyShareApiClient.ShareSettingsResponse getShareSetting() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66778);
        if (result.isSupported) {
            return (SicilyShareApiClient.ShareSettingsResponse) result.result;
        }
        return ShareSettingsManager.INSTANCE.getSettings();
    }

    public static IShare createISharebyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.getService(IShare.class, z);
        if (service != null) {
            return (IShare) service;
        }
        // The second null check inside the lock stops a thread that waited for the lock from
        // replacing an instance another thread just stored.
        if (ServiceLookup.cachedServiceAb == null) {
            synchronized (IShare.class) {
                if (ServiceLookup.cachedServiceAb == null) {
                    ServiceLookup.cachedServiceAb = new ShareImpl();
                }
            }
        }
        // The cast expects cachedServiceAb to hold a ShareImpl; any other object there would throw
        // ClassCastException.
        return (ShareImpl) ServiceLookup.cachedServiceAb;
    }

    @Override
    public void show(FragmentManager fragmentManager, ShareScene shareScene, ShareItem shareItem,
        Function1<? super ShareParams, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, shareScene, shareItem, callback}, this, changeQuickRedirect, false, 66779).isSupported) {
            return;
        }
        ShareState.INSTANCE.setShareEntity(shareScene);
        ShareState.INSTANCE.setShareHandler(shareItem);
        ShareParams shareParams = new ShareParams();
        // The callback runs before any field is read, so the requestCode it sets is the one stored
        // as the share status.
        callback.invoke(shareParams);
        // ShareState keeps this same object, so the changes made to it below are also visible
        // through ShareState.
        ShareState.INSTANCE.setShareRequest(shareParams);
        ShareState.INSTANCE.setShareStatus(shareParams.requestCode);
        shareParams.setScene(shareScene);
        // Only a SicilyShareItem carries a struct; any other item, or null, leaves struct null.
        SicilyShareItem sicilyShareItem = (SicilyShareItem) ((shareItem instanceof SicilyShareItem)
            ? shareItem : null);
        shareParams.struct = sicilyShareItem != null ? sicilyShareItem.sicilyStruct : null;
        // AND-ing with the login state keeps a false showPanel false and forces it false when no
        // user is logged in.
        shareParams.showPanel &= AccountProxy2.shared.isLogin();
        SecServiceProxy.instance.report("share");
        SharePanelDialog sharePanelDialog = new SharePanelDialog();
        sharePanelDialog.panelModel = shareItem;
        sharePanelDialog.session = shareScene;
        sharePanelDialog.show(fragmentManager, "share");
    }
}
