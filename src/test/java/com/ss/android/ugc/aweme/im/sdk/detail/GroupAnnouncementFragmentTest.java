/*
 * Registers a group conversation with a notice in ConversationManager and adds
 * GroupAnnouncementFragment to a FragmentActivity by conversation id. It then detaches and
 * reattaches the fragment so its view is rebuilt, and reads the text on the new view.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The notice page shows the group's notice on its view, also on a view made again (it kept
 * writing to the first view).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAnnouncementFragmentTest {
    @Test
    public void noticeShowsOnTheViewMadeAgain() {
        ShadowChoreographer.setPaused(true);
        Conversation conversation = new Conversation();
        conversation.setConversationId("0:1:7000:7002");
        conversation.setConversationType(2);
        ConversationCoreInfo info = new ConversationCoreInfo();
        info.setNotice("Bring water");
        conversation.setCoreInfo(info);
        // The conversation goes into the shared manager before the page is added, because the page
        // receives only the id.
        ConversationManager.getInstance().addConversation(conversation);
        FragmentManager pages = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        // Both constructor arguments are null. The conversation id arrives through the arguments
        // bundle alone.
        GroupAnnouncementFragment page = new GroupAnnouncementFragment(null, null);
        Bundle args = new Bundle();
        args.putString("conversationId", "0:1:7000:7002");
        page.setArguments(args);
        // commitNow runs each transaction at once, so each step is complete without idling the
        // looper.
        pages.beginTransaction().add(android.R.id.content, page).commitNow();
        // Detach then attach destroys the fragment's view and creates a new one on the same
        // fragment instance. The notice must appear on this new view.
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        assertEquals("Bring water", ((TextView) page.getView().findViewById(2131299025)).getText().toString());
    }
}
