/*
 * Colors chosen character ranges of a string for display. highlight hands off to highlightRange
 * with offset 0. highlightRange resolves the color resource once, then applies one
 * ForegroundColorSpan per position through setColorSpan, which drops any range that does not fit
 * the text. Each position's end is inclusive, so one is added to get the span's exclusive end.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.discover.model.PositionInfo;

import java.util.Collection;
import java.util.List;

public class HighlightUtils {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Treats null the same as empty, so callers need only one check.
     */
    public static <T> boolean isCollectionEmpty(Collection<T> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, null, quickRedirect, true, 57483);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return collection == null || collection.isEmpty();
    }

    public static SpannableString highlight(Context context, String text, List<PositionInfo> highlightPositionList, int colorRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, highlightPositionList, new Integer(colorRes)}, null, quickRedirect, true, 57485);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        return highlightRange(context, text, highlightPositionList, 0, colorRes);
    }

    /**
     * 设置颜色
     *
     * @param colorRes 颜色 resource id
     */
    public static SpannableString highlightRange(Context context, String text, List<PositionInfo> positionInfoList, int offset, int colorRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, text, positionInfoList, new Integer(offset), new Integer(colorRes)}, null, quickRedirect, true, 57482);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        // Null text becomes an empty string so a SpannableString can still be built and returned.
        String nullCheckedText = text == null ? "" : text;
        // Without a context, text or positions, the text comes back with no color applied.
        if (context == null || TextUtils.isEmpty(nullCheckedText) || isCollectionEmpty(positionInfoList)) {
            return new SpannableString(nullCheckedText);
        }
        // The color is resolved once, before the loop, and shared by every span.
        int highlightColor = androidx.core.content.ContextCompat.getColor(context, colorRes);
        SpannableString result = new SpannableString(nullCheckedText);
        for (PositionInfo positionInfo : positionInfoList) {
            if (positionInfo != null) {
                // Positions are inclusive at both ends and shifted by offset. For example, begin
                // 2, end 4 and offset 3 give a span from 5 to 8, coloring characters 5 to 7. Null
                // entries are skipped, and because the same SpannableString is returned, the spans
                // add up on it.
                result = setColorSpan(result, positionInfo.getBegin() + offset, positionInfo.getEnd() + 1 + offset, highlightColor);
            }
        }
        return result;
    }

    public static SpannableString setColorSpan(SpannableString spannable, int from, int to, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{spannable, new Integer(from), new Integer(to), new Integer(color)}, null, quickRedirect, true, 57484);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // A negative start is raised to 0 but the end is not changed: from -2 and to 3 color
        // characters 0 to 2, while an end past the length drops the whole span.
        int finalFrom = Math.max(0, from);
        if (!TextUtils.isEmpty(spannable) && finalFrom <= to && finalFrom < spannable.length() && to <= spannable.length()) {
            // With INCLUSIVE_EXCLUSIVE, text inserted later at the span's start takes the color,
            // but text inserted at its end does not.
            spannable.setSpan(new ForegroundColorSpan(color), finalFrom, to, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
