package com.ss.android.ugc.sicily.sticker;

import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.sticker.api.IStickerService;
import com.ss.android.ugc.sicily.sticker.interact.InteractStickerPresenter;

import kotlin.Metadata;

/**
 * The sticker service ServiceRegistry binds: the video detail page's interaction stickers are laid
 * over the item by an InteractStickerPresenter.
 */
@Metadata
public final class StickerServiceImpl implements IStickerService {
    @Override // com.ss.android.ugc.sicily.sticker.api.IStickerService
    public ViewPresenter getVideoDetailStickerPresenter() {
        // A new presenter per call, because each detail item attaches its own.
        return new CompositeViewHandler().addHandler(new InteractStickerPresenter());
    }
}
