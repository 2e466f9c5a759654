// Stand-in for the Lynx engine (the Lynx renderer is not served): the Android view of a text element,
// which shows the text the engine laid out.
package com.lynx.tasm.behavior.ui.text;

import android.content.Context;
import android.widget.TextView;

public class AndroidText extends TextView {
    public AndroidText(Context context) {
        super(context);
    }
}
