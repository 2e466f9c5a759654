/*
 * Holds the views a Builder makes as hidden children and makes at most one of them visible at a
 * time. setBuilder detaches each given view from any earlier parent and adds it as GONE, using the
 * Builder's gravity. setStatus picks the view for a status code and sets the visibility of every
 * child against it. A code with no view hides all children and leaves this layout's own visibility
 * alone. A found view also makes this layout VISIBLE.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one of a list's states in place of its content: loading, empty or error. The views of
 * each state come from a Builder; reset hides them all.
 */
public class DmtStatusView extends FrameLayout {
    /**
     * Also what reset passes; it matches no view, so every child is hidden.
     */
    public static final int STATUS_NONE = -1;
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_ERROR = 2;

    private Builder builder;
    /**
     * Last code given to setStatus, or STATUS_NONE after setBuilder; only isLoading reads it.
     */
    private int status = STATUS_NONE;

    public DmtStatusView(Context context) {
        super(context);
    }

    public DmtStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DmtStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the state views by the builder's; none of them shows until a show call.
     */
    public void setBuilder(Builder builder) {
        this.builder = builder;
        // Clears every child, including any added by other code, so the children are exactly the
        // new builder's views.
        removeAllViews();
        // Null views are skipped, so a builder with no error view makes showError hide everything.
        addStateView(builder.loadingView, builder.gravity);
        addStateView(builder.emptyView, builder.gravity);
        addStateView(builder.errorView, builder.gravity);
        // Reset so that isLoading is false after a rebuild even if loading was showing before.
        status = STATUS_NONE;
    }

    private void addStateView(View view, int gravity) {
        if (view == null) {
            return;
        }
        // A view may have only one parent and addView throws when it already has one, so a view
        // reused from another layout or an earlier builder is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Starts hidden, so nothing shows until setStatus picks it.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    /**
     * The builder in use, or a new empty one for this view's context.
     */
    public Builder getBuilder() {
        // The fresh builder is not stored; changes to it do nothing until it is passed to
        // setBuilder.
        return builder != null ? builder : newBuilder();
    }

    public Builder newBuilder() {
        return new Builder(getContext());
    }

    public void setStatus(int status) {
        this.status = status;
        View shown = null;
        // Without a builder, shown stays null and the loop below hides every child.
        if (builder != null) {
            if (status == STATUS_LOADING) {
                shown = builder.loadingView;
            } else if (status == STATUS_EMPTY) {
                shown = builder.emptyView;
            } else if (status == STATUS_ERROR) {
                shown = builder.errorView;
            }
        }
        // Children are matched by identity. For example, showError on a builder that has only
        // loading and empty views finds no view, so both are set GONE.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
        // Only a found view changes this layout's visibility, so reset leaves the layout visible
        // but with every child hidden.
        if (shown != null) {
            setVisibility(VISIBLE);
        }
    }

    public void showLoading() {
        setStatus(STATUS_LOADING);
    }

    public void showEmpty() {
        setStatus(STATUS_EMPTY);
    }

    /**
     * The flag is taken for the callers that pass one; the empty view shows the same either way.
     */
    public void showEmpty(boolean flag) {
        showEmpty();
    }

    public void showError() {
        setStatus(STATUS_ERROR);
    }

    public void showError(boolean flag) {
        showError();
    }

    /**
     * Shows the empty state, where a builder's custom view stands.
     */
    public void show() {
        showEmpty();
    }

    public void reset() {
        setStatus(STATUS_NONE);
    }

    public void reset(boolean flag) {
        reset();
    }

    /**
     * True from showLoading until another status is set or setBuilder runs again.
     */
    public boolean isLoading() {
        return status == STATUS_LOADING;
    }

    /**
     * Collects the state views. The default loading view is a progress spinner; an empty or error
     * state given as text is laid out as icon, title, description and button, top to bottom.
     */
    public static class Builder {
        /**
         * Every view the builder creates uses this context.
         */
        private final Context context;
        private View loadingView;
        private View emptyView;
        private View errorView;
        /**
         * setBuilder lays out each state view in the FrameLayout with this gravity; it is CENTER
         * unless set.
         */
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        public static Builder from(Context context) {
            return new Builder(context);
        }

        public static Builder createDefault(Context context) {
            // Each call of useDefaultLoadingView makes a new ProgressBar that replaces any loading
            // view set before.
            return new Builder(context).useDefaultLoadingView();
        }

        public static Builder createDefaultBuilder(Context context) {
            return createDefault(context);
        }

        public Builder useDefaultLoadingView() {
            loadingView = new ProgressBar(context);
            return this;
        }

        public Builder useDefaultLoading() {
            return useDefaultLoadingView();
        }

        public Builder withDefaultLoading() {
            return useDefaultLoadingView();
        }

        /**
         * withDefaults and useDefaultStyle only set the loading spinner; the empty and error views
         * stay as they were.
         */
        public Builder withDefaults() {
            return useDefaultLoadingView();
        }

        public Builder useDefaultStyle() {
            return useDefaultLoadingView();
        }

        /**
         * Returns the same builder; nothing is checked or copied.
         */
        public Builder build() {
            return this;
        }

        public Builder setEmptyView(View view) {
            emptyView = view;
            return this;
        }

        public Builder setEmptyView(EmptyStatus status) {
            return setEmptyStatus(status);
        }

        public Builder setEmptyStatus(EmptyStatus status) {
            // The layout is built now, so later changes to status are not seen. The icon resource
            // is used only when status.icon is non-null, and the button text only when hasButton
            // is set. A null status throws a NullPointerException.
            emptyView = statusLayout(status.icon != null ? status.iconRes : 0, status.title, status.description,
                    status.hasButton ? status.buttonText : null, status.buttonClickListener);
            return this;
        }

        /**
         * setStatusView and setCustomView both fill the empty slot, which is why show reveals
         * them.
         */
        public Builder setStatusView(View view) {
            return setEmptyView(view);
        }

        public Builder setCustomView(View view) {
            return setEmptyView(view);
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setErrorView(View view) {
            errorView = view;
            return this;
        }

        public Builder setErrorView(int iconRes, int titleRes, int descriptionRes, int buttonTextRes, View.OnClickListener listener) {
            // Each of the three ids goes through getString, so each must name a string resource
            // even when that part is not wanted.
            errorView = statusLayout(iconRes, context.getString(titleRes), context.getString(descriptionRes),
                    context.getString(buttonTextRes), listener);
            return this;
        }

        public Builder setErrorView(int titleRes, int descriptionRes, int buttonTextRes, View.OnClickListener listener) {
            // Passes an iconRes of 0, so statusLayout adds no icon.
            return setErrorView(0, titleRes, descriptionRes, buttonTextRes, listener);
        }

        // Parts that are 0 or empty are left out.
        private View statusLayout(int iconRes, CharSequence title, CharSequence description, CharSequence buttonText,
                View.OnClickListener listener) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            if (iconRes != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconRes);
                layout.addView(icon);
            }
            addText(layout, title);
            addText(layout, description);
            // A null or empty text adds no button, and the listener is then dropped.
            if (buttonText != null && buttonText.length() > 0) {
                Button button = new Button(context);
                button.setText(buttonText);
                button.setOnClickListener(listener);
                layout.addView(button);
            }
            return layout;
        }

        private void addText(LinearLayout layout, CharSequence text) {
            if (text != null && text.length() > 0) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setText(text);
                layout.addView(textView);
            }
        }
    }
}
