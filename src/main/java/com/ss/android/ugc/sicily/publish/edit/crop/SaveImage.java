/*
 * Reducer that writes a transformed bitmap for the selected image to a cache file and reports the
 * outcome. It takes the index, path and adjust info from the state's selection triple. It derives
 * a numeric id from the file name and saves the bitmap under the cache path, then resizes that
 * file in place and stores it in ImageBufferCache. It then calls the callback with the success
 * flag. On success the returned state carries an event with the index, the new file path and
 * adjust info rebuilt from the matrix, rotation, mirror flag and bitmap size.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bytedance.common.utility.BitmapUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.arch.JediTripeEvent;
import com.ss.android.ugc.aweme.image.ImageAdjustInfo;
import com.ss.android.ugc.sicily.publish.edit.ui.ImageBufferCache;
import com.ss.android.ugc.sicily.publish.edit.utils.ImageCropHelper;
import com.ss.android.ugc.sicily.publish.edit.utils.MediaPathHelper;

import java.io.File;

import kotlin.Metadata;
import kotlin.Triple;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SaveImage extends Lambda<EditEvents> implements Function1<EditEvents, EditEvents> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Bitmap bitmap;
    public final Function1 callback;
    public final Matrix matrix;
    public final boolean mirror;
    public final int rotation;

    @Override
    public final EditEvents invoke(EditEvents editEvents) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editEvents}, this, changeQuickRedirect, false, 56121);
        if (result.isSupported) {
            return (EditEvents) result.result;
        }
        // With no selection the state is returned as is and the callback is never invoked.
        if (editEvents.selection == null) {
            return editEvents;
        }
        int intValue = editEvents.selection.value.getFirst().intValue();
        String second = editEvents.selection.value.getSecond();
        ImageAdjustInfo third = editEvents.selection.value.getThird();
        Integer valueOf = Integer.valueOf(intValue);
        // The value FilesKt.getNameWithoutExtension returns for the selected file must parse as an int. Otherwise
        // NumberFormatException is thrown before anything is written.
        int imageId = Integer.parseInt(FilesKt.getNameWithoutExtension(new File(second)));
        File file = MediaPathHelper.INSTANCE.createSyntheticPicFile(editEvents.cachePath, imageId, second);
        // Width and height come from the incoming bitmap before it is saved and resized, and these
        // are the sizes passed to copyFromMatrix.
        float width = this.bitmap.getWidth();
        float height = this.bitmap.getHeight();
        ImageCropHelper.INSTANCE.setCropConfig(editEvents.cropSize, 0.5625f);
        boolean saved = BitmapUtils.saveBitmap(this.bitmap, file.getParent(), file.getName());
        if (saved) {
            // Source and destination are the same path, so the resized image overwrites the file
            // just saved.
            ImageCropHelper.INSTANCE.resizeImage(file.getAbsolutePath(), file.getAbsolutePath());
            ImageBufferCache.INSTANCE.cacheImage(editEvents.cachePath, imageId, file.getAbsolutePath());
        }
        // The callback runs before the reducer returns its new state, and it gets false when
        // saveBitmap failed.
        this.callback.invoke(Boolean.valueOf(saved));
        // Mask 253 has only bit 1 clear, so on success just the second field is replaced with the
        // triple event. On failure the state is returned unchanged.
        return !saved ? editEvents : EditEvents.copy$default(editEvents, null, new JediTripeEvent(new Triple(valueOf, file.getAbsolutePath(), third.copyFromMatrix(this.matrix, this.rotation, this.mirror, width, height))), null, null, null, null, null, null, 253, null);
    }

    public SaveImage(Bitmap bitmap, Function1 callback, Matrix matrix, int rotation, boolean mirror) {
        super(1);
        this.bitmap = bitmap;
        this.callback = callback;
        this.matrix = matrix;
        this.rotation = rotation;
        this.mirror = mirror;
    }
}
