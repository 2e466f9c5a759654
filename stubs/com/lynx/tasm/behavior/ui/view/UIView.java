// Stand-in for the Lynx engine (the Lynx renderer is not served): the plain view element of a page.
package com.lynx.tasm.behavior.ui.view;

import android.content.Context;

public class UIView extends UISimpleView<a_2> {
    public UIView(Context context) {
        super(context);
    }

    @Override
    public a_2 createView(Context context) {
        return new a_2(context);
    }
}
