/*
 * Base dialog fragment that keeps resumed, view-created and destroyed flags in step with the
 * lifecycle, passes onResume, onPause, onStop and onDestroy on to registered LifeCycleMonitor
 * observers, and disposes collected RxJava subscriptions on destroy. Showing and dismissing fall
 * back to variants that tolerate saved state when the normal calls throw, so callers may show or
 * dismiss late without the exception reaching them. Each method first calls PatchProxy.proxy and
 * skips its body when the result isSupported.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.common.utility.collection.ObserverContainer;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.base.LifeCycleMonitor;

public class BaseDialogFragment extends androidx.fragment.app.DialogFragment {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * True from onResume until onStop; onPause leaves it set, and onCreate resets it.
     */
    public boolean resumed;
    /**
     * Set in onViewCreated and cleared in onDestroyView, onDestroy and onCreate.
     */
    public boolean viewCreated;
    /**
     * Set only by onDestroy and reset by onCreate.
     */
    public boolean destroyed;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Observers are notified in iteration order with null entries skipped; onDestroy empties the
     * container, so monitors must be added again for a new lifecycle.
     */
    public ObserverContainer<LifeCycleMonitor> lifeCycleMonitors = new ObserverContainer<>();

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, quickRedirect, false, 48253).isSupported) {
            return;
        }
        if (disposable != null) {
            this.disposables.add(disposable);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 48248).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        this.viewCreated = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 48244).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Resets all three flags so an instance created again after onDestroy does not keep the
        // old values.
        this.resumed = false;
        this.viewCreated = false;
        this.destroyed = false;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48255).isSupported) {
            return;
        }
        super.onResume();
        // The flag is set before the monitors run, so a monitor that reads it sees true.
        this.resumed = true;
        if (!this.lifeCycleMonitors.isEmpty()) {
            for (LifeCycleMonitor lifeCycleMonitor : this.lifeCycleMonitors) {
                if (lifeCycleMonitor != null) {
                    lifeCycleMonitor.onResume();
                }
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48243).isSupported) {
            return;
        }
        super.onStop();
        // Cleared before the monitors run, so they see false.
        this.resumed = false;
        if (!this.lifeCycleMonitors.isEmpty()) {
            for (LifeCycleMonitor lifeCycleMonitor : this.lifeCycleMonitors) {
                if (lifeCycleMonitor != null) {
                    lifeCycleMonitor.onStop();
                }
            }
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48252).isSupported) {
            return;
        }
        // Any Exception from super.dismiss() leads to dismissAllowingStateLoss(). A failure there is only printed, so this
        // method never throws an Exception.
        try {
            super.dismiss();
        } catch (Exception unused) {
            try {
                dismissAllowingStateLoss();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 48249).isSupported) {
            return;
        }
        if (bundle != null) {
            // Writes a true boolean under a fixed key before super.onSaveInstanceState adds the
            // fragment's own state; nothing in this class reads it back.
            bundle.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 48245).isSupported) {
            return;
        }
        super.onCancel(dialogInterface);
        // Cancelling also dismisses; an IllegalStateException there is retried with
        // dismissAllowingStateLoss.
        try {
            dismiss();
        } catch (IllegalStateException unused) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48257).isSupported) {
            return;
        }
        super.onDestroy();
        // Flags flip and subscriptions are disposed after super.onDestroy; monitors are then
        // notified once and removed so no later callback reaches them.
        this.viewCreated = false;
        this.destroyed = true;
        this.disposables.clear();
        if (!this.lifeCycleMonitors.isEmpty()) {
            for (LifeCycleMonitor lifeCycleMonitor : this.lifeCycleMonitors) {
                if (lifeCycleMonitor != null) {
                    lifeCycleMonitor.onDestroy();
                }
            }
            this.lifeCycleMonitors.clear();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48259).isSupported) {
            return;
        }
        super.onPause();
        // Monitors get onPause, but resumed stays true until onStop.
        if (!this.lifeCycleMonitors.isEmpty()) {
            for (LifeCycleMonitor lifeCycleMonitor : this.lifeCycleMonitors) {
                if (lifeCycleMonitor != null) {
                    lifeCycleMonitor.onPause();
                }
            }
        }
    }

    public boolean isDialogShowing() {
        boolean showing = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48256);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only when getDialog() is non-null and reports isShowing().
        return getDialog() != null && getDialog().isShowing() ? true : showing;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48260).isSupported) {
            return;
        }
        super.onDestroyView();
        this.viewCreated = false;
    }

    @Override
    public void show(FragmentManager manager, String str) {
        if (PatchProxy.proxy(new Object[]{manager, str}, this, quickRedirect, false, 48258).isSupported) {
            return;
        }
        // A null manager makes the call a silent no-op.
        if (manager == null) {
            return;
        }
        // If the normal show throws IllegalStateException, for example after the host saved its
        // state, the fragment is added through showDialogSafely instead.
        try {
            super.show(manager, str);
        } catch (IllegalStateException unused) {
            showDialogSafely(manager, str);
        }
    }

    /**
     * Adds this fragment under the given tag and commits with commitAllowingStateLoss, so the
     * commit succeeds after state was saved, but the transaction can be lost if that state is
     * later restored.
     */
    private void showDialogSafely(FragmentManager manager, String str) {
        if (PatchProxy.proxy(new Object[]{manager, str}, this, quickRedirect, false, 48246).isSupported) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, str);
        transaction.commitAllowingStateLoss();
    }
}
