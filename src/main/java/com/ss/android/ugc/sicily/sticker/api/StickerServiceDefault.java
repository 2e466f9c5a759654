package com.ss.android.ugc.sicily.sticker.api;

import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;

import kotlin.Metadata;

/**
 * The fallback ServiceLocator registers when no sticker service is bound: its presenter holds no
 * handlers, so the detail page shows no stickers.
 */
@Metadata
public final class StickerServiceDefault implements IStickerService {
    @Override // com.ss.android.ugc.sicily.sticker.api.IStickerService
    public ViewPresenter getVideoDetailStickerPresenter() {
        return new CompositeViewHandler();
    }
}
