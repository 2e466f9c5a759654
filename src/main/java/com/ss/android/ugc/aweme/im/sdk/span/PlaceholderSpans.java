/*
 * Renders a message template whose "{{key}}" tokens are replaced by action names, making each name
 * clickable and raising the line where it starts. applyPlaceholders orders keys by their token's
 * first position, substitutes names left to right while recording start offsets, then attaches a
 * PlaceholderClickSpan and an AscentAlignSpan over each name. compareIndices orders that TreeMap,
 * and AscentAlignSpan adjusts font metrics during layout.
 */
package com.ss.android.ugc.aweme.im.sdk.span;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LineHeightSpan;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.common.utility.p;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatSpanFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.model.PushActionContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class PlaceholderSpans {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ascending comparator built by subtraction; the keys here are indexOf results, from -1 up to
     * the content length, so the difference cannot overflow.
     */
    public static int compareIndices(Integer i1, Integer i2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i1, i2}, null, changeQuickRedirect, true, 18493);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return i1 - i2;
    }


    /**
     * Layout hook that deepens the ascent by ascentShift on the line containing splitIndex and
     * restores the captured ascent on every other line it covers.
     */
    public static class AscentAlignSpan implements LineHeightSpan {
        public int ascentShift;
        public int splitIndex;
        public int endIndex;
        public int alignedAscent;
        public int baseAscent;

        public AscentAlignSpan(int ascentShift, int splitIndex, int endIndex) {
            this.ascentShift = ascentShift;
            this.splitIndex = splitIndex;
            this.endIndex = endIndex;
        }

        @Override
        public void chooseHeight(CharSequence text, int start,
                                 int end, int spanstartv, int lineHeight,
                                 Paint.FontMetricsInt fm) {
            // Remember the original ascent once, then raise the line where the span starts
            if (baseAscent == 0 && alignedAscent == 0) {
                baseAscent = fm.ascent;
                alignedAscent = baseAscent - ascentShift;
            }

            // Only the line containing the span start is raised.
            if (start <= splitIndex && splitIndex < end) {
                fm.ascent = alignedAscent;
            } else {
                // Other lines get the captured ascent back, so the raise does not carry over to
                // wrapped lines of the span.
                fm.ascent = baseAscent;
            }
        }
    }

    public static void consumeSegment(PushActionContent.PushAction segTextContent) {

    }

    public static void applyPlaceholders(TextView textContentView, String content, Map<String, PushActionContent.PushAction> placeholders,
                                         String conversationId, long senderUid, int batchIndex, ChatSpanFactory.ClickAction clickAction) {
        if (PatchProxy.proxy(new Object[]{textContentView, content, placeholders, conversationId, Long.valueOf(senderUid), Integer.valueOf(batchIndex), clickAction}, null, changeQuickRedirect, true, 18494).isSupported) {
            return;
        }
        // With no placeholders, the raw text is shown with any braces intact and the bottom margin
        // is cleared; the layout params must be MarginLayoutParams or the cast throws.
        if (placeholders == null || placeholders.isEmpty()) {
            ((ViewGroup.MarginLayoutParams) textContentView.getLayoutParams()).bottomMargin = 0;
            textContentView.setText(content);
        } else {
            ((ViewGroup.MarginLayoutParams) (textContentView.getLayoutParams())).bottomMargin = (int) p.a(textContentView.getContext(), 5.0F);
            List<Pair<Integer, PushActionContent.PushAction>> spanInfos = new ArrayList<>();
            // Keyed by the first index of the braced token in content, so replacement below runs left
            // to right. Keys absent from content all map to -1, so only one of them is kept.
            SortedMap<Integer, String> indexedPlaceholders = new TreeMap<>(PlaceholderSpans::compareIndices);
            for (String placeholder : placeholders.keySet()) {
                indexedPlaceholders.put(content.indexOf("{{" + placeholder + "}}"), placeholder);
            }
            // Replace each "{{key}}" with its display name and remember where it starts
            for (String placeholder : indexedPlaceholders.values()) {
                PushActionContent.PushAction pushAction = placeholders.get(placeholder);
                String seg = "{{" + placeholder + "}}";
                // Searched again in the current content because earlier substitutions shift
                // offsets: in "{{a}} and {{b}}" with a named "Tom", b starts at 8, not 10;
                // left-to-right order keeps earlier recorded starts valid.
                int startIndex = content.indexOf(seg);
                if (pushAction != null && startIndex >= 0) {
                    spanInfos.add(new Pair<>(startIndex, pushAction));
                    // replace swaps every copy of the token, but spans only cover the first copy's
                    // start.
                    content = content.replace(seg, pushAction.name);
                }
            }
            SpannableString spannable = new SpannableString(content);
            for (Pair<Integer, PushActionContent.PushAction> info : spanInfos) {
                // Disabled only when extParams exists and showMoreButton is exactly "0";
                // TextUtils.equals tolerates a null value.
                boolean enable = info.second.extParams == null || !TextUtils.equals(info.second.extParams.showMoreButton, "0");
                // Both spans cover [start, start + name length), and exclusive-exclusive means
                // text inserted at either edge is not included.
                spannable.setSpan(new ChatSpanFactory.PlaceholderClickSpan(textContentView.getContext(), conversationId, senderUid,
                                info.second, batchIndex, enable, clickAction),
                        info.first, info.first + info.second.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The value from p.a with 12.0F is passed as the ascent shift.
                int contentHeight = (int) p.a(textContentView.getContext(), 12.0F);

                spannable.setSpan(new AscentAlignSpan(contentHeight, info.first, info.first + info.second.name.length()),
                        info.first, info.first + info.second.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textContentView.setText(spannable);
        }
    }
}
