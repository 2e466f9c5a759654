/*
 * Reports notification permission to a pending completion after the host activity is paused and
 * then resumed. A lazily built observer feeds lifecycle events into onLifecycleEvent, which
 * remembers the last ON_PAUSE or ON_RESUME. When a pause is followed by a resume, it removes the
 * observer from the FragmentActivity, reads the status through NotificationManagerCompat and
 * completes the block.
 */
package com.bytedance.ies.xbridge.secure.permission.idl_bridge;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.bytedance.ies.xbridge.model.idl.CompletionBlock;
import com.bytedance.ies.xbridge.model.idl.XBaseModel;
import com.bytedance.ies.xbridge.model.idl.XBaseResultModel;
import com.bytedance.ies.xbridge.secure.permission.model.PermissionMethodBase;
import com.bytedance.ies.xbridge.support.ModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class PermissionRequestMethod extends PermissionMethodBase {
    /**
     * Pending completion, cleared after the status is reported, so a later pause and resume pair
     * sends nothing.
     */
    public CompletionBlock<PermissionResult> completionBlock;
    /**
     * Holds only ON_PAUSE, ON_RESUME or null, and is reset to null after a report so that a resume
     * without a fresh pause is ignored.
     */
    public Lifecycle.Event lastLifecycleEvent;
    public Lazy lifecycleObserver;

    {
        LifecycleObserverCreator creator = new LifecycleObserverCreator();
        creator.owner = this;
        lifecycleObserver = LazyKt.lazy(creator);
    }

    /**
     * Yields only "permitted" or "undetermined": a null context, disabled notifications or a
     * thrown exception all give "undetermined".
     */
    private final String checkPermissionStatus(Context context) {
        String status = "undetermined";
        if (context != null) {
            try {
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    status = "permitted";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    private final LifecycleObserver getLifecycleObserver() {
        return (LifecycleObserver) this.lifecycleObserver.getValue();
    }

    // Reports the permission status once the user comes back from the settings screen.
    public final void onLifecycleEvent(Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE) {
            // For example, PAUSE then RESUME reports; RESUME then RESUME only stores the event;
            // PAUSE, PAUSE, RESUME still reports.
            if (this.lastLifecycleEvent == Lifecycle.Event.ON_PAUSE && event == Lifecycle.Event.ON_RESUME) {
                this.lastLifecycleEvent = null;
                Context context = getService(Context.class);
                FragmentActivity activity = (FragmentActivity) (!(context instanceof FragmentActivity) ? null : context);
                if (activity != null) {
                    activity.getLifecycle().removeObserver(getLifecycleObserver());
                }
                String status = checkPermissionStatus(context);
                CompletionBlock<PermissionResult> block = this.completionBlock;
                if (block != null) {
                    XBaseModel model = ModelFactory.createModel(Reflection.getOrCreateKotlinClass(PermissionResult.class));
                    ((PermissionResult) model).setStatus(status);
                    CompletionBlock.DefaultImpls.onSuccess$default(block, (XBaseResultModel) model, null, 2, null);
                }
                this.completionBlock = null;
                return;
            }
            this.lastLifecycleEvent = event;
        }
    }
}
