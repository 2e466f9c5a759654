/*
 * Builds a ForwardingControllerListener for an ImageLoadConfig with the extra "chat". It reads the
 * image monitor's map of load start times to see an id added on onSubmit and removed on onFailure.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;
import com.ss.android.ugc.aweme.im.sdk.perf.ImageLoadMonitorViewModel;
import com.ss.android.ugc.aweme.im.sdk.perf.ImageMonitorProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** A final load failure closes the load that onSubmit opened in the image monitor. */
@RunWith(RobolectricTestRunner.class)
public class ForwardingControllerListenerTest {
    @Test
    public void finalFailureEndsTheMonitoredLoad() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The tracker is told this activity is resumed, so it has a current activity before the
        // monitor is fetched.
        CurrentActivityTracker.INSTANCE.onActivityResumed(activity);
        ImageLoadConfig config = new ImageLoadConfig(null);
        config.setExtra("chat");
        ForwardingControllerListener listener = new ForwardingControllerListener(config);
        // The monitor is fetched once, so both checks read the same map.
        ImageLoadMonitorViewModel monitor = ImageMonitorProvider.getMonitor();
        // "load-1" is the load id that keys the start time, and the caller context is null.
        listener.onSubmit("load-1", null);
        assertTrue(ImageLoadMonitorViewModel.loadStartTimesOf(monitor).containsKey("load-1"));
        // A failure with the same id must remove that key.
        listener.onFailure("load-1", new RuntimeException("404"));
        assertFalse(ImageLoadMonitorViewModel.loadStartTimesOf(monitor).containsKey("load-1"));
    }
}
