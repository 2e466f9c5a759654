/*
 * Runs an export of one image item's sticker edits and hands the result to a callback. execute
 * passes the task's creation model, the item and an ApplyCallback to the inherited applyStickers,
 * and nothing is reported until that callback is invoked. When needBitmap is false, the callback
 * creates a preview file for the item, calls y.a with its path, stores that path on the item's
 * preview info and evicts that file's URI from the Lighten cache. When needBitmap is true, it
 * takes the editor's bitmap instead. In both cases it passes the bitmap (or null) to onComplete
 * and then calls finishEdit on the wrap.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.export;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.pool.VEImageWrap;
import com.ss.android.ugc.sicily.publish.edit.sticker2.StickerApplier;
import com.ss.android.ugc.sicily.publish.edit.utils.MediaPathHelper;
import com.ss.android.ugc.sicily.publish.publishcore.image.TaskPoster;
import com.ss.android.vesdk.y;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class PreviewExportTask extends StickerApplier {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Selects the result path. If true, onComplete gets editor.getBitmap() and no preview file is
     * made. If false, the preview file is produced and onComplete gets null.
     */
    public final boolean needBitmap;
    public final ImageItem mediaInfo;
    public final Function1<Bitmap, Unit> onComplete;

    /**
     * An inner class, so it reads needBitmap, mediaInfo, onComplete and the inherited publishData
     * from the enclosing task; applyStickers receives it as a four-argument function.
     */
    final class ApplyCallback extends Lambda implements Function4 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            // The two numeric arguments are unboxed through Number, so any boxed numeric type is
            // accepted; the typed overload never reads them.
            invoke((VEImageWrap) obj, (y) obj2, ((Number) obj3).floatValue(), ((Number) obj4).floatValue());
            return Unit.INSTANCE;
        }

        public final void invoke(VEImageWrap imageWrap, y editor, float first, float second) {
            if (!PatchProxy.proxy(new Object[]{imageWrap, editor, Float.valueOf(first), Float.valueOf(second)}, this, changeQuickRedirect, false, 62444).isSupported) {
                // Without a requested bitmap, the edited image is written to a preview file instead.
                if (!PreviewExportTask.this.needBitmap) {
                    System.currentTimeMillis();
                    String originFilePathBeforeCheck = PreviewExportTask.this.mediaInfo.getOriginalImageInfo().getOriginFilePathBeforeCheck();
                    // The original file's base name must parse as an int: "/dir/3.jpg" gives 3,
                    // but a name like "photo.jpg" throws NumberFormatException before any preview
                    // file is created.
                    int parseInt = Integer.parseInt(FilesKt.getNameWithoutExtension(new File(originFilePathBeforeCheck)));
                    File createPreviewFile = MediaPathHelper.INSTANCE.createPreviewFile(PreviewExportTask.this.publishData.getEditContextModel().getCreationId(), parseInt, originFilePathBeforeCheck);
                    System.currentTimeMillis();
                    y.a(editor, createPreviewFile.getAbsolutePath(), false, false, 6, null);
                    System.currentTimeMillis();
                    // The path is recorded only after y.a has been called with it, and the Lighten
                    // cache entry under that file URI is evicted so a later load of the URI does
                    // not return an image cached before this export.
                    PreviewExportTask.this.mediaInfo.getPreviewInfo().setPreviewPath(createPreviewFile.getAbsolutePath());
                    Lighten.getCache().evictFromCache(Uri.fromFile(new File(PreviewExportTask.this.mediaInfo.getPreviewInfo().getPreviewPath())));
                    System.currentTimeMillis();
                }
                // The bitmap is taken from the editor before finishEdit is called on the wrap, and
                // onComplete also runs before finishEdit.
                Bitmap bitmap = PreviewExportTask.this.needBitmap ? editor.getBitmap() : null;
                PreviewExportTask.this.onComplete.invoke(bitmap);
                PreviewExportTask.this.finishEdit(imageWrap);
            }
        }

        ApplyCallback() {
            super(4);
        }
    }

    @Override
    public final Object getPayload() {
        return this.mediaInfo;
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final void execute() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62445).isSupported) {
            applyStickers(this.publishData, this.mediaInfo, new ApplyCallback());
        }
    }

    /**
     * publishData is not declared in this class; it is passed up through the super constructor
     * with the task poster.
     */
    public PreviewExportTask(CreationModel creationModel, boolean needBitmap, ImageItem imageItem, TaskPoster taskPoster, Function1<? super Bitmap, Unit> onComplete) {
        super(creationModel, taskPoster);
        this.needBitmap = needBitmap;
        this.mediaInfo = imageItem;
        // The cast only narrows the declared type; onComplete is only ever invoked with a Bitmap
        // or null.
        this.onComplete = (Function1<Bitmap, Unit>) onComplete;
    }
}
