package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ss.android.ugc.aweme.im.sdk.chat.view.highlight.SelectionHighlighter;
import com.ss.android.ugc.aweme.im.sdk.chat.view.highlight.TextSelectionHelper;

/**
 * Text view of a text message bubble: its long press is passed on to the bubble's content view,
 * and the range held by its text selection helper is painted under the text.
 */
public class RichTextSpanInterceptNoTextView extends AppCompatTextView {
    public View contentArea;
    public SelectionHighlighter selectionHighlighter;

    public RichTextSpanInterceptNoTextView(Context context) {
        super(context);
    }

    public RichTextSpanInterceptNoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextSpanInterceptNoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentArea(View view) {
        contentArea = view;
    }

    public void setSelectionHelper(TextSelectionHelper selectionHelper) {
        selectionHighlighter = selectionHelper != null ? new SelectionHighlighter(this, selectionHelper) : null;
        invalidate();
    }

    @Override
    public boolean performLongClick() {
        // The bubble's content view takes the long press when one is set.
        if (contentArea != null) {
            return contentArea.performLongClick();
        }
        return super.performLongClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selectionHighlighter != null) {
            selectionHighlighter.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
