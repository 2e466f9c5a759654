/*
 * Extends the Material bottom sheet behavior for a sheet that holds a ViewPager. Each layout
 * stores the sheet in a weak reference, and on each page change the behavior asks the sheet to lay
 * out again. Every constructor registers one internal callback that forwards the sheet's state and
 * slide events to the public callback field. setState also reports a request to hide through
 * onPreClose before the superclass starts the move. The hideable field is pushed into the
 * superclass on each layout and on each setState call.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * A bottom sheet behavior for sheets that hold a ViewPager. The sheet re-lays itself out when the
 * page changes, so the behavior finds the scrolling child again. hideable and callback are plain
 * fields; hideable is applied at each layout and state change.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public boolean hideable;

    /**
     * Receives the forwarded events and onPreClose. While it is null, events are dropped.
     */
    public BottomSheetCallback callback;

    /**
     * Refreshed on every onLayoutChild call and null until the first one. The weak reference does
     * not keep the view alive.
     */
    public WeakReference<V> sheetRef;

    public ViewPagerBottomSheetBehavior() {
        // Registers the forwarder once; the Context-only constructor reaches it through this().
        addForwardingCallback();
    }

    private void addForwardingCallback() {
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (callback != null) {
                    callback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (callback != null) {
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    public ViewPagerBottomSheetBehavior(Context context) {
        this();
    }

    // Used when a layout names this behavior in app:layout_behavior.
    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super(context, attrs) does not pass through the no-arg constructor, so this path
        // registers its own forwarder.
        addForwardingCallback();
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // Tracks the child being laid out now, so later lookups find the current sheet.
        sheetRef = new WeakReference<>(child);
        // Applied before the superclass lays out, so the current hideable value takes effect.
        setHideable(hideable);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void setState(int state) {
        // Applied before the state is set, because moving to STATE_HIDDEN depends on the hideable
        // flag.
        setHideable(hideable);
        V sheet = sheetRef != null ? sheetRef.get() : null;
        // Fires only for a hide request, with a callback set and a live sheet. It runs before
        // super.setState, so the listener acts before the sheet moves.
        if (state == STATE_HIDDEN && callback != null && sheet != null) {
            callback.onPreClose(sheet);
        }
        super.setState(state);
    }

    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                V sheet = sheetRef != null ? sheetRef.get() : null;
                if (sheet != null) {
                    // Triggers onLayoutChild again, where the superclass looks up the sheet's
                    // scrolling child for the new page.
                    sheet.requestLayout();
                }
            }
        });
    }

    public void setupWithViewPager(ViewPager viewPager) {
        setViewPager(viewPager);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        // Throws unless the view is a CoordinatorLayout child whose behavior is of this class.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        // The type parameter is not checked; a wrong V fails only when it is used.
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }

    public abstract static class BottomSheetCallback {

        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);

        /** Called when the sheet is asked to hide, before it starts to move. */
        public void onPreClose(View bottomSheet) {
        }
    }
}
