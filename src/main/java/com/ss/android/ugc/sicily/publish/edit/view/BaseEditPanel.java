package com.ss.android.ugc.sicily.publish.edit.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small menu panel shown over a sticker. Subclasses build its content in createView from a
 * container and menu items; a click hides the panel and reports to the listener.
 */
public abstract class BaseEditPanel {
    public final View anchor;
    public final EditActionListener listener;
    /**
     * Whether EditMenuPanel adds its second item.
     */
    public boolean showSecondaryAction;
    public final EditState editState = new EditState();
    public PopupWindow popupWindow;

    /**
     * Whether the user changed anything through the panel.
     */
    public static final class EditState {
        public boolean edited;

        public void setEdited(boolean edited) {
            this.edited = edited;
        }

        public boolean isEdited() {
            return this.edited;
        }
    }

    public BaseEditPanel(View anchor, EditActionListener listener) {
        this.anchor = anchor;
        this.listener = listener;
    }

    public abstract View createView();

    /**
     * The horizontal row the menu items go in.
     */
    public LinearLayout createContainer() {
        LinearLayout container = new LinearLayout(anchor.getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        return container;
    }

    /**
     * One item: the icon above its label.
     */
    public LinearLayout createMenuItem(int iconRes, int textRes) {
        Context context = anchor.getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        item.addView(icon);
        TextView label = new TextView(context);
        label.setText(textRes);
        item.addView(label);
        return item;
    }

    /**
     * Shows the panel above the anchor.
     */
    public void showPanel() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(createView(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        if (!popupWindow.isShowing()) {
            View content = popupWindow.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
        }
    }

    public void hidePanel() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
