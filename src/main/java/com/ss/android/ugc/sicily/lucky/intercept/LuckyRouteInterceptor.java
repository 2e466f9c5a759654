/*
 * Router interceptor that hands lucky-dog schema URLs to LuckyDogFacade. matchInterceptRules
 * decides from the intent's URL whether this interceptor applies, and onInterceptRoute then opens
 * that same URL through the facade and reports the route as intercepted.
 */
package com.ss.android.ugc.sicily.lucky.intercept;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.RouteIntent;
import com.bytedance.router.interceptor.IInterceptor;
import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;

import kotlin.Metadata;

@Metadata
public final class LuckyRouteInterceptor implements IInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 触发路由拦截规则
     */
    @Override
    public boolean matchInterceptRules(RouteIntent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 53479);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null intent sends a null URL to the facade check instead of failing here.
        return LuckyDogFacade.isLuckyDogSchema2(intent != null ? intent.getUrl() : null);
    }

    /**
     * 完成路由拦截处理
     */
    @Override
    public boolean onInterceptRoute(Context context, RouteIntent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 53478);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        LuckyDogFacade.openSchema2(context, intent != null ? intent.getUrl() : null);
        // True is returned unconditionally once openSchema2 returns, whatever the URL was.
        return true;
    }
}
