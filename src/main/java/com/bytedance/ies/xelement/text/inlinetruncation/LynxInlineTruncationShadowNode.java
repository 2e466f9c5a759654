/*
 * Text node that builds its whole text into a private builder instead of the one passed in. The
 * parent's method fills a fresh builder and operation list, and the operations are applied from
 * last to first. The result is stored in r, and the caller's builder and list are left unchanged.
 */
package com.bytedance.ies.xelement.text.inlinetruncation;

import android.text.SpannableStringBuilder;

import com.lynx.tasm.behavior.shadow.text.BaseTextShadowNode;
import com.lynx.tasm.behavior.shadow.text.TextShadowNode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class LynxInlineTruncationShadowNode extends TextShadowNode {
    @Override
    public void a(SpannableStringBuilder spannableStringBuilder, List<BaseTextShadowNode.b_2> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ArrayList<BaseTextShadowNode.b_2> operations = new ArrayList<>();
        super.a(builder, operations);
        int size = operations.size();
        // Apply the collected operations in reverse order to the truncation's own builder
        while (--size >= 0) {
            operations.get(size).a(builder);
        }
        r = builder;
    }

    @Override
    public boolean a() {
        return true;
    }
}
