/*
 * A View that draws a sticker border for an InfoStickerModel through a StickerBorderDrawer, which
 * is created lazily on first use. refresh updates the drawer's rect from the current model, reset
 * hides the drawer and release shows it. Each of these then calls invalidate, so onDraw runs again
 * and passes the model to the drawer. getHelpBoxRect reads the border rect back from the same
 * drawer.
 */
package com.ss.android.ugc.tools.sticker.info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InfoStickerView extends View {
    /**
     * A Kotlin Lazy: the drawer is built on the first getMDrawHandler call, and that same instance
     * serves every later call.
     */
    public final Lazy drawHandlerLazy;

    public final InfoStickerModel getModel() {
        return this.model;
    }

    public final void setModel(InfoStickerModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 71102).isSupported) {
            return;
        }
        this.model = model;
    }

    /**
     * Once the drawer exists, setModel only swaps this field. The drawer keeps the model it was
     * built with and sees a new one only as the argument to updateRect in refresh or to draw in
     * onDraw.
     */
    public InfoStickerModel model;

    private final StickerBorderDrawer getMDrawHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71103);
        if (result.isSupported) {
            return (StickerBorderDrawer) result.result;
        }

        Lazy lazy = this.drawHandlerLazy;
        return (StickerBorderDrawer) lazy.getValue();
    }

    /**
     * 刷新
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71100).isSupported) {
            return;
        }

        StickerBorderDrawer drawHandler = this.getMDrawHandler();
        // Without the invalidate that follows, the new rect would not be drawn until something
        // else redraws the view.
        drawHandler.updateRect(this.model);
        this.invalidate();
    }

    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71101).isSupported) {
            return;
        }

        StickerBorderDrawer drawHandler = this.getMDrawHandler();
        drawHandler.hide();
        this.invalidate();
    }

    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71105).isSupported) {
            return;
        }

        StickerBorderDrawer drawHandler = getMDrawHandler();
        drawHandler.show();
        invalidate();
    }

    /**
     * 获取辅助框矩阵
     */
    public final RectF getHelpBoxRect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71099);
        if (result.isSupported) {
            return (RectF) result.result;
        }

        StickerBorderDrawer drawHandler = this.getMDrawHandler();
        // Building the drawer here if it does not exist yet, then returning the rect it holds.
        return drawHandler.getBorderRect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 71104).isSupported) {
            return;
        }

        super.onDraw(canvas);
        // A null canvas skips only the border drawing, since super.onDraw has already run.
        if (canvas != null) {
            StickerBorderDrawer drawHandler = this.getMDrawHandler();
            drawHandler.draw(canvas, this.model);
        }
    }

    public InfoStickerView(Context context, AttributeSet attrs, int defStyle, InfoStickerModel model) {
        super(context, attrs, defStyle);
        this.model = model;
        drawHandlerLazy = LazyKt.lazy(new Function0<StickerBorderDrawer>() {
            @Override
            public final StickerBorderDrawer invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71097);
                if (result.isSupported) {
                    return (StickerBorderDrawer) result.result;
                } else {
                    // Reads the model through the outer view when the drawer is created, so a
                    // model set before first use is the one the drawer receives.
                    return new StickerBorderDrawer(context, InfoStickerView.this.getModel());
                }
            }
        });

    }

    // 未指定的 attrs 取 null，defStyle 取 0
    public InfoStickerView(Context context, AttributeSet attrs, int defStyle, InfoStickerModel model, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 passes null attrs and 0 for defStyle, while mask 2 nulls attrs and keeps
        // defStyle.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle, model);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
