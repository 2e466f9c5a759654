// Stand-in for the Lynx adapter (the Lynx engine is not served): the layout of a text: whether it was
// cut short and its Android text layout.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

import android.text.Layout;

public class LayoutWrapper {
    public final boolean clamped;
    public final Layout layout;

    public LayoutWrapper(boolean clamped, Layout layout) {
        this.clamped = clamped;
        this.layout = layout;
    }
}
