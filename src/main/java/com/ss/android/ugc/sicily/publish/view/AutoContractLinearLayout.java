/*
 * Horizontal row that first runs the normal LinearLayout measure. If the visible children together
 * need more width than the row received, it measures the first child again, narrower. Only the
 * first child gives up space; the other children keep the widths and margins they were just
 * measured with. Every constructor forces horizontal orientation.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AutoContractLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoContractLinearLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public AutoContractLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public AutoContractLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    // Shrinks the first child when the visible children are wider than the layout.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, 64885).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        if (childCount > 1) {
            int measuredWidth = getMeasuredWidth();
            // A row measured at zero width leaves its children as the base measure left them.
            if (measuredWidth != 0) {
                int width = 0;
                for (int i = 0; i < childCount; i++) {
                    View childAt = getChildAt(i);
                    if (childAt.getVisibility() == View.VISIBLE) {
                        // Each visible child is measured again against the row's own specs, so the
                        // sum reflects the widths the children want. The cast requires each
                        // child's params to be MarginLayoutParams.
                        measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                        width += childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                    }
                }
                if (width > measuredWidth) {
                    View childAt2 = getChildAt(0);
                    // With a row width of 300, a first child 200 wide, and the others plus all
                    // margins taking 150, the total is 350. The first child then gets 300 - (350 -
                    // 200) = 150 as an AT_MOST bound. When the others alone exceed the row, the
                    // bound is 0.
                    int max = Math.max(measuredWidth - (width - childAt2.getMeasuredWidth()), 0);
                    // Height uses the row's vertical padding and the child's own height parameter.
                    // The row's own measured size is not recomputed after this step.
                    childAt2.measure(View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST), getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), childAt2.getLayoutParams().height));
                }
            }
        }
    }
}
