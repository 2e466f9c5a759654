/*
 * Installs text sticker setup into two global holders. The sticker configuration holder receives
 * all four inputs. The font manager singleton is then set up with a font config built from the
 * config's font panel and the listener, together with the same effect fetcher. Each call passes
 * its arguments to both holders again.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.StickerFontConfig;
import com.ss.android.ugc.aweme.editSticker.listener.StickerActionListener;
import com.ss.android.ugc.aweme.editSticker.text.font.FontManager;
import com.ss.android.ugc.sicily.publish.edit.EditTextStickerConfig;
import com.ss.android.ugc.sicily.publish.edit.StickerConfigHolder;
import com.ss.android.ugc.tools.effect.fetch.EffectFetcher;
import com.ss.android.ugc.tools.view.ViewSpec;

import kotlin.Metadata;

@Metadata
public final class TextStickerApplier implements StickerApplier {
    public static ChangeQuickRedirect quickRedirect;

    public void applyTextSticker(EditTextStickerConfig editTextStickerConfig, EffectFetcher effectFetcher, ViewSpec viewSpec, StickerActionListener stickerActionListener) {
        if (PatchProxy.proxy(new Object[]{editTextStickerConfig, effectFetcher, viewSpec, stickerActionListener}, this, quickRedirect, false, 60551).isSupported) {
            return;
        }
        StickerConfigHolder.instance.init(editTextStickerConfig, effectFetcher, viewSpec, stickerActionListener);
        // editTextStickerConfig must be non-null here, because its fontPanel field is read
        // directly.
        FontManager.getInstance().setup(new StickerFontConfig(editTextStickerConfig.fontPanel, stickerActionListener), effectFetcher, false);
    }
}
