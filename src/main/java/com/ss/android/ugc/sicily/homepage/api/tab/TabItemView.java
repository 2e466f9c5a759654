/*
 * Tab-bar item view built entirely in code: a centered vertical LinearLayout holds an icon above a
 * text label, and initViews creates both in the constructor. An unread badge and a dot are added
 * lazily the first time they are shown; after that they are only toggled between VISIBLE and GONE,
 * so repeated calls never add a second copy. The badge sits to the right of a zero-sized centered
 * anchor, while the dot aligns to the top end of the content frame. Every method first passes its
 * arguments to PatchProxy.proxy and returns early when the result is supported.
 */
package com.ss.android.ugc.sicily.homepage.api.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.image.SimpleImageView;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.homepage.R;

public class TabItemView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setDot(true) first runs.
     */
    public ImageView dotView;

    public TextView labelView;

    /**
     * Null until setUnread is first called with non-empty text.
     */
    public TextView unreadView;

    public AppCompatImageView iconView;

    /**
     * Null until the first badge is built; ensureAnchorView creates it at most once.
     */
    public View anchorView;

    public TabItemView(Context context) {
        super(context);
        // Must run before any setter, because setText, setIcon and setTextColor use labelView and
        // iconView without null checks.
        initViews(context);
    }

    public void setText(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 53166).isSupported) {
            return;
        }
        labelView.setText(text);
    }

    public String getText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53165);
        if (proxy.isSupported) {
            Object result = proxy.result;
            return (String) result;
        }
        // Returns the label's current text converted with toString.
        return labelView.getText().toString();
    }

    public void setIcon(Drawable icon) {
        if (PatchProxy.proxy(new Object[]{icon}, this, changeQuickRedirect, false, 53155).isSupported) {
            return;
        }
        // Sets the drawable without changing visibility or tint, so an icon hidden by setIcon(0)
        // stays hidden.
        iconView.setImageDrawable(icon);
    }

    public void setTextSize(int sp) {
        if (PatchProxy.proxy(new Object[]{sp}, this, changeQuickRedirect, false, 53162).isSupported) {
            return;
        }
        if (labelView != null) {
            // Applied in scaled-pixel units, so the label follows the user's font scale.
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setTextColor(int colorInt) {
        if (PatchProxy.proxy(new Object[]{colorInt}, this, changeQuickRedirect, false, 53156).isSupported) {
            return;
        }
        labelView.setTextColor(colorInt);
    }

    public void setTextColor(ColorStateList colors) {
        if (PatchProxy.proxy(new Object[]{colors}, this, changeQuickRedirect, false, 53160).isSupported) {
            return;
        }
        labelView.setTextColor(colors);
    }

    public void setIcon(int drawableId) {
        if (PatchProxy.proxy(new Object[]{drawableId}, this, changeQuickRedirect, false, 53161).isSupported) {
            return;
        }
        // Only positive resource ids load an icon. Zero or a negative id hides the icon. A valid
        // id loads the image, re-applies the tab_icon_tint color list and makes the icon visible
        // again.
        if (drawableId > 0) {
            iconView.setImageResource(drawableId);
            iconView.setImageTintList(getContext().getResources().getColorStateList(R.color.tab_icon_tint));
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    public void setText(int textId) {
        if (PatchProxy.proxy(new Object[]{textId}, this, changeQuickRedirect, false, 53157).isSupported) {
            return;
        }
        labelView.setText(textId);
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 53158).isSupported) {
            return;
        }

        // Root content frame; the dot added by setDot aligns to its id tab_content_frame.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.tab_content_frame);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Wrap-content size and centering keep the icon and label in the middle of the item
        // whatever its size.
        LayoutParams frameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(linearLayout, frameParams);

        AppCompatImageView iconView = new AppCompatImageView(context);
        iconView.setId(R.id.tab_icon_iv);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.addView(iconView, iconParams);
        this.iconView = iconView;

        // The label starts with the tab_text_color state list and 11sp text; setTextColor and
        // setTextSize replace these.
        TextView textView = new TextView(context);
        textView.setId(R.id.tab_text_tv);
        textView.setTextColor(context.getResources().getColorStateList(R.color.tab_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.addView(textView, textViewParams);
        this.labelView = textView;
    }

    public void setUnread(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 53164).isSupported) {
            return;
        }
        // Null or empty text hides an existing badge and returns. If no badge has been built yet,
        // none is created.
        if (TextUtils.isEmpty(text)) {
            if (unreadView != null) {
                unreadView.setVisibility(GONE);
            }
            return;
        }

        // The first non-empty text builds the badge once. It gets bold text, 4dp horizontal and
        // 2dp vertical padding, the tab_unread_bg background, and sits 4dp from the top, right of
        // the anchor.
        if (unreadView == null) {
            Context context = getContext();
            unreadView = new SimpleTextView(context);
            unreadView.setTextColor(ContextCompat.getColor(getContext(), R.color.follow_button_unfollow_text));
            if (unreadView.getPaint() != null) {
                unreadView.getPaint().setFakeBoldText(true);
            }
            // Sized in dip rather than sp, so unlike the label the badge text ignores the user's
            // font scale.
            unreadView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
            int v = DisplayUtils.dpToPx(2.0F);
            int h = DisplayUtils.dpToPx(4.0F);
            unreadView.setPadding(h, v, h, v);
            unreadView.setBackgroundResource(R.drawable.tab_unread_bg);
            // The anchor must exist before the RIGHT_OF rule below refers to its id.
            ensureAnchorView();
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.topMargin = DisplayUtils.dpToPx(4.0F);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.anchor_view);
            addView(unreadView, params);
        } else {
            unreadView.setVisibility(VISIBLE);
        }

        // Runs on both paths, so a later call only updates the text of the existing badge.
        unreadView.setText(text);
    }

    // 居中的零尺寸锚点，未读角标排在其右侧
    private void ensureAnchorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53159).isSupported) {
            return;
        }

        // Later calls return here without adding another anchor.
        if (anchorView != null) {
            return;
        }

        Context context = getContext();
        anchorView = new View(context);
        anchorView.setId(R.id.anchor_view);
        LayoutParams params = new LayoutParams(0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(anchorView, params);
    }

    public void setDot(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 53163).isSupported) {
            return;
        }
        // Hiding before the dot exists does nothing. Showing it the first time builds an 8dp
        // square tab_dot image; later calls only change its visibility.
        if (!show) {
            if (dotView != null) {
                dotView.setVisibility(GONE);
            }
        } else {
            if (dotView != null) {
                dotView.setVisibility(VISIBLE);
            } else {
                Context context = getContext();
                dotView = new SimpleImageView(context);
                int size = DisplayUtils.dpToPx(8.0F);
                LayoutParams paramsTwo = new LayoutParams(size, size);
                // Relies on the frame from initViews carrying the tab_content_frame id.
                paramsTwo.addRule(RelativeLayout.ALIGN_TOP, R.id.tab_content_frame);
                paramsTwo.addRule(RelativeLayout.ALIGN_END, R.id.tab_content_frame);
                dotView.setImageResource(R.drawable.tab_dot);
                addView(dotView, paramsTwo);
            }
        }
    }
}
