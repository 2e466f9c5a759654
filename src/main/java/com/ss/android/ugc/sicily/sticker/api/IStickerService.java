package com.ss.android.ugc.sicily.sticker.api;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator2;
import com.ss.android.ugc.aweme.view.ViewPresenter;

import kotlin.Metadata;

@Metadata
public interface IStickerService {
    /**
     * The presenter that shows a video's interaction stickers on the detail page.
     */
    ViewPresenter getVideoDetailStickerPresenter();

    @Metadata
    final class StickerServiceProvider {
        public static final StickerServiceProvider INSTANCE = new StickerServiceProvider();

        /**
         * Asks ServiceLocator2 on every call: a bound implementation, else the locator's default.
         */
        public final IStickerService getInstance() {
            return ServiceLocator2.getInstance().getService(IStickerService.class);
        }
    }

    /**
     * Single provider shared by all callers.
     */
    StickerServiceProvider Companion = StickerServiceProvider.INSTANCE;
}
