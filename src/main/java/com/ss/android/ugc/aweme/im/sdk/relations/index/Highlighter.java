package com.ss.android.ugc.aweme.im.sdk.relations.index;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Highlighter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Colors the first literal match of highlightText in text, but only if that match starts at or
     * after startIndex; otherwise text comes back without spans, and later matches are not tried.
     */
    public static SpannableString highlight(int color, String text, String highlightText, int startIndex) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(color), text, highlightText,
                new Integer(startIndex)}, null, changeQuickRedirect, true, 27483);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        // highlightText is quoted so that all of its characters match literally.
        highlightText = Pattern.quote(highlightText);
        SpannableString result = new SpannableString(text);
        Pattern r;
        try {
            // An invalid pattern does not reach the caller as an error: the plain text is
            // returned.
            r = Pattern.compile(highlightText);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return result;
        }
        Matcher m = r.matcher(result);
        if (m.find()) {
            int index = m.start();
            int endIndex = m.end();
            if (index >= startIndex) {
                result.setSpan(new ForegroundColorSpan(color),
                        index,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }
}
