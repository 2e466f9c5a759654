/*
 * Wraps one tab label in a centered container and, for a tab with sub-tabs, shows them in a pop-up
 * menu just above itself. The constructor creates the TabItemTextView and hands it a
 * TabsMenuCallback. When the label is tapped with a sub-tab list, the callback logs the click and
 * calls showMenu, which builds the pop-up in showPopup. Each menu row gets a MenuItemClickListener
 * that logs the choice, closes the pop-up through a shared holder and passes the tab to
 * TabUtilsKt.trackClick.
 */
package com.ss.android.ugc.aweme.notification.general.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.notice.api.log.OfficialMessageLogger;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTabStruct;
import com.ss.android.ugc.aweme.R;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class TabGroupView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Given by the creator, passed on to the label and reported with each click.
     */
    public final String accountType;
    public final TabItemTextView tabIconView;

    public final String getAccountType() {
        return this.accountType;
    }

    public final TabItemTextView getTabIconView() {
        return this.tabIconView;
    }

    /**
     * str is the parent tab's text and is handed to every row's listener for logging. Each entry's
     * name is read directly, so entries must not be null.
     */
    private final void showPopup(final List<NoticeTabStruct> list, String str) {
        if (PatchProxy.proxy(new Object[]{list, str}, this, changeQuickRedirect, false, 34350).isSupported) {
            return;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tab_group_view, null, false);
        final LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.tab_group_container);
        final PopupWindow[] popupWindowArr = {null};
        // Each row's listener is built before the PopupWindow exists, so all listeners share this
        // holder. They read the window from it only when clicked, and it is filled once the window
        // is created.
        final Ref.ObjectRef eVar = new Ref.ObjectRef();
        eVar.element = null;
        int i2 = 0;
        for (Object obj : list) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            NoticeTabStruct noticeTabStruct = (NoticeTabStruct) obj;
            // A hairline divider goes before every row except the first, so n rows get n - 1
            // dividers.
            if (i2 != 0) {
                Context context = linearLayout.getContext();
                View view = new View(context);
                view.setBackgroundColor(Color.parseColor("#1FFFFFFF"));
                linearLayout.addView(view, new LinearLayout.LayoutParams(-1, DpUtils.dpToPx(0.5d)));
            }
            SingleTabItemMenu create = SingleTabItemMenu.factory.create(linearLayout);
            String str2 = noticeTabStruct.name;
            create.setText(str2);
            create.setOnClickListener(new MenuItemClickListener(str2, noticeTabStruct, this, linearLayout, str, eVar));
            linearLayout.addView(create);
            i2 = i3;
        }
        int width = getWidth();
        // The content is measured at exactly this view's width and at most the screen height minus
        // this view's height, so the window's size is known before it is shown.
        inflate.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(inflate.getContext()) - getHeight(), View.MeasureSpec.AT_MOST));
        // measuredHeight sizes the window and also sets its offset. showAsDropDown places the
        // window below this view, so moving it up by the content height, this view's height and
        // 16dp puts it above with a gap. For example, 300px of content, a 120px view and 16dp at
        // 3x density (48px) give an offset of -468.
        int measuredHeight = inflate.getMeasuredHeight();
        PopupWindow popupWindow = new PopupWindow(inflate, width, measuredHeight);
        eVar.element = popupWindow;
        // A background together with focusable and outside-touchable lets a tap outside the
        // window, or the back key, dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(2130772033);
        popupWindowArr[0] = popupWindow;
        // Show the menu above this view
        popupWindow.showAsDropDown(this, 0, (-measuredHeight) - getHeight() - TabUtilsKt.dpToPx(Integer.valueOf(16)));
    }

    public static final void showMenu(TabGroupView tabGroupView, List<NoticeTabStruct> list, String str) {
        if (!PatchProxy.proxy(new Object[]{tabGroupView, list, str}, null, changeQuickRedirect, true, 34348).isSupported) {
            tabGroupView.showPopup(list, str);
        }
    }

    @Metadata
    public static final class MenuItemClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the parent tab's text passed to showPopup; the group's account type is read from
         * group at click time.
         */
        public final String accountType;
        public final TabGroupView group;
        public final LinearLayout menuLayout;
        public final String name;
        public final NoticeTabStruct tab;
        public final Ref.ObjectRef windowHolder;

        public MenuItemClickListener(String str, NoticeTabStruct noticeTabStruct, TabGroupView tabGroupView, LinearLayout linearLayout, String str2, Ref.ObjectRef eVar) {
            this.name = str;
            this.tab = noticeTabStruct;
            this.group = tabGroupView;
            this.menuLayout = linearLayout;
            this.accountType = str2;
            this.windowHolder = eVar;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34346).isSupported) {
                // The choice is logged with the group's account type, the parent tab's text and
                // this row's name before the window closes.
                OfficialMessageLogger.INSTANCE.logOfficialTabClick(this.group.getAccountType(), this.accountType, this.name);
                PopupWindow popupWindow = (PopupWindow) this.windowHolder.element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                TabUtilsKt.trackClick(this.tab);
            }
        }
    }

    @Metadata
    public static final class TabsMenuCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TabGroupView group;
        public final TabItemTextView tabIcon;

        @Override
        public final Object invoke(Object obj) {
            // Bridges the generic Function1 call: it casts the argument and returns Unit.
            invoke((List<NoticeTabStruct>) ((List) obj));
            return Unit.INSTANCE;
        }

        public final void invoke(List<NoticeTabStruct> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34345).isSupported) {
                String str = null;
                CharSequence text = this.tabIcon.getText();
                if (text != null) {
                    str = text.toString();
                }
                // Mask 4 leaves the third log argument at its default, so the parent tap is logged
                // without a sub-tab name.
                OfficialMessageLogger.logOfficialTabClick(OfficialMessageLogger.INSTANCE, this.group.getAccountType(), str, null, 4, null);
                TabGroupView.showMenu(this.group, list, str);
            }
        }

        public TabsMenuCallback(TabItemTextView tabItemTextView, TabGroupView tabGroupView) {
            super(1);
            this.tabIcon = tabItemTextView;
            this.group = tabGroupView;
        }
    }

    public TabGroupView(Context context, String str, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.accountType = str;
        TabItemTextView tabItemTextView = new TabItemTextView(context, this.accountType, null, 0, 12, null);
        tabItemTextView.setSecondTabsMenu(new TabsMenuCallback(tabItemTextView, this));
        this.tabIconView = tabItemTextView;
        // The label wraps its text across and fills the height, and center gravity keeps it in the
        // middle of this view's share of the bar.
        addView(this.tabIconView, new LinearLayout.LayoutParams(-2, -1));
        setGravity(Gravity.CENTER);
    }

    public /* synthetic */ TabGroupView(Context context, String str, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker jVar) {
        this(context, str, (i2 & 4) != 0 ? null : attributeSet, (i2 & 8) != 0 ? 0 : i);
    }
}
