/*
 * Maps an integer experiment variant to a color resource id for two divider styles. The variant is
 * read once through a lazily computed value. Each getter first calls PatchProxy and returns its
 * result when it reports isSupported. Otherwise the getter goes through getVariant, whose first
 * call runs DividerColorConfigProvider and caches the number for later calls.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class DividerColorConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DividerColorConfig INSTANCE = new DividerColorConfig();
    /**
     * Kotlin lazy in its default synchronized mode runs the provider on the first getValue and
     * reuses the boxed Integer it returns after that.
     */
    public static final Lazy lazyValue = LazyKt.lazy(DividerColorConfigProvider.INSTANCE);

    private final int getVariant() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10682);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) lazyValue.getValue()).intValue();
    }

    // Returns a color resource id picked by the experiment variant.
    public final int getDefaultDividerColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10684);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int variant = getVariant();
        // Variants 1, 2 and 3 map to fixed colors, and any other value, such as 0 or 7, falls
        // through to divider_default.
        return variant == 1 ? R.color.divider_light : variant == 2 ? R.color.divider_line : variant != 3 ? R.color.divider_default : R.color.page_background;
    }

    // Returns a color resource id picked by the experiment variant.
    public final int getAltDividerColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10683);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int variant = getVariant();
        // The table matches getDefaultDividerColor except for the fallback: any variant other than
        // 1, 2 or 3 gives divider_line here, so variant 0 and variant 2 produce the same color.
        return variant == 1 ? R.color.divider_light : variant == 2 ? R.color.divider_line : variant != 3 ? R.color.divider_line : R.color.page_background;
    }
}
