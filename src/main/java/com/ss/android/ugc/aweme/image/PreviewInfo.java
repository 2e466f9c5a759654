package com.ss.android.ugc.aweme.image;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The preview of an edited image: the file it was saved to, or the bitmap held until it is, and
 * the save still to be done. The bitmap is not serialized.
 */
public final class PreviewInfo implements Serializable {
    @SerializedName("previewPath")
    public String previewPath;
    @SerializedName("previewSaved")
    public boolean previewSaved;
    public transient Bitmap tempBmp;
    @SerializedName("tempBmpSaved")
    public boolean tempBmpSaved;
    public transient ImageSaveMode asyncTask;

    public PreviewInfo(String previewPath, boolean previewSaved, Bitmap tempBmp, boolean tempBmpSaved, ImageSaveMode asyncTask) {
        this.previewPath = previewPath;
        this.previewSaved = previewSaved;
        this.tempBmp = tempBmp;
        this.tempBmpSaved = tempBmpSaved;
        this.asyncTask = asyncTask;
    }

    // Bit n of mask replaces parameter n with its default (null or false).
    public PreviewInfo(String previewPath, boolean previewSaved, Bitmap tempBmp, boolean tempBmpSaved, ImageSaveMode asyncTask, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : previewPath, (mask & 2) != 0 ? false : previewSaved,
                (mask & 4) != 0 ? null : tempBmp, (mask & 8) != 0 ? false : tempBmpSaved,
                (mask & 16) != 0 ? null : asyncTask);
    }

    public String getPreviewPath() {
        return this.previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public Bitmap getTempBmp() {
        return this.tempBmp;
    }

    public ImageSaveMode getAsyncTask() {
        return this.asyncTask;
    }

    public void setAsyncTask(ImageSaveMode asyncTask) {
        this.asyncTask = asyncTask;
    }
}
