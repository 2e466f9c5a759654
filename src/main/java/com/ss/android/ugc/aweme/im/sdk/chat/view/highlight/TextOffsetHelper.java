/*
 * Maps a touch point in a TextView to a character offset while a selection handle is dragged.
 * Stickiness at line ends and between lines keeps the offset from jumping while the finger rests
 * near a boundary. isLineBreakAt detects offsets that begin a new line, and findOffset applies it
 * both to the incoming offset and to the offset it computes.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view.highlight;

import android.text.Layout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TextOffsetHelper {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * True when offset is the first character of a line, meaning the previous character sits
     * exactly one line above; offset 0 is never a break.
     */
    public static boolean isLineBreakAt(Layout layout, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layout, Integer.valueOf(offset)}, null, quickRedirect, true, 15027);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : offset > 0 && layout.getLineForOffset(offset) == layout.getLineForOffset(offset - 1) + 1;
    }

    /**
     * Returns the offset for a touch at layout-relative x and y, given the handle's current
     * offset.
     */
    public static int findOffset(TextView textView, int x, int y, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(offset)}, null, quickRedirect, true, 15028);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Layout layout = textView.getLayout();
        // Returns -1 until the TextView has been laid out.
        if (layout == null) {
            return -1;
        }
        int lineForVertical = layout.getLineForVertical(y);
        // At a line start, a touch to the right of the midpoint between the previous character and
        // the touched line's right edge moves the offset back by one, keeping it at the end of the
        // earlier line.
        if (isLineBreakAt(layout, offset)) {
            int primaryHorizontal = (int) layout.getPrimaryHorizontal(offset - 1);
            int lineRight = (int) layout.getLineRight(lineForVertical);
            if (x > lineRight - ((lineRight - primaryHorizontal) / 2)) {
                offset--;
            }
        }
        int lineForOffset = layout.getLineForOffset(offset);
        int lineTop = layout.getLineTop(lineForOffset);
        int lineBottom = layout.getLineBottom(lineForOffset);
        int halfLineHeight = (lineBottom - lineTop) / 2;
        // Keep the current line while the touch is less than half a line into an adjacent one
        int line = lineForOffset;
        // With lineTop 100 and lineBottom 140, half a line is 20. A touch at y 150 on the next
        // line is only 10 past the bottom, so the line stays; at y 165 it is 25 past, so the line
        // switches.
        if ((lineForVertical != lineForOffset + 1 || y - lineBottom >= halfLineHeight)
                && (lineForVertical != lineForOffset - 1 || lineTop - y >= halfLineHeight)) {
            line = lineForVertical;
        }
        int offsetForHorizontal = layout.getOffsetForHorizontal(line, (float) x);
        // The same midpoint rule applies forward: if the next offset starts a line,
        // primaryHorizontal 200 and lineRight 300 give a threshold of 250, so x 260 returns offset
        // + 1.
        if (offsetForHorizontal < textView.getText().length() - 1 && isLineBreakAt(layout, offsetForHorizontal + 1)) {
            int primaryHorizontal2 = (int) layout.getPrimaryHorizontal(offsetForHorizontal);
            int lineRight2 = (int) layout.getLineRight(line);
            if (x > lineRight2 - ((lineRight2 - primaryHorizontal2) / 2)) {
                return offsetForHorizontal + 1;
            }
        }
        return offsetForHorizontal;
    }
}
