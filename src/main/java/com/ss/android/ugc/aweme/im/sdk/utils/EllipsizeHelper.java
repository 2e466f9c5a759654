/*
 * Fits a spannable text into a line budget at a given pixel width while keeping a fixed-length
 * tail visible. Line breaks are measured with a DynamicLayout built from the caller's paint and
 * width. When the text needs too many lines, the last allowed line is cut so that "...", the tail
 * and reservedWidth pixels still fit. When the text fits, it is returned unchanged. If requested,
 * it is rewrapped instead, so the tail does not sit alone on the last line.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class EllipsizeHelper {
    public static ChangeQuickRedirect redirect;
    public static final EllipsizeHelper INSTANCE = new EllipsizeHelper();

    public static final SpannableStringBuilder ellipsize(SpannableStringBuilder spannableStringBuilder, TextPaint textPaint, int width, int maxLines, int suffixLength, int reservedWidth) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spannableStringBuilder, textPaint, Integer.valueOf(width), Integer.valueOf(maxLines), Integer.valueOf(suffixLength), Integer.valueOf(reservedWidth)}, null, redirect, true, 29796);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        // Passing skipLineBreak as true means text that already fits always comes back as the same
        // instance.
        return ellipsizeByLines(spannableStringBuilder, textPaint, width, maxLines, suffixLength, reservedWidth, true);
    }

    // Cuts the text to maxLines, keeping the last suffixLength characters after "..."
    public static final SpannableStringBuilder ellipsizeByLines(SpannableStringBuilder spannableStringBuilder, TextPaint textPaint, int width, int maxLines, int suffixLength, int reservedWidth, boolean skipLineBreak) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spannableStringBuilder, textPaint, Integer.valueOf(width), Integer.valueOf(maxLines), Integer.valueOf(suffixLength), Integer.valueOf(reservedWidth), Byte.valueOf(skipLineBreak ? (byte) 1 : 0)}, null, redirect, true, 29795);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        // Spacing multiplier 1, extra spacing 0 and includePad true give plain single-spaced lines
        // for the line count.
        DynamicLayout dynamicLayout = new DynamicLayout(spannableStringBuilder, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        if (dynamicLayout.getLineCount() <= maxLines) {
            // The text fits: unless rewrapping is wanted and the text has more than suffixLength
            // characters, it is returned as is.
            if (skipLineBreak || spannableStringBuilder.length() - 1 < suffixLength) {
                return spannableStringBuilder;
            }
            // Rewrap only when the last line starts exactly at the tail, that is, when the tail
            // alone wrapped. For example, length 20, suffixLength 4 and a last line starting at 16
            // give chars 0 to 14, a newline, then chars 15 to 19, so one more character joins the
            // tail on its own line.
            if (dynamicLayout.getLineStart(dynamicLayout.getLineCount() - 1) != spannableStringBuilder.length() - suffixLength) {
                return spannableStringBuilder;
            }
            CharSequence subSequence = spannableStringBuilder.subSequence(spannableStringBuilder.length() - suffixLength - 1, spannableStringBuilder.length());
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilder.subSequence(0, spannableStringBuilder.length() - suffixLength - 1));
            spannableStringBuilder2.append("\n");
            spannableStringBuilder2.append(subSequence);
            return spannableStringBuilder2;
        }
        // Pixel budget left on the last allowed line after "..." and reservedWidth; for example,
        // width 300, "..." at 30 px and reservedWidth 20 leave 250.
        float measureText = width - (textPaint.measureText("...") + reservedWidth);
        int lineStart = dynamicLayout.getLineStart(maxLines - 1);
        int length = spannableStringBuilder.length() - suffixLength;
        // Adds characters one at a time from the start of line maxLines. It stops at a newline, at
        // the start of the tail, or when the budget reaches zero, and the character that uses up
        // the budget is left out. With 250 px and 10 px characters, 24 fit, since the 25th brings
        // the budget to 0.
        while (lineStart < length) {
            if ('\n' == spannableStringBuilder.charAt(lineStart)) {
                break;
            }
            int next = lineStart + 1;
            measureText -= textPaint.measureText(spannableStringBuilder, lineStart, next);
            if (measureText <= 0) {
                break;
            }
            lineStart = next;
        }
        // The result is everything before lineStart, then "...", then the last suffixLength
        // characters; earlier lines are kept whole.
        CharSequence subSequence2 = spannableStringBuilder.subSequence(spannableStringBuilder.length() - suffixLength, spannableStringBuilder.length());
        SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder(spannableStringBuilder.subSequence(0, lineStart));
        spannableStringBuilder3.append("...");
        spannableStringBuilder3.append(subSequence2);
        return spannableStringBuilder3;
    }
}
