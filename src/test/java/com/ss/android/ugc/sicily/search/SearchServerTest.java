package com.ss.android.ugc.sicily.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.settle;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.search.ui.activity.SearchActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * Search from the homepage's search bar against the servers' stand-in: a word of two users' posts
 * finds both posts in the 全部 tab, and a part of both users' names finds them in the 用户 tab,
 * whose tabs stay on show.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
        TestClient author = TestClient.signIn("138 0000 0801");
        author.post("/sicily/v1/commit/user/", "nickname", "Quillon");
        author.publish("lantern walk by the river");
        TestClient mate = TestClient.signIn("13700008540");
        mate.post("/sicily/v1/commit/user/", "nickname", "Quillmate");
        mate.publish("river stones at dusk");
    }

    /** Opens the search page from the homepage's search bar. */
    private static FragmentActivity openSearch() throws Exception {
        MainActivity home = Screens.home();
        home.findViewById(R.id.search_bar).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        FragmentActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        Fragment main = search.getSupportFragmentManager().getFragments().get(0);
        settle(() -> main.getChildFragmentManager().getFragments().size() > 0, 100);
        return search;
    }

    /** Types the query and presses the search button. */
    private static void submit(FragmentActivity search, String query) throws Exception {
        ((EditText) search.findViewById(R.id.editText)).setText(query);
        search.findViewById(R.id.search_button).performClick();
        settle(() -> search.findViewById(R.id.view_pager) != null, query.trim().isEmpty() ? 8 : 100);
    }

    @Test
    public void wordOfItsTextFindsThePost() throws Exception {
        FragmentActivity search = openSearch();
        submit(search, "river");
        settle(() -> find(search.findViewById(R.id.search_event), "lantern walk by the river") != null, 100);
        assertTrue(find(search.findViewById(R.id.search_event), "lantern walk by the river") != null);
        assertTrue(find(search.findViewById(R.id.search_event), "river stones at dusk") != null);
    }

    @Test
    public void nameFindsTheUser() throws Exception {
        FragmentActivity search = openSearch();
        submit(search, "  ");
        assertNull("a blank query is not searched", search.findViewById(R.id.view_pager));
        submit(search, "quill");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) search.findViewById(R.id.search_tab_strip)).getChildAt(0);
        settle(() -> tabs.getChildCount() == 3, 100);
        tabs.getChildAt(1).performClick();
        ViewPager pager = search.findViewById(R.id.view_pager);
        settle(() -> find(pager, "Quillon") != null, 100);
        assertEquals("用户", pager.getAdapter().getPageTitle(1));
        assertEquals("Quillon", ((TextView) pager.findViewById(R.id.nickname_view)).getText().toString());
        assertTrue(find(pager, "Quillmate") != null);
        // The tabs stay on show on the users tab (it hides only the sort filter), and take one back to 全部.
        assertTrue(search.findViewById(R.id.search_tab_strip).isShown());
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
    }
}
