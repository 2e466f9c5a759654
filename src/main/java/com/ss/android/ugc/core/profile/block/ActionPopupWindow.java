/*
 * Builds a vertical popup menu from a list of actions. The constructor inflates one row per
 * PopupAction into a LinearLayout, with one-pixel dividers between rows, and makes that layout the
 * content of a fixed-width, wrap-content-high popup. Clicking a row dismisses the popup and then
 * passes that row's action to the listener given at construction. addDivider, createItemView and
 * the click handler each first offer the call to PatchProxy, and they skip their own body when it
 * reports the call as supported.
 */
package com.ss.android.ugc.core.profile.block;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ActionPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final List<PopupAction> items;
    public final PopupActionListener listener;

    public ActionPopupWindow(Context context, List<? extends PopupAction> items, PopupActionListener listener) {
        this.context = context;
        this.items = (List<PopupAction>) items;
        this.listener = listener;
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // i tracks the row index. With three items, dividers are added after index 0 and index 1,
        // giving item, divider, item, divider, item. An empty list yields an empty layout.
        int i = 0;
        for (PopupAction item : this.items) {
            linearLayout.addView(createItemView(item, linearLayout));
            // Dividers go between items only, not after the last one.
            if (i < this.items.size() - 1) {
                addDivider(linearLayout);
            }
            i++;
        }
        setBackgroundDrawable(DisplayUtils.getDrawable3(R.drawable.profile_action_popup_bg));
        setContentView(linearLayout);
        setWidth((int) UIUtils2.dip2Px(this.context, 180.0f));
        // -2 is WRAP_CONTENT, so the popup height follows the number of rows. The width above is
        // fixed: 180 passed through dip2Px and cut to an int.
        setHeight(-2);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private final void addDivider(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 43021).isSupported) {
            return;
        }
        View view = new View(this.context);
        view.setBackgroundColor(this.context.getResources().getColor(R.color.profile_action_divider));
        // -1 is MATCH_PARENT, so each divider spans the popup width at a height of one pixel.
        viewGroup.addView(view, new ViewGroup.LayoutParams(-1, 1));
    }

    private final View createItemView(final PopupAction item, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, parent}, this, changeQuickRedirect, false, 43022);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false, so parent only supplies layout params; the constructor adds the
        // returned row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.profile_action_popup_item, parent, false);
        ((ImageView) view.findViewById(R.id.toast_icon)).setImageResource(item.getIcon());
        ((TextView) view.findViewById(R.id.profile_action_name)).setText(item.getOperationName());
        ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 43020).isSupported) {
                    return;
                }
                // The popup is dismissed before the listener runs, so the listener acts with the
                // menu already closed.
                ActionPopupWindow.this.dismiss();
                ActionPopupWindow.this.listener.onItemSelected(item);
            }
        }, 1, null);
        return view;
    }
}
