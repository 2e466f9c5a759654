/*
 * Lays out and scrolls the chat message list. It adds bottom and top helpers that stay correct
 * whether or not the layout is reversed, and it forces the layout's starting anchor in three
 * cases. saveAnchor and setAnchorPinned store a position and a pixel coordinate in the anchor
 * fields. detachAndScrapAttachedViews, which LinearLayoutManager's onLayoutChildren calls after
 * choosing its anchor and before filling, writes them into the private mAnchorInfo read through
 * getAnchorInfo. A saved anchor is used once and a pinned one for 2000 ms after pinning; otherwise
 * the read-state flags may pin the last visible item to the bottom. Each method first asks
 * PatchProxy and, when the call is reported as supported, returns its result instead of running
 * the body.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.reflect.Reflect;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.MaxWidthConfig;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

public final class ChatLinearLayoutManager extends LinearLayoutManager {

    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion();
    public final Context context;
    /**
     * Gates canScrollVertically; the shown code only sets it to true, in the constructor, and the
     * field is public.
     */
    public boolean verticalScrollEnabled;
    /**
     * True while a pin made by setAnchorPinned is in force; detachAndScrapAttachedViews reapplies
     * the pinned anchor only within 2000 ms of pinTimeMillis.
     */
    public boolean anchorPinned;
    /**
     * One-shot flag set by saveAnchor and cleared by the next detachAndScrapAttachedViews, even
     * when the anchor info cannot be read.
     */
    public boolean needsAnchorRestore;
    public long pinTimeMillis;
    /**
     * Pixel coordinate for the forced anchor, shared with anchorPosition by the saved and pinned
     * anchors, so whichever of saveAnchor or setAnchorPinned ran last decides both.
     */
    public int anchorOffset;
    public int anchorPosition;

    @Override
    public boolean canScrollVertically() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11240);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Vertical scrolling is refused whenever the flag is off, whatever the superclass's
        // orientation check says.
        return this.verticalScrollEnabled && super.canScrollVertically();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public static final class ChatSmoothScroller extends LinearSmoothScroller {
        public static ChangeQuickRedirect quickRedirect;
        public final RecyclerView recyclerView;

        @Override
        public int getVerticalSnapPreference() {
            // 1 is LinearSmoothScroller.SNAP_TO_END, so a target that comes into view is aligned
            // by its bottom edge.
            return 1;
        }

        @Override
        public int calculateTimeForScrolling(int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 11233);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return super.calculateTimeForScrolling(i);
        }

        public ChatSmoothScroller(RecyclerView recyclerView, Context context) {
            super(context);
            this.recyclerView = recyclerView;
        }
    }

    /**
     * With reverseLayout the adapter's position 0 sits at the bottom, so the first visible
     * position is the bottom one; otherwise the last visible one is.
     */
    public final int findBottomVisiblePosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11234);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getReverseLayout() ? findFirstVisibleItemPosition() : findLastVisibleItemPosition();
    }

    /**
     * Mirror of findBottomVisiblePosition: in a reversed layout the last visible position is the
     * top one.
     */
    public final int findTopVisiblePosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11239);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getReverseLayout() ? findLastVisibleItemPosition() : findFirstVisibleItemPosition();
    }

    /**
     * Same mapping for fully visible items; LinearLayoutManager gives -1 (NO_POSITION) when no
     * item is fully in view.
     */
    public final int findTopCompletelyVisiblePosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11238);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getReverseLayout() ? findLastCompletelyVisibleItemPosition() : findFirstCompletelyVisibleItemPosition();
    }

    public final int findBottomCompletelyVisiblePosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11244);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getReverseLayout() ? findFirstCompletelyVisibleItemPosition() : findLastCompletelyVisibleItemPosition();
    }

    public ChatLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
        this.verticalScrollEnabled = true;
    }

    /**
     * Reads LinearLayoutManager's private anchor info through reflection.
     * In debug builds reflection failures are rethrown, otherwise they are logged.
     */
    public final Object getAnchorInfo() {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11243);
            if (result.isSupported) {
                return result.result;
            }
            // The nested class is named by its binary name, LinearLayoutManager$AnchorInfo, and
            // loaded with Class.forName because it cannot be referenced from this package.
            String anchorInfoClassName = LinearLayoutManager.class.getName() + "$AnchorInfo";
            // In debug builds a failed lookup propagates; the outer catch rethrows it unchecked
            // through sneakyThrow, so no throws clause is needed.
            if (DebugConfig.isDebugEnabled()) {
                return Reflect.on(this).get("mAnchorInfo", Class.forName(anchorInfoClassName));
            }
            // In other builds a failure is logged and null is returned; each caller skips its
            // anchor change on null.
            try {
                return Reflect.on(this).get("mAnchorInfo", Class.forName(anchorInfoClassName));
            } catch (Exception e) {
                ImLog.logException(e);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void updateStackFromEnd(boolean stackFromEnd) {
        if (PatchProxy.proxy(new Object[]{new Byte(stackFromEnd ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11248).isSupported) {
            return;
        }
        setStackFromEnd(stackFromEnd);
    }

    /**
     * Remembers the first child's offset so the next layout keeps it in place,
     * shifted by the given number of positions.
     */
    public final void saveAnchor(int offsetDy) {
        if (PatchProxy.proxy(new Object[]{new Integer(offsetDy)}, this, quickRedirect, false, 11241).isSupported) {
            return;
        }
        // Child 0 is the first attached child; when there are no children nothing is saved and no
        // restore is requested.
        View childAt = getChildAt(0);
        if (childAt != null) {
            // For example, a first child at adapter position 10 with offsetDy 3 gives
            // anchorPosition 13, with that child's current decorated top as the coordinate.
            int position = getPosition(childAt);
            this.anchorOffset = OrientationHelper.createVerticalHelper(this).getDecoratedStart(childAt);
            this.anchorPosition = offsetDy + position;
            this.needsAnchorRestore = true;
        }
    }

    public final void setAnchorPinned(boolean pinned) {
        if (PatchProxy.proxy(new Object[]{new Byte(pinned ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11247).isSupported) {
            return;
        }
        // Only a change of state does anything, so repeated pin calls keep the first pinTimeMillis
        // and anchor.
        if (this.anchorPinned != pinned) {
            // Unpinning, or a configured max width of 0, clears the pin without touching the
            // stored anchor fields.
            if (!pinned || MaxWidthConfig.INSTANCE.getMaxWidth() == 0) {
                this.anchorPinned = false;
                return;
            }
            this.pinTimeMillis = System.currentTimeMillis();
            // Pins to the last attached child; with no children the pin is refused, although
            // pinTimeMillis has already been updated.
            View childAt = getChildAt(getChildCount() - 1);
            if (childAt != null) {
                this.anchorPinned = true;
                // The coordinate is that child's decorated top minus the max width; a top of 800
                // with a max width of 120 gives 680.
                this.anchorOffset = OrientationHelper.createVerticalHelper(this).getDecoratedStart(childAt) - MaxWidthConfig.INSTANCE.getMaxWidth();
                this.anchorPosition = getPosition(childAt);
                return;
            }
            this.anchorPinned = false;
        }
    }

    public final void scrollToBottom(String from) {
        if (PatchProxy.proxy(new Object[]{from}, this, quickRedirect, false, 11237).isSupported) {
            return;
        }
        ImLog.logDebug("ChatLinearLayoutManager", "scrollToBottom from = " + from);
        // In a reversed layout position 0 is the bottom item, so scrolling to it with offset 0 is
        // enough.
        if (getReverseLayout()) {
            scrollToPositionWithOffset(0, 0);
            return;
        }
        // The target is itemCount - 1, clamped to 0 for an empty adapter; with 5 items it is
        // position 4.
        View findViewByPosition = findViewByPosition(getItemCount() - 1 >= 0 ? getItemCount() - 1 : 0);
        // The negative offset asks for the item's start to sit its own measured height before the
        // list's start, or a full screen height when the item has no laid-out view.
        scrollToPositionWithOffset(getItemCount() - 1 >= 0 ? getItemCount() - 1 : 0, -(findViewByPosition != null ? findViewByPosition.getMeasuredHeight() : ScreenUtils.getScreenHeight(this.context)));
        if (getStackFromEnd()) {
            updateStackFromEnd(false);
        }
    }

    @Override
    public void detachAndScrapAttachedViews(RecyclerView.Recycler recycler) {
        if (PatchProxy.proxy(new Object[]{recycler}, this, quickRedirect, false, 11245).isSupported) {
            return;
        }
        String stackFromEndLog = "stackFromEnd=" + getStackFromEnd();
        // The branches are tried in order and at most one rewrites the anchor: a saved anchor,
        // then a pin younger than 2000 ms, then the read-state rule.
        if (this.needsAnchorRestore) {
            // Apply the anchor saved by saveAnchor to the upcoming layout pass.
            Object anchorInfo = getAnchorInfo();
            if (anchorInfo != null) {
                String beforeLog = "mAnchorInfo11 = " + anchorInfo;
                Reflect.on(anchorInfo).set("mPosition", Integer.valueOf(this.anchorPosition));
                Reflect.on(anchorInfo).set("mCoordinate", Integer.valueOf(this.anchorOffset));
                // With mLayoutFromEnd false, mCoordinate is the anchor item's start edge and
                // filling proceeds from it.
                Reflect.on(anchorInfo).set("mLayoutFromEnd", false);
                String afterLog = "mAnchorInfo12 = " + anchorInfo;
            }
            // Cleared outside the null check, so the restore is attempted on one layout pass only.
            this.needsAnchorRestore = false;
        } else if (this.anchorPinned && System.currentTimeMillis() - this.pinTimeMillis < ((long) 2000)) {
            // Keep the pinned anchor for a short while after it was set.
            Object anchorInfo = getAnchorInfo();
            // anchorPinned is not cleared here, so every layout pass inside the window reapplies
            // the same anchor.
            if (anchorInfo != null) {
                String beforeLog = "mAnchorInfo21 = " + anchorInfo;
                Reflect.on(anchorInfo).set("mPosition", Integer.valueOf(this.anchorPosition));
                Reflect.on(anchorInfo).set("mCoordinate", Integer.valueOf(this.anchorOffset));
                Reflect.on(anchorInfo).set("mLayoutFromEnd", Boolean.valueOf(false));
                String afterLog = "mAnchorInfo22 = " + anchorInfo;
            }
        } else if (this.context instanceof FragmentActivity) {
            // Only a FragmentActivity context can supply ReadStateViewModel; the rule acts only
            // when hide is false and show is true.
            boolean hide = ReadStateViewModel.Companion.get((FragmentActivity) this.context).hide;
            boolean show = ReadStateViewModel.Companion.get((FragmentActivity) this.context).show;
            String readStateLog = "onLayoutChildren hide=" + hide + " show=" + show;
            if (!hide && show) {
                int findLastVisibleItemPosition = findLastVisibleItemPosition();
                if (findLastVisibleItemPosition < 0) {
                    return;
                }
                View findViewByPosition = findViewByPosition(findLastVisibleItemPosition);
                if (findViewByPosition != null) {
                    ViewGroup.LayoutParams layoutParams = findViewByPosition.getLayoutParams();
                    // The cast relies on RecyclerView giving each child it lays out a
                    // RecyclerView.LayoutParams.
                    int bottomMargin = ((RecyclerView.LayoutParams) layoutParams).bottomMargin;
                    int bottom = findViewByPosition.getBottom();
                    ViewParent parent = findViewByPosition.getParent();
                    int parentBottom = ((View) parent).getBottom();
                    String marginLog = "onLayoutChildren bottomMargin=" + bottomMargin + " bottom=" + bottom + " parentBottom=" + parentBottom;
                    // Keep the last item aligned to the bottom of the list when it reaches it.
                    if (bottom + bottomMargin >= parentBottom) {
                        Object anchorInfo = getAnchorInfo();
                        if (anchorInfo != null) {
                            String beforeLog = "mAnchorInfo1 = " + anchorInfo;
                            // With mLayoutFromEnd true, mCoordinate is the end edge, so the last
                            // visible item's bottom is placed at parentBottom.
                            Reflect.on(anchorInfo).set("mPosition", Integer.valueOf(findLastVisibleItemPosition));
                            Reflect.on(anchorInfo).set("mCoordinate", Integer.valueOf(parentBottom));
                            Reflect.on(anchorInfo).set("mLayoutFromEnd", true);
                            String afterLog = "mAnchorInfo2 = " + anchorInfo;
                        }
                    }
                }
            }
        }
        // Runs after any anchor rewrite, so the superclass scraps the children and its fill then
        // starts from the rewritten anchor.
        super.detachAndScrapAttachedViews(recycler);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, quickRedirect, false, 11236).isSupported) {
            return;
        }
        super.onLayoutChildren(recycler, state);
    }

    public final void scrollToBottomSmooth(RecyclerView recyclerView, String from) {
        if (PatchProxy.proxy(new Object[]{recyclerView, from}, this, quickRedirect, false, 11246).isSupported) {
            return;
        }
        ImLog.logDebug("ChatLinearLayoutManager", "scrollToBottomSmooth from = " + from);
        // Same reverse-layout mapping as scrollToBottom: position 0 when reversed, otherwise
        // itemCount - 1 clamped to at least 0.
        if (getReverseLayout()) {
            smoothScrollToPosition(recyclerView, null, 0);
        } else {
            smoothScrollToPosition(recyclerView, null, getItemCount() - 1 >= 0 ? getItemCount() - 1 : 0);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (PatchProxy.proxy(new Object[]{recyclerView, state, new Integer(position)}, this, quickRedirect, false, 11235).isSupported) {
            return;
        }
        ImLog.logDebug("ChatLinearLayoutManager", "smoothScrollToPosition position=" + position);
        // The scroller is built from the view's own context, not from the context passed to the
        // constructor.
        Context viewContext = recyclerView.getContext();
        RecyclerView.SmoothScroller chatSmoothScroller = new ChatSmoothScroller(recyclerView, viewContext);
        chatSmoothScroller.setTargetPosition(position);
        startSmoothScroll(chatSmoothScroller);
        // Besides the positional scroll, the view is also asked for a 1000-pixel smooth scroll
        // along y.
        recyclerView.smoothScrollBy(0, 1000);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Java erases T, so the cast never fails and the original throwable is thrown as is; the
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
