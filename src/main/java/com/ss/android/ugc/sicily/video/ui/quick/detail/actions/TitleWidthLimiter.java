/*
 * Caps the width of the detail title view at 330dp. On each shouldHide call, after the base
 * handling, the view with id detail_title gets a layout listener. On its first layout pass, that
 * listener removes itself and shrinks the view if its measured width exceeds the limit. Only that
 * single pass is checked, so a view that grows later is not clamped again unless shouldHide runs
 * again and adds a new listener.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.video.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TitleWidthLimiter extends SicilyBaseFragment {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void applyWidthLimit(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 68469).isSupported) {
                return;
            }
            // The width is only known after layout, so the check is deferred to the next layout
            // change rather than done here.
            view.addOnLayoutChangeListener(new WidthClampListener(view));
        }

        // Caps the view's width at 330dp after its first layout.
        @Metadata
        public static final class WidthClampListener implements View.OnLayoutChangeListener {
            public static ChangeQuickRedirect quickRedirect;
            public final View targetView;

            @Override
            public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8)}, this, quickRedirect, false, 68468).isSupported) {
                    return;
                }
                // Removing the listener first makes it one-shot, so the layout triggered by
                // setLayoutWidth below does not re-enter it.
                view.removeOnLayoutChangeListener(this);
                int dpToPx = ViewUtilsKt.dpToPx(this.targetView.getContext(), 330);
                // For example, if dpToPx gives 990px for 330dp, a measured width of 1080 is set to
                // 990, while a width of 900 is left unchanged.
                if (this.targetView.getMeasuredWidth() > dpToPx) {
                    ViewUtilsKt.setLayoutWidth(this.targetView, dpToPx);
                }
            }

            public WidthClampListener(View view) {
                this.targetView = view;
            }
        }
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 68470).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // findFluentView's result is passed straight to addOnLayoutChangeListener, so detail_title
        // must exist in the layout or the call fails.
        View findFluentView = findFluentView(R.id.detail_title);
        Companion companion = Companion;
        companion.applyWidthLimit(findFluentView);
    }
}
