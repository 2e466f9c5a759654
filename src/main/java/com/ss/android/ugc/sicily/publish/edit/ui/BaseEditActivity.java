/*
 * Base edit screen that prepares the window once on the first onStart, copies the device
 * orientation into the shared EditSettings on the first onResume, and then watches the content
 * view's layout to catch later orientation changes. onStart must run before that first onResume
 * pass because it captures contentView, which setLayoutListening dereferences. Subclasses adjust
 * colours, status bar handling, size handling and orientation handling through overridable hooks,
 * and supply editor enabling, visibility and content setup through the abstract methods.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.config.EditSettings;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;

public abstract class BaseEditActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The android.R.id.content view, captured on the first onStart; it stays null until then, so
     * onDestroy skips listener removal if the activity never started.
     */
    public View contentView;
    /**
     * Last orientation seen, seeded from the configuration on the first onResume and compared
     * against it on each layout pass that moves the bottom edge.
     */
    public int currentOrientation;
    /**
     * Despite its name, this guards the one-time window setup in onStart.
     */
    public boolean firstResume = true;
    public boolean needsResumeSetup = true;
    /**
     * Read on the first onResume: true installs the layout listener there, false removes it.
     */
    public boolean layoutListening = true;
    /**
     * Forwards each layout change of contentView to onLayoutChanged; onDestroy detaches it and
     * nulls this field.
     */
    public View.OnLayoutChangeListener layoutChangeListener =
        (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            -> onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

    public int getNavigationBarColor() {
        return Color.BLACK;
    }

    public int getWindowBackgroundColor() {
        return Color.BLACK;
    }

    public boolean isStatusBarHandled() {
        return false;
    }

    public void onSizeChanged(int i2, int i3) {
    }

    public abstract void setEditorEnabled(boolean z);

    public abstract void setEditorVisible(boolean z);

    public abstract void setupContent();

    public boolean shouldHandleOrientation() {
        return true;
    }

    public void refreshLayout() {
        // Each method begins with this guard: when the redirect reports the call as supported, the
        // body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61128).isSupported) {
            return;
        }
        applyLayoutMode();
    }

    private final void applyLayoutMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61121).isSupported) {
            return;
        }
        switch (EditSettings.INSTANCE.getLayoutMode()) {
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 61122).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.layoutListening = true;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61125).isSupported) {
            return;
        }
        super.onDestroy();
        View view = this.contentView;
        if (view != null) {
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
            this.layoutChangeListener = null;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61124).isSupported) {
            return;
        }
        super.onResume();
        if (this.needsResumeSetup) {
            this.needsResumeSetup = false;
            int d = getResources().getConfiguration().orientation;
            this.currentOrientation = d;
            // EditSettings is shared, so other edit code that reads getOrientation sees the
            // orientation this activity started in.
            if (d != EditSettings.INSTANCE.getOrientation()) {
                EditSettings.INSTANCE.setOrientation(this.currentOrientation);
            }
            refreshLayout();
            // Needs contentView from onStart, which the activity lifecycle always runs before
            // onResume.
            setLayoutListening(this.layoutListening);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61123).isSupported) {
            return;
        }
        super.onStart();
        if (this.firstResume) {
            this.firstResume = false;
            getWindow().clearFlags(1024);
            // Subclasses that return true from isStatusBarHandled keep their own status bar setup.
            if (!isStatusBarHandled()) {
                StatusBarUtils2.instance.setupTransparentStatusBar(getWindow());
            }
            Window window = getWindow();
            window.setNavigationBarColor(getNavigationBarColor());
            window.getDecorView().setBackgroundColor(getWindowBackgroundColor());
            // The width comes from the screen measurement and the height from the value stored in
            // EditSettings, so the two come from different sources.
            onSizeChanged(ScreenUtils.getScreenWidth(this), EditSettings.INSTANCE.getScreenHeight());
            this.contentView = findViewById(android.R.id.content);
        }
    }

    public void setLayoutListening(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                61127).isSupported) {
            return;
        }
        if (z) {
            View view = this.contentView;
            view.addOnLayoutChangeListener(this.layoutChangeListener);
            return;
        }
        View view2 = this.contentView;
        view2.removeOnLayoutChangeListener(this.layoutChangeListener);
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(left), new Integer(top), new Integer(right),
                new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight),
                new Integer(oldBottom)}, this, changeQuickRedirect, false, 61126).isSupported) {
            return;
        }
        // A pass that leaves the bottom edge unchanged is ignored, as is any pass when a subclass
        // opts out. Example: bottom going from 1920 to 1080 in the same orientation refreshes
        // nothing, while a rotation that also changes the configuration orientation updates
        // currentOrientation, EditSettings and the layout.
        if (bottom == oldBottom || !shouldHandleOrientation()) {
            return;
        }
        int d = getResources().getConfiguration().orientation;
        boolean z = false;
        if (this.currentOrientation != d) {
            z = true;
        }
        if (z) {
            this.currentOrientation = d;
            EditSettings.INSTANCE.setOrientation(d);
            refreshLayout();
        }
    }
}
