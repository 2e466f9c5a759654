/*
 * Frame layout that inflates a hint layout into itself when constructed, then lets callers set the
 * hint text and show or hide a cursor indicator. The constructor finds the cursor view once and
 * keeps it, so setIndicatorVisible works on that kept reference, while setData looks up the text
 * view again on each call.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.search.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SearchHintView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View indicatorView;

    public final void setIndicatorVisible(boolean z) {
        // Each method here first asks PatchProxy; when the result reports supported, the method's
        // own body is skipped.
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 66262).isSupported) {
            return;
        }
        if (z) {
            ViewUtilsKt.show(this.indicatorView);
        } else {
            ViewUtilsKt.setGone(this.indicatorView);
        }
    }

    public final void setData(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66263).isSupported) {
            return;
        }
        TextView textView = (TextView) findViewById(R.id.hint_text_view);
        textView.setText(str);
    }

    public SearchHintView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflating with this view as root attaches the layout's children to it, which is what
        // lets the findViewById calls in this class reach them.
        LayoutInflater.from(context).inflate(R.layout.search_hint_layout, this);
        View findViewById = findViewById(R.id.cursor_view);
        this.indicatorView = findViewById;
    }

    /**
     * Default-argument bridge: mask value 2 replaces attributeSet with null and value 4 replaces i
     * with 0, so mask 6 gives (context, null, 0).
     */
    public SearchHintView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
