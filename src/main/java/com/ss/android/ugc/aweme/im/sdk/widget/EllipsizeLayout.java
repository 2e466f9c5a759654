/*
 * A horizontal linear layout that, when given an exact width, shrinks its one ellipsizing text
 * child so the visible children fit. It first measures each visible child and sums their widths
 * plus horizontal margins. If the sum exceeds the available width, it lowers that text view's max
 * width by the overflow before the normal measure runs. Vertical layouts, inexact widths, weighted
 * children and a second ellipsizing text view all skip the shrinking.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class EllipsizeLayout extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;

    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, 30409).isSupported) {
            return;
        }
        // The flag marks a case the shrink logic does not handle. Once it is set, the loop stops
        // at the end of that iteration.
        boolean flag = false;
        if (getOrientation() == HORIZONTAL) {
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY) {
                TextView ellipsisTextView = null;
                int totalWidth = 0;
                int childCount = getChildCount();
                for (int i = 0; i < childCount && !flag; i++) {
                    View child = getChildAt(i);
                    if (child == null || child.getVisibility() == GONE) {
                        continue;
                    }
                    if (child instanceof TextView) {
                        TextView textView = (TextView)child;
                        if (textView.getEllipsize() != null) {
                            if (ellipsisTextView == null) {
                                ellipsisTextView = textView;
                                // Resetting the max width first undoes a limit set in an earlier
                                // pass, so the text is measured at its natural width.
                                textView.setMaxWidth(Integer.MAX_VALUE);
                            } else {
                                flag = true;
                            }
                        }
                    }
                    LayoutParams lp = (LayoutParams)child.getLayoutParams();
                    // Any child with a positive weight disables shrinking for the whole layout.
                    flag |= lp.weight > 0;
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    totalWidth = totalWidth + child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                }

                flag = flag | ellipsisTextView == null | totalWidth == 0;
                if (!flag && totalWidth > widthSize) {
                    // Example: the available width is 300, the children total 360, and the text
                    // measures 200. The max width becomes 200 - 60 = 140, clamped at 0 when the
                    // overflow is larger than the text width.
                    int newMaxWidth = ellipsisTextView.getMeasuredWidth() - (totalWidth - widthSize);
                    ellipsisTextView.setMaxWidth(newMaxWidth < 0 ? 0 : newMaxWidth);
                }
            }
        }
        // This runs in every case, so the final measure uses whatever max width was set above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
