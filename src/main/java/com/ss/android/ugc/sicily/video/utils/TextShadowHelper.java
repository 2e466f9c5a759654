/*
 * Provides two text helpers: one gives a TextView a faint drop shadow sized in dp, the other
 * strips spaces, tabs and newlines from both ends of a CharSequence while keeping its spans. Each
 * method first asks PatchProxy and, when it reports support, skips its own body.
 */
package com.ss.android.ugc.sicily.video.utils;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;

@Metadata
public final class TextShadowHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * textView must not be null, since it is dereferenced without a check.
     */
    public static final void applyTextShadow(final TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 69249).isSupported) {
            return;
        }
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The same 1 dp value, converted to pixels for this view's display, serves as blur radius
        // and as downward offset, with no horizontal offset.
        float shadowRadius = ViewUtilsKt.dpToPx(textView.getContext(), 1);
        textView.setShadowLayer(shadowRadius, 0, shadowRadius, ViewUtilsKt.argb(0f, 0f, 0f, 0.15f));
    }

    public static final CharSequence trimWhitespace(final CharSequence sequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sequence}, null, changeQuickRedirect, true, 69250);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        // Works on a copy, so the input is left as is and its spans survive; only space, tab and
        // newline are trimmed. Example: "  ab \n" loses two leading chars to give "ab \n", then
        // endIndex walks from 3 down to 1 and the tail is cut to "ab".
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        int startIndex = 0;
        while(startIndex < builder.length()){
            char currentChar = builder.charAt(startIndex);
            if (currentChar == '\n' || currentChar == '\t' || currentChar == ' '){
                ++startIndex;
            }else{
                break;
            }
        }
        if (startIndex>0){
            builder.replace(0, startIndex, "");
        }
        int endIndex = builder.length() - 1;
        while(endIndex>=0){
            char currentChar = builder.charAt(endIndex);
            if (currentChar == '\n' || currentChar == '\t' || currentChar == ' '){
                --endIndex;
            }else{
                break;
            }
        }
        // For all-whitespace input the builder is already empty here, endIndex is -1, and this
        // replace(0, 0) changes nothing, so an empty builder is returned.
        builder.replace(endIndex + 1, builder.length(), "");
        return builder;
    }
}
