/*
 * Drives the selection look of a multi-select list item: a content view that grows to 110 percent
 * when selected, and an optional overlay that fades in with it. bind derives a content alpha, a
 * target scale and an overlay alpha from the item's state. When the current scale differs from the
 * target, it either animates toward these values over 300 ms on partial-load updates or sets them
 * at once on other binds. Both views are found lazily through overridable finders.
 * ScaleMediaHolder fixes the data type to MediaItem and delegates its accessor queries.
 */
package com.bytedance.creativex.mediaimport.view.internal.holder;

import android.net.Uri;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bytedance.creativex.ViewVisibilityKt;
import com.bytedance.creativex.mediaimport.R;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class ScaleHolder<DATA> implements SelectionObserver<DATA, MultiSelectViewHolder.ItemState>, MediaAccessor<DATA> {
    
    public final View itemView;
    public final Lazy scaledViewLazy;
    /**
     * The overlay is optional: findViewById gives null when the layout lacks the id, and bind
     * checks for that. The scaled view is used without a null check.
     */
    public final Lazy animatedViewLazy;
    
    public ScaleHolder(View itemView) {
        this.itemView = itemView;
        
        this.scaledViewLazy = LazyKt.lazy(new ScaledViewLookup(this));
        this.animatedViewLazy = LazyKt.lazy(new AnimatedViewLookup(this));
    }
    
    public View findScaledView(View itemView) {
        return itemView.findViewById(R.id.media_scale_content);
    }

    public View findAnimatedView(View itemView) {
        return itemView.findViewById(R.id.media_scale_animated);
    }

    @Override
    public void bind(DATA data, int position, MultiSelectViewHolder.ItemState state) {
        // Animation is used only for partial-load binds. Any other bind snaps straight to the
        // final values.
        boolean toAnimate = state.isPartLoad();
        boolean desiredAnimatedVisibility = false;

        float startScale;
        float targetScale;
        float desiredAnimatedAlpha;

        // Selected gives alpha 1, scale 1.1 and overlay alpha 1, with the overlay shown.
        // Unselected but selectable gives alpha 1, scale 1.0 and overlay alpha 0, with the overlay
        // hidden. Unselected and not selectable dims the content to alpha 0.5 and uses the same
        // scale and overlay values.
        if (state.getSelectedState().isSelected()) {
            desiredAnimatedVisibility = true;
            startScale = 1.0F;
            targetScale = 1.1F;
            desiredAnimatedAlpha = 1.0F;
        } else {
            if (!state.isSelectable()) {
                startScale = 0.5F;
            } else {
                startScale = 1.0F;
            }
            
            targetScale = 1.0F;
            desiredAnimatedAlpha = 0.0F;
        }

        // The content alpha is applied directly on each bind and is never animated.
        if (getScaledView().getAlpha() != startScale) {
            getScaledView().setAlpha(startScale);
        }

        // Everything below, the overlay included, is skipped when the content is already at the
        // target scale. For example, rebinding a selected item whose scaleX is 1.1 leaves both
        // views untouched.
        if (getScaledView().getScaleX() != targetScale) {
            if (toAnimate) {
                getScaledView()
                        .animate()
                        .scaleY(targetScale)
                        .scaleX(targetScale)
                        .setDuration(300L)
                        .start();
                
                View animatedView = getAnimatedView();
                if (animatedView != null) {
                    // When deselecting, the overlay is hidden at once, and its alpha is animated
                    // toward 0 while it is gone.
                    if (!desiredAnimatedVisibility) {
                        ViewVisibilityKt.setVisibleOrGone(animatedView, false);
                    }

                    ViewPropertyAnimator animator = animatedView
                            .animate()
                            .alpha(desiredAnimatedAlpha)
                            .setDuration(300L);
                    
                    // When selecting, the start action makes the overlay visible as the fade to
                    // alpha 1 begins, not before the animation starts.
                    if (desiredAnimatedVisibility) {
                        animator.withStartAction(new AnimationEndAction(animatedView, desiredAnimatedVisibility, desiredAnimatedAlpha));
                    }
                    
                    animator.start();
                }
                
            } else {
                getScaledView().setScaleX(targetScale);
                getScaledView().setScaleY(targetScale);
                
                View animatedView = getAnimatedView();
                if (animatedView != null) {
                    // Without animation, the overlay's visibility and alpha are set to their final
                    // values together.
                    ViewVisibilityKt.setVisibleOrGone(animatedView, desiredAnimatedVisibility);
                    animatedView.setAlpha(desiredAnimatedAlpha);
                }
            }
        }
    }
    
    public final View getScaledView() {
        return (View) scaledViewLazy.getValue();
    }

    public final View getAnimatedView() {
        return (View) animatedViewLazy.getValue();
    }
    
    /**
     * Lookup handed to scaledViewLazy; it asks the overridable findScaledView for the view under
     * itemView.
     */
    @Metadata
    static final class ScaledViewLookup<DATA> extends Lambda implements Function0 {
        
        final ScaleHolder<DATA> holder;
        
        ScaledViewLookup(ScaleHolder<DATA> holder) {
            super(0);
            this.holder = holder;
        }
        
        public final View lookup() {
            return this.holder.findScaledView(this.holder.itemView);
        }

        @Override
        public Object invoke() {
            return lookup();
        }
    }

    @Metadata
    static final class AnimatedViewLookup<DATA> extends Lambda implements Function0 {
        
        final ScaleHolder<DATA> holder;
        
        AnimatedViewLookup(ScaleHolder<DATA> holder) {
            super(0);
            this.holder = holder;
        }
        
        public final View lookup() {
            return this.holder.findAnimatedView(this.holder.itemView);
        }

        @Override
        public Object invoke() {
            return lookup();
        }
    }
    
    @Metadata
    public static class ScaleMediaHolder extends ScaleHolder implements MediaAccessor {
        
        /**
         * The accessor calls below all go to this object, which is assigned DEFAULT_ACCESSOR once
         * at construction.
         */
        public final MediaItemAccessor mapper;
        
        public ScaleMediaHolder(View itemView) {
            super(itemView);

            this.mapper = DEFAULT_ACCESSOR;
        }

        // Raw interface overrides forward to the typed accessors below.
        @Override
        public String getPath(Object element) {
            // An element that is not a MediaItem fails here with ClassCastException before it
            // reaches mapper.
            return getPath((MediaItem) element);
        }

        @Override
        public int getHeight(Object element) {
            return getHeight((MediaItem) element);
        }

        @Override
        public String getId(Object element) {
            return getId((MediaItem) element);
        }

        @Override
        public Uri getUri(Object element) {
            return getUri((MediaItem) element);
        }

        @Override
        public int getWidth(Object element) {
            return getWidth((MediaItem) element);
        }

        @Override
        public boolean isSizeMissing(Object element) {
            return isSizeMissing((MediaItem) element);
        }

        public String getPath(MediaItem element) {
            return mapper.getPath(element);
        }

        public int getHeight(MediaItem element) {
            return mapper.getHeight(element);
        }

        public String getId(MediaItem element) {
            return mapper.getId(element);
        }

        public Uri getUri(MediaItem element) {
            return mapper.getUri(element);
        }

        public int getWidth(MediaItem element) {
            return mapper.getWidth(element);
        }

        public boolean isSizeMissing(MediaItem element) {
            return mapper.isSizeMissing(element);
        }
    }
}
