package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;

/**
 * IM title bar: a back icon on the left, a centred title and a text button on the right.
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
    private OnTitlebarClickListener listener;

    public ImTextTitleBar(Context context) {
        this(context, null);
    }

    public ImTextTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImTextTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(16);
        leftView = new ImageView(context);
        leftView.setImageResource(android.R.drawable.ic_menu_revert);
        leftView.setPadding(padding, 0, padding, 0);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new DmtTextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.getPaint().setFakeBoldText(true);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightTexView = new DmtTextView(context);
        rightTexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTexView.setPadding(padding, 0, padding, 0);
        rightTexView.setGravity(Gravity.CENTER);
        addView(rightTexView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTitlebarClickListener(OnTitlebarClickListener listener) {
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
        return rightTexView;
    }

    public DmtTextView getRightTexView() {
        return rightTexView;
    }

    /** Style used when the page is shown in a half-screen sheet: no background of its own. */
    public void applyHalfScreenStyle() {
        setBackgroundColor(Color.TRANSPARENT);
    }
}
