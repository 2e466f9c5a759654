/*
 * Single entry point for the alive check: one shared LiveStatusApi, built when the class loads,
 * performs the request, and callers get its Observable.
 */
package com.ss.android.ugc.aweme.im.sdk.live;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.im.sdk.live.response.CheckAliveResponse;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

public final class LiveStatusService {
    
    public static ChangeQuickRedirect patchRedirect;
    
    public static final LiveStatusService INSTANCE = new LiveStatusService();
    
    /**
     * Built from the RetrofitFactory found through ServiceLocator; being static, one API instance
     * serves every call.
     */
    public static LiveStatusApi api = ServiceLocator.getInstance().getService(RetrofitFactory.class)
            .createBuilder("https://webcast.example/").build().create(LiveStatusApi.class);
    
    /**
     * Returns the Observable without subscribing; the caller chooses the scheduler and subscribes.
     */
    public final io.reactivex.Observable<CheckAliveResponse> checkAlive(String roomIds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{roomIds}, this, patchRedirect, false, 21132);
        if (result.isSupported) {
            return (io.reactivex.Observable) result.result;
        }
        return api.checkAlive(roomIds);
    }
}
