/*
 * Initializer for a Lazy that creates a TextStickerApplier and configures it immediately. The
 * configuration uses a text sticker config built from the string "textfont" and
 * FontEditOptions(true), an effect platform made from the application context, the edit settings,
 * and the default sticker listener. EditorInitializer wraps it in LazyKt.lazy.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.edit.EditTextStickerConfig;
import com.ss.android.ugc.sicily.publish.edit.config.EditSettings;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EditorFactory extends Lambda<TextStickerApplier> implements Function0<TextStickerApplier> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EditorFactory INSTANCE = new EditorFactory();

    public EditorFactory() {
        super(0);
    }

    @Override
    public final TextStickerApplier invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60548);
        if (proxy.isSupported) {
            return (TextStickerApplier) proxy.result;
        }
        TextStickerApplier applier = new TextStickerApplier();
        // EditSettings.INSTANCE fills the ViewSpec parameter of applyTextSticker, and the effect
        // platform fills its EffectFetcher parameter.
        applier.applyTextSticker(new EditTextStickerConfig("textfont", new FontEditOptions(true)), EffectPlatformProvider.createEffectPlatform(PublishHolder.getApplication()), EditSettings.INSTANCE, DefaultEditStickerCallback.INSTANCE);
        return applier;
    }
}
