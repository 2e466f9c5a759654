/*
 * A frame layout that estimates the soft keyboard height from how far the window's visible bottom
 * has dropped below the largest bottom seen so far. The check runs on each measure pass and on
 * each global layout callback registered in the constructor. It sets keyboardHeight when a large
 * enough drop appears and resets it to 0 when the drop shrinks. A lazily created listener set is
 * held alongside this state.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.DpUtils;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MeasureFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The drop must exceed this threshold, 60 dp converted to pixels, to count as an open
     * keyboard.
     */
    public static final int keyboardThreshold = DpUtils.dp(60d);
    /**
     * This is the largest visible-frame bottom seen so far. It only grows, so it serves as the
     * baseline bottom with no keyboard.
     */
    public int maxWindowBottom;
    /**
     * This is the last detected keyboard height in pixels, or 0 when none is detected.
     */
    public int keyboardHeight;

    public static final Companion companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The set is created on first access through ObserverSetFactory.
     */
    public final Lazy<Set<OnStateChangedListener>> observers;
    private final Set<OnStateChangedListener> getObservers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30511);
        return result.isSupported ? (Set)result.result : this.observers.getValue();
    }

    private final void checkSoftInputKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30514).isSupported) {
            return;
        }
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        // A new, larger bottom only raises the baseline. No height is computed in that pass.
        if (maxWindowBottom < frame.bottom) {
            maxWindowBottom = frame.bottom;
        } else {
            // Example: the baseline is 2000, the visible bottom is 1200, and the threshold is 180
            // px. The height is 800, which is above the threshold, so keyboardHeight becomes 800
            // unless it already is.
            int rectHeight = maxWindowBottom - frame.bottom;
            String log = "checkSoftInputKeyboard: [" + maxWindowBottom + ", " + frame.bottom + "], [" + keyboardHeight + ", " + rectHeight + "]";
            if (keyboardHeight != rectHeight && rectHeight > keyboardThreshold) {
                keyboardHeight = rectHeight;
                for (OnStateChangedListener observer : getObservers()) {
                }
            } else if (keyboardHeight > 0 && rectHeight < keyboardThreshold) {
                // This is reached when a height was recorded and the drop is now under the
                // threshold. A drop exactly equal to the threshold changes neither branch.
                keyboardHeight = 0;
                for (OnStateChangedListener observer : getObservers()) {
                }
            }
        }
    }

    /**
     * This static bridge lets the anonymous global layout listener reach the private check.
     */
    public final static void dispatchGlobalLayout(MeasureFrameLayout measureFrameLayout) {
        if (PatchProxy.proxy(new Object[]{measureFrameLayout}, null, quickRedirect, true, 30517).isSupported) {
            return;
        }
        measureFrameLayout.checkSoftInputKeyboard();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, 30516).isSupported) {
            return;
        }
        // Running the check first means keyboardHeight is updated before the children are
        // measured.
        checkSoftInputKeyboard();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. The
     * one-argument constructor passes 6 to default both.
     */
    public MeasureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? (AttributeSet)null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public MeasureFrameLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public MeasureFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public MeasureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.observers = LazyKt.lazy(ObserverSetFactory.INSTANCE);
        // Every global layout of the view tree re-runs the keyboard check, not just layouts of
        // this view.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public final void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30509).isSupported) {
                    return;
                }
                MeasureFrameLayout.dispatchGlobalLayout(MeasureFrameLayout.this);
            }
        });
    }

}
