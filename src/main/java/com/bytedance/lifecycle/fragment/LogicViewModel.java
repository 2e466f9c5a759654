/*
 * A ViewModel that records, through a weak reference, which FragmentActivity it is bound to.
 * Whenever it is bound to a different activity, it clears its logic container and host model.
 * config starts with enabled set to false.
 */
package com.bytedance.lifecycle.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.bytedance.lifecycle.AlsLogicContainer;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LogicViewModel extends ViewModel {
    /**
     * The reference is weak, so this ViewModel, which can outlive an activity, does not keep that
     * activity reachable.
     */
    public WeakReference<FragmentActivity> fragmentRef;
    public LogicOptions config = new LogicOptions(false, 1, null);
    public HostViewModel stateModel;
    public AlsLogicContainer logicContainer;

    /**
     * Drops the references only; the container is not disposed here.
     */
    private final void reset() {
        this.logicContainer = null;
        this.stateModel = null;
    }

    public final void bindFragment(FragmentActivity fragment) {
        WeakReference<FragmentActivity> current = this.fragmentRef;
        // If the referent has been collected, get() returns null, so binding any non-null activity
        // counts as a change and resets state. Binding the same activity again keeps state.
        if (!Intrinsics.areEqual(current != null ? current.get() : null, fragment)) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.reset();
        }
    }
}
