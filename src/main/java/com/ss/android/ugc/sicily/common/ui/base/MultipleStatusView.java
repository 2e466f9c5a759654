package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one of a page's or a list row's states in place of its content: loading, empty or error.
 * The views of each state come from a StatusConfig; at most one of them is visible, and none while
 * the content shows. Status values: -1 content, 0 loading, 1 empty, 2 error. As an ActionListener
 * the four actions show content, loading, empty and error in that order.
 */
public class MultipleStatusView extends FrameLayout implements ActionListener {
    public static final int STATUS_CONTENT = -1;
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_ERROR = 2;

    private StatusConfig builder;
    private int status = STATUS_CONTENT;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private boolean forceDarkTheme;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the state views by the config's and shows the content; a config without a loading
     * view gets a progress spinner.
     */
    public void setBuilder(StatusConfig builder) {
        this.builder = builder;
        removeAllViews();
        int gravity = builder.layoutType == 1 ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
        View loading = builder.loadingView != null ? builder.loadingView : new ProgressBar(getContext());
        if (builder.loadingText != null) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            detach(loading);
            column.addView(loading);
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(builder.loadingText);
            column.addView(text);
            loading = column;
        }
        loadingView = addStateView(loading, gravity, loading != builder.loadingView || loading instanceof ProgressBar);
        View empty = builder.emptyView;
        if (empty == null && builder.emptyParams != null) {
            StatusView statusView = new StatusView(getContext());
            statusView.setStatus(builder.emptyParams);
            empty = statusView;
        }
        emptyView = addStateView(empty, gravity, false);
        View error = builder.errorView;
        if (error == null && builder.dialogParams != null) {
            StatusView statusView = new StatusView(getContext());
            statusView.setStatus(builder.dialogParams);
            error = statusView;
        }
        errorView = addStateView(error, gravity, false);
        applyTheme();
        setStatus(STATUS_CONTENT);
    }

    // A view made here (spinner, spinner with text) wraps its content; a given one keeps its own
    // layout params, or else fills this view.
    private View addStateView(View view, int gravity, boolean wrap) {
        if (view == null) {
            return null;
        }
        detach(view);
        view.setVisibility(GONE);
        ViewGroup.LayoutParams given = view.getLayoutParams();
        int size = wrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        LayoutParams params = given != null && !wrap ? new LayoutParams(given) : new LayoutParams(size, size);
        params.gravity = gravity;
        addView(view, params);
        return view;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The config in use, or a new empty one for this view's context.
     */
    public StatusConfig getBuilder() {
        return builder != null ? builder : newBuilder();
    }

    public StatusConfig newBuilder() {
        return new StatusConfig(getContext());
    }

    /**
     * Draws the texts of the state views this view builds itself (the loading text, the error
     * status) light, for dark pages; views given in the config keep their colors.
     */
    public void setForceDarkTheme(boolean forceDarkTheme) {
        this.forceDarkTheme = forceDarkTheme;
        applyTheme();
    }

    private void applyTheme() {
        if (!forceDarkTheme || builder == null) {
            return;
        }
        if (builder.loadingText != null && loadingView instanceof ViewGroup && loadingView != builder.loadingView) {
            ViewGroup column = (ViewGroup) loadingView;
            lighten(column.getChildAt(column.getChildCount() - 1));
        }
        if (builder.errorView == null) {
            lighten(errorView);
        }
    }

    private static void lighten(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                lighten(group.getChildAt(i));
            }
        }
    }

    /**
     * Shows the view of the status and hides the others; a status with a view makes this view
     * visible.
     */
    public void setStatus(int status) {
        this.status = status;
        View shown = null;
        if (status == STATUS_LOADING) {
            shown = loadingView;
        } else if (status == STATUS_EMPTY) {
            shown = emptyView;
        } else if (status == STATUS_ERROR) {
            shown = errorView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
        if (shown != null) {
            setVisibility(VISIBLE);
        }
    }

    public int getStatus() {
        return status;
    }

    public boolean isLoading() {
        return status == STATUS_LOADING;
    }

    public void showLoading() {
        setStatus(STATUS_LOADING);
    }

    public void showEmpty() {
        setStatus(STATUS_EMPTY);
    }

    public void showError() {
        setStatus(STATUS_ERROR);
    }

    /**
     * Hides every state view, so that what lies under this view shows.
     */
    public void showContent() {
        setStatus(STATUS_CONTENT);
    }

    /**
     * As showContent; with gone, this view also leaves the layout until a state shows again.
     */
    public void showContent(boolean gone) {
        showContent();
        if (gone) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPrimaryAction() {
        showContent();
    }

    @Override
    public void onSecondaryAction() {
        showLoading();
    }

    @Override
    public void onTertiaryAction() {
        showEmpty();
    }

    @Override
    public void onQuaternaryAction() {
        showError();
    }

    /**
     * The state views of a MultipleStatusView. The error view is either given as a view or built
     * from DialogParams (title, message, retry button).
     */
    public static class StatusConfig {
        private final Context context;
        private View loadingView;
        private CharSequence loadingText;
        private View emptyView;
        private DialogParams emptyParams;
        private View errorView;
        private DialogParams dialogParams;
        private int layoutType;

        public StatusConfig(Context context) {
            this.context = context;
        }

        public static StatusConfig create(Context context) {
            return new StatusConfig(context);
        }

        /**
         * Takes a progress spinner as the loading view.
         */
        public StatusConfig applyDefaults() {
            loadingView = new ProgressBar(context);
            return this;
        }

        public StatusConfig setLoadingView(View view) {
            loadingView = view;
            return this;
        }

        /**
         * A text shown under the loading view.
         */
        public StatusConfig setLoadingText(int textRes) {
            loadingText = context.getString(textRes);
            return this;
        }

        public StatusConfig setEmptyView(View view) {
            emptyView = view;
            return this;
        }

        /**
         * Builds the empty view from params; an empty view given as a view comes first.
         */
        public StatusConfig setEmptyView(DialogParams params) {
            emptyParams = params;
            return this;
        }

        public StatusConfig setErrorView(View view) {
            errorView = view;
            return this;
        }

        /**
         * Builds the error view from params; an error view given as a view comes first.
         */
        public StatusConfig setDialogParams(DialogParams params) {
            dialogParams = params;
            return this;
        }

        /**
         * An error status of a title and a message, without a button.
         */
        public StatusConfig setText(CharSequence title, CharSequence message) {
            DialogParams params = new DialogParams.Builder(context).params;
            params.title = title;
            params.hasTitle = true;
            params.message = message;
            params.hasMessage = true;
            return setDialogParams(params);
        }

        /**
         * An error status of a title, a description and a retry button.
         */
        public StatusConfig setRetryAction(int titleRes, int descriptionRes, int buttonTextRes, View.OnClickListener listener) {
            return setDialogParams(new DialogParams.Builder(context).setTitleRes(titleRes).setMessageRes(descriptionRes)
                    .setButtonRes(ButtonStyle.BORDER, buttonTextRes, listener).params);
        }

        public StatusConfig setRetryAction(int iconRes, int titleRes, int descriptionRes, int buttonTextRes, View.OnClickListener listener) {
            return setDialogParams(new DialogParams.Builder(context).setIcon(iconRes).setTitleRes(titleRes).setMessageRes(descriptionRes)
                    .setButtonRes(ButtonStyle.BORDER, buttonTextRes, listener).params);
        }

        /**
         * 0 centres the state views, 1 puts them at the top.
         */
        public StatusConfig setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }
    }
}
