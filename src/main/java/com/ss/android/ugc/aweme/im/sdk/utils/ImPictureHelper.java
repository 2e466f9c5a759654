/*
 * Looks up the directories of offline picture packages by channel name through the ImSdkCore
 * proxy. It also loads a bitmap from such a directory without blocking the caller. Decoding runs
 * in BitmapDecodeTask on a bolts background thread, and BitmapTaskCallback then delivers the
 * result on the UI thread. Callers use the shared instance, and each getter differs only in the
 * channel key it passes.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.BitmapCallback;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;

import kotlin.Metadata;

/**
 * Helper class to provide picture path and bitmap
 */
@Metadata
public final class ImPictureHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ImPictureHelper instance = new ImPictureHelper();

    /**
     * 红包背景图片离线包
     */
    public final String getRedPacketBgPicturePath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28941);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The returned path may be null or empty when the package is absent, and loadBitmap treats
        // that as "no image".
        return ImSdkCore.getInstance().getProxy().getImPictureChannelPath("im_redpacket_bg_picture");
    }

    /**
     * 互动动画资源
     */
    public final String getInteractiveAnimationPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28943);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ImSdkCore.getInstance().getProxy().getImPictureChannelPath("im_x_interactive_animation");
    }


    /**
     * 视频消息尾图
     */
    public final String getMsgVideoTailPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28945);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ImSdkCore.getInstance().getProxy().getImPictureChannelPath("im_x_msg_video_tail");
    }

    /**
     * oe 视频消息尾图
     */
    public final String getOeMsgVideoTailPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28942);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ImSdkCore.getInstance().getProxy().getImPictureChannelPath("im_x_msg_oe_video_tail");
    }

    /**
     * Load bitmap
     *
     * @param path     图片路径, 例如getRedPacketBgPicturePath获得的结果或getInteractiveAnimationPath
     * @param fileName 图片所在路径下的文件名
     */
    public final void loadBitmap(String path, String fileName, BitmapCallback callback) {
        if (PatchProxy.proxy(new Object[]{path, fileName, callback}, this, changeQuickRedirect, false, 28944).isSupported) {
            return;
        }
        // A missing directory answers at once with a null bitmap, on the calling thread rather
        // than the UI thread.
        if (path == null || path.length() == 0) {
            callback.onBitmapReady(null);
            return;
        }
        // continueWith on UI_THREAD_EXECUTOR means onBitmapReady runs on the main thread. A decode
        // that throws is only logged, so in that case the callback is never invoked.
        Task.callInBackground(new BitmapDecodeTask(path, fileName)).continueWith(new BitmapTaskCallback(callback), Task.UI_THREAD_EXECUTOR);
    }
}
