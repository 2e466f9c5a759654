package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;

/**
 * The actions a swipe uncovers at the end of a session row. The first group pins and mutes, the
 * second deletes; a tap hands the action code (4 pin, 3 mute, 5 delete, as the sessions read
 * them) to the listener. The menu is inflated from the row's stub only once enableMenu() ran, and
 * until then the group calls do nothing.
 */
public final class SessionMenuHolder {
    public static final int ACTION_MUTE = 3;
    public static final int ACTION_STICK_TOP = 4;
    public static final int ACTION_DELETE = 5;

    public interface MenuListener {
        void onMenuClick(Context context, int action);
    }

    private final ViewStub menuStub;
    private ViewGroup menuView;
    private View primaryGroup;
    private View secondaryGroup;
    private MenuListener menuListener;

    public SessionMenuHolder(ViewStub menuStub) {
        this.menuStub = menuStub;
    }

    public void setMenuListener(MenuListener listener) {
        this.menuListener = listener;
    }


    /** Inflates the menu, showing the first group. */
    public void enableMenu() {
        if (menuView != null || menuStub == null || menuStub.getParent() == null) {
            return;
        }
        menuView = (ViewGroup) menuStub.inflate();
        Context context = menuView.getContext();
        LinearLayout primary = new LinearLayout(context);
        primary.addView(createItem(context, R.string.share_action_pin, ACTION_STICK_TOP));
        primary.addView(createItem(context, R.string.share_action_mute, ACTION_MUTE));
        LinearLayout secondary = new LinearLayout(context);
        secondary.addView(createItem(context, R.string.share_action_delete, ACTION_DELETE));
        menuView.addView(primary);
        menuView.addView(secondary);
        primaryGroup = primary;
        secondaryGroup = secondary;
        secondaryGroup.setVisibility(View.GONE);
    }

    /** Rows that can only be removed show the delete group in place of pin and mute. */
    public void showSecondaryGroup() {
        if (menuView == null) {
            return;
        }
        primaryGroup.setVisibility(View.GONE);
        secondaryGroup.setVisibility(View.VISIBLE);
    }

    /** Rows that take no action show an empty menu. */
    public void hideMenuGroups() {
        if (menuView == null) {
            return;
        }
        primaryGroup.setVisibility(View.GONE);
        secondaryGroup.setVisibility(View.GONE);
    }

    private View createItem(final Context context, int textRes, final int action) {
        TextView item = new TextView(context);
        item.setText(textRes);
        item.setGravity(Gravity.CENTER);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuListener != null) {
                    menuListener.onMenuClick(context, action);
                }
            }
        });
        return item;
    }
}
