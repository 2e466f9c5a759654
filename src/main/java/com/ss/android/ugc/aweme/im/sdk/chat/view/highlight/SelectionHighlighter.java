/*
 * Paints a TextView's current text selection onto a canvas, taking the bounds from the helper's
 * stateCache. draw asks buildSelectionPath for a filled-in path, then hands it with the highlight
 * paint to the layout's own draw. One Path is reused across calls. One Paint is created on first
 * use, and it reads the TextView's highlight color only at that moment.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view.highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spannable;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class SelectionHighlighter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Path selectionPath;

    public Paint highlightPaint;

    public final TextView textView;

    public final TextSelectionHelper callback;

    /**
     * Returns null when there is no layout, when the text is not Spannable, or when either bound
     * is negative; otherwise it returns the reused path after resetting and refilling it.
     */
    private final Path buildSelectionPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15070);
        if (proxy.isSupported) {
            return (Path) proxy.result;
        }
        Layout layout = this.textView.getLayout();
        if (!(layout != null && (layout.getText() instanceof Spannable))) {

            return null;
        }
        // A negative bound means there is no selection to draw
        int start = callback.stateCache.selectionStart;
        int end = callback.stateCache.selectionEnd;
        if (start < 0 || end < 0) {
            return null;
        }
        if (selectionPath == null) {
            selectionPath = new Path();
        }
        Path path = selectionPath;
        if (path != null) {
            path.reset();
        }
        // The path is built in layout coordinates, so draw must shift the canvas before painting
        // it.
        textView.getLayout().getSelectionPath(start, end, selectionPath);
        if (highlightPaint == null) {
            highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Paint paint = highlightPaint;
            if (paint != null) {
                paint.setColor(textView.getHighlightColor());
            }
            Paint paint2 = highlightPaint;
            if (paint2 != null) {
                paint2.setStyle(Paint.Style.FILL);
            }
        }
        return selectionPath;
    }

    public final void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 15071).isSupported) {
            return;
        }
        // Every exit below restores, which keeps saves and restores balanced on the caller's
        // canvas.
        canvas.save();
        Layout layout = textView.getLayout();
        if (layout == null) {
            canvas.restore();
            return;
        }
        Path buildSelectionPath = buildSelectionPath();
        if (buildSelectionPath == null) {
            canvas.restore();
            return;
        }
        // The layout starts inside the padding; with 12 px left and 8 px top padding, the path is
        // drawn 12 right and 8 down.
        canvas.translate(textView.getTotalPaddingLeft(), textView.getTotalPaddingTop());
        layout.draw(canvas, buildSelectionPath, highlightPaint, 0);
        canvas.restore();
    }

    public SelectionHighlighter(TextView textView, TextSelectionHelper callback) {
        this.textView = textView;
        this.callback = callback;
    }
}
