/*
 * Looks up the ViewConfiguration for the context the layout was built with. The touch slop and the
 * minimum and maximum fling velocity providers all read their scaled values from it through the
 * layout's lazy field.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.content.Context;
import android.view.ViewConfiguration;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BottomSheetNestedLayout$ViewConfigurationFactory extends Lambda<ViewConfiguration> implements Function0<ViewConfiguration> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from the layout's constructor, so later lookups use the same context the layout was
     * inflated with.
     */
    public final Context capturedContext;

    public BottomSheetNestedLayout$ViewConfigurationFactory(Context context) {
        super(0);
        this.capturedContext = context;
    }

    @Override
    public final ViewConfiguration invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20842);
        if (result.isSupported) {
            return (ViewConfiguration) result.result;
        }
        // ViewConfiguration.get returns values scaled for the display metrics of this context.
        return ViewConfiguration.get(this.capturedContext);
    }
}
