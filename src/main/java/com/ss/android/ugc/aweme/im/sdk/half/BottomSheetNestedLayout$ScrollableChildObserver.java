/*
 * Delegate behind the layout's "touching the scrolling child" boolean. Whenever that flag flips,
 * it recomputes whether the scrolling child's content fits inside its viewport, and stores the
 * answer on the layout for the nested pre-scroll code to read.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

@Metadata
public final class BottomSheetNestedLayout$ScrollableChildObserver extends ObservableProperty {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored from the constructor's first argument; afterChange does not read it.
     */
    public final Object capturedValue;
    public final BottomSheetNestedLayout layout;

    /**
     * The layout constructor passes false for both values, so the flag starts false.
     */
    public BottomSheetNestedLayout$ScrollableChildObserver(Object capturedValue, Object initialValue, BottomSheetNestedLayout layout) {
        super(initialValue);
        this.capturedValue = capturedValue;
        this.layout = layout;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Object[] objArr = {property, oldValue, newValue};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 20821).isSupported) {
            return;
        }
        // XOR of the two flags: the recomputation runs only on a real change, not when the same
        // value is set again. Both values must be non-null Booleans, or unboxing fails.
        if ((Boolean) newValue ^ (Boolean) oldValue) {
            BottomSheetNestedLayout bottomSheetNestedLayout = this.layout;
            // Content fits when the visible extent is at least the total scroll range. For
            // example, extent 800 and range 600 gives true, and the child cannot scroll. While it
            // is true, pre-scroll moves the sheet without consuming the child's scroll.
            bottomSheetNestedLayout.childContentFits = BottomSheetNestedLayout.accessScrollingChild(bottomSheetNestedLayout).computeVerticalScrollExtent()
                    >= BottomSheetNestedLayout.accessScrollingChild(this.layout).computeVerticalScrollRange();
        }
    }
}
