package com.ss.android.ugc.aweme.im.sdk.relations.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.module.box.MessageBoxListActivityTest;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The contact picker's search: typing a name narrows the list to that contact; clearing the field
 * brings the whole list back (the list stayed on the last results) and back then leaves the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerSearchTest {
    @Test
    public void clearingTheSearchShowsAllContactsAgain() throws Exception {
        ShadowChoreographer.setPaused(true);
        MessageBoxListActivityTest.chatWith(42L, "Ann");
        MessageBoxListActivityTest.chatWith(43L, "Bob");
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        RelationSelectActivity.start(chat, ContactChooseParams.newBuilder(1).setEnterFrom("chat_forward").params);
        RelationSelectActivity picker = Robolectric.buildActivity(RelationSelectActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        RelationFragment list = (RelationFragment) picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(2, settle(list, 0));

        EditText search = list.getSearchHeadView().findViewById(R.id.search);
        search.setText("Ann");
        assertEquals(1, settle(list, 2));
        search.setText("");
        assertEquals(2, settle(list, 1));
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    /** Waits until the list shows a row count other than the given one; the count it shows. */
    private static int settle(RelationFragment list, int from) throws Exception {
        for (int i = 0; i < 30 && list.getAdapter().getCurrentItems().size() == from; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return list.getAdapter().getCurrentItems().size();
    }
}
