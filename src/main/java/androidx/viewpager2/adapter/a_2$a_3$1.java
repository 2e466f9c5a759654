/*
 * Calls a(false) on the held a_2.a_3 on every lifecycle event, so the current page's primary
 * fragment is re-checked each time.
 */
package androidx.viewpager2.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class a_2$a_3$1 implements LifecycleEventObserver {
    public a_2.a_3 val$a;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        this.val$a.a(false);
    }
}
