/*
 * Holds one cell of an image grid and binds it either to a local image file or to an add tile
 * marked by a fixed sentinel path. bindImage updates the index label and delete button on every
 * call. It reloads the picture only when the path differs from the last bound one, which is kept
 * in currentPath. The add tile changes the background, tint and scale type, so the file branch
 * first restores the values captured from the view in the constructor.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.Lighten;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.publish.utils.ResourceHelpersKt;

import java.io.File;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Last bound path, compared on each bind so the same image is not loaded again.
     */
    public String currentPath = "";
    /**
     * Rounded corners of 10 dp, built once per holder and reused for every load.
     */
    public final CircleOptions imageOptions = CircleOptions.newBuilder().cornersRadius(ResourceHelpersKt.dpToPx(10)).build();
    public final SimpleDraweeView imageView;
    private final ImageView.ScaleType defaultScaleType;
    private final Drawable defaultBackground;

    public ImageViewHolder(FrameLayout frameLayout) {
        super(frameLayout);
        // The item layout must contain this id as a SimpleDraweeView; the next line dereferences
        // it.
        this.imageView = (SimpleDraweeView) frameLayout.findViewById(R.id.aweme_image);
        // Captured before any bind changes them, so a cell reused after showing the add tile can
        // return to its layout defaults.
        this.defaultScaleType = this.imageView.getScaleType();
        this.defaultBackground = this.imageView.getBackground();
    }

    public final void bindImage(String str, int i) {
        if (!PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, patchRedirect, false, 64975).isSupported) {
            boolean z = true;
            // The index label is visible only at position 0.
            ViewUtilsKt.setVisible((TextView) this.itemView.findViewById(R.id.aweme_image_index), i == 0);
            View findViewById = this.itemView.findViewById(R.id.aweme_image_delete_button);
            if (Intrinsics.areEqual((Object) str, (Object) "add_icon_add_some_text_to_avoid_conflict")) {
                z = false;
            }
            ViewUtilsKt.setVisible(findViewById, z);
            // The visibility updates above run even for an unchanged path, so they follow position
            // changes; only the image work is skipped.
            if (!Intrinsics.areEqual((Object) str, (Object) this.currentPath)) {
                this.currentPath = str;
                if (Intrinsics.areEqual((Object) str, (Object) "add_icon_add_some_text_to_avoid_conflict")) {
                    this.imageView.setBackgroundResource(R.drawable.vi_div);
                    this.imageView.setImageResource(R.drawable.sicily_add_icon_light);
                    this.imageView.setImageTintList(ColorStateList.valueOf(ResourceHelpersKt.getColor4(R.color.sicily_slot_add_icon_color)));
                    this.imageView.setScaleType(ImageView.ScaleType.CENTER);
                    // The add tile needs no image load, so the method ends here.
                    return;
                }
                this.imageView.setBackground(this.defaultBackground);
                this.imageView.setImageTintList(null);
                this.imageView.setScaleType(this.defaultScaleType);
                // Decodes the file at 96 by 96 dp rather than at full size, applying the rounded
                // corners.
                Lighten.load(Uri.fromFile(new File(str))).resize(ResourceHelpersKt.dpToPx(96.0f), ResourceHelpersKt.dpToPx(96.0f)).circle(this.imageOptions).into(this.imageView).display();
            }
        }
    }
}
