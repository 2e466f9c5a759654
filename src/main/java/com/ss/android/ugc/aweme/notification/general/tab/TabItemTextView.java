/*
 * A tab label that binds to one NoticeTabStruct and chooses what a tap does from that tab's
 * sub-tabs. Without sub-tabs, a tap logs the click and tracks the tab directly. With sub-tabs, the
 * label shows a small marker icon, and a tap passes the sub-tab list to the onClick function,
 * which TabGroupView sets through setSecondTabsMenu. That function is read at tap time, not at
 * bind time, so it may be set before or after bind.
 */
package com.ss.android.ugc.aweme.notification.general.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.notice.api.log.OfficialMessageLogger;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTabStruct;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabItemTextView extends DmtTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String account;
    /**
     * Called with the sub-tab list when a tab that has sub-tabs is tapped; while it is null, such
     * taps do nothing.
     */
    public Function1<? super List<NoticeTabStruct>, Unit> onClick;

    public final String getAccount() {
        return this.account;
    }

    public final Function1<List<NoticeTabStruct>, Unit> getOnClick() {
        return (Function1) this.onClick;
    }

    public final void setOnClick(Function1<? super List<NoticeTabStruct>, Unit> function1) {
        this.onClick = function1;
    }

    /**
     * Sets the same field as setOnClick, but only after offering the call to PatchProxy.
     */
    public final void setSecondTabsMenu(Function1<? super List<NoticeTabStruct>, Unit> function1) {
        if (PatchProxy.proxy(new Object[]{function1}, this, changeQuickRedirect, false, 34340).isSupported) {
            return;
        }
        this.onClick = function1;
    }

    public final void bind(final NoticeTabStruct noticeTabStruct) {
        if (PatchProxy.proxy(new Object[]{noticeTabStruct}, this, changeQuickRedirect, false, 34338).isSupported) {
            return;
        }
        setText(noticeTabStruct.name);
        final List<NoticeTabStruct> list = noticeTabStruct.noticeTab;
        // A null or empty sub-tab list makes this a plain tab with no icon.
        if (list == null || list.isEmpty()) {
            setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34337).isSupported) {
                        OfficialMessageLogger officialMessageLogger = OfficialMessageLogger.INSTANCE;
                        String account = TabItemTextView.this.getAccount();
                        CharSequence text = TabItemTextView.this.getText();
                        String str = null;
                        if (text != null) {
                            str = text.toString();
                        }
                        // Mask 4 leaves the third argument at its default, so no sub-tab name is
                        // logged.
                        OfficialMessageLogger.logOfficialTabClick(officialMessageLogger, account, str, null, 4, null);
                        TabUtilsKt.trackClick(noticeTabStruct);
                    }
                }
            });
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.notice_sub_tab_icon);
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // here to 7dp by 7.5dp. A missing drawable leaves the label without an icon.
            drawable.setBounds(0, 0, TabUtilsKt.dpToPx((Integer) 7), TabUtilsKt.dpToPx(Double.valueOf(7.5d)));
        } else {
            drawable = null;
        }
        setCompoundDrawables(drawable, null, null, null);
        setCompoundDrawablePadding(TabUtilsKt.dpToPx((Integer) 4));
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34336).isSupported) {
                    // The function is fetched on each tap, so whichever one is current then
                    // receives the list captured at bind.
                    Function1<List<NoticeTabStruct>, Unit> onClick = TabItemTextView.this.getOnClick();
                    if (onClick != null) {
                        onClick.invoke(list);
                    }
                }
            }
        });
    }

    public /* synthetic */ TabItemTextView(Context context, String str, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker jVar) {
        // Bit 4 defaults the attribute set to null and bit 8 defaults the style to 0.
        this(context, str, (i2 & 4) != 0 ? null : attributeSet, (i2 & 8) != 0 ? 0 : i);
    }

    public TabItemTextView(Context context, String str, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.account = str;
        setTextColor(ContextCompat.getColor(context, R.color.notice_sub_tab_text));
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's font scale.
        setTextSize(1, 14.0f);
        setGravity(Gravity.CENTER);
    }
}
