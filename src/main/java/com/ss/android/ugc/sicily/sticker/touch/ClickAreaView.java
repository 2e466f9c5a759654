/*
 * Draws red one-dp outlines over the screen rectangles of interactive stickers. Callers set a
 * sticker list and a StickerParams, and each setter stores the new value and requests layout only
 * when it differs by equals. On draw, each sticker's track stamps are turned into rectangles by
 * computeStickerRect using the current params. Rectangles equal to the empty rect are dropped, and
 * the rest are stroked with one shared Paint. A null sticker list draws nothing.
 */
package com.ss.android.ugc.sicily.sticker.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.common.utils.params.StickerParams;
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp;
import com.ss.android.ugc.sicily.sticker.utils.InteractStickerUtilsKt;
import com.ss.android.ugc.sicily.sticker.utils.StickerBoundsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ClickAreaView extends View {
    /**
     * Checked by every PatchProxy.proxy call below; when the proxy reports isSupported, the method
     * returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion companion = new Companion(null);
    /**
     * Built once in the constructor with holo red light, STROKE style and a width of 1 dp
     * converted to pixels, so rectangles are outlined rather than filled.
     */
    public final Paint paint;

    /**
     * Null until set; while it is null, onDraw skips all drawing.
     */
    public List<InteractionStickerStruct> stickerList;

    /**
     * Passed unchanged to computeStickerRect for every stamp, so every drawn rectangle depends on
     * it.
     */
    public StickerParams interactStickerParams;

    public final StickerParams getInteractStickerParams()
    {
        return this.interactStickerParams;
    }

    public final List<InteractionStickerStruct> getStickerList()
    {
        return this.stickerList;
    }

    public ClickAreaView(Context context) {
        super(context);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(this.getContext(),
                         android.R.color.holo_red_light));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ViewUtilsKt.dpToPx(this.getContext(),
                         1));
        this.paint = paint;

    }

    public final void setInteractStickerParams(StickerParams value)
    {
        if (PatchProxy.proxy(new Object[] { value }, this,changeQuickRedirect,false,
                68148).isSupported) {
            return;
        }
        // Intrinsics.areEqual is a null-safe equals, so setting an equal value, or null twice,
        // leaves both the field and the layout untouched.
        if (!Intrinsics.areEqual(this.interactStickerParams, value)) {
            this.interactStickerParams = value;
            requestLayout();
        }

    }

    public final void setStickerList(List<InteractionStickerStruct> value)
    {
        if (PatchProxy.proxy(new Object[] { value }, this,changeQuickRedirect,false,
                68150).isSupported) {
            return;
        }
        if (!Intrinsics.areEqual(this.stickerList, value)) {
            this.stickerList = value;
            requestLayout();
        }

    }

    // Outlines the click area of every tracked sticker position.
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[] { canvas }, this, changeQuickRedirect,
                false, 68151).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (canvas != null) {
            List<InteractionStickerStruct> stickers = stickerList;
            if (stickers != null) {
                List<RectF> rects = new ArrayList<>();
                for (InteractionStickerStruct sticker : stickers) {
                    // One sticker can yield many stamps, and each non-null stamp becomes its own
                    // rectangle; a null trackInfo contributes none.
                    Iterable<NormalTrackTimeStamp> trackInfo = InteractStickerUtilsKt.parseTrackInfo(sticker);
                    if (trackInfo != null) {
                        for (NormalTrackTimeStamp stamp : trackInfo) {
                            if (stamp != null) {
                                RectF rect = StickerBoundsKt
                                        .computeStickerRect("ClickAreaView", stamp, interactStickerParams);
                                // Rectangles equal by value to the shared empty rect are skipped
                                // and never reach the draw loop.
                                if (Intrinsics.areEqual(rect, StickerBoundsKt.getEmptyRect())) {
                                    continue;
                                }
                                rects.add(rect);
                            }
                        }
                    }
                }

                // Drawing starts only after all rectangles are collected, and every one uses the
                // same paint.
                for (RectF rect : rects) {
                    canvas.drawRect(rect, this.paint);
                }
            }
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
