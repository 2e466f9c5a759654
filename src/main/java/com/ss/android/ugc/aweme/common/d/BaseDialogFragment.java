/*
 * A DialogFragment base that records its lifecycle in three public flags and passes pause, resume,
 * stop and destroy on to registered LifeCycleMonitor observers. onCreate resets all three flags.
 * Each override first offers the call to PatchProxy and skips its own body when the proxy reports
 * the call as supported. Subclasses can opt into status bar styling and receive the attach context
 * through two overridable hooks.
 */
package com.ss.android.ugc.aweme.common.d;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.base.LifeCycleMonitor;

import java.util.Iterator;

public class BaseDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in onResume and cleared only in onStop, so it is still true between onPause and onStop.
     */
    public boolean resumed;
    /**
     * True from onViewCreated until onDestroyView or onDestroy clears it.
     */
    public boolean viewReady;
    /**
     * Set in onDestroy and cleared again only by onCreate.
     */
    public boolean destroyed;
    /**
     * Observers told of pause, resume, stop and destroy; the container is emptied after the
     * destroy pass, so no monitor is called again after destruction.
     */
    public com.bytedance.common.utility.collection.ObserverContainer<LifeCycleMonitor> lifeCycleMonitors = new com.bytedance.common.utility.collection.ObserverContainer<>();

    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4197).isSupported) {
            return;
        }
        super.onDestroyView();
        // Cleared only after the superclass has torn down the view.
        this.viewReady = false;
    }

    /**
     * Hook returning false by default, so onResume skips the status bar change unless a subclass
     * returns true.
     */
    public boolean shouldMakeStatusBarTransparent() {
        return false;
    }

    /**
     * Changes the dialog window's flags, system UI visibility and status bar color; it runs again
     * on every resume while the hook returns true.
     */
    private void makeStatusBarTransparent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4193).isSupported) {
            return;
        }
        // Nothing is changed while getDialog() is null.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.clearFlags(201326592);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
        }
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4194).isSupported) {
            return;
        }
        super.onDestroy();
        this.viewReady = false;
        this.destroyed = true;
        // The flags are set before the monitors run, so each monitor sees viewReady false and
        // destroyed true. Null entries are skipped, and clear() is called only after all monitors have
        // run.
        if (!this.lifeCycleMonitors.isEmpty()) {
            Iterator iterator = this.lifeCycleMonitors.iterator();

            while (iterator.hasNext()) {
                LifeCycleMonitor lifeCycleMonitor = (LifeCycleMonitor) iterator.next();
                if (lifeCycleMonitor != null) {
                    lifeCycleMonitor.onDestroy();
                }
            }

            this.lifeCycleMonitors.clear();
        }

    }

    /**
     * The superclass pause runs before the monitors are told, and no flag changes here.
     */
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4196).isSupported) {
            return;
        }
        super.onPause();
        if (!this.lifeCycleMonitors.isEmpty()) {
            Iterator iterator = this.lifeCycleMonitors.iterator();

            while (iterator.hasNext()) {
                LifeCycleMonitor lifeCycleMonitor = (LifeCycleMonitor) iterator.next();
                if (lifeCycleMonitor != null) {
                    lifeCycleMonitor.onPause();
                }
            }
        }

    }

    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4192).isSupported) {
            return;
        }
        super.onResume();
        // resumed is set before the monitors run, so they see it true; the status bar is styled
        // only after all of them have been called.
        this.resumed = true;
        if (!this.lifeCycleMonitors.isEmpty()) {
            Iterator iterator = this.lifeCycleMonitors.iterator();

            while (iterator.hasNext()) {
                LifeCycleMonitor lifeCycleMonitor = (LifeCycleMonitor) iterator.next();
                if (lifeCycleMonitor != null) {
                    lifeCycleMonitor.onResume();
                }
            }
        }

        if (this.shouldMakeStatusBarTransparent()) {
            this.makeStatusBarTransparent();
        }
    }

    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4184).isSupported) {
            return;
        }
        super.onStop();
        // resumed is cleared before the monitors run, so each of them sees it false.
        this.resumed = false;
        if (!this.lifeCycleMonitors.isEmpty()) {
            Iterator iterator = this.lifeCycleMonitors.iterator();

            while (iterator.hasNext()) {
                LifeCycleMonitor lifeCycleMonitor = (LifeCycleMonitor) iterator.next();
                if (lifeCycleMonitor != null) {
                    lifeCycleMonitor.onStop();
                }
            }
        }

    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4195).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 4187).isSupported) {
            return;
        }
        // onAttachContext runs after the superclass attach, so the fragment is already attached
        // when the hook gets the context.
        super.onAttach(context);
        int sdkInt = Build.VERSION.SDK_INT;
        onAttachContext(context);
    }

    /**
     * Empty hook for subclasses; it receives the same context passed to onAttach.
     */
    public void onAttachContext(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4185).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // All three flags start false for each new creation, before any view exists.
        this.resumed = false;
        this.viewReady = false;
        this.destroyed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, patchRedirect, false, 4190).isSupported) {
            return;
        }
        // A boolean true is stored under a fixed key before the superclass saves its state; a null
        // bundle is skipped.
        if (outState != null) {
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }

        super.onSaveInstanceState(outState);
    }

    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 4186).isSupported) {
            return;
        }
        super.onCancel(dialog);
        // dismiss() runs only when a fragment manager is set and the fragment is added. If it throws
        // IllegalStateException, dismissAllowingStateLoss() is called instead.
        if (this.getFragmentManager() != null) {
            if (this.isAdded()) {
                try {
                    this.dismiss();
                } catch (IllegalStateException e) {
                    this.dismissAllowingStateLoss();
                }

            }
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 4189).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // viewReady becomes true only after the superclass has handled the new view.
        this.viewReady = true;
    }
}
