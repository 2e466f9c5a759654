// Stand-in for the Lynx engine (the Lynx renderer is not served): the layout of a text: whether it was
// cut short (a) and its Android text layout (b).
package com.lynx.tasm.behavior.shadow.text;

import android.text.Layout;

public class q {
    public final boolean a;
    public final Layout b;

    public q(boolean clamped, Layout layout) {
        this.a = clamped;
        this.b = layout;
    }
}
