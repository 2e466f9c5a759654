package com.bytedance.ies.uikit.toast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.settingpage.impl.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/**
 * The UI kit's toasts on the app's screens (ToastUtils on an AnimatedActivity): toasts show one at
 * a time in the order asked, each for its display time, and those of a screen that stops are
 * cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class ToastQueueTest {
    @Test
    public void toastsShowInTurnAndGoWithTheirScreen() {
        ShadowChoreographer.setPaused(true);
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        ToastUtils.show(screen.get(), "First");
        ToastUtils.show(screen.get(), "Second");

        assertEquals("First", shownToasts(screen.get(), 1000));
        assertEquals("Second", shownToasts(screen.get(), 3000));
        screen.pause().stop();
        assertEquals("", shownToasts(screen.get(), 0));
    }

    private static String shownToasts(Activity activity, long millis) {
        // The clock goes on in steps: frames come only as it moves, and the toasts wait for them.
        for (long at = 0; at < millis; at += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        StringBuilder texts = new StringBuilder();
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            View message = window.findViewById(R.id.toast_message);
            if (message instanceof TextView) {
                texts.append(((TextView) message).getText());
            }
        }
        return texts.toString();
    }
}
