/*
 * Renders a tab bar into a bare LinearLayout from a response holding one tab with two sub-tabs. It
 * clicks the resulting group's icon and checks that a popup menu opens with its rows, then that
 * clicking a row closes the menu. The tab helper builds each NoticeTabStruct.
 */
package com.ss.android.ugc.aweme.notification.general.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTabStruct;
import com.ss.android.ugc.sicily.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;

/**
 * The official notices' tab bar: a tab with sub-tabs opens their menu above it, and picking one
 * closes the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TabBarRendererTest {
    private static NoticeTabStruct tab(String name, NoticeTabStruct... subTabs) {
        NoticeTabStruct tab = new NoticeTabStruct();
        tab.name = name;
        // A tab without sub-tabs gets null rather than an empty list, so "orders" and "coupons"
        // are leaves with no menu of their own.
        tab.noticeTab = subTabs.length == 0 ? null : Arrays.asList(subTabs);
        return tab;
    }

    @Test
    public void tabWithSubTabsOpensItsMenu() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout bar = new LinearLayout(activity);
        activity.setContentView(bar);
        NoticeResponse response = new NoticeResponse();
        response.tabStructList = Arrays.asList(tab("services", tab("orders"), tab("coupons")));
        // The bar's first child is expected to become the TabGroupView for the single top-level
        // tab; the extra View and "official" are passed through to render.
        new TabBarRenderer(bar, new View(activity), activity).render(response, "official");

        TabGroupView group = (TabGroupView) bar.getChildAt(0);
        group.getTabIconView().performClick();
        // The application shadow's latest popup window is the menu the icon click just opened,
        // since nothing else shows a popup in this test.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        assertTrue(menu.isShowing());
        LinearLayout rows = menu.getContentView().findViewById(R.id.tab_group_container);
        // Two rows with a divider between them.
        assertEquals(3, rows.getChildCount());

        // Index 1 is the divider, so index 2 is the second row, "coupons"; picking it must dismiss
        // the menu.
        rows.getChildAt(2).performClick();
        assertFalse(menu.isShowing());
    }
}
