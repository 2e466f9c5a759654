/*
 * Checks that ContactItemViewHolder, bound to a conversation that has only an id and no avatar,
 * still attaches an image controller to its avatar view.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactItemViewHolderTest {
    @Test
    public void conversationWithoutAvatarShowsTheDefaultImage() {
        // The holder is built through its factory on a bare parent, with a SharePanelViewModel
        // built from "1" and null.
        ContactItemViewHolder holder = ContactItemViewHolder.Factory.create(
                new FrameLayout(RuntimeEnvironment.getApplication()), new SharePanelViewModel("1", null));
        IMConversation conversation = new IMConversation();
        conversation.setConversationId("0:1:1:2");
        holder.bind(conversation, 1);
        // A non-null controller shows that an image request was set even though the conversation
        // gives no avatar.
        assertNotNull(holder.avatarView.getController());
    }
}
