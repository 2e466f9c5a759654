/*
 * Fills a tab bar from a notice response. For each tab it adds a TabGroupView that takes an equal
 * share of the bar's width, with a thin divider between neighbours. render needs a non-null
 * response. It clears the bar before adding, so calling it again replaces the tabs rather than
 * appending to them.
 */
package com.ss.android.ugc.aweme.notification.general.tab;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTabStruct;
import com.bytedance.ies.dmt.ui.common.ThemeConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TabBarRenderer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final View emptyView;
    public final LinearLayout tabContainer;

    public final void render(NoticeResponse noticeResponse, String str) {
        if (PatchProxy.proxy(new Object[]{noticeResponse, str}, this, changeQuickRedirect, false, 34327).isSupported) {
            return;
        }
        List<NoticeTabStruct> list = noticeResponse.tabStructList;
        // An empty tab list leaves the container, its background and the empty view exactly as
        // they were; in the dark theme the background is never set.
        if (!CollectionUtils.isEmpty(list)) {
            this.tabContainer.setVisibility(View.VISIBLE);
            if (!ThemeConfig.isDarkTheme()) {
                this.tabContainer.setBackgroundColor(ContextCompat.getColor(this.context, R.color.notice_tab_bar_bg));
            }
            this.tabContainer.removeAllViews();
            this.emptyView.setVisibility(View.VISIBLE);
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // Guards the running index against int overflow before it is used as a position.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                NoticeTabStruct noticeTabStruct = (NoticeTabStruct) obj;
                // A null entry adds neither a tab nor a divider, but it still advances the index.
                if (noticeTabStruct != null) {
                    LinearLayout linearLayout = this.tabContainer;
                    TabGroupView tabGroupView = new TabGroupView(this.context, str, null, 0, 12, null);
                    tabGroupView.getTabIconView().bind(noticeTabStruct);
                    // Width 0 with weight 1 splits the bar evenly. With 3 tabs, each gets a third
                    // of the width left after the dividers.
                    linearLayout.addView(tabGroupView, new LinearLayout.LayoutParams(0, -1, 1.0f));
                    // No divider follows the last index. Tabs at indices 0, 1 and 2 get dividers
                    // after 0 and 1 only, each 0.5dp wide and 17dp tall.
                    if (i != list.size() - 1) {
                        LinearLayout linearLayout2 = this.tabContainer;
                        Context context = this.context;
                        View view = new View(context);
                        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.notice_tab_divider));
                        linearLayout2.addView(view, new LinearLayout.LayoutParams(TabUtilsKt.dpToPx(Double.valueOf(0.5d)), TabUtilsKt.dpToPx((Integer) 17)));
                    }
                }
                i = i2;
            }
        }
    }

    public TabBarRenderer(LinearLayout linearLayout, View view, Context context2) {
        this.tabContainer = linearLayout;
        this.emptyView = view;
        this.context = context2;
    }
}
