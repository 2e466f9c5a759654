/*
 * Shows the do-not-disturb sheet for one sender inside a plain fragment activity, passing the
 * sender's name and the disturb record as arguments the way the notice row does. After one idle
 * pass the sheet must be showing, its name view must read the sender's name and its toggle must
 * carry the mute label. Clicking the toggle and idling again must remove the sheet from its
 * fragment manager.
 */
package com.ss.android.ugc.aweme.notification.general.disturb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisturbStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The do-not-disturb sheet of a notice sender, opened from the row's "more" button: it names the
 * sender and offers to mute it; a tap sends the request and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeDisturbDialogTest {
    @Test
    public void sheetOffersToMuteTheSender() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NoticeDisturbStruct disturb = new NoticeDisturbStruct();
        disturb.targetId = "7";
        disturb.name = "Helper";
        // As the notice row does.
        NoticeDisturbDialog sheet = new NoticeDisturbDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", disturb.name);
        // The keys "name" and "disturb" must match what the sheet reads from its arguments.
        // putParcelable requires NoticeDisturbStruct to be Parcelable.
        bundle.putParcelable("disturb", disturb);
        sheet.setArguments(bundle);
        sheet.show(page.getSupportFragmentManager(), "more");
        // show commits its fragment transaction asynchronously, so the main looper is idled before
        // the dialog exists to be checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(sheet.getDialog().isShowing());
        // findCachedViewById is called with raw resource ids, so these numbers must stay in step
        // with the app's generated resources.
        assertEquals("Helper", ((TextView) sheet.findCachedViewById(2131299131)).getText().toString());
        TextView toggle = (TextView) sheet.findCachedViewById(2131299056);
        assertEquals("开启消息免打扰", toggle.getText().toString());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // isAdded turning false shows that the tap made the sheet dismiss itself.
        assertFalse(sheet.isAdded());
    }
}
