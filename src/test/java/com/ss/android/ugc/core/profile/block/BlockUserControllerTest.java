package com.ss.android.ugc.core.profile.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ies.uikit.toast.ToastManager;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Blocking a user from the profile's menu: a confirmation sheet comes first; confirmed, the block
 * request is sent, and when it fails the user stays unblocked and the error is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockUserControllerTest {
    @Test
    public void confirmedBlockThatFailsLeavesTheUserUnblocked() throws Exception {
        ShadowChoreographer.setPaused(true);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserStruct user = new UserStruct();
        user.setUid("42");
        BlockUserController controller = new BlockUserController();
        controller.showBlockDialog(user);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(page.getString(2131757494), ((TextView) sheet.findViewById(2131298917)).getText().toString());

        sheet.findViewById(2131296729).performClick();
        assertFalse(sheet.isShowing());
        // The request fails (no server): the error is shown as a toast.
        ToastManager toasts = ToastManager.getInstance();
        for (int i = 0; i < 100 && !toasts.busy; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(toasts.busy);
        assertNull(user.isBlock());
    }
}
