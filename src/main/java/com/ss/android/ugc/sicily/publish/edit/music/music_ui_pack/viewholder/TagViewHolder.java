/*
 * Draws one music tag as a TextView with a colored, rounded, outlined background. bind picks the
 * normal or the light set of background, title and border color strings. It then applies the title
 * color or restores the view's original colors. It also updates a GradientDrawable cached on the
 * title view, so repeated binds of a recycled holder reuse one drawable. The border width and
 * original text colors are captured once in the constructor.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.MusicTag;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.DisplayUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import kotlin.Metadata;

@Metadata
public final class TagViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect quickRedirect;
    public TextView titleView;
    public int borderWidth;
    /**
     * Captured before any bind changes the text color, so a later bind can restore the layout's
     * colors.
     */
    private ColorStateList defaultTitleColors;

    // Returns 0 when the color string cannot be parsed.
    private final int parseColor(String color) {
        int parsed = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color}, this, quickRedirect, false, 59260);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        try {
            // For example, "#FF0000" parses to opaque red, 0xFFFF0000.
            parsed = Color.parseColor(color);
        } catch (Exception e) {
        }
        return parsed;
    }

    /**
     * Returns the drawable stored under tag_background_tag on view, creating and storing a new one
     * when that tag is absent or holds another type.
     */
    private final GradientDrawable obtainBackground(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 59259);
        if (!result.isSupported) {
            Object background = view.getTag(R.id.tag_background_tag);
            if (!(background instanceof GradientDrawable)) {
                GradientDrawable drawable = new GradientDrawable();
                // Shape 0 is GradientDrawable.RECTANGLE, here with 2 dp rounded corners.
                drawable.setShape(0);
                drawable.setCornerRadius(DisplayUtils.companion.dpToPx(view.getContext(), 2.0f));
                view.setTag(R.id.tag_background_tag, drawable);
                background = drawable;
            }
            return (GradientDrawable) background;
        }
        return (GradientDrawable) result.result;
    }

    public final void bind(MusicTag item, boolean highlighted) {
        String bgColor;
        String titleColor;
        String borderColor;
        // Does nothing when the layout has no title view.
        if (!PatchProxy.proxy(new Object[]{item, Byte.valueOf(highlighted ? (byte) 1 : 0)}, this, quickRedirect, false, 59258).isSupported && this.titleView != null) {
            if (!highlighted) {
                bgColor = item.getTagColor();
                titleColor = item.getTagTitleColor();
                borderColor = item.getTagBorderColor();
            } else {
                bgColor = item.getTagColorLight();
                titleColor = item.getTagTitleColorLight();
                borderColor = item.getTagBorderColorLight();
            }
            // The tag's text color is used only when both the title and its color are non-empty.
            // Otherwise the title is shown with the view's original text colors.
            if (!(TextUtils.isEmpty(titleColor) || TextUtils.isEmpty(item.getTagTitle()))) {
                this.titleView.setText(item.getTagTitle());
                this.titleView.setTextColor(parseColor(titleColor));
            } else {
                this.titleView.setText(item.getTagTitle());
                this.titleView.setTextColor(this.defaultTitleColors);
            }
            GradientDrawable bg = obtainBackground(this.titleView);
            // An empty border color clears the stroke by setting its width to 0.
            if (!TextUtils.isEmpty(borderColor)) {
                bg.setStroke(this.borderWidth, parseColor(borderColor));
            } else {
                bg.setStroke(0, 0);
            }
            // An empty background color gives fill color 0, which is fully transparent.
            if (!TextUtils.isEmpty(bgColor)) {
                bg.setColor(parseColor(bgColor));
            } else {
                bg.setColor(0);
            }
            // Setting the cached drawable again keeps it as the title's background after its
            // stroke and color change.
            this.titleView.setBackground(bg);
        }
    }

    public TagViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.tag_title_view);
        this.defaultTitleColors = this.titleView != null ? this.titleView.getTextColors() : null;
        // Truncated to whole pixels: at density 3.0, 0.5 dp is 1.5 and becomes 1; at density 1.0
        // it becomes 0.
        this.borderWidth = (int) DisplayUtils.companion.dpToPx(itemView.getContext(), 0.5f);
    }
}
