/*
 * Lets the LuckyDog SDK add the app's common request parameters to a string. resolveString passes
 * the string and flag unchanged to ApplogDelegate.addCommonParams and returns its result, unless
 * the patch proxy answers first.
 */
package com.ss.android.ugc.sicily.lucky.luckydog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ug.sdk.luckydog.api.service.StringResolver;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;

import kotlin.Metadata;

@Metadata
public final class CommonParamsProvider implements StringResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String resolveString(String str, boolean flag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 53477);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ApplogDelegate.INSTANCE.addCommonParams(str, flag);
    }
}
