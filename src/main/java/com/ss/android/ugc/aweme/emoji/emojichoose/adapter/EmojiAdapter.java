/*
 * Turns a list of emoji items into grid cells for a RecyclerView and routes taps and touches on
 * those cells to the caller. onCreateBasicViewHolder inflates the subclass layout into an
 * EmojiViewHolder, onBindBasicViewHolder hands it to the subclass's bindItem, and each holder's
 * click listener sorts the tapped item by icon resource or kind before calling one method of the
 * listener. Touches go separately to touchHandler. The image helpers build file, resource or model
 * URLs for subclasses to use while binding.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseListener;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListManager;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.preview.PreviewEmojiModel;
import com.ss.android.ugc.aweme.emoji.utils.EmojiImageLoader;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiEntryConfig;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class EmojiAdapter<T> extends EmojiSectionAdapter<T> {
    /**
     * When a patch proxy call in this class reports itself supported, its result is returned and
     * the method body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    public final Context context;
    /**
     * Read by the click handler through getListener$Xmoji_release and never checked for null
     * there, so it must be set before any tap.
     */
    public EmojiChooseListener listener;
    public final int spanCount;
    /**
     * Receives every touch on a cell together with its adapter position and item; its return value
     * decides whether the event is consumed.
     */
    public final EmojiTouchListener touchHandler;
    public final int type;
    public final boolean isHorizontal;

    /**
     * Adds nothing to EmojiViewHolder, so it shares the same click and touch wiring.
     */
    @Metadata
    public class EmojiGridViewHolder extends EmojiAdapter<T>.EmojiViewHolder {
        public EmojiGridViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called from onBindBasicViewHolder with each adapter position that reaches the basic binding
     * path.
     */
    public abstract void bindItem(EmojiAdapter<T>.EmojiViewHolder emojiViewHolder, int i);

    /**
     * Inflated by onCreateBasicViewHolder for every cell, whatever the view type.
     */
    public abstract int getItemLayoutId();

    /**
     * Not called by this class; each subclass decides how its list is configured.
     */
    public abstract void setupRecyclerView(RecyclerView recyclerView, boolean z);

    /**
     * Returns -1 here; subclasses may override it.
     */
    public int getSpecialPosition() {
        return -1;
    }

    public final EmojiChooseListener getListener$Xmoji_release() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5942);
        if (result.isSupported) {
            return (EmojiChooseListener) result.result;
        }
        return this.listener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5944);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // One extra row for the footer when it is shown
        return showFooter ? getBasicItemCount() + 1 : getBasicItemCount();
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(i)}, this, quickRedirect, false, 5941).isSupported) {
            return;
        }
        // The cast holds because onCreateBasicViewHolder always creates an EmojiViewHolder.
        bindItem((EmojiViewHolder) holder, i);
    }

    @Metadata
    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        public final RemoteImageView image;
        public final TextView text;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            this.image = (RemoteImageView) itemView.findViewById(R.id.bl9);
            this.text = (TextView) itemView.findViewById(R.id.dzb);
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 5939).isSupported) {
                        return;
                    }
                    // getAdapterPosition is negative while the holder is not bound to a position,
                    // so taps during a pending layout are dropped.
                    if (EmojiViewHolder.this.getAdapterPosition() < 0) {
                        return;
                    }
                    if (EmojiAdapter.this.items != null && EmojiAdapter.this.items.size() > 0) {
                        // Positions at or past the end of items are ignored, so the get below
                        // cannot go out of range.
                        if (EmojiViewHolder.this.getAdapterPosition() >= EmojiAdapter.this.items.size()) {
                            return;
                        }
                        T obj = EmojiAdapter.this.items.get(EmojiViewHolder.this.getAdapterPosition());
                        // A null entry throws here instead of failing later at the cast.
                        if (obj == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        EmojiItem emoji = (EmojiItem) obj;
                        // The order of these checks matters: the bk3 and bk8 icon checks and the
                        // entry config match run before the sticker and name checks, so an item
                        // matching an earlier rule never reaches a later one.
                        if (emoji.iconRes == R.drawable.bk3) {
                            // With group emoji and stickers both enabled, a toast replaces the
                            // manage callback.
                            if (EmojiListManager.getInstance().isGroupEmoji()
                                    && EmojiListManager.getInstance().isStickerEnabled()) {
                                DmtToast.makeText(itemView.getContext(), R.string.ayg).show();
                            } else {
                                EmojiAdapter.this.getListener$Xmoji_release().onManageClick();
                            }
                        } else if (XmojiEntryConfig.isIconMatch(emoji.iconRes, EmojiAdapter.this.spanCount)) {
                            EmojiAdapter.this.getListener$Xmoji_release().onMoreClick();
                        } else if (emoji.iconRes == R.drawable.bk8) {
                            EmojiAdapter.this.getListener$Xmoji_release().onDeleteClick();
                        } else if (emoji.isSticker()) {
                            // Preview models take the plain selection path and skip the type 3
                            // toast rule below.
                            if (emoji.model instanceof PreviewEmojiModel) {
                                EmojiAdapter.this.getListener$Xmoji_release().onEmojiSelected(emoji);
                                return;
                            }
                            // The toast blocks sticker sends only for adapters of type 3; other
                            // types always call onEmojiClick with the image view.
                            if (EmojiAdapter.this.type == 3 && EmojiListManager.getInstance().isStickerEnabled()
                                    && EmojiListManager.getInstance().isGroupEmoji()) {
                                DmtToast.makeText(itemView.getContext(), R.string.ayg).show();
                            } else {
                                EmojiAdapter.this.getListener$Xmoji_release().onEmojiClick(view.findViewById(R.id.bl9), emoji, 1);
                            }
                        } else if (!TextUtils.isEmpty(emoji.name)) {
                            EmojiAdapter.this.getListener$Xmoji_release().onEmojiSelected(emoji);
                        }
                    }
                }
            });
            itemView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    Object[] objArr = {view, motionEvent};
                    boolean z = false;
                    PatchProxyResult result = PatchProxy.proxy(objArr, this, quickRedirect, false, 5940);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Unlike the click path there is no null check on items here; positions
                    // outside 0 to items.size() - 1 leave z false.
                    if (EmojiViewHolder.this.getAdapterPosition() >= 0 && EmojiViewHolder.this.getAdapterPosition() < EmojiAdapter.this.items.size()) {
                        EmojiTouchListener emojiTouchListener = EmojiAdapter.this.touchHandler;
                        int adapterPosition = EmojiViewHolder.this.getAdapterPosition();
                        T obj = EmojiAdapter.this.items.get(EmojiViewHolder.this.getAdapterPosition());
                        if (obj == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        z = emojiTouchListener.onEmojiTouch(view, motionEvent, adapterPosition, (EmojiItem) obj);
                    }
                    // Returning false lets the view carry on with its own handling, so the click
                    // listener can still fire.
                    return z;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup parent, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(i)}, this, quickRedirect, false, 5948);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the view itself; parent is passed so
        // the layout params are resolved against it.
        View view = LayoutInflater.from(this.context).inflate(getItemLayoutId(), parent, false);
        return new EmojiViewHolder(view);
    }

    public final int computeItemSpacing(int i, int i2, int i3) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, quickRedirect, false, 5945);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The result is (screen width - i2 - i * i3) / (i3 - 1), truncated; for example a width of
        // 1080 with i2 = 40, i = 100 and i3 = 8 gives (1080 - 40 - 800) / 7 = 34.28, so 34. With
        // i3 = 1 the float division yields infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        int max = (int) (((1.0f * (EmojiColumnsHelper.instance.getScreenWidth(this.context) - i2)) - (i * i3)) / (i3 - 1));
        return max;
    }

    public final void loadFileImage(RemoteImageView image, String imagePath, boolean z) {
        if (PatchProxy.proxy(new Object[]{image, imagePath, Byte.valueOf(z ? (byte) 1 : 0)}, this, quickRedirect, false, 5946).isSupported) {
            return;
        }
        String uri = "file://" + imagePath;
        if (z) {
            EmojiImageLoader.loadImageUrl(image, uri);
        } else {
            EmojiImageLoader.showImageUrl(image, uri);
        }
    }

    public final void bindImage(RemoteImageView image, EmojiItem emoji) {
        if (PatchProxy.proxy(new Object[]{image, emoji}, this, quickRedirect, false, 5943).isSupported) {
            return;
        }
        EmojiModel emojiModel = emoji.model;
        // Both branches pass the model's static URL; only the loader call differs by whether the
        // model counts as static.
        if (EmojiNamesKt.isStatic(emojiModel)) {
            EmojiImageLoader.loadImage(image, emojiModel.getStaticUrl());
        } else {
            EmojiImageLoader.showImage(image, emojiModel.getStaticUrl());
        }
    }

    public final void loadResourceImage(RemoteImageView image, Context context, int i) {
        if (PatchProxy.proxy(new Object[]{image, context, Integer.valueOf(i)}, this, quickRedirect, false, 5949).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("res://");
        sb.append(context.getPackageName());
        sb.append("/");
        sb.append(i);
        EmojiImageLoader.showImageUrl(image, sb.toString());
    }

    public final void setListener$Xmoji_release(EmojiChooseListener emojiChooseListener) {
        if (PatchProxy.proxy(new Object[]{emojiChooseListener}, this, quickRedirect, false, 5947).isSupported) {
            return;
        }
        this.listener = emojiChooseListener;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The second to fourth arguments are stored as spanCount, type and isHorizontal; isHorizontal
     * is not read in this class.
     */
    public EmojiAdapter(Context context, int i, int i2, boolean z, EmojiTouchListener touchHandler) {
        this.spanCount = i;
        this.type = i2;
        this.isHorizontal = z;
        this.touchHandler = touchHandler;
        this.context = context;
        // With the footer hidden, getItemCount starts out equal to getBasicItemCount.
        this.showFooter = false;
    }
}
