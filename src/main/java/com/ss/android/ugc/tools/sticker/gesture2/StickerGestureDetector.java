/*
 * Declares what a sticker gesture detector must offer. It extends StickerGestureInterceptor,
 * exposes a View for the caller's layout, and takes a StickerRegistry and a GestureCallback
 * through setters. Both setters return a StickerGestureDetector, so the calls can be chained.
 * GestureCallback receives the StickerHandler concerned through onStart, onChange and onFinish.
 */
package com.ss.android.ugc.tools.sticker.gesture2;

import android.view.View;

import com.ss.android.ugc.tools.sticker.gesture.StickerGestureInterceptor;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;
import com.ss.android.ugc.tools.sticker.manager.StickerRegistry;

import kotlin.Metadata;

@Metadata
public interface StickerGestureDetector extends StickerGestureInterceptor {

    /**
     * The view that shows this detector; callers add it to their layout.
     */
    View getView();

    /**
     * 设置贴纸管理器
     */
    StickerGestureDetector setManager(StickerRegistry manager);

    /**
     * 手势监听器
     */
    StickerGestureDetector setCallback(GestureCallback callback);

    /**
     * 贴纸事件监听类
     */
    @Metadata
    public interface GestureCallback {

        /**
         * 手势操作开始
         */
        void onStart(StickerHandler sticker);


        void onFinish(StickerHandler sticker);

        void onChange(StickerHandler sticker);
    }

}
