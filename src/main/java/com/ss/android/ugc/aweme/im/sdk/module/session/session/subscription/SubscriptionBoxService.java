/*
 * Thin wrapper that forwards each subscription box call to one SubscriptionBoxApi built from
 * RetrofitFactory2 through ServiceLocator. Each method first offers the call to PatchProxy and
 * returns its result when supported. Otherwise it returns the API's Observable without
 * subscribing, so the caller picks the thread and starts the request. deleteCard is the only
 * method that reshapes an argument before sending it.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.config.ApiHosts;

import imsaas.com.ss.android.ugc.aweme.framework.services.RetrofitFactory2;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class SubscriptionBoxService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SubscriptionBoxService INSTANCE = new SubscriptionBoxService();
    /**
     * Built once when the class loads, against ApiHosts.API_HOST, and shared by all
     * methods.
     */
    public static final SubscriptionBoxApi api = ServiceLocator.get().getService(RetrofitFactory2.class)
            .create(ApiHosts.API_HOST).create(SubscriptionBoxApi.class);

    /**
     * Nothing is sent here; the request belongs to whoever subscribes to the returned Observable.
     */
    public final Observable<BaseResponse> deleteBox() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22903);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.deleteBox();
    }

    public final Observable<BaseResponse> deleteCard(long cardId) {
        // The long is boxed because PatchProxy takes an Object array; the other wrappers box their
        // primitives the same way.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(cardId)}, this, changeQuickRedirect, false, 22905);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Card ids are sent as a list string, e.g. "[123]"
        return api.deleteCard(CollectionsKt.listOf(cardId).toString());
    }

    /**
     * All five arguments pass through unchanged, including null hints.
     */
    public final Observable<SubscriptionFeed> getSubscriptionList(long cursor, int reqType, int limit, Long hintCardId, Long hintReceiveTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(cursor), new Integer(reqType), new Integer(limit), hintCardId, hintReceiveTime},
                this, changeQuickRedirect, false, 22902);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.getSubscriptionList(cursor, reqType, limit, hintCardId, hintReceiveTime);
    }

    public final Observable<BaseResponse> setMute(boolean mute) {
        // PatchProxy receives the boolean as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(mute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                22904);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.setMute(mute);
    }
}
