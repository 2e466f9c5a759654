package com.ss.android.ugc.aweme.emoji.emojichoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The emoji panel's manage button opens the emoji manager through the route that the app registers
 * at start, and the manager shows its list.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiManagerRouteTest {
    @Test
    public void manageButtonOpensTheEmojiManager() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(activity);
        EmojiChooseItem.onManageClick(button, activity, button);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(EmojiManagerActivity.class.getName(), intent.getComponent().getClassName());
        Activity manager = Robolectric.buildActivity(EmojiManagerActivity.class, intent).setup().get();
        assertNotNull(manager.findViewById(2131296976));
    }
}
