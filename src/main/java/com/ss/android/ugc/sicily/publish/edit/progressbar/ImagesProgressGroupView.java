/*
 * Lays out a horizontal row of ProgressSegmentView children, one per item, and drives their fill.
 * buildSegments sizes the segments from the measured width and resets selectedIndex to 0.
 * updateProgress then fills one segment or, when the index changes, redraws the whole row. A tap
 * on a segment reports both the current selectedIndex and the tapped index through
 * OnProgressClickListener. Both methods share selectedIndex.
 */
package com.ss.android.ugc.sicily.publish.edit.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.views.ThrottledClickListener;
import com.ss.android.ugc.tools.utils.DisplayUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImagesProgressGroupView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public OnProgressClickListener onProgressClickListener;
    /**
     * An extra 3dp added to each segment's height in buildSegments.
     */
    public final float spacing;
    /**
     * Index of the segment last driven by updateProgress; click callbacks read it when the tap
     * happens.
     */
    public int selectedIndex;

    public final OnProgressClickListener getOnProgressClickListener() {
        return this.onProgressClickListener;
    }

    public final void setOnProgressClickListener(OnProgressClickListener onProgressClickListener) {
        this.onProgressClickListener = onProgressClickListener;
    }

    public ImagesProgressGroupView(Context context) {
        super(context);

        setOrientation(HORIZONTAL);
        spacing = DisplayUtils.dpToPx(getContext(), 3.0f);
    }

    /**
     * Reads getMeasuredWidth, so it gives sensible sizes only after the view has been measured;
     * with count 0 the loop adds no segments.
     */
    public final void buildSegments(int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 60531).isSupported) {
            return;
        }

        // Old segments are removed, so calling this again replaces the row rather than appending
        // to it.
        removeAllViews();
        selectedIndex = 0;
        float measuredWidth = getMeasuredWidth();
        float countF = count;
        // Each segment is 12 units wide with a 1-unit gap; the gap is capped at 5dp
        float gap = measuredWidth / (13.0f * countF - 1);
        float segmentWidth = 12.0f * gap;
        // Worked example: width 1300px and count 5 give gap 1300/64 = 20.3125 and segments 243.75
        // wide. If 5dp were 15px, gap becomes 15 and segments become (1300 - 4*15)/5 = 248.
        if (gap > DisplayUtils.dpToPx(getContext(), 5.0f)) {
            gap = DisplayUtils.dpToPx(getContext(), 5.0f);
            segmentWidth = (getMeasuredWidth() - (count - 1) * gap) / countF;
        }
        for (int i = 0; i < count; i++) {
            ProgressSegmentView progressSegmentView = new ProgressSegmentView(getContext());
            // Height is 3dp plus 40dp, each cast to int before adding.
            int height = (int) spacing + (int) DisplayUtils.dpToPx(getContext(), 40.0f);
            LayoutParams layoutParams = new LayoutParams((int) segmentWidth, height);
            // The last segment has no right margin, so the segments and gaps add up to the
            // measured width.
            if (i != count - 1) {
                layoutParams.rightMargin = (int) gap;
            }
            progressSegmentView.setLayoutParams(layoutParams);
            // Captures this iteration's index for the click callback.
            final int index = i;
            // Clicks go through a ThrottledClickListener built with 800, and only onDebouncedClick
            // reports to the listener.
            progressSegmentView.setOnClickListener(new ThrottledClickListener(800L) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 60529).isSupported) {
                        return;
                    }
                    OnProgressClickListener listener = ImagesProgressGroupView.this.getOnProgressClickListener();
                    if (listener != null) {
                        // Sends selectedIndex as it is at click time, together with the tapped
                        // segment's index.
                        listener.onProgressClick(ImagesProgressGroupView.this.selectedIndex, index);
                    }
                }
            });
            addView(progressSegmentView);
        }
    }

    @Metadata
    public interface OnProgressClickListener {

        void onProgressClick(int selectedIndex, int current);
    }

    public ImagesProgressGroupView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setOrientation(HORIZONTAL);
        spacing = DisplayUtils.dpToPx(getContext(), 3.0f);
    }

    public final void updateProgress(int index, float progress) {
        // An index outside the children's range is ignored.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), Float.valueOf(progress)}, this, changeQuickRedirect, false, 60533).isSupported || index < 0 || index >= getChildCount()) {
            return;
        }

        // When the same segment stays selected, only that child is updated.
        if (selectedIndex == index) {
            View childAt = getChildAt(index);
            // A child that is not a ProgressSegmentView is skipped.
            if (!(childAt instanceof ProgressSegmentView)) {
                childAt = null;
            }
            ProgressSegmentView progressSegmentView = (ProgressSegmentView) childAt;
            if (progressSegmentView != null) {
                progressSegmentView.setProgress(progress);
            }
        } else {
            // Switching segments fills all earlier ones, sets this one and empties all later ones.
            // selectedIndex starts at 0, and buildSegments resets it to 0.
            selectedIndex = index;
            // Example: with four segments and selectedIndex 0, updateProgress(2, 0.4f) sets
            // progress to 1, 1, 0.4 and 0.
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt2 = getChildAt(i);
                if (!(childAt2 instanceof ProgressSegmentView)) {
                    childAt2 = null;
                }
                ProgressSegmentView progressSegmentView2 = (ProgressSegmentView) childAt2;
                if (i < index) {
                    if (progressSegmentView2 != null) {
                        progressSegmentView2.setProgress(1.0f);
                    }
                } else if (i == index) {
                    if (progressSegmentView2 != null) {
                        progressSegmentView2.setProgress(progress);
                    }
                } else if (progressSegmentView2 != null) {
                    progressSegmentView2.setProgress(0.0f);
                }
            }
        }
    }

    public ImagesProgressGroupView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        setOrientation(HORIZONTAL);
        spacing = DisplayUtils.dpToPx(getContext(), 3.0f);
    }

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
