/*
 * Fragment base that keeps resumed, viewCreated and destroyed flags and passes pause, resume, stop
 * and destroy on to registered LifeCycleMonitor observers. onCreate resets all three flags,
 * onViewCreated and onDestroyView toggle viewCreated, and onDestroy notifies the monitors once
 * more and then clears them. Callbacks run after the matching super call, and null entries are
 * skipped.
 */
package com.bytedance.ies.uikit.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.common.utility.collection.ObserverContainer;

import java.util.Iterator;

public abstract class LifecycleFragment extends Fragment {
    public boolean destroyed;
    /**
     * Filled through addLifeCycleMonitor and removeLifeCycleMonitor; it is emptied in onDestroy,
     * so monitors added earlier hear nothing after destruction.
     */
    public ObserverContainer<LifeCycleMonitor> monitors = new ObserverContainer<>();
    public boolean viewCreated;

    public boolean isResumed2() {
        return resumed;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.viewCreated = false;
        this.destroyed = true;
        if (!this.monitors.isEmpty()) {
            Iterator<LifeCycleMonitor> it = this.monitors.iterator();
            while (it.hasNext()) {
                LifeCycleMonitor next = it.next();
                if (next != null) {
                    next.onDestroy();
                }
            }
            // Clearing after notification drops every monitor, so a fragment that is reused needs
            // its monitors added again.
            this.monitors.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!this.monitors.isEmpty()) {
            Iterator<LifeCycleMonitor> it = this.monitors.iterator();
            while (it.hasNext()) {
                LifeCycleMonitor next = it.next();
                if (next != null) {
                    next.onPause();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set here but cleared only in onStop, not onPause, so isResumed2 stays true between pause
        // and stop.
        this.resumed = true;
        if (!this.monitors.isEmpty()) {
            Iterator<LifeCycleMonitor> it = this.monitors.iterator();
            while (it.hasNext()) {
                LifeCycleMonitor next = it.next();
                if (next != null) {
                    next.onResume();
                }
            }
        }
    }

    public boolean resumed;

    @Override
    public void onStop() {
        super.onStop();
        this.resumed = false;
        if (!this.monitors.isEmpty()) {
            Iterator<LifeCycleMonitor> it = this.monitors.iterator();
            while (it.hasNext()) {
                LifeCycleMonitor next = it.next();
                if (next != null) {
                    next.onStop();
                }
            }
        }
    }

    public void setUserVisible(boolean visible) {
        setUserVisibleHint(visible);
    }

    public void addLifeCycleMonitor(LifeCycleMonitor lifeCycleMonitor) {
        this.monitors.add(lifeCycleMonitor);
    }

    public void removeLifeCycleMonitor(LifeCycleMonitor lifeCycleMonitor) {
        this.monitors.remove(lifeCycleMonitor);
    }

    public boolean visibleByDefault = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resumed = false;
        this.viewCreated = false;
        this.destroyed = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds a fixed boolean marker before the superclass saves state, skipping a null bundle.
        if (outState != null) {
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
    }
}
