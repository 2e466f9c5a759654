// Stand-in for the Lynx engine (the Lynx renderer is not served): a node of a text element. It builds
// its text from its children: raw text is appended, nested text nodes add theirs, and each
// node records the span operations (b_2) that style its part.
package com.lynx.tasm.behavior.shadow.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.lynx.tasm.behavior.shadow.ShadowNode;

import java.util.List;

public class BaseTextShadowNode extends ShadowNode {
    /** A span to set on part of the built text. */
    public static class b_2 {
        public final int start;
        public final int end;
        public final Object span;

        public b_2(int start, int end, Object span) {
            this.start = start;
            this.end = end;
            this.span = span;
        }

        /** Sets the span on the text. */
        public void a(SpannableStringBuilder builder) {
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public TextAttributes n_3 = new TextAttributes();

    /** Appends a run of raw text. */
    public void a(SpannableStringBuilder builder, RawTextShadowNode raw) {
        builder.append(raw.a);
    }

    /** Appends the text of the children and records the spans of this node's part. */
    public void a(SpannableStringBuilder builder, List<b_2> operations) {
        int start = builder.length();
        for (int i = 0; i < getChildCount(); i++) {
            ShadowNode child = getChildAt(i);
            if (child instanceof RawTextShadowNode) {
                a(builder, (RawTextShadowNode) child);
            } else if (child instanceof BaseTextShadowNode) {
                ((BaseTextShadowNode) child).a(builder, operations);
            }
        }
        if (!Float.isNaN(n_3.k) && builder.length() > start) {
            operations.add(new b_2(start, builder.length(), new AbsoluteSizeSpan((int) n_3.k)));
        }
    }
}
