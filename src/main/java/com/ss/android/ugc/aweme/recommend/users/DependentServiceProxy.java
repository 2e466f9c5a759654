/*
 * Forwards each IRecommendUsersDependentService call to the implementation that ServiceLocator
 * returns for that interface, reached through the shared INSTANCE. Before forwarding, each method
 * asks PatchProxy first. When PatchProxy reports the call supported, a method with a return value
 * returns the proxy's result instead, unboxed for primitives, and a void method returns without
 * calling through. The target is looked up once, when INSTANCE is built at class initialization.
 */
package com.ss.android.ugc.aweme.recommend.users;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.profile.callback.Callback2;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;

@Metadata
public final class DependentServiceProxy implements IRecommendUsersDependentService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DependentServiceProxy INSTANCE = new DependentServiceProxy();
    /**
     * Looked up in the field initializer and kept for the life of the object.
     */
    public final IRecommendUsersDependentService service =
            ServiceLocator.getInstance().getService(IRecommendUsersDependentService.class);

    @Override
    public boolean canRecommendUserDialogShowByColdBoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36624);
        if (result.isSupported) {
            // The proxy result is an Object; a supported result here must be a non-null Boolean,
            // or the cast or the unboxing throws.
            return ((Boolean) result.result).booleanValue();
        }
        return service.canRecommendUserDialogShowByColdBoot();
    }

    @Override
    public Callback2 contactUtilService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36629);
        if (result.isSupported) {
            return (Callback2) result.result;
        }
        return service.contactUtilService();
    }

    @Override
    public int familiarRecommendUserManagerInFeedOrder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36628);
        if (result.isSupported) {
            // Same unboxing rule as above, with Integer.
            return ((Integer) result.result).intValue();
        }
        return service.familiarRecommendUserManagerInFeedOrder();
    }

    @Override
    public void sendFollowUserEvent(String str) {
        // Void methods only read isSupported and skip the forward, since there is no result to
        // return.
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 36627).isSupported) {
            return;
        }
        service.sendFollowUserEvent(str);
    }

    @Override
    public void sendFollowUserEvent(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 36625).isSupported) {
            return;
        }
        service.sendFollowUserEvent(str, str2);
    }

    @Override
    public boolean shouldDisplayRemarkEditView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36626);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return service.shouldDisplayRemarkEditView();
    }
}
