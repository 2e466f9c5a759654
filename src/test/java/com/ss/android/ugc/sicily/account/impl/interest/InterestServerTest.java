package com.ss.android.ugc.sicily.account.impl.interest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static server.Screens.clickable;
import static server.Screens.last;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.TestServers;

/**
 * The interest picker that the next start of a signed-in homepage puts up, against the servers'
 * stand-in: it lists the interests of the server's data file (stubs/server/api/interests.json),
 * back does not put it away, and the one picked and finished is taken by the server, after which
 * the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
public class InterestServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void pickerListsTheServersInterestsAndTakesTheChoice() throws Exception {
        MainActivity home = Screens.home();
        Screens.signIn(home, "137 0028 6010");
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment[] picker = {null};
        settle(() -> (picker[0] = (DialogFragment) next.getSupportFragmentManager().findFragmentByTag("select_interest")) != null
                && picker[0].getView() != null && last(layOut(picker[0].getView()), "Outdoors") != null, 100);
        View sheet = picker[0].getView();
        for (String interest : new String[] {"Travel", "Food", "Photography", "Music", "Pets", "Outdoors"}) {
            assertNotNull(interest, last(sheet, interest));
        }
        // Back does not put the picker away: only skip or finish does.
        picker[0].getDialog().onBackPressed();
        assertTrue(picker[0].getDialog().isShowing());
        clickable(last(sheet, "Pets")).performClick();
        settle(() -> sheet.findViewById(R.id.finish).isShown(), 20);
        sheet.findViewById(R.id.finish).performClick();
        // The picker closes only once the server takes the choice.
        settle(() -> !picker[0].isAdded(), 100);
        assertFalse(picker[0].isAdded());
    }
}
