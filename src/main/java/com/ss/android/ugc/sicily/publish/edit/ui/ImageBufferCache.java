/*
 * Process-wide cache that maps a source image path to an ImageBufferData naming a buffer file and
 * its dimensions. cacheImage passes the source and buffer paths to y.a_2.a and records an entry
 * only when two positive dimensions come back. getBuffer and hasBuffer then look entries up by
 * that same source path, and clearCache drops every entry and empties the image_buffer directory.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.utils.FileUtils;
import com.ss.android.ugc.sicily.publish.edit.utils.MediaPathHelper;
import com.ss.android.vesdk.y;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@kotlin.Metadata
public final class ImageBufferCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImageBufferCache INSTANCE = new ImageBufferCache();
    /**
     * ConcurrentHashMap rejects null keys and values, so a null path in getBuffer, hasBuffer or
     * putBuffer, or null data in putBuffer, throws NullPointerException.
     */
    public static final ConcurrentHashMap<String, ImageBufferData> buffers =
        new ConcurrentHashMap<String, ImageBufferData>();
    public static final List<Long> timestamps = Collections.synchronizedList(new LinkedList<>());

    public final void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62143).isSupported) {
            return;
        }
        buffers.clear();
        // Plain concatenation with no separator added between the image edit root and the directory
        // name.
        FileUtils.clearDirectory(CreationModel.Companion.getImageEditRootDir() + "image_buffer");
    }

    public final ImageBufferData getBuffer(String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePath}, this, changeQuickRedirect, false, 62144);
        if (result.isSupported) {
            return (ImageBufferData) result.result;
        }
        return buffers.get(imagePath);
    }

    public final boolean hasBuffer(String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePath}, this, changeQuickRedirect, false, 62146);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return buffers.containsKey(imagePath);
    }

    public final void putBuffer(String imagePath, ImageBufferData imageBufferData) {
        if (PatchProxy.proxy(new Object[]{imagePath, imageBufferData}, this, changeQuickRedirect, false, 62149)
                .isSupported) {
            return;
        }
        // A repeated path overwrites the earlier entry.
        buffers.put(imagePath, imageBufferData);
    }

    public final void cacheImage(String bufferKey, int seq, String imagePath) {
        if (PatchProxy.proxy(new Object[]{bufferKey, new Integer(seq), imagePath}, this, changeQuickRedirect, false,
                62150).isSupported) {
            return;
        }
        // bufferKey and seq choose where the file goes, but the entry is stored under imagePath,
        // so lookups must use the source path.
        String imageBufferPath = MediaPathHelper.INSTANCE.getImageBufferPath(bufferKey, seq);
        File file = new File(imageBufferPath);
        File parentFile = file.getParentFile();
        // Missing parent directories are created before the call below receives the buffer path.
        if (parentFile != null && !parentFile.exists()) {
            File parentFile2 = file.getParentFile();
            if (parentFile2 != null) {
                parentFile2.mkdirs();
            }
        }
        int[] sizeArr = y.a_2.a(y.f, imagePath, imageBufferPath, 1920, 1920,
            false, false, 48, null);
        // Any other result leaves the cache unchanged: null, a length other than two, or a
        // non-positive entry. Example: {1080, 1920} stores width 1080 and height 1920, while {0,
        // 1920} returns before storing.
        if (sizeArr != null && sizeArr.length == 2) {
            for (int size : sizeArr) {
                if (size <= 0) {
                    return;
                }
            }
            putBuffer(imagePath, new ImageBufferData(imageBufferPath, sizeArr[0], sizeArr[1]));
        }
    }
}
