/*
 * An empty-state panel whose child views are looked up by id in onFinishInflate. It is filled from
 * an EmptyStatus through setStatus, so it must be inflated from a layout that holds those ids
 * before setStatus, setNightMode or setTopUsedHeight can work. setStatus runs the icon, title,
 * description, button and color updates in that order. Only the icon section is hidden when its
 * flag is false; the other parts are left as the layout or an earlier status set them. mode, where
 * 0 means day, chooses the text color resources.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.ies.dmt.ui.common.NightModeAware;
import com.bytedance.ies.dmt.ui.common.ThemeConfig;
import com.ss.android.ugc.sicily.R;

public class MtEmptyView extends LinearLayout implements NightModeAware {
    /**
     * Base bottom padding, in dp, for the button frame. setTopUsedHeight converts it to pixels and
     * adds a height to it.
     */
    public static final Float PADDING_DP = 24.0f; // dp

    public LinearLayout container;
    public FrameLayout iconFrame;
    public ImageView icon;

    public DmtTextView titleView;

    public DmtTextView descriptionView;

    public FrameLayout buttonFrame;
    public DmtTextView buttonView;

    public RelativeLayout rootLayout;

    public EmptyStatus status;

    public int mode = ThemeConfig.getInstance().mode;

    public MtEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MtEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MtEmptyView(Context context) {
        super(context);
    }

    private void updateLayoutDirection() {
        // Runs once, right after the children are found, because it needs container to be set.
        int layoutDir = ViewCompat.getLayoutDirection(this);
        if (layoutDir == View.LAYOUT_DIRECTION_RTL) {
            // keep this view LTR and mirror only the content container
            setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            container.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    private void updateIcon() {
        if (status.hasIcon) {
            iconFrame.setVisibility(VISIBLE);
            icon.setImageDrawable(status.icon);
        } else {
            iconFrame.setVisibility(GONE);
        }
    }

    /**
     * The title style is applied after the text. updateTextColors runs later in setStatus, so its
     * colors win over any color in that style.
     */
    private void updateTitle() {
        if (status.hasTitle) {
            titleView.setText(status.title);
        }
        if (status.hasTitleStyle) {
            TextViewCompat.setTextAppearance(titleView, R.style.DmtEmptyTitle);
        }
    }

    private void updateDescription() {
        if (status.hasDescription) {
            descriptionView.setText(status.description);
            if (status.hasDescriptionLinks) {
                // Links in the description only respond to taps once a link movement method is
                // installed.
                descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            }
       }
    }

    /**
     * When hasButton is false the button's visibility is not changed here.
     */
    private void updateButton() {
        if (status.hasButton) {
            buttonView.setText(status.buttonText);
            buttonFrame.setVisibility(VISIBLE);
            buttonView.setVisibility(VISIBLE);
            buttonView.setOnClickListener(status.buttonClickListener);
        }
    }


    private void updateTextColors() {
        // This guard handles setNightMode being called before setStatus or before inflation. The
        // new mode is stored, and the colors are applied when setStatus runs later.
        if (container == null || status == null) {
            return;
        }

        Resources r = getResources();
        if (titleView != null) {
            if (status.hasTitleStyle) {
                // A styled title uses the description text colors, and a plain title uses the
                // title colors.
                titleView.setTextColor(mode == 0 ? r.getColor(R.color.dmt_empty_text) : r.getColor(R.color.dmt_empty_text_night));
            } else {
                titleView.setTextColor(r.getColor(mode == 0 ? R.color.dmt_empty_title : R.color.dmt_empty_title_night));
            }
        }
        if (descriptionView != null) {
            descriptionView.setTextColor(
                    mode == 0 ? r.getColor(R.color.dmt_empty_text) : r.getColor(R.color.dmt_empty_text_night));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        container = (LinearLayout) findViewById(R.id.empty_container);

        iconFrame = (FrameLayout) findViewById(R.id.icon_frame);
        icon = (ImageView) findViewById(R.id.empty_icon);

        titleView = (DmtTextView) findViewById(R.id.empty_title);

        descriptionView = (DmtTextView) findViewById(R.id.empty_description);

        buttonFrame = (FrameLayout) findViewById(R.id.button_frame);
        buttonView = (DmtTextView) findViewById(R.id.button);

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);

        updateLayoutDirection();
    }

    @Override
    public void setNightMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            updateTextColors();
        }
    }

    /**
     * A null status is ignored and the previous status stays in place.
     */
    public void setStatus(EmptyStatus status) {
        if (status == null) {
            return;
        }
        this.status = status;

        updateIcon();
        updateTitle();
        updateDescription();
        updateButton();
        updateTextColors();
    }

    /**
     * Does nothing before a status is set or when it has no button. The bottom padding is the
     * converted PADDING_DP, cut to an int, plus height: for example, a converted value of 48.0 and
     * a height of 100 give a padding of 148 px.
     */
    public void setTopUsedHeight(int height) {
        if (status == null) {
            return;
        }
        if (status.hasButton) {
            //reset button frame padding
            Context context = getContext();
            buttonFrame.setPadding(0, 0, 0, (int) UIUtils2.dip2Px(context, PADDING_DP) + height);
        }
    }
}
