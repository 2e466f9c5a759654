/*
 * Cancels the pending runnable val$b on handler val$a and unregisters itself once the observed
 * lifecycle reaches ON_DESTROY, so the runnable cannot fire after destruction.
 */
package androidx.viewpager2.adapter;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class a_2$2 implements LifecycleEventObserver {
    public Handler val$a;
    public Runnable val$b;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.val$a.removeCallbacks(this.val$b);
            source.getLifecycle().removeObserver(this);
        }
    }
}
