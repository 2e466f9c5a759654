/*
 * Fetches the spans of one type that overlap a range of a Spanned and returns them ordered by
 * their start offset in the text. A null Spanned, or a null result from getSpans, yields null
 * rather than an empty array. The comparator reads offsets from the same Spanned that the spans
 * came from.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext.spans;

import android.text.Spanned;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Arrays;
import java.util.Comparator;

import kotlin.Metadata;

@Metadata
public final class SpanUtilsKt {
    public static ChangeQuickRedirect quickRedirect;

    public static final <T> T[] getSortedSpans(Spanned spanned, int i, int i2, Class<T> cls) {
        T[] spans;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{spanned, Integer.valueOf(i), Integer.valueOf(i2), cls}, null, quickRedirect, true, 30278);
        if (proxyResult.isSupported) {
            return (T[]) ((Object[]) proxyResult.result);
        }
        if (spanned == null || (spans = spanned.getSpans(i, i2, cls)) == null) {
            return null;
        }
        // Order the spans by their start position in the text
        Arrays.sort(spans, new Comparator<T>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public int compare(T t, T t2) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t, t2}, this, quickRedirect, false, 30275);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
                if (t == null || t2 == null) {
                    return -1;
                }
                // Sorts ascending by start offset: a span starting at 3 compared with one starting
                // at 10 gives -7, so the span at 3 is placed first.
                return spanned.getSpanStart(t) - spanned.getSpanStart(t2);
            }
        });
        return spans;
    }
}
