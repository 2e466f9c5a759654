/*
 * Supplies the style value cached in AbTypeFlags.lazyValue. invoke boxes loadValue, which goes
 * through AbTypeFlags.getStyleType to the settings entry keyed by AbTypeFlags. It runs during
 * AbTypeFlags static initialization, on the same thread, when the first flag expression reads the
 * lazy value.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AbTypeLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AbTypeLoader INSTANCE = new AbTypeLoader();

    public AbTypeLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(loadValue());
    }

    public final int loadValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33462);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return AbTypeFlags.getStyleType();
    }
}
