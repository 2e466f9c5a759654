// Stand-in for the ImmersionBar 2.x status bar library (com.gyf.barlibrary, not served): one bar
// per activity (or per dialog fragment, on its dialog's window), kept until destroy().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public final class ImmersionBar {
    private static final Map<Object, ImmersionBar> BARS = new HashMap<>();

    private final Activity activity;
    private final DialogFragment dialogFragment;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean fitsSystemWindows;
    private boolean darkFont;
    private boolean keyboardEnable;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;

    private ImmersionBar(Activity activity, DialogFragment dialogFragment) {
        this.activity = activity;
        this.dialogFragment = dialogFragment;
    }

    /**
     * The bar of the activity, made on first use.
     */
    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity, null);
            BARS.put(activity, bar);
        }
        return bar;
    }

    /**
     * The bar of the dialog fragment, made on first use; it applies to the dialog's window (the
     * fragment must be attached to its activity).
     */
    public static ImmersionBar with(DialogFragment dialogFragment) {
        ImmersionBar bar = BARS.get(dialogFragment);
        if (bar == null) {
            bar = new ImmersionBar(dialogFragment.requireActivity(), dialogFragment);
            BARS.put(dialogFragment, bar);
        }
        return bar;
    }

    /**
     * The bar of the fragment's activity (the fragment must be attached to it).
     */
    public static ImmersionBar with(Fragment fragment) {
        return with(fragment.requireActivity());
    }

    /**
     * Which system bars the window hides.
     */
    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /**
     * The status bar's height in px, as the system dimension tells; 0 when it has none.
     */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The navigation bar's height in px, as the system dimension tells; 0 when it has none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        this.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * The status bar's colour resource (as statusBarColor()).
     */
    public ImmersionBar a(int colorRes) {
        return statusBarColor(colorRes);
    }

    /**
     * Whether the content leaves room for the status bar (as fitsSystemWindows()).
     */
    public ImmersionBar b(boolean fitsSystemWindows) {
        return fitsSystemWindows(fitsSystemWindows);
    }

    /**
     * Whether the window resizes for the soft keyboard, so that an input at the bottom stays above it.
     */
    public ImmersionBar e(boolean keyboardEnable) {
        this.keyboardEnable = keyboardEnable;
        return this;
    }

    /**
     * Whether the content leaves room for the status bar instead of being drawn under it.
     */
    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    /**
     * Whether the status bar draws its text and icons dark, for a light page behind it.
     */
    public ImmersionBar d(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /**
     * Applies the settings to the activity's window (as init()).
     */
    public void c() {
        init();
    }

    /**
     * Applies the settings to the activity's window.
     */
    public void init() {
        Window window = dialogFragment != null && dialogFragment.getDialog() != null
                ? dialogFragment.getDialog().getWindow() : activity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        if (darkFont) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        View decorView = window.getDecorView();
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }

    /**
     * Drops the activity's bar; call it when the activity is destroyed.
     */
    public void destroy() {
        BARS.remove(dialogFragment != null ? dialogFragment : activity);
    }
}
