/*
 * Supplies the value for ImBooleanSetting's lazy: invoke boxes the result of loadValue, and
 * loadValue turns the integer stored in AbSettingsManager under the ImBooleanSetting class key
 * into a boolean.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImBooleanSettingLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImBooleanSettingLoader INSTANCE = new ImBooleanSettingLoader();
    
    public ImBooleanSettingLoader() {
        // Arity 0 matches Function0, since the lazy calls invoke with no arguments.
        super(0);
    }
    
    @Override
    public Object invoke() {
        return loadValue();
    }
    
    public final boolean loadValue() {
        // PatchProxy is asked first; when its result has isSupported set, that result replaces the
        // lookup below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10428);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean enabled;
            // Only exactly 1 counts as enabled; 0, 2 or any negative value all yield false.
            if (AbSettingsManager.getInstance().getIntValue(ImBooleanSetting.class) == 1) {
                enabled = true;
            } else {
                enabled = false;
            }
            return enabled;
        }
    }
}
