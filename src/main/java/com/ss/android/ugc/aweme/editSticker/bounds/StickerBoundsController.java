/*
 * Watches sticker gestures and tells a StickerBoundsHost whether a sticker touches the side or
 * bottom limit of an allowed area inside the host's content view. Move and rotate callbacks
 * measure the bounding box of the sticker's corner points and compare it with a rectangle built
 * once from the content view's size, the layout direction and fixed dp margins. A finished drag
 * clears both flags, while scaling and drag start change nothing. Boolean results are false unless
 * a patch answers. The content view should be laid out before the first gesture, because its size
 * is read only once.
 */
package com.ss.android.ugc.aweme.editSticker.bounds;

import android.content.Context;
import android.graphics.RectF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.gesture.StickerGestureInterceptor;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;
import com.ss.android.ugc.tools.sticker.text.TextStickerController;
import com.ss.android.ugc.tools.sticker.util.GeometryUtilsKt;
import com.ss.android.ugc.tools.utils.DisplayUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StickerBoundsController implements StickerGestureInterceptor {
    /**
     * Hotfix hook shared by the methods below: each first offers its call to PatchProxy and, when
     * isSupported is true, returns the patched result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Supplies the content view and its context, and receives the two edge flags.
     */
    public final StickerBoundsHost host;
    /**
     * Bounding box from the last move or rotate update; it starts empty and is replaced on each
     * update.
     */
    public RectF currentRect = new RectF();
    /**
     * The context is taken from the host's content view on first access and then cached for the
     * controller's life.
     */
    public final Lazy contextLazy = LazyKt.lazy(new ContextProvider());
    /**
     * 56 dp as whole pixels, used as the margin on the right in LTR and on the left in RTL.
     */
    public final Lazy minPaddingLazy = LazyKt.lazy(new ToolbarHeightProvider());
    /**
     * 201 dp in pixels, subtracted from the content height to set the allowed bottom.
     */
    public final Lazy maxWidthLazy = LazyKt.lazy(new MaxWidthProvider());
    /**
     * Built once on first use, so later changes to the content view's size or layout direction do
     * not move it.
     */
    public final Lazy allowedRectLazy = LazyKt.lazy(new AllowedRectProvider());

    @Metadata
    public final class MaxWidthProvider extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MaxWidthProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5706);
            if (proxy.isSupported) {
                return proxy.result;
            }
            return Float.valueOf(DisplayUtils.dpToPx(StickerBoundsController.this.getContext2(), 201.0f));
        }
    }

    @Metadata
    public final class ToolbarHeightProvider extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ToolbarHeightProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5705);
            if (proxy.isSupported) {
                return proxy.result;
            }
            // The int cast drops the fraction, so for example 74.48 px becomes 74.
            return Integer.valueOf((int) DisplayUtils.dpToPx(StickerBoundsController.this.getContext2(), 56.0f));
        }
    }

    @Metadata
    public final class ContextProvider extends Lambda<Context> implements Function0<Context> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ContextProvider() {
            super(0);
        }

        @Override
        public final Context invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5704);
            if (proxy.isSupported) {
                return (Context) proxy.result;
            }
            StickerBoundsController stickerBoundsController = StickerBoundsController.this;
            Context context = stickerBoundsController.host.getContentView().getContext();
            return context;
        }
    }

    @Metadata
    public final class AllowedRectProvider extends Lambda<RectF> implements Function0<RectF> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AllowedRectProvider() {
            super(0);
        }

        @Override
        public final RectF invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5703);
            if (proxy.isSupported) {
                return (RectF) proxy.result;
            }
            // Example for a 1080 by 1920 LTR view at density 3: left 24, top -1920, right 1080 -
            // 168 = 912, bottom 1920 - 603 = 1317. The top sits above the view and is never
            // tested.
            return new RectF(StickerBoundsController.this.getLeftBound(), -(float) StickerBoundsController.this.host.getContentView().getHeight(), StickerBoundsController.this.getRightBound(), StickerBoundsController.this.host.getContentView().getHeight() - StickerBoundsController.this.getMaxWidth());
        }
    }

    /**
     * Empty companion; the marker constructor only delegates to the no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final float getLeftBound() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5707);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        // In RTL the left limit is the 56 dp margin; otherwise it is 8 dp from the left.
        return DisplayUtils.isRtl(getContext2()) ? (float) getMinPadding() : DisplayUtils.dpToPx(getContext2(), 8.0f);
    }

    private final float getRightBound() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5715);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        // Mirrors the left bound: 8 dp from the right edge in RTL and the 56 dp margin otherwise,
        // both measured from the content width.
        return DisplayUtils.isRtl(getContext2()) ? ((float) this.host.getContentView().getWidth()) - DisplayUtils.dpToPx(getContext2(), 8.0f) : ((float) this.host.getContentView().getWidth()) - ((float) getMinPadding());
    }

    // Tells the host whether the sticker touches the side edge (left in RTL, right otherwise) or the bottom edge of the allowed area.
    private final void updateBounds(StickerHandler stickerHandler) {
        boolean horizontalEdge;
        boolean verticalEdge;
        if (PatchProxy.proxy(new Object[]{stickerHandler}, this, changeQuickRedirect, false, 5717).isSupported) {
            return;
        }
        // Axis-aligned box around the sticker's corner points, so a rotated sticker is judged by
        // its outer extent.
        this.currentRect = GeometryUtilsKt.boundingRect(GeometryUtilsKt.getCornerPoints(stickerHandler));
        if (DisplayUtils.isRtl(getContext2())) {
            // Being within 2 px counts as touching. For example, a right edge of 910.5 against a
            // limit of 912 differs by 1.5 and sets the flag, and going past the limit sets it too.
            horizontalEdge = this.currentRect.left <= getAllowedRect().left || ((double) Math.abs(this.currentRect.left - getAllowedRect().left)) < 2.0d;
        } else {
            horizontalEdge = this.currentRect.right >= getAllowedRect().right || ((double) Math.abs(this.currentRect.right - getAllowedRect().right)) < 2.0d;
        }
        // The bottom test is the same in both directions.
        verticalEdge = this.currentRect.bottom >= getAllowedRect().bottom || ((double) Math.abs(this.currentRect.bottom - getAllowedRect().bottom)) < 2.0d;
        // Both flags are sent on every update, so moving back inside clears them without waiting
        // for the drag to end.
        this.host.setHorizontalEdge(horizontalEdge);
        this.host.setVerticalEdge(verticalEdge);
    }

    /**
     * Only stores the host; its content view is first read when a gesture callback needs a lazy
     * value.
     */
    public StickerBoundsController(StickerBoundsHost stickerBoundsHost) {
        this.host = stickerBoundsHost;
    }

    /**
     * Each getter below returns its lazy value, computing it on the first call and reusing it
     * after that.
     */
    private final Context getContext2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5714);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        Object value = this.contextLazy.getValue();
        return (Context) value;
    }

    private final int getMinPadding() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5716);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Object value = this.minPaddingLazy.getValue();
        return ((Number) value).intValue();
    }

    private final float getMaxWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5719);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        Object value = this.maxWidthLazy.getValue();
        return ((Number) value).floatValue();
    }

    private final RectF getAllowedRect() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5709);
        if (proxy.isSupported) {
            return (RectF) proxy.result;
        }
        Object value = this.allowedRectLazy.getValue();
        return (RectF) value;
    }

    @Override
    public boolean onScale(StickerHandler stickerHandler, float scale) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerHandler, Float.valueOf(scale)}, this, changeQuickRedirect, false, 5721);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Scaling leaves the flags untouched, so after a pinch they still reflect the last move or
        // rotate.
        return false;
    }

    @Override
    public boolean onRotate(StickerHandler stickerHandler, float rotation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerHandler, Float.valueOf(rotation)}, this, changeQuickRedirect, false, 5722);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A locked text sticker returns before measuring, so the host keeps whatever flags were
        // last set.
        if ((stickerHandler instanceof TextStickerController) && ((TextStickerController) stickerHandler).model.isDisallowAllInteraction()) {
            return false;
        }
        // Rotation moves the corner points, so the box is measured again.
        updateBounds(stickerHandler);
        return false;
    }

    @Override
    public void onMoveEnd(StickerHandler stickerHandler, float x, float y) {
        if (PatchProxy.proxy(new Object[]{stickerHandler, Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 5720).isSupported) {
            return;
        }
        // Clears both flags when a drag ends. They are raised again only by later move or rotate
        // updates.
        if (!(stickerHandler instanceof TextStickerController) || !((TextStickerController) stickerHandler).model.isDisallowAllInteraction()) {
            this.host.setVerticalEdge(false);
            this.host.setHorizontalEdge(false);
        }
    }

    @Override
    public boolean onMove(StickerHandler stickerHandler, float dx, float dy) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerHandler, Float.valueOf(dx), Float.valueOf(dy)}, this, changeQuickRedirect, false, 5710);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if ((stickerHandler instanceof TextStickerController) && ((TextStickerController) stickerHandler).model.isDisallowAllInteraction()) {
            return false;
        }
        // Each drag step refreshes both flags from the new position.
        updateBounds(stickerHandler);
        return false;
    }

    @Override
    public void onMoveStart(StickerHandler stickerHandler, float x, float y) {
        // Nothing is reset at drag start; the flags first change on the next onMove.
        if (PatchProxy.proxy(new Object[]{stickerHandler, Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 5712).isSupported) {
            return;
        }
    }
}
