/*
 * Tracks which item a PagerSnapHelper has snapped to in a RecyclerView and passes that position to
 * registered callbacks. It notifies once on the first onScrolled callback, then each time a
 * settling scroll comes to rest. getCurrentPosition asks the snap helper every time instead of
 * storing a value. Callbacks are kept in a LinkedHashSet, so they run in registration order and a
 * repeated add is ignored.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.player;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ScrollPlayListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Cleared after the first onScrolled, so that path notifies only once.
     */
    public boolean isInitialScroll = true;
    /**
     * -1 matches no scroll state, so the first idle transition can never count as the end of a
     * settle.
     */
    public int lastScrollState = -1;
    public final LinearLayoutManager layoutManager;
    public final Set<Function1<Integer, Unit>> positionListeners = new LinkedHashSet<>();
    public final PagerSnapHelper snapHelper;

    /**
     * Example: the snap view is at position 4, so each listener gets 4 in registration order. With
     * no snap view the position is -1 and no listener is called.
     */
    private final void notifyPositionListeners() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23769).isSupported) {
            Number position = Integer.valueOf(getCurrentPosition());
            boolean z = true;
            if (position.intValue() != -1) {
                z = false;
            }
            if (!z && position != null) {
                int intValue = position.intValue();
                for (Function1<Integer, Unit> listener : this.positionListeners) {
                    listener.invoke(Integer.valueOf(intValue));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final void addPositionListener(Function1<? super Integer, Unit> listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 23766).isSupported) {
            this.positionListeners.add((Function1<Integer, Unit>) listener);
        }
    }

    public final int getCurrentPosition() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23768);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // findSnapView returns null when no child qualifies, for example in an empty list; that
        // case maps to -1.
        View snapView = this.snapHelper.findSnapView(this.layoutManager);
        if (snapView != null) {
            return linearLayoutManager.getPosition(snapView);
        }
        return -1;
    }

    public final void removePositionListener(Function1<? super Integer, Unit> listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 23767).isSupported) {
            this.positionListeners.remove(listener);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, quickRedirect, false, 23764).isSupported) {
            // 2 is SCROLL_STATE_SETTLING and 0 is SCROLL_STATE_IDLE, so only the end of a fling or
            // snap animation notifies. A drag released with no settling (1, then 0) does not.
            if (newState == 0 && this.lastScrollState == 2) {
                notifyPositionListeners();
            }
            // Recorded after the check, so the next call compares against this state.
            this.lastScrollState = newState;
        }
    }

    public ScrollPlayListener(PagerSnapHelper snapHelper, LinearLayoutManager linearLayoutManager) {
        this.snapHelper = snapHelper;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, quickRedirect, false, 23765).isSupported) {
            super.onScrolled(recyclerView, dx, dy);
            if (this.isInitialScroll) {
                notifyPositionListeners();
                // Flips true to false and nothing sets it back, so later notifications come only
                // from onScrollStateChanged.
                this.isInitialScroll = !this.isInitialScroll;
            }
        }
    }
}
