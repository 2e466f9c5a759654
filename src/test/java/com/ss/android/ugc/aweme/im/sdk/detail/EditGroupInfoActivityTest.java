/*
 * Builds EditGroupInfoActivity from an intent with type 1, a conversation id and the text "Al". It
 * then checks the title bar's title and what clicking its right view does.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The group nickname editor is titled for the nickname; submitting a nickname with no one signed
 * in asks to log in and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class EditGroupInfoActivityTest {
    @Test
    public void nicknameNeedsASignedInUser() {
        ShadowChoreographer.setPaused(true);
        // type 1 is the case whose title is checked below. editInfo carries the current text "Al".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGroupInfoActivity.class)
                .putExtra("type", 1).putExtra("conversationId", "0:1:7000:7001").putExtra("editInfo", "Al");
        EditGroupInfoActivity editor = Robolectric.buildActivity(EditGroupInfoActivity.class, intent).setup().get();
        ImTextTitleBar titleBar = editor.findViewById(2131298929);
        assertEquals("My name in this group", titleBar.getTitleTextView().getText().toString());
        // The right view submits. With no signed-in user, the only visible effect is a toast.
        titleBar.getRightView().performClick();
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
        // isFinishing stays false, so the editor remains open after the refused submit.
        assertFalse(editor.isFinishing());
    }
}
