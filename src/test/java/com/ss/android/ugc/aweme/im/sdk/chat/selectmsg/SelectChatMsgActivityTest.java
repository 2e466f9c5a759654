/*
 * Checks the IM service's multi-select entry by letting Robolectric record the activity start on
 * the calling page instead of launching it. The recorded intent then builds SelectChatMsgActivity
 * for real, so the test can read what the screen took from its extras.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.selectmsg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The IM service's entry to multi-select opens the message-selection screen on the given chat,
 * selecting messages for the page it was asked from.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectChatMsgActivityTest {
    @Test
    public void selectEntryOpensTheSelectionOnTheChat() {
        // The choreographer is paused before any activity is built, so frame callbacks don't fire
        // on their own during setup.
        ShadowChoreographer.setPaused(true);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        IMUser peer = new IMUser();
        peer.setUid("2002");
        // The service is looked up through ServiceLocator, so the registered IM service's own
        // entry runs. page is the activity it starts from, and 1 is the select type that is read
        // back below.
        ServiceLocator.get().getService(IIMService.class).startSelectChatMsg(page, "0:1:1001:2002", peer, 1, "report");

        // The shadow keeps the intent the entry started, so the test can inspect it and reuse it.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(SelectChatMsgActivity.class.getName(), intent.getComponent().getClassName());
        SelectChatMsgActivity selection = Robolectric.buildActivity(SelectChatMsgActivity.class, intent).setup().get();
        // sessionInfo is filled from the intent during setup, so both checks pass only if the
        // extras reach the activity unchanged.
        assertEquals("0:1:1001:2002", selection.sessionInfo.getConversationId());
        assertEquals(1, selection.sessionInfo.getSelectMsgType());
    }
}
