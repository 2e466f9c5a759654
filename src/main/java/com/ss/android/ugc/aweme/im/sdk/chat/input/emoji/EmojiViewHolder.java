/*
 * Binds one emoji tile: a check icon whose visibility and selected state follow the adapter's
 * select code, and an image loaded from the model's animate URL. bindData stores the row position
 * in the tags of both views and attaches the adapter's click listener to both. This is how the
 * adapter's listener learns which row was tapped.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.emoji;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;
import com.ss.android.ugc.aweme.emoji.utils.EmojiImageLoader;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

public class EmojiViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView selectIcon;
    public RemoteImageView emojiImage;
    public View.OnClickListener clickListener;

    public EmojiViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.icc_emoji_item, parent, false));
        // These ids are the ones the adapter's click listener checks before toggling a selection.
        selectIcon = (ImageView) this.itemView.findViewById(R.id.select_icon);
        emojiImage = (RemoteImageView) this.itemView.findViewById(R.id.item_shape);
    }

    private void loadEmojiImage(EmojiModel emojiModel) {
        if (PatchProxy.proxy(new Object[] {
            emojiModel
        }, this, changeQuickRedirect, false, 13112).isSupported) {
            return;
        }
        // Animated models load through EmojiImageLoader; others load through the Fresco helper
        // with an ARGB_8888 bitmap config.
        if (EmojiNamesKt.isAnimated(emojiModel)) {
            EmojiImageLoader.loadImage(emojiImage, emojiModel.getAnimateUrl());
        } else {
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            ImFrescoHelper.displayWithFresco(
                new ImageLoadBuilder(emojiImage).setUrlModel(emojiModel.getAnimateUrl()).setBitmapConfig(config).config);
        }
    }

    public void bindData(EmojiModel emojiModel, int position, int checkType) {
        if (PatchProxy.proxy(new Object[] {
            emojiModel, position, checkType
        }, this, changeQuickRedirect, false, 13111).isSupported) {
            return;
        }
        // 0 hides the check icon, 2 shows it unselected and 1 shows it selected; any other value
        // leaves the icon as a recycled view last set it.
        if (checkType == 0) {
            selectIcon.setVisibility(View.GONE);
        } else if (2 == checkType) {
            selectIcon.setVisibility(View.VISIBLE);
            selectIcon.setSelected(false);
        } else if (1 == checkType) {
            selectIcon.setVisibility(View.VISIBLE);
            selectIcon.setSelected(true);
        }
        selectIcon.setOnClickListener(clickListener);
        emojiImage.setOnClickListener(clickListener);
        // Positions are boxed as Integer tags, which the adapter's listener casts back with (int).
        selectIcon.setTag(position);
        emojiImage.setTag(position);

        loadEmojiImage(emojiModel);
    }
}
