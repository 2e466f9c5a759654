// Stand-in for the Lynx adapter (the Lynx engine is not served): the Android context a custom element's
// view is made in.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextWrapper2 extends ContextWrapper {
    public ContextWrapper2(Context base) {
        super(base);
    }
}
