/*
 * Singleton IShare that forwards getShareSetting and show unchanged to a delegate. The delegate
 * comes from ShareImpl.createISharebyMonsterPlugin(false). Apart from the PatchProxy check each
 * method runs first, no logic of its own sits between callers and that implementation. Callers
 * that use INSTANCE therefore all reach the same delegate object.
 */
package com.ss.android.ugc.sicily.share.api;

import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.impl.ShareImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareFacade implements IShare {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareFacade INSTANCE = new ShareFacade();
    /**
     * Built by the constructor, so INSTANCE's delegate is created when the class is first
     * initialised.
     */
    public final IShare delegate = ShareImpl.createISharebyMonsterPlugin(false);

    @Override
    public SicilyShareApiClient.ShareSettingsResponse getShareSetting() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66735);
        return proxy.isSupported ? (SicilyShareApiClient.ShareSettingsResponse) proxy.result : delegate.getShareSetting();
    }

    @Override
    public void show(FragmentManager fragmentManager, ShareScene shareScene, ShareItem shareItem, Function1<? super IShare.ShareParams, Unit> configure) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, shareScene, shareItem, configure}, this, changeQuickRedirect, false, 66736).isSupported) {
            return;
        }
        delegate.show(fragmentManager, shareScene, shareItem, configure);
    }
}
