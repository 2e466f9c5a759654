/*
 * A custom View that paints a text template sticker through a lazily obtained
 * TextTemplateDrawHandler. setModel only stores the model, refreshModel pushes it into the
 * handler, and onDraw hands the current model to the handler on each draw. Refreshes and selection
 * changes are forwarded to the handler and followed by invalidate, so the view redraws.
 * drawHandlerLazy is not set by the shown constructor and must be assigned before any method that
 * reaches the handler.
 */
package com.ss.android.ugc.aweme.editSticker.text.template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.Metadata;

@Metadata
public final class TextTemplateStickerView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved on first use by getMDrawHandler, and the same handler then serves every later call.
     */
    public Lazy drawHandlerLazy;
    public TextTemplateStickerModel model;

    public TextTemplateStickerView(Context context) {
        super(context);
    }

    public final TextTemplateStickerModel getModel() {
        return this.model;
    }

    /**
     * Neither informs the draw handler nor redraws, so refreshModel must follow for the change to
     * be painted.
     */
    public final void setModel(TextTemplateStickerModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5393).isSupported) {
            return;
        }
        this.model = model;
    }

    public final void refreshModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5394).isSupported) {
            return;
        }
        this.getMDrawHandler().updateModel(this.model);
        // invalidate schedules onDraw, so the updated model gets painted.
        this.invalidate();
    }

    public final void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5399).isSupported) {
            return;
        }
        this.getMDrawHandler().clearSelection();
        this.invalidate();
    }

    public final void releaseSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5397).isSupported) {
            return;
        }
        this.getMDrawHandler().releaseSelection();
        this.invalidate();
    }

    public final RectF getHelpBoxRect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5392);
        if (result.isSupported) {
            return (RectF) result.result;
        }
        // Returns the handler's rectangle directly and does not trigger a redraw.
        return this.getMDrawHandler().getHelpBoxRect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5398).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // A null canvas skips drawing the sticker, and super.onDraw has already run by then.
        if (canvas != null) {
            this.getMDrawHandler().draw(canvas, this.model);
        }

    }

    private final TextTemplateDrawHandler getMDrawHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5391);
        // When PatchProxy supports the call, its result is used as the handler and the lazy value
        // is never read.
        return (TextTemplateDrawHandler) (result.isSupported ? result.result : this.drawHandlerLazy.getValue());
    }
}
