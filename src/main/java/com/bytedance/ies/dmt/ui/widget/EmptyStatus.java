/*
 * A plain data holder that describes what an empty-state screen shows: an icon, a title, a
 * description, a button and some display flags. Its Builder resolves resource ids to strings and
 * drawables as each setter runs, and sets the matching has* flag. MtEmptyView.setStatus reads
 * those flags to decide which parts to fill in or show.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

public class EmptyStatus {

    /**
     * Kept together with icon, the drawable that setIcon resolves from this id.
     */
    public int iconRes;

    public Drawable icon;
    public CharSequence title;

    public CharSequence description;

    public ButtonStyle style;
    public int buttonIconRes;
    public String buttonText;
    public View.OnClickListener buttonClickListener;

    public String secondaryText;
    public View.OnClickListener secondaryClickListener;
    public int secondaryIconRes;

    /**
     * Each has* flag records that its content was set. MtEmptyView checks the flag rather than
     * testing the content for null.
     */
    public boolean hasIcon;
    public boolean hasTitle;
    public boolean hasDescription;
    public boolean hasDescriptionLinks;
    public boolean hasTitleStyle;
    public boolean hasButton;
    public boolean hasBadge;
    public boolean hasShadow;
    public boolean hasDivider;

    /**
     * Builder class for EmptyStatus
     */
    public static class Builder {
        public Context context;
        public EmptyStatus status;

        public Builder(Context context) {
            // Only the application context is kept, so a Builder that is held on to does not keep
            // the caller's context, such as an Activity, alive.
            this.context = context.getApplicationContext();
            status = new EmptyStatus();
        }

        public Builder setIcon(int icon) {
            status.iconRes = icon;
            // The drawable is loaded right away, so an unknown id fails here and not when the view
            // is shown.
            status.icon = context.getResources().getDrawable(icon);
            status.hasIcon = true;
            return this;
        }
        
        /**
         * The resource is resolved first and then checked. An empty result throws
         * IllegalArgumentException, but status.title has already been overwritten and hasTitle
         * stays unchanged.
         */
        public Builder setTitle(int title) {
            status.title = context.getString(title);
            if (TextUtils.isEmpty(status.title)) {
                throw new IllegalArgumentException("title should not be empty string!");
            }
            status.hasTitle = true;
            return this;
        }

        public Builder setTitle(String title) {
            status.title = title;
            status.hasTitle = true;
            return this;
        }

        public Builder setDescription(int desc) {
            status.description = context.getString(desc);
            status.hasDescription = true;
            return this;
        }

        public Builder setDescription(String description) {
            status.description = description;
            status.hasDescription = true;
            return this;
        }

        /**
         * The label comes from a string resource. The style and listener are stored as given, and
         * a null listener is passed to the button unchanged.
         */
        public Builder setButton(ButtonStyle style, int buttonText, View.OnClickListener clickListener) {
            status.style = style;
            status.buttonText = context.getString(buttonText);
            status.buttonClickListener = clickListener;
            status.hasButton = true;
            return this;
        }
    }
}
