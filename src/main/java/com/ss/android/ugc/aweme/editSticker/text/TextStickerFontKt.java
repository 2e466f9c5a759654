/*
 * Sets a text sticker's typeface and font-driven layout values from the font registry. The
 * sticker's own font name is tried first. If that fails, the font named by the given slot type is
 * tried, unless the sticker asks for the default backup font. The bold system default is the last
 * fallback. Because getDefaultFontPair builds a new pair, every path ends with a non-null pair,
 * though its model may be null.
 */
package com.ss.android.ugc.aweme.editSticker.text;

import android.graphics.Typeface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.text.font.FontManager;
import com.ss.android.ugc.aweme.editSticker.text.font.FontModel;
import com.ss.android.ugc.tools.sticker.text.TextStickerModel;

import kotlin.Metadata;
import kotlin.Pair;

/**
 * Static holder for the font-applying functions that operate on TextStickerModel.
 */
@Metadata
public final class TextStickerFontKt {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * The type argument is used only when the sticker's own font name does not resolve to both a
     * model and a loaded typeface.
     */
    public static final void applyFont(TextStickerModel $this$applyFont, int type) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[]{$this$applyFont, new Integer(type)}, null, changeQuickRedirect, true, 4977).isSupported) {
            return;
        }
        Pair<Typeface, FontModel> fontAndCache = FontManager.getInstance().getFontPair($this$applyFont.getFontType());
        if (fontAndCache == null) {
            // With the backup flag set, the slot type is ignored and the bold system default is
            // used directly.
            if ($this$applyFont.getUseDefaultFontBackup()) {
                fontAndCache = FontManager.getInstance().getDefaultFontPair();
            } else {
                FontManager fontManager = FontManager.getInstance();
                // The type is mapped to a slot name: 1, 2 and 3 pick their slots, and any other
                // value picks defaultFontName.
                fontAndCache = FontManager.getInstance().getFontPair(fontManager.getFontNameByType(type));
                if (fontAndCache == null) {
                    fontAndCache = FontManager.getInstance().getDefaultFontPair();
                }
            }
        }
        // The default pair carries a null model, so every model-derived value falls back to false
        // or 0.
        FontModel fontModel = fontAndCache.getSecond();
        // For example, a model whose enableMaskBlurLightColor is 1 turns the shadow on, and a null
        // model turns it off.
        $this$applyFont.setApplyShadow(fontModel != null ? fontModel.isEnableMaskBlurLightColor() : false);
        $this$applyFont.setTypeface(fontAndCache.getFirst());
        FontModel second = fontAndCache.getSecond();
        int i = 0;
        $this$applyFont.setExtraLineSpacing(second != null ? second.lineSpacing : 0);
        FontModel second2 = fontAndCache.getSecond();
        if (second2 != null) {
            i = second2.yOffset;
        }
        $this$applyFont.setYOffset(i);
    }

    /**
     * Default-argument bridge: when bit 0 of mask is set, type becomes 0, which getFontNameByType
     * maps to the default slot. For example, mask 1 with type 3 still applies with type 0.
     */
    public static void applyFont$default(TextStickerModel model, int type, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(type), new Integer(mask), marker}, null, quickRedirect, true, 4976).isSupported) {
            return;
        }

        if ((mask & 1) != 0) {
            type = 0;
        }

        applyFont(model, type);
    }
}
