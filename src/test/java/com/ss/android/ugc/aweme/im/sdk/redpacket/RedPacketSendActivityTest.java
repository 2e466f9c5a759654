package com.ss.android.ugc.aweme.im.sdk.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketSendPanel2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The red packet send screen: a one-to-one chat's packet takes an amount of 0.01 to 200, over
 * that the confirm button stays off with the limit's hint; a conversation it can't serve closes
 * the screen. An accepted packet goes to payment, which answers unpaid: the panel says so and
 * takes input again.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketSendActivityTest {
    private static RedPacketSendActivity open(RedPacketEnv env) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RedPacketSendActivity.class).putExtra("params", env);
        return Robolectric.buildActivity(RedPacketSendActivity.class, intent).setup().get();
    }

    private static RedPacketSendActivity openSingleChatPacket() throws Exception {
        ShadowChoreographer.setPaused(true);
        // A chat is open: the IM's start has handed it the host.
        for (int i = 0; i < 100 && ImSdkCore.getInstance().getProxy() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RedPacketEnv env = new RedPacketEnv("0:1:2:3", "3", false);
        env.setTargetUid("2");
        env.setTargetSecUid("sec2");
        return open(env);
    }

    @Test
    public void singleChatPacketChecksTheAmount() throws Exception {
        RedPacketSendActivity activity = openSingleChatPacket();
        assertFalse(activity.isFinishing());
        RedPacketSendPanel2 panel = RedPacketSendActivity.access$getPresenter$p(activity);
        panel.getInputLayout().getEditText().setText("300");
        assertFalse(panel.getConfirmButton().isEnabled());
        assertEquals(activity.getString(2131756842, "200"), panel.getAmountLabel().getText().toString());
        panel.getInputLayout().getEditText().setText("1.5");
        assertTrue(panel.getConfirmButton().isEnabled());
    }

    @Test
    public void acceptedPacketIsAnsweredUnpaid() throws Exception {
        RedPacketSendActivity activity = openSingleChatPacket();
        RedPacketSendPanel2 panel = RedPacketSendActivity.access$getPresenter$p(activity);
        panel.getInputLayout().getEditText().setText("1.5");
        // The packet is sent and the server accepts it (business code 0).
        panel.settlePanel().getLoading().setValue(true);
        assertFalse(panel.getConfirmButton().isEnabled());
        panel.settlePanel().getPaymentResult().setValue(new RedPacketSendResponse());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unpaid", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.getConfirmButton().isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void chatWithoutTargetClosesTheScreen() {
        ShadowChoreographer.setPaused(true);
        assertTrue(open(new RedPacketEnv("0:1:2:3", "3", false)).isFinishing());
    }
}
