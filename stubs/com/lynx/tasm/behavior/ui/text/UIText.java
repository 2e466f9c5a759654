// Stand-in for the Lynx engine (the Lynx renderer is not served): the text element of a page; a builds
// its view.
package com.lynx.tasm.behavior.ui.text;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.ui.LynxUI;

public class UIText extends LynxUI<View> {
    public UIText(Context context) {
        super(context);
    }

    public AndroidText a(Context context) {
        return new AndroidText(context);
    }

    @Override
    public View createView(Context context) {
        return a(context);
    }
}
