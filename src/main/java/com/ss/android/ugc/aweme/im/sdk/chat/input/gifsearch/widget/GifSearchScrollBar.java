/*
 * Draws a horizontal thumb that tracks how far a RecyclerView of search results has scrolled,
 * fading it in while scrolling and out when idle. attachRecyclerView hooks the list's scroll
 * callbacks and observes the view model's error state. Each error state change reruns
 * updateVisibility, which decides whether the thumb is shown and resizes it. While scrolling,
 * updateScrollOffset records how many items the first page holds, and updateThumbPosition moves
 * the thumb by translationX. These steps share the shown, totalCount and scrollOffset fields, and
 * position updates do nothing until updateVisibility has set shown.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.GifSearchViewModel;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GifSearchScrollBar {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Sizes are converted from dp to pixels once when the class loads; thumbWidth is the width for
     * up to 100 results, and minThumbWidth is the floor when the thumb shrinks.
     */
    public static final int minThumbWidth = DpUtils.dpToPx(10.0);
    public static final int thumbWidth = DpUtils.dpToPx(32.0);
    public static final int thumbMargin = DpUtils.dpToPx(12.0);
    public ObjectAnimator alphaAnimator;
    public RecyclerView recyclerView;
    public final View scrollBarView;
    /**
     * Number of items on the first page, subtracted from totalCount so that the thumb's track
     * spans only the items past that page; it is reset to 0 whenever the thumb is resized.
     */
    public int scrollOffset;
    public final Lazy screenWidthLazy;
    /**
     * True only while updateVisibility has judged the list long enough; scroll callbacks check it
     * before fading or moving the thumb.
     */
    public boolean shown;
    /**
     * Result count taken from the view model's position state, or 0 when that state has no value.
     */
    public int totalCount;

    /**
     * Static helpers used by the anonymous listeners below; each defers to the hotfix proxy first
     * and otherwise calls the matching private method.
     */
    public static final FragmentActivity access$getActivity$p(GifSearchScrollBar gifSearchScrollBar) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{gifSearchScrollBar}, null, quickRedirect, true, 13338);
        if (proxyResult.isSupported) {
            return (FragmentActivity) proxyResult.result;
        }
        return gifSearchScrollBar.getActivity();
    }

    public static final void access$onScrollChanged(GifSearchScrollBar gifSearchScrollBar) {
        if (PatchProxy.proxy(new Object[]{gifSearchScrollBar}, null, quickRedirect, true, 13332).isSupported) {
            return;
        }
        gifSearchScrollBar.updateThumbPosition();
    }

    public static final void access$updateScrollOffset(GifSearchScrollBar gifSearchScrollBar) {
        if (PatchProxy.proxy(new Object[]{gifSearchScrollBar}, null, quickRedirect, true, 13330).isSupported) {
            return;
        }
        gifSearchScrollBar.updateScrollOffset();
    }

    public static final boolean access$onCountChanged(GifSearchScrollBar gifSearchScrollBar) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{gifSearchScrollBar}, null, quickRedirect, true, 13336);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return gifSearchScrollBar.updateVisibility();
    }

    public static final void access$animateAlpha(GifSearchScrollBar gifSearchScrollBar, boolean z) {
        if (PatchProxy.proxy(new Object[]{gifSearchScrollBar, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 13329).isSupported) {
            return;
        }
        gifSearchScrollBar.animateAlpha(z);
    }

    private final FragmentActivity getActivity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13328);
        if (proxyResult.isSupported) {
            return (FragmentActivity) proxyResult.result;
        }
        // Throws TypeCastException when the view has no context, and the cast throws
        // ClassCastException unless the context is a FragmentActivity.
        Context context = this.scrollBarView.getContext();
        if (context != null) {
            return (FragmentActivity) context;
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    private final GifSearchViewModel getViewModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13342);
        if (proxyResult.isSupported) {
            return (GifSearchViewModel) proxyResult.result;
        }
        // Fetched anew from the activity on each call rather than kept in a field.
        return GifSearchViewModel.getInstance(getActivity());
    }

    /**
     * Returns whether the thumb should be shown and sets its visibility to match. Without an
     * attached list, or with no error state value yet, the thumb is GONE. With 6 or fewer adapter
     * items, 6 or fewer results, or error state 2, it is INVISIBLE. Otherwise the background is
     * set and the width is recomputed from totalCount, which also resets the thumb's position.
     */
    private final boolean updateVisibility() {
        RecyclerView.Adapter adapter;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13341);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            this.scrollBarView.setVisibility(View.GONE);
            this.shown = false;
            return false;
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwNpe();
        }
        adapter = recyclerView2.getAdapter();
        // An attached list must already have an adapter, or this throws.
        if (adapter == null) {
            Intrinsics.throwNpe();
        }
        int itemCount = adapter.getItemCount();
        Integer num2 = (Integer) getViewModel().getErrorState().getValue();
        Integer num = (Integer) getViewModel().getPositionState().getValue();
        // totalCount is read before any branch, so it is updated even when the thumb ends up
        // hidden.
        this.totalCount = num != null ? num.intValue() : 0;
        if (num2 == null) {
            this.scrollBarView.setVisibility(View.GONE);
            this.shown = false;
            return false;
        } else if (itemCount <= 6 || this.totalCount <= 6 || num2.intValue() == 2) {
            this.scrollBarView.setVisibility(View.INVISIBLE);
            this.shown = false;
            return false;
        } else {
            this.shown = true;
            this.scrollBarView.setBackgroundResource(2131232277);
            updateScrollBarWidth(this.totalCount);
            return true;
        }
    }

    // While the list is still at its start, remember how many items the first page holds
    private final void updateScrollOffset() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13337).isSupported) {
            return;
        }
        // Called on each scroll state change other than idle, and nothing is stored unless the
        // thumb is shown; the layout manager must be a LinearLayoutManager or the cast throws.
        if (!this.shown || this.totalCount <= 6) {
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwNpe();
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // A value is recorded only while position 0 is fully visible: with items 0 to 4 fully
        // visible, scrollOffset becomes 5 and keeps that value once the list scrolls on.
        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            return;
        }
        this.scrollOffset = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1;
    }

    /**
     * Called from onScrolled, and picks one of three placements. Once the last result is fully
     * visible, the thumb goes to the track end. While no item past the first is the first fully
     * visible one, it goes to the track start. In between, it takes a position proportional to how
     * far the list has scrolled.
     */
    private final void updateThumbPosition() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13334).isSupported) {
            return;
        }
        ImLog.logDebug("GifSearchScrollBar", "scrollBarView: " + this.shown + ", " + this.totalCount + ", " + this.scrollOffset);
        if (!this.shown || this.totalCount <= 6) {
            return;
        }
        // Forces VISIBLE on each scroll, undoing the INVISIBLE left by updateVisibility or a
        // finished fade-out; alpha still decides how much of the thumb shows.
        this.scrollBarView.setVisibility(View.VISIBLE);
        // The track length is the largest translationX: screen width minus both margins minus the
        // thumb's current width. For example, 1080 minus 72 minus 96 gives 912.
        int screenWidth = (getScreenWidth() - (thumbMargin * 2)) - this.scrollBarView.getWidth();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwNpe();
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        // Moves to either end are animated over 120 ms, and the animation is skipped when the
        // thumb already sits there.
        if (findLastCompletelyVisibleItemPosition >= this.totalCount - 1) {
            if (this.scrollBarView.getTranslationX() != screenWidth) {
                this.scrollBarView.animate().translationX(screenWidth).setDuration(120L).start();
            }
            ImLog.logDebug("GifSearchScrollBar", "scrollBarView reach end");
            return;
        } else if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
            int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            RecyclerView recyclerView2 = this.recyclerView;
            RecyclerView.ViewHolder viewHolder = recyclerView2 != null ? recyclerView2.findViewHolderForAdapterPosition(findLastVisibleItemPosition) : null;
            View view = viewHolder != null ? viewHolder.itemView : null;
            // Without a bound view for the last visible item, or when that item is position 0, the
            // thumb is left where it was.
            if (view == null || findLastVisibleItemPosition <= 0) {
                ImLog.logError("GifSearchScrollBar", "scrollBarView invalid: " + findLastVisibleItemPosition + ", " + view);
                return;
            }
            int[] iArr = new int[2];
            view.getLocationOnScreen(iArr);
            // Pixels of the partly visible last item that lie on screen, measured from its left
            // edge to the right edge of the screen.
            int screenWidth2 = getScreenWidth() - iArr[0];
            float f = screenWidth;
            int i = this.totalCount;
            int i2 = this.scrollOffset;
            // Each item past the first page gets an equal share of the track. With a 912 px track,
            // totalCount 50 and scrollOffset 5, one step is about 20.3 px, and last fully visible
            // position 9 gives 5 steps, about 101 px.
            float f2 = f / (i - i2);
            float f3 = (findLastCompletelyVisibleItemPosition + 1 - i2) * f2;
            // Add the visible fraction of the partially shown last item
            if (findLastVisibleItemPosition > findLastCompletelyVisibleItemPosition) {
                // Continuing the example, a 200 px item whose left edge is at 980 on a 1080 px
                // screen shows 100 px, which is half a step, so the thumb moves to about 111 px.
                f3 += f2 * ((float) screenWidth2 / view.getWidth());
            }
            // Clamped to the range from 0 to the track length, so the thumb never leaves the
            // track.
            float f4 = f3 < 0 ? 0.0f : f3 > f ? f : f3;
            ImLog.logDebug("GifSearchScrollBar", "scrollBarView: distance=" + f4);
            this.scrollBarView.setTranslationX(f4);
        } else {
            if (this.scrollBarView.getTranslationX() != 0.0f) {
                this.scrollBarView.animate().translationX(0.0f).setDuration(120L).start();
            }
            ImLog.logDebug("GifSearchScrollBar", "scrollBarView reach start");
        }
    }

    /**
     * Sets the thumb width from the result count. It is 32 dp for up to 100 results, then scaled
     * by 100 over the count, but never below 10 dp. For 200 results it is 16 dp; for 400 the
     * computed 8 dp is raised to 10 dp. The thumb is then moved back to the start and scrollOffset
     * is cleared, so a new result set starts from a clean position.
     */
    private final void updateScrollBarWidth(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 13339).isSupported) {
            return;
        }
        int i2 = thumbWidth;
        if (i > 100) {
            i2 = (int) (i2 / (i / 100.0f));
        }
        int i3 = minThumbWidth;
        if (i2 < i3) {
            i2 = i3;
        }
        ViewGroup.LayoutParams layoutParams = this.scrollBarView.getLayoutParams();
        layoutParams.width = i2;
        this.scrollBarView.setLayoutParams(layoutParams);
        this.scrollBarView.setTranslationX(0.0f);
        this.scrollOffset = 0;
    }

    /**
     * Public entry point that reruns updateVisibility and returns whether the thumb is now shown.
     */
    public final boolean refreshVisibility() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13331);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : updateVisibility();
    }

    public final void attachRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, quickRedirect, false, 13333).isSupported) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int i) {
                if (PatchProxy.proxy(new Object[]{recyclerView2, Integer.valueOf(i)}, this, quickRedirect, false, 13322).isSupported) {
                    return;
                }
                // State 0 is RecyclerView's idle state, and the thumb fades out if it is shown and
                // still showing at all. Any other state fades the thumb in when it is not fully
                // visible, then records the first page size.
                if (i == 0) {
                    if (GifSearchScrollBar.this.shown && (GifSearchScrollBar.this.scrollBarView.getAlpha() > 0.0f || GifSearchScrollBar.this.scrollBarView.getVisibility() == View.VISIBLE)) {
                        GifSearchScrollBar.access$animateAlpha(GifSearchScrollBar.this, false);
                        return;
                    }
                    return;
                }
                if (GifSearchScrollBar.this.shown && (GifSearchScrollBar.this.scrollBarView.getAlpha() < 1 || GifSearchScrollBar.this.scrollBarView.getVisibility() != View.VISIBLE)) {
                    GifSearchScrollBar.access$animateAlpha(GifSearchScrollBar.this, true);
                }
                GifSearchScrollBar.access$updateScrollOffset(GifSearchScrollBar.this);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView2, int i, int i2) {
                if (PatchProxy.proxy(new Object[]{recyclerView2, Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 13323).isSupported) {
                    return;
                }
                ImLog.logDebug("GifSearchScrollBar", "onScrolled: " + i + ", " + i2);
                GifSearchScrollBar.access$onScrollChanged(GifSearchScrollBar.this);
            }
        });
        // Stored before the observe call below, because LiveData can deliver the current value as
        // soon as the activity is active, and updateVisibility needs the list at that point.
        this.recyclerView = recyclerView;
        // Observation is tied to the activity's lifecycle; each change to the error state rechecks
        // visibility, and the new value itself is ignored.
        getViewModel().getErrorState().observe(getActivity(), new Observer<Integer>() {
            public static ChangeQuickRedirect quickRedirect;

            public final void countChanged(Integer num) {
                if (PatchProxy.proxy(new Object[]{num}, this, quickRedirect, false, 13324).isSupported) {
                    return;
                }
                GifSearchScrollBar.access$onCountChanged(GifSearchScrollBar.this);
            }

            @Override
            public void onChanged(Integer num) {
                countChanged(num);
            }
        });
    }

    /**
     * Takes the thumb view, whose context must be a FragmentActivity, since both the view model
     * and the screen width come from it.
     */
    public GifSearchScrollBar(View view) {
        this.scrollBarView = view;
        // Screen width is resolved lazily from the hosting activity
        final class ScreenWidthProvider extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ScreenWidthProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return computeScreenWidth();
            }

            public final int computeScreenWidth() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13325);
                if (proxyResult.isSupported) {
                    return ((Integer) proxyResult.result).intValue();
                }
                return UIUtils2.getScreenWidth(GifSearchScrollBar.access$getActivity$p(GifSearchScrollBar.this));
            }
        }
        // The screen width is read from the activity on first use and cached for the life of this
        // object.
        this.screenWidthLazy = LazyKt.lazy(new ScreenWidthProvider());
    }

    /**
     * Fades the thumb over 180 ms, to alpha 1 when z is true or to 0 when false, after cancelling
     * any fade still running.
     */
    private final void animateAlpha(final boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 13340).isSupported) {
            return;
        }
        ObjectAnimator objectAnimator = this.alphaAnimator;
        if (objectAnimator != null) {
            if (objectAnimator == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator.cancel();
        }
        float f = 1.0f;
        // From a resting alpha of 0 or 1, the fade starts at the end opposite its target. From a
        // value in between, left by a cancelled fade, it continues from that value, for example
        // 0.4 to 1 when fading in.
        float alpha = (this.scrollBarView.getAlpha() == 0.0f || this.scrollBarView.getAlpha() == 1.0f) ? z ? 0.0f : 1.0f : this.scrollBarView.getAlpha();
        if (!z) {
            f = 0.0f;
        }
        this.alphaAnimator = ObjectAnimator.ofFloat(this.scrollBarView, "alpha", alpha, f);
        ObjectAnimator objectAnimator2 = this.alphaAnimator;
        if (objectAnimator2 == null) {
            Intrinsics.throwNpe();
        }
        // VISIBLE is set as a fade-in starts so the fade can be seen, and INVISIBLE as a fade-out
        // ends. onAnimationEnd also runs after cancel, so a fade-out cut short by a fade-in still
        // sets INVISIBLE before the new fade starts and sets VISIBLE again.
        objectAnimator2.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 13327).isSupported) {
                    return;
                }
                if (!z) {
                    GifSearchScrollBar.this.scrollBarView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 13326).isSupported) {
                    return;
                }
                if (z) {
                    GifSearchScrollBar.this.scrollBarView.setVisibility(View.VISIBLE);
                }
            }
        });
        ObjectAnimator objectAnimator3 = this.alphaAnimator;
        if (objectAnimator3 == null) {
            Intrinsics.throwNpe();
        }
        objectAnimator3.setDuration(180L);
        ObjectAnimator objectAnimator4 = this.alphaAnimator;
        if (objectAnimator4 == null) {
            Intrinsics.throwNpe();
        }
        objectAnimator4.start();
    }

    private final int getScreenWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13335);
        if (proxy.isSupported) {
            return ((Number) proxy.result).intValue();
        }
        return ((Number) this.screenWidthLazy.getValue()).intValue();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
