/*
 * Process-wide pool of VEImageWrap editors kept in a queue. acquire reuses a queued wrapper or
 * builds a new one, recycle resets two flags and queues the wrapper again, and releaseAll releases
 * every queued wrapper and empties the queue. Wrappers that are currently acquired are not in the
 * queue, so releaseAll does not reach them.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.pool.VEImageWrap;
import com.ss.android.vesdk.y;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 预览画面池。业务代码通过{@link #acquire()}获取、通过{@link #recycle(VEImageWrap)}回收
 * {@link VEImageWrap}.
 */
@kotlin.Metadata
public final class VideoEditorPool {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VideoEditorPool INSTANCE = new VideoEditorPool();
    /**
     * Capacity is Integer.MAX_VALUE, so offer in recycle returns false only once that many
     * wrappers are queued.
     */
    public static final LinkedBlockingQueue<VEImageWrap> editorPool =
        new LinkedBlockingQueue<VEImageWrap>();

    /**
     * 获取一个可用的预览画面，池中没有时新建一个。
     */
    public final synchronized VEImageWrap acquire() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62139);
        if (result.isSupported) {
            return (VEImageWrap) result.result;
        }
        VEImageWrap editor = editorPool.poll();
        if (editor == null) {
            // Mask 1 forces enableHardware to true, so the false passed here is ignored and new
            // editors are built with true.
            editor = createEditor$default(this, false, 1, null);
        }
        return editor;
    }

    /**
     * 释放预览画面持有的资源。
     */
    public final void release(VEImageWrap ve) {
        if (PatchProxy.proxy(new Object[]{ve}, this, changeQuickRedirect, false, 62137).isSupported) {
            return;
        }
        // Not synchronized and never touches the queue, so releasing a wrapper that is still
        // queued leaves it there for acquire.
        ve.veImage.a();
    }

    private final VEImageWrap createEditor(boolean enableHardware) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enableHardware ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 62135);
        if (result.isSupported) {
            return (VEImageWrap) result.result;
        }
        // Each new editor goes through the same fixed calls on y, including 1920 by 1920
        // arguments, and is wrapped with two true arguments; only enableHardware varies.
        y ve = new y(null, null, null, 7, null);
        ve.a(true);
        y.a(ve, 1920, 1920, enableHardware, false, 8, null);
        ve.a(1920, 1920);
        ve.c(true);
        return new VEImageWrap(ve, true, true);
    }

    /**
     * 将预览画面回收到池里。
     */
    public final synchronized boolean recycle(VEImageWrap ve) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ve}, this, changeQuickRedirect, false, 62136);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reused wrappers come back with both flags false. The queue accepts duplicates, so a
        // wrapper recycled twice would be handed to two acquire calls; recycle each wrapper once.
        ve.firstUse = false;
        ve.firstEnterLoad = false;
        return editorPool.offer(ve);
    }

    public static VEImageWrap createEditor$default(VideoEditorPool videoEditorPool,
                                                   boolean z,
                                                   int mask,
                                                   Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoEditorPool,
                new Byte(z ? (byte) 1 : (byte) 0), new Integer(mask), obj}, null, changeQuickRedirect, true, 62134);
        if (result.isSupported) {
            return (VEImageWrap) result.result;
        }
        if ((mask & 1) != 0) {
            z = true;
        }
        return videoEditorPool.createEditor(z);
    }

    public final synchronized void releaseAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62140).isSupported) {
            return;
        }
        // Runs under the pool lock, so acquire and recycle cannot interleave with the release loop
        // or the clear.
        for (VEImageWrap editor : editorPool) {
            INSTANCE.release(editor);
        }
        editorPool.clear();
    }
}
