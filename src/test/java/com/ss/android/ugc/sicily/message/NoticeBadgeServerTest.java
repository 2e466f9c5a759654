package com.ss.android.ugc.sicily.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.Screens.settle;
import static server.Screens.signIn;

import android.view.ViewGroup;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.base.PagerSlidingTabStrip;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * A's many notices against the servers' stand-in: B comments 27 times on A's post, more than the
 * list's first page; A, signed in, opens the homepage's 消息 tab, which lists them all, and its
 * unread badge clears once they are read.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeBadgeServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void theTabsBadgeClearsOnceManyNoticesAreRead() throws Exception {
        TestClient a = TestClient.signIn("13700005941");
        String post = a.publish("a long thread");
        TestClient b = TestClient.signIn("13700005942");
        for (int i = 0; i < 27; i++) {
            b.post("/sicily/v1/comment/publish/", "aweme_id", post, "text", "note " + i);
        }
        MainActivity home = Screens.home();
        signIn(home, "13700005941");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        List<String> texts = new ArrayList<>();
        settle(() -> NoticeServerTest.collect(home.getWindow().getDecorView(), texts).contains("note 0"), 100);
        assertTrue(texts.toString(), texts.contains("note 26") && texts.contains("note 0"));
        PagerSlidingTabStrip strip = home.findViewById(R.id.tab_indicator);
        settle(() -> "".equals(strip.badge.text), 50);
        assertEquals("", strip.badge.text);
    }
}
