/*
 * A text view that, before drawing, cuts text running past the maximum line count at the end of
 * the last allowed line. Three dots replace that line's last three characters. The new text is
 * built in one reused builder, passed to setText, and then the parent draws.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;

/**
 * 超出最大行数时，截断文本并在最后一行末尾添加...
 */
public class EnableEndEllipsizeTextView extends DmtTextView {

    public static ChangeQuickRedirect quickRedirect;
    public EnableEndEllipsizeTextView(Context context) {
        super(context);
    }

    public EnableEndEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableEndEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 30410).isSupported) {
            return;
        }
        CharSequence curText = getText();
        // Example: max lines is 2, the second line ends at index 40, and the text is 55 characters
        // long. The text becomes characters 0 through 36 followed by the dots.
        if (getLineCount() > getMaxLines()) {
            Layout layout = getLayout();
            int endIndex = layout.getLineEnd(getMaxLines() - 1);
            if (curText.length() > endIndex) {
                spannableBuilder.clear();
                spannableBuilder.append(curText.subSequence(0, endIndex - 3)).append("...");
                setText(spannableBuilder);
            }
        }
        super.onDraw(canvas);
    }
}
