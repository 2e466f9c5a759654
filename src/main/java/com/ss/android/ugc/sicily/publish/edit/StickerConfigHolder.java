/*
 * Keeps the text sticker config and three sticker helpers in static fields, which init fills
 * through the singleton instance. Only the first init call takes effect, because initialized is
 * set once it finishes, and the fields stay null until then. Only init runs PatchProxy.proxy; the
 * getter reads its field directly.
 */
package com.ss.android.ugc.sicily.publish.edit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.listener.StickerActionListener;
import com.ss.android.ugc.tools.effect.fetch.EffectFetcher;
import com.ss.android.ugc.tools.view.ViewSpec;

import kotlin.Metadata;

@Metadata
public final class StickerConfigHolder {
    public static final StickerConfigHolder instance;
    public static EditTextStickerConfig textStickerConfig;
    public static boolean initialized;

    static {
        StickerConfigHolder instance2 = new StickerConfigHolder();
        instance = instance2;
    }

    public static ChangeQuickRedirect patchRedirect;
    public static EffectFetcher toolsHelper;
    public static ViewSpec viewFactory;
    public static StickerActionListener fakeFeedFactory;

    /**
     * Returns the ViewSpec from the first init call, or null if init has not run.
     */
    public static ViewSpec getViewFactory() {
        return viewFactory;
    }

    public final void init(EditTextStickerConfig textStickerConfig2, EffectFetcher effectFetcher, ViewSpec viewSpec, StickerActionListener stickerActionListener) {
        if (PatchProxy.proxy(new Object[]{textStickerConfig2, effectFetcher, viewSpec, stickerActionListener}, this, patchRedirect, false, 55944).isSupported) {
            return;
        }
        // The instance-qualified assignments below still write the static fields, so every caller
        // sees the same values from the first call.
        if (!initialized) {
            this.textStickerConfig = textStickerConfig2;
            this.toolsHelper = effectFetcher;
            this.viewFactory = viewSpec;
            this.fakeFeedFactory = stickerActionListener;
            initialized = true;
        }
    }
}
