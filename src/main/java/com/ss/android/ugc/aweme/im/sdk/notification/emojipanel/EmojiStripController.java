/*
 * Shows a horizontal row of emoji stickers inside the given container and fades the container in
 * and out. The constructor finds the RecyclerView, fixes the fade at 200 ms and fills the row from
 * loadStickers. Depending on the useRecent flag, loadStickers takes either up to four recently
 * used emoji names or the configured emoji list, and keeps only names that have a drawable. A
 * tapped sticker's text goes to the TextActionListener from setListener. show and hide each build
 * one alpha animator on first use and use the container's visibility as shared state, with hide
 * ending in GONE.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProviderImpl;
import com.ss.android.ugc.aweme.emoji.recent.RecentEmojiCache;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImEmojiConfig;
import com.ss.android.ugc.aweme.im.sdk.arch.adapter.DifferHost;
import com.ss.android.ugc.aweme.im.sdk.widget.EdgeSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Horizontal strip of emoji stickers that fades in and out over its container.
 */
@Metadata
public final class EmojiStripController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on each tap; it is null until setListener is called, so earlier taps are dropped.
     */
    public TextActionListener listener;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;
    public final ViewGroup container;
    /**
     * Fixed in the constructor, and the sticker list is built only then, so switching source needs
     * a new controller.
     */
    public final boolean useRecent;
    public RecyclerView recyclerView;
    public final long duration;

    /**
     * Default-argument form: bit 2 of the mask means the flag was omitted, so it is taken as false
     * and the configured list is used.
     */
    public EmojiStripController(ViewGroup viewGroup, boolean z, int i, DefaultConstructorMarker marker) {
        this(viewGroup, (i & 2) != 0 ? false : z);
    }

    /**
     * Cancelling a running hide runs its end listener, leaving the container GONE; a cancelled
     * show keeps whatever alpha it reached.
     */
    public final void cancelAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24716).isSupported) {
            return;
        }
        ObjectAnimator objectAnimator = this.showAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        ObjectAnimator objectAnimator2 = this.hideAnimator;
        if (objectAnimator2 != null) {
            objectAnimator2.cancel();
        }
    }

    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24715).isSupported) {
            return;
        }
        // The click handler captures this list, so taps index into this same list.
        List<StickerItem> stickers = loadStickers();
        RecyclerView recyclerView = this.recyclerView;
        int dpToPx = DpUtils.dpToPx(1.0d);
        int dpToPx2 = DpUtils.dpToPx(18.0d);
        int dpToPx3 = DpUtils.dpToPx(1.0d);
        // Spacings of 1 dp, 18 dp and 1 dp, converted to pixels before the decoration is built.
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(dpToPx, dpToPx2, dpToPx3));
        ImageAdapter imageAdapter = new ImageAdapter();
        // Forwards the clicked sticker's name to the listener.
        @Metadata
        final class OnStickerClick extends Lambda implements Function2 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object view, Object position) {
                invoke((View) view, ((Number) position).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 24710).isSupported) {
                    return;
                }
                // Out-of-range positions, such as -1 from a holder without a position, are
                // ignored. With 4 stickers, only positions 0 to 3 send text.
                if (position >= 0 && position < stickers.size()) {
                    TextActionListener textActionListener = EmojiStripController.this.listener;
                    if (textActionListener != null) {
                        // The text is the emoji name that loadStickers stored, so the listener
                        // receives the name.
                        textActionListener.onTextEdit(stickers.get(position).text);
                    }
                }
            }

            public OnStickerClick() {
                super(2);
            }
        }
        imageAdapter.itemClickListener = new OnStickerClick();
        RecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.setAdapter(imageAdapter);
        // Horizontal and not reversed, so the first sticker sits at the start edge.
        recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), RecyclerView.HORIZONTAL, false));
        DifferHost.DifferHostKt.submitList$default(imageAdapter, stickers, null, 2, null);
    }

    private List<StickerItem> loadStickers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24714);
        if (result.isSupported) {
            return (List<StickerItem>) result.result;
        }
        Context context = this.container.getContext();
        Iterable<String> names;
        // Recent mode asks for at most four names and treats a null answer as no names, which
        // leaves the strip empty.
        if (this.useRecent) {
            names = RecentEmojiCache.INSTANCE.getRecentEmojisLimit(4);
            if (names == null) {
                names = CollectionsKt.emptyList();
            }
        } else {
            names = ImEmojiConfig.instance.getEmojiList(context);
        }
        List<StickerItem> arrayList = new ArrayList<>();
        for (String item : names) {
            // Names without a drawable are skipped, so the strip may hold fewer items than names;
            // order is kept.
            Drawable drawable = EmojiResourceProviderImpl.getInstance(context).getEmojiDrawable(context, item);
            if (drawable != null) {
                StickerItem stickerItem = new StickerItem();
                stickerItem.drawable = drawable;
                stickerItem.setText(item);
                arrayList.add(stickerItem);
            }
        }
        return arrayList;
    }

    public final void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24713).isSupported) {
            return;
        }
        // Built once, so the end listener is attached only once.
        if (this.hideAnimator == null) {
            this.hideAnimator = ObjectAnimator.ofFloat(this.container, View.ALPHA, 1.0f, 0.0f).setDuration(this.duration);
            ObjectAnimator objectAnimator = this.hideAnimator;
            if (objectAnimator == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 24709).isSupported) {
                        return;
                    }
                    super.onAnimationEnd(animator);
                    // Also runs when the fade is cancelled, so any stop of the hide leaves the
                    // container GONE.
                    EmojiStripController.this.container.setVisibility(View.GONE);
                }
            });
        }
        // Nothing to fade when the container is already hidden.
        if (this.container.getVisibility() == View.GONE) {
            return;
        }
        ObjectAnimator objectAnimator2 = this.hideAnimator;
        if (objectAnimator2 == null) {
            Intrinsics.throwNpe();
        }
        // A running hide is left alone rather than restarted from full alpha.
        if (objectAnimator2.isRunning()) {
            return;
        }
        ObjectAnimator objectAnimator3 = this.hideAnimator;
        if (objectAnimator3 == null) {
            Intrinsics.throwNpe();
        }
        objectAnimator3.start();
    }

    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24712).isSupported) {
            return;
        }
        if (this.showAnimator == null) {
            this.showAnimator = ObjectAnimator.ofFloat(this.container, View.ALPHA, 0.0f, 1.0f).setDuration(this.duration);
        }
        // A running hide fade is cancelled first; its end listener then sets the container GONE,
        // so the fade-in below still runs.
        if (this.hideAnimator != null && this.hideAnimator.isRunning()) {
            this.hideAnimator.cancel();
        }
        // The container can only be VISIBLE here if no hide was running; otherwise the cancelled
        // hide has set GONE and the fade-in runs.
        if (this.container.getVisibility() == View.VISIBLE) {
            return;
        }
        // Made visible before the 0 to 1 fade so the fade can be seen.
        this.container.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = this.showAnimator;
        if (objectAnimator == null) {
            Intrinsics.throwNpe();
        }
        if (objectAnimator.isRunning()) {
            return;
        }
        ObjectAnimator objectAnimator2 = this.showAnimator;
        if (objectAnimator2 == null) {
            Intrinsics.throwNpe();
        }
        objectAnimator2.start();
    }

    public final void setListener(TextActionListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 24711).isSupported) {
            return;
        }
        this.listener = listener;
    }

    /**
     * Fields are assigned before initRecyclerView, which uses recyclerView and, through
     * loadStickers, reads useRecent and container.
     */
    public EmojiStripController(ViewGroup container, boolean z) {
        this.container = container;
        this.useRecent = z;
        this.recyclerView = (RecyclerView) this.container.findViewById(2131298359);
        this.duration = 200L;
        initRecyclerView();
    }
}
