/*
 * Text UI element whose native view is a plain AndroidText; everything else is inherited from
 * UIText.
 */
package com.bytedance.ies.xelement.text.text;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.ui.text.AndroidText;
import com.lynx.tasm.behavior.ui.text.UIText;

import kotlin.Metadata;

@Metadata
public final class LynxTextUI extends UIText {
    public LynxTextUI(j context) {
        super(context);
    }

    @Override
    public AndroidText a(Context context) {
        return new AndroidText(context);
    }

    @Override
    public View createView(Context context) {
        // createView delegates to a(context), so changing a also changes the created view.
        return a(context);
    }
}
