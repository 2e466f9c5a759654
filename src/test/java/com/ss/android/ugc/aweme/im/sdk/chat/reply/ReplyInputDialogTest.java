/*
 * Shows the reply dialog fragment in a FragmentActivity with a 100-character limit and the text
 * "hi" as arguments. The first test checks that the input holds the text and that the emoji
 * panel's view is the first child of its layout. The second drains the main looper for 100 ms and
 * then searches the panel's pager depth-first for a GridView that has items.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The reply box: opened with its arguments it shows the given text in its input and builds the
 * chat's emoji chooser into its emoji panel, whose emoji page shows the emojis.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyInputDialogTest {
    @Test
    public void replyBoxOpensWithItsTextAndEmojiChooser() {
        ReplyInputDialogFragment dialog = openReplyBox();

        assertTrue(dialog.getDialog().isShowing());
        assertEquals("hi", dialog.editText.getText().toString());
        assertNotNull(dialog.emojiPanel);
        // The panel's own view must be the layout's first child, which shows it was attached
        // there.
        assertEquals(dialog.emojiPanel.getView(), dialog.emojiPanelLayout.getChildAt(0));
    }

    @Test
    public void emojiPageShowsTheEmojis() {
        ReplyInputDialogFragment dialog = openReplyBox();
        // Runs main-looper tasks due within 100 ms, so emoji pages posted after the dialog is
        // shown get built before the grid is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        GridView emojis = findGrid(dialog.emojiPanel.viewPager);
        // A null result from findGrid fails here with an exception.
        assertTrue(emojis.getAdapter().getCount() > 0);
    }

    private static ReplyInputDialogFragment openReplyBox() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReplyInputDialogFragment dialog = new ReplyInputDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("maxLength", 100);
        arguments.putString("text", "hi");
        dialog.setArguments(arguments);

        // show only queues the transaction; executePendingTransactions runs it now, so the dialog
        // and its views exist when this method returns.
        dialog.show(activity.getSupportFragmentManager(), "reply");
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    /**
     * Searches depth-first in child order and returns the first GridView found, or null if there
     * is none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        // A view that is not a ViewGroup fails the loop condition at once, so leaves end the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }
}
