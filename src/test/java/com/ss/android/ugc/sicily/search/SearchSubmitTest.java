/*
 * Runs the search flow from the homepage in Robolectric. A plain Activity asks the search service
 * proxy to open the search page. The intent it records is replayed into SearchActivity. The test
 * then waits for the page's child fragment, submits a word with Enter, and polls with settle until
 * the result pager and the first tab's feed have views.
 */
package com.ss.android.ugc.sicily.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.search.api.SearchPageServiceProxy;
import com.ss.android.ugc.sicily.search.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The search from the homepage's search bar: a word entered on the search page opens the result
 * tabs (all, users, places) for it, the first with its result feed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSubmitTest {
    @Before
    public void pauseFrames() {
        // With frames paused, frame callbacks run only as the main looper's clock is moved on, so
        // layout happens while settle polls.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void enteredWordOpensTheResultTabs() throws Exception {
        Activity homepage = Robolectric.buildActivity(Activity.class).setup().get();
        SearchPageServiceProxy.instance.openSearchHistoryPage(homepage, "homepage");
        // Robolectric records started activities instead of launching them, so the search page is
        // built by hand from this intent.
        Intent intent = shadowOf(homepage).getNextStartedActivity();
        FragmentActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Fragment main = search.getSupportFragmentManager().getFragments().get(0);
        // Typing before the main fragment has attached its child fragment could reach a page that
        // is not yet wired to handle Enter.
        settle(() -> main.getChildFragmentManager().getFragments().size() > 0, 100);

        EditText input = search.findViewById(R.id.editText);
        input.setText("cats");
        // A full key press, down then up, is sent as a hardware Enter would be.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Both checks are needed: the pager view appears with the result fragment, and its adapter
        // is set later.
        settle(() -> search.findViewById(R.id.view_pager) != null
                && ((ViewPager) search.findViewById(R.id.view_pager)).getAdapter() != null, 100);
        ViewPager pager = search.findViewById(R.id.view_pager);
        assertNotNull("result tabs", pager);
        // Exactly three tabs are expected, so adding or removing one fails here.
        assertEquals(3, pager.getAdapter().getCount());
        // The instanceof check also covers the view still being null before the feed is inflated.
        settle(() -> search.findViewById(R.id.search_event) instanceof ViewGroup
                && ((ViewGroup) search.findViewById(R.id.search_event)).getChildCount() > 0, 100);
        assertTrue("result feed", ((ViewGroup) search.findViewById(R.id.search_event)).getChildCount() > 0);
    }
}
