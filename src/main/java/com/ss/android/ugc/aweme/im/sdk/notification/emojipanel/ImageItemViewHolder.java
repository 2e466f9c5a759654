/*
 * One RecyclerView row that shows a sticker image. The constructor inflates the row layout, the
 * image view is looked up as a field initializer, and bindListeners then attaches a touch
 * listener, a click handler and a placeholder. bindItem only swaps the drawable. Clicks are
 * reported through itemClickListener with the holder's current adapter position.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect redirector;
    /**
     * 图片视图
     */
    public final RemoteImageView imageView = ((RemoteImageView) this.itemView.findViewById(R.id.emoji_image));

    /**
     * 监听器
     */
    public Function2<? super View, ? super Integer, Unit> itemClickListener;

    private final void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24699).isSupported) {
            return;
        }
        this.imageView.setOnTouchListener(ActivityUtils.getTouchListener());
        this.imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirector;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 24698).isSupported) {
                    return;
                }
                Function2<? super View, ? super Integer, Unit> listener = ImageItemViewHolder.this.itemClickListener;
                if (listener != null) {
                    // getAdapterPosition is read at click time, so the position stays correct
                    // after items move; it can be RecyclerView.NO_POSITION while the row is being
                    // removed.
                    listener.invoke(view, ImageItemViewHolder.this.getAdapterPosition());
                }
            }
        });
        this.imageView.getHierarchy().setPlaceholderImage(R.drawable.emoji_placeholder);
    }

    /**
     * Only the item's drawable is shown.
     */
    public final void bindItem(StickerItem stickerItem, int i) {
        if (PatchProxy.proxy(new Object[]{stickerItem, Integer.valueOf(i)}, this, redirector, false, 24700).isSupported) {
            return;
        }
        this.imageView.setImageDrawable(stickerItem.drawable);
    }

    public ImageItemViewHolder(ViewGroup viewGroup) {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView. imageView is
        // looked up in its initializer after super sets itemView, and before bindListeners runs.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_emoji_image, viewGroup, false));
        bindListeners();
    }
}
