// Stand-in for the Lynx engine (the Lynx renderer is not served): an element drawn by a container view.
package com.lynx.tasm.behavior.ui.view;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.ui.UIGroup;

public abstract class UISimpleView<T extends View> extends UIGroup<T> {
    public UISimpleView(Context context) {
        super(context);
    }
}
