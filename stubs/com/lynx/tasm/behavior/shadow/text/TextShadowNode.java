// Stand-in for the Lynx engine (the Lynx renderer is not served): the root node of a text element; it
// keeps the built text (r). a() tells whether the node builds its text itself rather than
// taking it from its parent.
package com.lynx.tasm.behavior.shadow.text;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

public class TextShadowNode extends BaseTextShadowNode {
    public CharSequence r;

    public boolean a() {
        return false;
    }

    /** Builds the text of the element and applies its spans. */
    public CharSequence buildText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<b_2> operations = new ArrayList<>();
        a(builder, operations);
        for (int i = operations.size() - 1; i >= 0; i--) {
            operations.get(i).a(builder);
        }
        r = builder;
        return r;
    }
}
