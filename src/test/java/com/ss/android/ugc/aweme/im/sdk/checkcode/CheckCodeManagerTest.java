package com.ss.android.ugc.aweme.im.sdk.checkcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageHandler;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * A send result that carries the server's check: a decision code shows the refusal notice; a
 * captcha code keeps the message (once) for the captcha and, offline, says the network is down;
 * a send that went through, or a code that is no check, is left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckCodeManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The send result as the IM's message observer hands it on, for each send result. */
    private static Message2 sent(int status, int checkCode) {
        Message2 message = new Message2();
        message.setMsgStatus(status);
        message.addLocalExt("s:send_response_check_msg", "{\"status_code\":" + checkCode + ",\"decision_type\":2}");
        ChatMessageHandler.dispatchCheckMsg(message);
        return message;
    }

    @Test
    public void decisionCodeShowsTheRefusalNotice() {
        ShadowChoreographer.setPaused(true);
        sent(3, 7396);
        assertEquals(app.getString(R.string.im_message_check_blocked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captchaCodeOfflineKeepsTheMessageOnceAndSaysTheNetworkIsDown() {
        ShadowChoreographer.setPaused(true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<Message2> pending = CheckCodeManager.getInstance().pendingConversations;
        int before = pending.size();
        ChatMessageHandler.dispatchCheckMsg(sent(3, 7187));
        assertEquals(before + 1, pending.size());
        assertEquals(app.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captchaCodeWithNoImServiceLeavesTheNextCaptchaFree() {
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(Activity.class).setup();
        ImSdkCore.getInstance().setProxy(null);
        sent(3, 7188);
        assertFalse(CheckCodeManager.getInstance().captchaShowing);
    }

    @Test
    public void passedSendOrOtherCodeIsLeftAlone() {
        ShadowChoreographer.setPaused(true);
        int before = CheckCodeManager.getInstance().pendingConversations.size();
        sent(2, 7187);
        sent(3, 1);
        assertEquals(before, CheckCodeManager.getInstance().pendingConversations.size());
        assertNull(ShadowToast.getLatestToast());
    }
}
