/*
 * Copies the fourteen drawing values of a TextStickerModel into TextStickerParams, either into a
 * new instance (createParams) or into an existing one (updateParams). The view uses the first when
 * its model is set and the second on refresh, so the params object its drawer receives stays the
 * same object across refreshes. Both functions copy the same fields in the same order.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.graphics.Typeface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TextStickerParamsKt {
    /**
     * Redirect handle for PatchProxy.proxy; either function returns early, or returns the proxy
     * result, when that result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final TextStickerParams createParams(TextStickerModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 71227);
        if (result.isSupported) {
            return (TextStickerParams) result.result;
        }
        // Built with every default (mask 16383), after which each of the fourteen fields is
        // overwritten below, so none of the defaults reach the result.
        TextStickerParams $this$apply = new TextStickerParams(0.0f, 0.0f, (List) null, 0, 0, false, 0, (Typeface) null, 0.0f, 0.0f, (List) null, 0.0f, 0, 0, 16383, (DefaultConstructorMarker) null);
        TextStickerParams params = $this$apply;
        params.rotation = model.getRotation();
        params.scale = model.getScale();
        // Text list and typeface go through their setters; the params keep whatever objects the
        // model getters return.
        params.setTextList(model.getTextList());
        params.textMode = model.getTextMode();
        params.textColor = model.getTextColor();
        params.applyShadow = model.getApplyShadow();
        params.alignMode = model.getAlignMode();
        params.setTypeface(model.getTypeface());
        params.fontSize = model.getFontSize();
        params.strokeWidth = model.getStrokeWidth();
        params.textExtraList = model.getTextExtraList();
        params.alpha = model.getAlpha();
        params.extraLineSpacing = model.getExtraLineSpacing();
        params.yOffset = model.getYOffset();
        return $this$apply;
    }

    /**
     * Same field-by-field copy as createParams, but into the given params; it must copy the same
     * fields as createParams so that a refresh leaves params matching a fresh copy.
     */
    public static final void updateParams(TextStickerParams $this$updateParams, TextStickerModel model) {
        if (PatchProxy.proxy(new Object[]{$this$updateParams, model}, null, changeQuickRedirect, true, 71226).isSupported) {
            return;
        }
        $this$updateParams.rotation = model.getRotation();
        $this$updateParams.scale = model.getScale();
        $this$updateParams.setTextList(model.getTextList());
        $this$updateParams.textMode = model.getTextMode();
        $this$updateParams.textColor = model.getTextColor();
        $this$updateParams.applyShadow = model.getApplyShadow();
        $this$updateParams.alignMode = model.getAlignMode();
        $this$updateParams.setTypeface(model.getTypeface());
        $this$updateParams.fontSize = model.getFontSize();
        $this$updateParams.strokeWidth = model.getStrokeWidth();
        $this$updateParams.textExtraList = model.getTextExtraList();
        $this$updateParams.alpha = model.getAlpha();
        $this$updateParams.extraLineSpacing = model.getExtraLineSpacing();
        $this$updateParams.yOffset = model.getYOffset();
    }
}
