/*
 * Decodes one image file into a Bitmap on whichever thread runs it, so it can be handed to a
 * background executor as a Callable. The file is located by joining the directory path and file
 * name, and a supported PatchProxy result replaces the decode.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class BitmapDecodeTask<V> implements Callable<Bitmap> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String path;
    public final String fileName;

    public BitmapDecodeTask(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    @Override
    public Bitmap call() {
        return decodeBitmap();
    }

    public final Bitmap decodeBitmap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28939);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // No separator is inserted, so "/pkg/" + "bg.png" gives "/pkg/bg.png" while "/pkg" would
        // give "/pkg/bg.png" only if the name starts with "/". BitmapFactory returns null instead
        // of throwing when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path + fileName);
    }
}
