/*
 * Holds one emoji cell. It inflates the cell layout and sets up the image view's touch feedback,
 * click handling and placeholder once; on bind it loads the emoji drawable by display name. A tap
 * is passed to onItemClick along with the tapped view and the holder's current adapter position.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emoji;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProviderImpl;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until assigned; taps are ignored while it is null.
     */
    public Function2<? super View, ? super Integer, Unit> onItemClick;

    public final RemoteImageView imageView = (RemoteImageView) itemView.findViewById(R.id.emoji_image);

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24775).isSupported) {
            return;
        }
        this.imageView.setOnTouchListener(ActivityUtils.getTouchListener());
        this.imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24774).isSupported) {
                    return;
                }
                Function2<? super View, ? super Integer, Unit> callback = EmojiViewHolder.this.onItemClick;
                if (callback != null) {
                    // getAdapterPosition returns -1 when the holder has no current position, so
                    // receivers must check the range.
                    callback.invoke(view, EmojiViewHolder.this.getAdapterPosition());
                }
            }
        });
        this.imageView.getHierarchy().setPlaceholderImage(R.drawable.emoji_placeholder);
    }

    public EmojiViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131493178, parent, false));
        initView();
    }

    public final void bind(EmojiModel emoji, int i) {
        if (PatchProxy.proxy(new Object[]{emoji, Integer.valueOf(i)}, this, changeQuickRedirect, false, 24776).isSupported) {
            return;
        }
        // Looked up again on every bind by display name, because a holder is reused for different
        // emojis.
        Drawable drawable = EmojiResourceProviderImpl.getInstance(this.imageView.getContext())
                .getEmojiDrawable(this.imageView.getContext(), emoji.getDisplayName());
        this.imageView.setImageDrawable(drawable);
    }
}
