// Stand-in for the Lynx engine (the Lynx renderer is not served): an element drawn straight onto its
// parent's view, with no Android view of its own.
package com.lynx.tasm.behavior.ui;

import android.content.Context;
import android.graphics.Canvas;

public abstract class LynxFlattenUI extends LynxBaseUI {
    public LynxFlattenUI(Context context) {
        super(context);
    }

    /** Draws the element onto its parent's canvas. */
    public abstract void onDraw(Canvas canvas);
}
