/*
 * Caches the integer channel mode that AbTypeFlags uses either to force its type two, three and
 * four flags or to defer them to the style. ChannelModeLoader loads the value on the first
 * getChannelMode call, and later calls reuse it.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class ChannelModeHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ChannelModeHolder instance;
    public static final Lazy lazyValue;

    static {
        ChannelModeHolder channelModeHolder = new ChannelModeHolder();
        instance = channelModeHolder;
        lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, ChannelModeLoader.INSTANCE);
    }

    public final int getChannelMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33472);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The lazy here is unsynchronized (NONE), so concurrent first reads can each run the
        // loader.
        return ((Number) lazyValue.getValue()).intValue();
    }
}
