/*
 * Builds a four-column grid of up to eight emojis inside the given container and fades the
 * container in and out. The constructor finds the RecyclerView in the container, fixes the fade
 * time at 200 ms and fills the grid from EmojiResManager.getEmojis(8). A tapped cell's emoji name
 * goes to the TextActionListener set through setListener. show and hide each build one alpha
 * animator on the container the first time they run, and both use the container's visibility as
 * shared state: hide ends by setting GONE, and show cancels a running hide before it checks that
 * state.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emoji;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.arch.adapter.DifferHost;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.TextActionListener;
import com.ss.android.ugc.aweme.im.sdk.widget.GridSpacingDecoration;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Four-column emoji grid that fades in and out over its container.
 */
@Metadata
public final class EmojiGridController {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setListener is called; taps before that are dropped.
     */
    public TextActionListener listener;

    /**
     * Both animators are built on first use and then reused, so each hide starts from full alpha
     * and each show starts from zero.
     */
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;
    public final ViewGroup container;
    public RecyclerView recyclerView;
    /**
     * Fade length in milliseconds, fixed at 200 by the constructor.
     */
    public final long duration;

    /**
     * Cancelling a running hide also runs its end listener, so the container becomes GONE; a
     * cancelled show leaves the alpha where it stopped.
     */
    public final void cancelAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24785).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24782).isSupported) {
            return;
        }
        // The click handler below captures this list, so positions are resolved against this same
        // list; if fewer than eight emojis are available, the list is shorter.
        List<EmojiModel> emojis = EmojiResManager.INSTANCE.getEmojis(8);
        RecyclerView recyclerView = this.recyclerView;
        int dpToPx = DpUtils.dpToPx(28.0d);
        int dpToPx2 = DpUtils.dpToPx(24.0d);
        // Four spans to match the GridLayoutManager below, plus spacings of 28 dp and 24 dp
        // converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingDecoration(4, dpToPx, dpToPx2));
        EmojiAdapter emojiAdapter = new EmojiAdapter();
        // Forwards the clicked emoji's display name to the listener.
        @Metadata
        final class OnEmojiClick extends Lambda implements Function2 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object view, Object position) {
                invoke((View) view, ((Number) position).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 24778).isSupported) {
                    return;
                }
                // Positions outside the captured list are ignored. With 8 emojis, position 7 sends
                // the eighth name, while position 8 or -1 sends nothing.
                if (position >= 0 && position < emojis.size()) {
                    TextActionListener textActionListener = EmojiGridController.this.listener;
                    if (textActionListener != null) {
                        textActionListener.onTextEdit(emojis.get(position).getDisplayName());
                    }
                }
            }

            public OnEmojiClick() {
                super(2);
            }
        }
        emojiAdapter.onItemClickListener = new OnEmojiClick();
        RecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.setAdapter(emojiAdapter);
        recyclerView2.setLayoutManager(new GridLayoutManager(recyclerView2.getContext(), 4));
        // The list is submitted after the adapter and layout manager are attached; the trailing
        // arguments leave the second parameter at its default.
        DifferHost.DifferHostKt.submitList$default(emojiAdapter, emojis, null, 2, null);
    }

    public final void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24781).isSupported) {
            return;
        }
        // Runs on the first call only, so the end listener below is attached once and repeated
        // hides do not stack listeners.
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
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 24777).isSupported) {
                        return;
                    }
                    super.onAnimationEnd(animator);
                    // Runs both when the fade completes and when it is cancelled, so any stop of
                    // the hide leaves the container GONE.
                    EmojiGridController.this.container.setVisibility(View.GONE);
                }
            });
        }
        // Already hidden, so no fade is started.
        if (this.container.getVisibility() == View.GONE) {
            return;
        }
        ObjectAnimator objectAnimator2 = this.hideAnimator;
        if (objectAnimator2 == null) {
            Intrinsics.throwNpe();
        }
        // A hide already in progress is left to finish rather than restarted from full alpha.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24780).isSupported) {
            return;
        }
        if (this.showAnimator == null) {
            this.showAnimator = ObjectAnimator.ofFloat(this.container, View.ALPHA, 0.0f, 1.0f).setDuration(this.duration);
        }
        // A running hide fade is cancelled first; its end listener then sets the container GONE.
        if (this.hideAnimator != null && this.hideAnimator.isRunning()) {
            this.hideAnimator.cancel();
        }
        // The container can only be VISIBLE here if no hide was running. After a cancelled hide it
        // is GONE, so the fade-in below runs.
        if (this.container.getVisibility() == View.VISIBLE) {
            return;
        }
        // Made visible before the fade starts so the alpha change from 0 to 1 can be seen.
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

    /**
     * recyclerView and duration are set before initRecyclerView, which uses the RecyclerView found
     * here inside the container.
     */
    public EmojiGridController(ViewGroup container) {
        this.container = container;
        this.recyclerView = (RecyclerView) this.container.findViewById(2131298359);
        this.duration = 200L;
        initRecyclerView();
    }

    /**
     * The click handler reads this field on every tap, so a later listener replaces an earlier one
     * for all cells.
     */
    public final void setListener(TextActionListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 24779).isSupported) {
            return;
        }
        this.listener = listener;
    }
}
