package com.ss.android.ugc.aweme.im.sdk.chat.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The reply box: opened with its arguments it shows the given text in its input and builds the
 * chat's emoji chooser into its emoji panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyInputDialogTest {
    @Test
    public void replyBoxOpensWithItsTextAndEmojiChooser() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReplyInputDialogFragment dialog = new ReplyInputDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("maxLength", 100);
        arguments.putString("text", "hi");
        dialog.setArguments(arguments);

        dialog.show(activity.getSupportFragmentManager(), "reply");
        activity.getSupportFragmentManager().executePendingTransactions();

        assertTrue(dialog.getDialog().isShowing());
        assertEquals("hi", dialog.editText.getText().toString());
        assertNotNull(dialog.emojiPanel);
        assertEquals(dialog.emojiPanel.getView(), dialog.emojiPanelLayout.getChildAt(0));
    }
}
