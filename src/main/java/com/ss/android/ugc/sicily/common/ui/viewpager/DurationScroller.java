/*
 * Forces a ViewPager's page-change scrolls to a fixed duration and easing. DurationScroller is a
 * Scroller that ignores the duration callers pass to startScroll and uses its own duration field
 * instead, 500 ms unless changed. The Companion's injectScroller builds one with the chosen
 * interpolator and duration and writes it into ViewPager's private mScroller field by reflection,
 * so it affects only scrolls started after the call. The $default variant fills in 500 ms and the
 * ease-out-quint interpolator.
 */
package com.ss.android.ugc.sicily.common.ui.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.Field;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class DurationScroller extends Scroller {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public static final Interpolator DEFAULT_INTERPOLATOR = EaseOutQuintInterpolator.INSTANCE;
    /**
     * Used by both startScroll overloads; injectScroller overwrites it right after construction.
     */
    public int duration = 500;

    @Override
    public void startScroll(int i, int i2, int i3, int i4, int i5) {
        // The caller's fifth argument i5 is dropped in favor of duration.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5)}, this, changeQuickRedirect, false, 49225).isSupported) {
            super.startScroll(i, i2, i3, i4, this.duration);
        }
    }

    @Override
    public void startScroll(int i, int i2, int i3, int i4) {
        // The four-argument form is routed to the five-argument super call, so it also runs for
        // duration instead of Scroller's own default.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}, this, changeQuickRedirect, false, 49226).isSupported) {
            super.startScroll(i, i2, i3, i4, this.duration);
        }
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        // Default-argument variant: bit 1 selects the default duration, bit 2 the default interpolator.
        public static void injectScroller$default(Companion companion, ViewPager viewPager, int i, Interpolator interpolator, int i2, Object obj) {
            if (PatchProxy.proxy(new Object[]{companion, viewPager, Integer.valueOf(i), interpolator, Integer.valueOf(i2), obj}, null, changeQuickRedirect, true, 49224).isSupported) {
                return;
            }
            if ((i2 & 2) != 0) {
                i = 500;
            }
            if ((i2 & 4) != 0) {
                interpolator = DurationScroller.DEFAULT_INTERPOLATOR;
            }
            companion.injectScroller(viewPager, i, interpolator);
        }

        // Replaces the pager's private scroller so page changes use the given duration.
        public final void injectScroller(ViewPager viewPager, int i, Interpolator interpolator) {
            if (!PatchProxy.proxy(new Object[]{viewPager, Integer.valueOf(i), interpolator}, this, changeQuickRedirect, false, 49223).isSupported) {
                try {
                    // Reflection on a private field: if the field is missing or cannot be set, the
                    // exception is printed and the pager keeps the scroller it had.
                    Field declaredField = ViewPager.class.getDeclaredField("mScroller");
                    declaredField.setAccessible(true);
                    DurationScroller durationScroller = new DurationScroller(viewPager.getContext(), interpolator);
                    // Set after construction because the constructor takes no duration.
                    durationScroller.duration = i;
                    declaredField.set(viewPager, durationScroller);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
