/*
 * Puts a member group conversation into ConversationManager and calls ImCoreUtils.openGroupDetail
 * from a FragmentActivity. Robolectric records the started intent instead of launching it, and
 * that intent builds GroupChatDetailActivity. After the looper runs, the test finds the container
 * fragment by tag and its child page by tag, then reads labels from the page's view.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Opening a group's detail from the chat starts the detail screen, whose page sits in the group
 * manager container's dialog with the member grid built and its rows labelled.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatDetailActivityTest {
    @Test
    public void groupDetailOpensInItsContainer() {
        ShadowChoreographer.setPaused(true);
        Conversation conversation = new Conversation();
        conversation.setConversationId("0:1:7000:7001");
        conversation.setConversationType(2);
        // The viewer is marked a member of the group before the detail opens.
        conversation.setIsMember(true);
        ConversationManager.getInstance().addConversation(conversation);
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Nothing is launched here. The chat activity's shadow keeps the started intent.
        ImCoreUtils.openGroupDetail(conversation, chat);
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupChatDetailActivity.class.getName(), started.getComponent().getClassName());

        GroupChatDetailActivity detail = Robolectric.buildActivity(GroupChatDetailActivity.class, started).setup().get();
        // Half a second of looper time runs the work the detail screen posted during setup, before
        // any fragment lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The container is found on the activity's manager and the page on the container's child
        // manager, which shows the page lives inside the container.
        GroupManagerContainerFragment container = (GroupManagerContainerFragment)
                detail.getSupportFragmentManager().findFragmentByTag("group_manager_container_fragment");
        // A non-null dialog means the container is showing as a dialog fragment.
        assertNotNull(container.getDialog());
        Fragment page = container.getChildFragmentManager().findFragmentByTag("detailFragment");
        assertTrue(page instanceof GroupChatDetailFragment && page.getView() != null);
        // memberAdapter being set means the member grid was built.
        assertNotNull(((GroupChatDetailFragment) page).memberAdapter);
        // The rows are labelled: a group with no notice says so, and the management row is named.
        assertEquals("Not set", ((TextView) page.getView().findViewById(2131299081)).getText().toString());
        // The management row is a compound view, so its label is read from its own title_tv child.
        View manage = page.getView().findViewById(2131297959);
        assertEquals("Group management", ((TextView) manage.findViewById(R.id.title_tv)).getText().toString());
    }
}
