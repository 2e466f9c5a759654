/*
 * A LinearLayout that registers a listener for the first global layout pass in its constructor,
 * and that listener removes itself once that pass has run. Drawing is left to LinearLayout unless
 * PatchProxy reports the call handled.
 */
package com.ss.android.ugc.aweme.notification.general.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

public final class SpecialCornerLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 34335).isSupported) {
            return;
        }
        super.onDraw(canvas);
    }

    public SpecialCornerLinearLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public /* synthetic */ SpecialCornerLinearLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker jVar) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public SpecialCornerLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SpecialCornerLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The listener has to remove itself, but an anonymous class cannot name the object still
        // being built. The reference is therefore kept in a shared holder that the listener reads
        // back.
        Ref.ObjectRef eVar = new Ref.ObjectRef();
        eVar.element = null;
        // One-shot layout listener that unregisters itself after the first layout pass
        eVar.element = new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34332).isSupported) {
                    return;
                }
                // getChildAt(0) returns null when the layout has no children, so at least one
                // child must be present by the first layout pass.
                SpecialCornerLinearLayout.this.getChildAt(0).getHeight();
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) eVar.element;
                // Clearing the holder after removal makes any later call skip the removal, so the
                // listener is removed at most once.
                if (onGlobalLayoutListener != null) {
                    SpecialCornerLinearLayout.this.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                    eVar.element = null;
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) eVar.element);
    }
}
