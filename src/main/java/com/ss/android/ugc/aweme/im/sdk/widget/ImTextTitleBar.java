/*
 * Builds an IM page's title bar entirely in code. The constructor creates every child view, stacks
 * them in this FrameLayout by gravity, reads the title and right text from layout attributes, and
 * wires clicks to one shared listener field. The back icon reports onLeftClick and the title
 * reports onTitleClick. Both the right text and the lazily created report icon report
 * onRightClick. The listener is read at click time, so it may be set or replaced after
 * construction, while hint clicks go to separate plain click listeners.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

/**
 * IM title bar: a back icon (with an unread count) on the left, a centred title with an optional
 * hint line under it, and on the right a text button, a call buttons row and a report button.
 */
public class ImTextTitleBar extends FrameLayout {

    /** Click callbacks of the title bar; implementers override the ones they care about. */
    public interface OnTitlebarClickListener {
        default void onLeftClick() {}

        default void onTitleClick() {}

        default void onRightClick() {}

        default void onLeftTextClick() {}

        default void onRightTextClick() {}

        default void onLeftIconClick() {}

        default void onRightIconClick() {}

        default void onLeftSecondClick() {}

        default void onSecondLeftClick() {}

        default void onLeftSecondaryClick() {}

        default void onRightSecondClick() {}

        default void onSecondRightClick() {}

        default void onRightSecondaryClick() {}

        default void onRightThirdClick() {}

        default void onThirdRightClick() {}

        default void onExtraClick() {}

        default void onExtraLeftClick() {}

        default void onExtraRightClick() {}

        default void onSubTitleClick() {}

        default void onSubtitleClick() {}

        default void onTitleDoubleClick() {}

        default void onDoubleClick() {}

        default void onCenterClick() {}

        default void onMenuClick() {}

        default void onSearchClick() {}
    }

    public interface TitleBarClickListener extends OnTitlebarClickListener {
    }

    private final ImageView leftView;
    private final DmtTextView titleView;
    private final DmtTextView rightTexView;
    private final LinearLayout titleLayout;
    private final DmtTextView hintTextView;
    private final ImageView hintRightImageView;
    private final DmtTextView unreadCountView;
    private final LinearLayout startCallLayout;
    private ImageView adReportView;
    private OnTitlebarClickListener listener;

    public ImTextTitleBar(Context context) {
        this(context, null);
    }

