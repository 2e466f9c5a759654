/*
 * Inline text node that appends each raw text child to the span builder, trimmed through
 * LynxTextShadowNode unless noTrim is set. In bracket mode the text first goes through
 * InlineImageHelper.createImageSpannable, so resolvable bracketed tokens become image spans.
 */
package com.bytedance.ies.xelement.text.inlinetext;

import android.text.SpannableStringBuilder;

import com.bytedance.ies.xelement.text.imagespan.InlineImageHelper;
import com.bytedance.ies.xelement.text.text.LynxTextShadowNode;
import com.lynx.tasm.behavior.m;
import com.lynx.tasm.behavior.shadow.g;
import com.lynx.tasm.behavior.shadow.text.InlineTextShadowNode;
import com.lynx.tasm.behavior.shadow.text.RawTextShadowNode;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LynxInlineTextShadowNode extends InlineTextShadowNode {
    public static final Companion companion = new Companion(null);

    /**
     * Only the exact value "bracket" turns on image replacement; any other value appends plain
     * text.
     */
    public String mode = "none";
    public boolean noTrim;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker jVar) {
            this();
        }
    }

    public final void setMode(String str) {
        mode = str;
    }

    /**
     * The annotation binds the no-trim property to this setter.
     */
    @m(a = "no-trim", f = true)
    public final void setNoTrim(boolean z) {
        this.noTrim = z;
        e();
    }

    @Override
    public void a(SpannableStringBuilder spannableStringBuilder, RawTextShadowNode rawTextShadowNode) {
        String text = rawTextShadowNode.a;
        if (!noTrim) {
            text = LynxTextShadowNode.companion.trimText(text);
        }
        // Image height is 40 when g.a(n_3.k) is true; otherwise it is n_3.k truncated to an int.
        if (Intrinsics.areEqual((Object) mode, (Object) "bracket")) {
            spannableStringBuilder.append(InlineImageHelper.instance.createImageSpannable(i(), text, g.a(n_3.k) ? 40 : (int) n_3.k));
        } else {
            spannableStringBuilder.append(text);
        }
    }
}
