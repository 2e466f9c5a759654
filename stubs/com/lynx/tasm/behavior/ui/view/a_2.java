// Stand-in for the Lynx engine (the Lynx renderer is not served): the Android view of a plain
// container element: a frame that lays out nothing itself, since the engine places its children.
package com.lynx.tasm.behavior.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public a_2(Context context) {
        super(context);
    }
}