    public ImTextTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImTextTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sixteen dp, converted once and reused as the horizontal padding of both the back icon
        // and the right text button.
        int padding = dp(16);
        leftView = new ImageView(context);
        leftView.setImageResource(android.R.drawable.ic_menu_revert);
        leftView.setPadding(padding, 0, padding, 0);
        // FrameLayout draws children in the order they are added, so the views added later (the
        // unread count, the right text, the report icon) are drawn above this one where they
        // overlap.
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new DmtTextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.getPaint().setFakeBoldText(true);
        titleView.setSingleLine(true);
        // The layout's android:text is the title.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // Index 0 is the only attribute requested. With the null AttributeSet from the shorter
        // constructors nothing is found and the title starts empty.
        titleView.setText(array.getText(0));
        // The TypedArray must not be used after recycling; the variable is reassigned below for
        // the second lookup.
        array.recycle();
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        titleLayout.addView(titleView);
        hintTextView = new DmtTextView(context);
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        hintTextView.setSingleLine(true);
        hintTextView.setVisibility(GONE);
        LinearLayout hintLayout = new LinearLayout(context);
        hintLayout.setOrientation(LinearLayout.HORIZONTAL);
        hintLayout.setGravity(Gravity.CENTER_VERTICAL);
        hintLayout.addView(hintTextView);
        hintRightImageView = new ImageView(context);
        hintRightImageView.setVisibility(GONE);
        hintLayout.addView(hintRightImageView);
        titleLayout.addView(hintLayout);
        // Centred in the whole bar's width, not in the space between the left and right views.
        addView(titleLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        unreadCountView = new DmtTextView(context);
        unreadCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        unreadCountView.setVisibility(GONE);
        LayoutParams unreadParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        // A fixed 44 dp start margin places the count, so its position does not follow the back
        // icon's actual width.
        unreadParams.setMarginStart(dp(44));
        addView(unreadCountView, unreadParams);
        startCallLayout = new LinearLayout(context);
        startCallLayout.setOrientation(LinearLayout.HORIZONTAL);
        startCallLayout.setGravity(Gravity.CENTER_VERTICAL);
        // This row and the right text below are both anchored to the end edge and share the same
        // spot; the right text, added later, is drawn over the row.
        addView(startCallLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        rightTexView = new DmtTextView(context);
        rightTexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTexView.setPadding(padding, 0, padding, 0);
        rightTexView.setGravity(Gravity.CENTER);
        // The layout's app:rightText is the right button's text.
        array = context.obtainStyledAttributes(attrs, R.styleable.ImTextTitleBar);
        // getText returns null when app:rightText is absent, leaving the button without text.
        rightTexView.setText(array.getText(R.styleable.ImTextTitleBar_rightText));
        array.recycle();
        addView(rightTexView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read on each click, so a null listener makes the click do
                // nothing.
                if (listener != null) listener.onLeftClick();
            }
        });
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTitleClick();
            }
        });
        rightTexView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onRightClick();
            }
        });
    }

    private int dp(float value) {
        // The float result is truncated, not rounded: 44 dp at density 2.625 is 115.5 px and
        // becomes 115.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTitlebarClickListener(OnTitlebarClickListener listener) {
        // Replaces any earlier listener; null stops all title bar callbacks.
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setRightText(CharSequence text) {
        rightTexView.setText(text);
    }

    public void setRightText(int resId) {
        rightTexView.setText(resId);
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        // Returns the same view as getRightTexView.
        return rightTexView;
    }

    public DmtTextView getRightTexView() {
        return rightTexView;
    }

    public DmtTextView getTitleTextView() {
        return titleView;
    }

    public LinearLayout getTitleLayout() {
        return titleLayout;
    }

    public DmtTextView getHintTextView() {
        return hintTextView;
    }

    /** Arrow after the hint line. */
    public ImageView getHintRightImageView() {
        return hintRightImageView;
    }

    public void setHintRightIvSrc(int resId) {
        hintRightImageView.setImageResource(resId);
        // Setting an icon also shows it. Nothing in this class hides it again, so callers use
        // getHintRightImageView for that.
        hintRightImageView.setVisibility(VISIBLE);
    }

    public void setHintOnClickListener(OnClickListener listener) {
        // Hint and arrow clicks go to these plain click listeners, not to the title bar listener.
        hintTextView.setOnClickListener(listener);
    }

    public void setHintRightIvClickListener(OnClickListener listener) {
        hintRightImageView.setOnClickListener(listener);
    }

    /** The line under the title; an empty hint hides it. */
    public void setHint(CharSequence hint) {
        hintTextView.setText(hint);
        // Null and an empty string both hide only the text; the arrow keeps its own visibility.
        hintTextView.setVisibility(hint == null || hint.length() == 0 ? GONE : VISIBLE);
    }

    public void setLeftIcon(int resId) {
        leftView.setImageResource(resId);
    }

    /** Shows the icon in the right button, in place of its text. */
    public void setRightIcon(int resId) {
        // Clearing the text leaves only the end drawable. A later setRightText shows text again
        // but does not remove the drawable.
        rightTexView.setText(null);
        rightTexView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setRightTextColor(int color) {
        rightTexView.setTextColor(color);
    }

    /** The size in pixels. */
    public void setRightTextSize(float size) {
        // Pixels, not sp: on a 3x screen, 45f px matches the constructor's 15 sp only at a font
        // scale of 1.
        rightTexView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /** The unread count beside the back icon; 0 or less hides it, over 99 shows "99+". */
    public void setLeftUnReadCount(int count) {
        // For example, 150 shows "99+" and 7 shows "7". For 0 or -3 the text is still set, but the
        // view is hidden.
        unreadCountView.setText(count > 99 ? "99+" : String.valueOf(count));
        unreadCountView.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /** The row where a chat puts its voice and video call buttons. */
    public LinearLayout getStartCallLayout() {
        return startCallLayout;
    }

    /**
     * Shows or hides the report button at the end of the bar, marginEnd dp from the edge. A click
     * goes to the listener's right click.
     */
    public void showAdReportButton(boolean show, float marginEnd) {
        // Hiding keeps the created view for reuse; before the first show there is nothing to hide.
        if (!show) {
            if (adReportView != null) {
                adReportView.setVisibility(GONE);
            }
            return;
        }
        // Created once, on the first show. Because it is added last, it is drawn above the right
        // text and the call row at the end edge.
        if (adReportView == null) {
            adReportView = new ImageView(getContext());
            adReportView.setImageResource(android.R.drawable.ic_dialog_alert);
            adReportView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onRightClick();
                }
            });
            addView(adReportView, new LayoutParams(dp(24), dp(24), Gravity.END | Gravity.CENTER_VERTICAL));
        }
        // These are the FrameLayout LayoutParams the view was added with, so the cast holds.
        // Setting them back requests a new layout with the new margin.
        LayoutParams params = (LayoutParams) adReportView.getLayoutParams();
        // marginEnd is in dp and is converted on each call; for example, 12 becomes dp(12) px.
        params.setMarginEnd(dp(marginEnd));
        adReportView.setLayoutParams(params);
        adReportView.setVisibility(VISIBLE);
    }

    /** Back to the full-screen look: the default background and no hint. */
    public void resetStyle() {
        // setBackground(null) removes any background drawable rather than restoring one.
        // setHint(null) hides the hint text but not the hint arrow.
        setBackground(null);
        setHint(null);
    }

    /** Style used when the page is shown in a half-screen sheet: no background of its own. */
    public void applyHalfScreenStyle() {
        // Only the background changes; resetStyle undoes it by clearing the background.
        setBackgroundColor(Color.TRANSPARENT);
    }
}
