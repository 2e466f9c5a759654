/*
 * Drives drag-to-reorder for a RecyclerView through an ItemTouchHelper callback and reports each
 * step as an ItemEvent on a PublishSubject. The callback, built on the first getItemTouchCallback
 * call, emits ItemDrag when a drag starts and ItemMoved for every swap. When the item is let go,
 * it emits one ItemReleased with the overall start and end positions. With animations enabled it
 * scales the dragged item up at drag start and back at release, using the given animator functions
 * or the ScaleUpAnimation and ResetAnimation defaults. The vertical drag offset is clamped so the
 * item stays inside the list.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.view.internal.ItemEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ItemDragController {
    public final boolean animationsEnabled;
    public final Function2<RecyclerView.ViewHolder, Long, ViewPropertyAnimator> scaleInAnimator;
    public final Function2<RecyclerView.ViewHolder, Long, ViewPropertyAnimator> scaleOutAnimator;
    public final PublishSubject<ItemEvent> events;
    /**
     * Holds one DragCallback made on first access, so its position tracking is shared by every
     * drag on this controller.
     */
    public final Lazy dragCallbackLazy;

    @Metadata
    public final class DragCallback extends ItemTouchHelper.Callback {
        /**
         * fromPosition and toPosition hold the whole drag's start and current end; -1 in both
         * means no drag is being tracked.
         */
        public int fromPosition;
        public int toPosition;
        public boolean isDragging;

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPos = viewHolder.getAdapterPosition();
            int toPos = target.getAdapterPosition();
            // The first swap of a drag records both ends; a later swap moves only the end, and
            // only when it continues from that end. For example, swaps 2→3 then 3→4 leave from at
            // 2 and to at 4.
            if (this.fromPosition == -1) {
                this.fromPosition = fromPos;
                this.toPosition = toPos;
            } else if (fromPos == this.toPosition) {
                this.toPosition = toPos;
            }
            // Every swap is reported as it happens, and returning true tells ItemTouchHelper the
            // move was accepted.
            emitSwapped(fromPos, toPos);
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int fromPos = this.fromPosition;
            // ItemReleased goes out only if the item ended somewhere new; a drag with no swap, or
            // one back to its start, emits nothing. Both trackers then reset to -1 for the next
            // drag.
            if (fromPos != -1) {
                int toPos = this.toPosition;
                if (toPos != -1) {
                    if (fromPos != toPos) {
                        emitMoved(fromPos, toPos);
                    }
                    this.fromPosition = -1;
                    this.toPosition = -1;
                }
            }
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // ItemTouchHelper passes the idle state 0, with a null holder, on release; any other
            // state that has a holder marks a drag start.
            if (actionState != 0 && viewHolder != null) {
                emitSelected(viewHolder.getAdapterPosition());
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag flags 15 combine up, down, left and right; swipe flags 0 turn swiping off,
            // which is why onSwiped is empty.
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            double edge;
            View itemView;
            Canvas canvas = c;
            RecyclerView recyclerView2 = recyclerView;
            // Keep the item, enlarged by a quarter of its height, inside the list
            double verticalMargin = (((double) viewHolder.itemView.getHeight()) * 0.25d) / 2;
            double grabbingTop = (((double) viewHolder.itemView.getTop()) - verticalMargin) + ((double) dY);
            double grabbingBottom = (((double) 1.25f) * ((double) viewHolder.itemView.getHeight())) + grabbingTop;
            if (grabbingTop < 0) {
                dY = -((float) (((double) viewHolder.itemView.getTop()) - verticalMargin));
            } else if (grabbingBottom > ((double) recyclerView.getHeight())) {
                edge = (double) recyclerView.getHeight();
                itemView = viewHolder.itemView;
                dY = (float) (edge - (((double) itemView.getBottom()) + verticalMargin));
            }
            if (ItemDragController.this.animationsEnabled) {
                // Action state 2 is dragging; any other state gets the default drawing.
                if (actionState == 2) {
                    // The first active frame of a drag starts the scale-in animation and skips
                    // default drawing for that frame; isDragging makes it start only once per
                    // drag.
                    if (isCurrentlyActive && !this.isDragging) {
                        this.isDragging = true;
                        ItemDragController.this.scaleInAnimator.invoke(viewHolder, Long.valueOf(getAnimationDuration(recyclerView2, 8, dX, dY))).start();
                        return;
                    }
                } else {
                    super.onChildDraw(canvas, recyclerView2, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    return;
                }
                // In the drag state, a frame after the finger lifts never reaches
                // super.onChildDraw; the first such frame also starts the scale-out animation.
                if (!isCurrentlyActive) {
                    if (this.isDragging) {
                        this.isDragging = false;
                        ItemDragController.this.scaleOutAnimator.invoke(viewHolder, Long.valueOf(getAnimationDuration(recyclerView2, 8, dX, dY))).start();
                    }
                } else {
                    super.onChildDraw(canvas, recyclerView2, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    return;
                }
                return;
            }
            // With animations off, every frame is drawn the default way, using the clamped dY.
            super.onChildDraw(canvas, recyclerView2, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        public DragCallback() {
            this.fromPosition = -1;
            this.toPosition = -1;
        }
    }

    @Metadata
    public static final class ResetAnimation extends Lambda implements Function2 {
        public static final ResetAnimation INSTANCE = new ResetAnimation();

        /**
         * Restores scale 1 and clears both translations, undoing the enlargement and any leftover
         * drag offset.
         */
        public final ViewPropertyAnimator animateReset(RecyclerView.ViewHolder viewHolder, long duration) {
            return viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).setDuration(duration);
        }

        public ResetAnimation() {
            super(2);
        }

        @Override
        public Object invoke(Object v1, Object v2) {
            // Function2 bridge that unboxes the duration and forwards it to animateReset.
            return animateReset((RecyclerView.ViewHolder) v1, ((Number) v2).longValue());
        }
    }

    @Metadata
    public static final class ScaleUpAnimation extends Lambda implements Function2 {
        public static final ScaleUpAnimation INSTANCE = new ScaleUpAnimation();

        public final ViewPropertyAnimator animateEnlarge(RecyclerView.ViewHolder viewHolder, long duration) {
            // Enlarges the item view to 120% on both axes over the given duration.
            return viewHolder.itemView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(duration);
        }

        public ScaleUpAnimation() {
            super(2);
        }

        @Override
        public Object invoke(Object v1, Object v2) {
            return animateEnlarge((RecyclerView.ViewHolder) v1, ((Number) v2).longValue());
        }
    }

    public Observable<ItemEvent> observeEvents() {
        return this.events.hide();
    }

    /**
     * ItemDrag carries the adapter position at which the drag began.
     */
    public final void emitSelected(int position) {
        this.events.onNext(new ItemEvent.ItemDrag(position));
    }

    /**
     * Sent from clearView at most once per drag, with its overall start and end.
     */
    public final void emitMoved(int fromPosition, int toPosition) {
        this.events.onNext(new ItemEvent.ItemReleased(fromPosition, toPosition));
    }

    /**
     * Sent from onMove for every single swap.
     */
    public final void emitSwapped(int fromPosition, int toPosition) {
        this.events.onNext(new ItemEvent.ItemMoved(fromPosition, toPosition));
    }

    private final DragCallback getDragCallback() {
        return (DragCallback) this.dragCallbackLazy.getValue();
    }

    public ItemTouchHelper.Callback getItemTouchCallback() {
        return getDragCallback();
    }

    public ItemDragController(boolean animationsEnabled, Function2<? super RecyclerView.ViewHolder, ? super Long, ? extends ViewPropertyAnimator> scaleInAnimator, Function2<? super RecyclerView.ViewHolder, ? super Long, ? extends ViewPropertyAnimator> scaleOutAnimator) {
        this.animationsEnabled = animationsEnabled;
        this.events = PublishSubject.create();
        // A null animator falls back to the shared default instance.
        if (scaleInAnimator == null) {
            scaleInAnimator = ScaleUpAnimation.INSTANCE;
        }
        this.scaleInAnimator = (Function2<RecyclerView.ViewHolder, Long, ViewPropertyAnimator>) scaleInAnimator;
        if (scaleOutAnimator == null) {
            scaleOutAnimator = ResetAnimation.INSTANCE;
        }
        this.scaleOutAnimator = (Function2<RecyclerView.ViewHolder, Long, ViewPropertyAnimator>) scaleOutAnimator;
        @Metadata
        final class DragCallbackFactory extends Lambda implements Function0 {
            public final DragCallback create() {
                return new DragCallback();
            }

            public DragCallbackFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return create();
            }
        }
        // LazyKt.lazy defers building the callback until getItemTouchCallback is first called.
        this.dragCallbackLazy = LazyKt.lazy(new DragCallbackFactory());
    }

    public ItemDragController(boolean animationsEnabled, Function2 scaleInAnimator, Function2 scaleOutAnimator, int defaultsMask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: bits 1, 2 and 4 of defaultsMask replace the matching
        // argument with false, null and null.
        this((defaultsMask & 1) != 0 ? false : animationsEnabled, (defaultsMask & 2) != 0 ? null : scaleInAnimator, (defaultsMask & 4) != 0 ? null : scaleOutAnimator);
    }

    public ItemDragController() {
        // Mask 7 sets all three defaults: animations off, with the scale-up and reset animators.
        this(false, null, null, 7, null);
    }
}
