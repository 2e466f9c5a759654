/*
 * Serves as the edit contract for the image preview. Almost every call is forwarded to an
 * ImageCanvasScene built in the constructor. create adds that canvas scene to the group scene
 * under requestCode. The sticker selection, scale, rotation and move calls and the bitmap calls go
 * to the canvas. loadMedia queues a PreviewExportTask on a lazily created EditTaskDispatcher,
 * which also serves as that task's poster. Each public method first asks PatchProxy and skips its
 * body when the result is supported.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import android.graphics.Bitmap;

import com.bytedance.lifecycle.AlsLogic;
import com.bytedance.lifecycle.LifecycleLogic;
import com.bytedance.gesture.layout.CardStackHost;
import com.bytedance.host.Host;
import com.bytedance.host.HostOwner;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.scene.group.GroupScene;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.bean.ScaleRectF;
import com.ss.android.ugc.sicily.publish.edit.ui.export.EditTaskDispatcher;
import com.ss.android.ugc.sicily.publish.edit.ui.export.PreviewExportTask;
import com.ss.android.vesdk.y;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditPreviewScene extends LifecycleLogic implements HostOwner, ImageEditContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Host host;
    public final GroupScene sceneGroup;
    public final int requestCode;
    public final CreationModel publishData;
    public final CardStackHost dispatcher;
    /**
     * Receives every sticker, bitmap, rect, position and current-image call made on this object.
     */
    public final ImageCanvasScene presenter;
    // Created on first use by PanelFactory.
    public final Lazy panelLazy;

    @Override
    public final ScaleRectF getScaleRect() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62327);
        return proxy.isSupported ? (ScaleRectF) proxy.result : this.presenter.getScaledRect();
    }

    @Override
    public final Host getHost() {
        return this.host;
    }

    public ImageEditContract getContract() {
        return this;
    }

    /**
     * The lazy value is kept per scene, so repeated calls return the same dispatcher; the first
     * call triggers PanelFactory.
     */
    private final EditTaskDispatcher getTaskDispatcher() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62316);
        return (EditTaskDispatcher) (proxy.isSupported ? proxy.result : this.panelLazy.getValue());
    }

    /**
     * Returns the scene itself, which is the only AlsLogic this class provides.
     */
    @Override
    public final AlsLogic getLogic() {
        return getContract();
    }

    @Override
    public final y getEditor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62319);
        return proxy.isSupported ? (y) proxy.result : this.presenter.getEditor();
    }

    @Override
    public final int getCurrentPosition() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62329);
        // Reports the canvas's top offset as the current position.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.presenter.getTopOffset();
    }

    @Override
    public final void create() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62321).isSupported) {
            // The base create runs before the canvas scene is added to the group under
            // requestCode, tagged with ImageCanvasScene's class name.
            super.create();
            this.sceneGroup.add(this.requestCode, this.presenter, ImageCanvasScene.class.getName());
        }
    }

    @Override
    public final Bitmap transformBitmap(Bitmap bitmap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 62320);
        return proxy.isSupported ? (Bitmap) proxy.result : this.presenter.processBitmap(bitmap);
    }

    /**
     * Despite its name, this only selects the sticker at index on the canvas.
     */
    @Override
    public final void setRotation(int index) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 62326).isSupported) {
            this.presenter.selectSticker(index);
        }
    }

    @Override
    public final void setScale(int index, float scale) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), Float.valueOf(scale)}, this, changeQuickRedirect, false, 62315).isSupported) {
            this.presenter.setStickerScale(index, scale);
        }
    }

    /**
     * Forwards value to the canvas as the sticker's rotation, not as a translation.
     */
    @Override
    public final void translate(int index, float value) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), Float.valueOf(value)}, this, changeQuickRedirect, false, 62328).isSupported) {
            this.presenter.setStickerRotation(index, value);
        }
    }

    /**
     * Forwards x and y to the canvas as a sticker move.
     */
    @Override
    public final void scaleAt(int index, float x, float y) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 62332).isSupported) {
            this.presenter.moveSticker(index, x, y);
        }
    }

    @Override
    public final void loadMedia(ImageItem imageItem, boolean needBitmap, Function1<? super Bitmap, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{imageItem, Byte.valueOf(needBitmap ? (byte) 1 : 0), callback}, this, changeQuickRedirect, false, 62322).isSupported) {
            // The same dispatcher is both the queue and the task's poster. The caller's callback
            // is wrapped so the task can invoke it with the exported bitmap, or with null when
            // needBitmap is false.
            getTaskDispatcher().enqueue(new PreviewExportTask(this.publishData, needBitmap, imageItem, getTaskDispatcher(), new CallbackWrapper(callback)));
        }
    }

    @Override
    public final void setCurrentEditImageBean(Pair<Integer, ImageItem> pair, boolean force, Function0<Unit> onDone) {
        if (!PatchProxy.proxy(new Object[]{pair, Byte.valueOf(force ? (byte) 1 : 0), onDone}, this, changeQuickRedirect, false, 62323).isSupported) {
            // The pair's first element is the position and its second is the item; they are passed
            // to setCurrentImage in reverse order, and a null first element throws.
            this.presenter.setCurrentImage(pair.getSecond(), ((Number) pair.getFirst()).intValue(), force, onDone);
        }
    }

    public EditPreviewScene(Host host, GroupScene sceneGroup, int requestCode, CreationModel creationModel, CardStackHost cardStackHost) {
        this.host = host;
        this.sceneGroup = sceneGroup;
        this.requestCode = requestCode;
        this.publishData = creationModel;
        this.dispatcher = cardStackHost;
        // host is assigned first because getHost reads it here; moving this line above that
        // assignment would give the canvas a null host.
        this.presenter = new ImageCanvasScene(creationModel, cardStackHost, getHost());
        // Only stores the initializer; no dispatcher exists until getTaskDispatcher is first
        // called.
        this.panelLazy = LazyKt.lazy(PanelFactory.INSTANCE);
    }
}
