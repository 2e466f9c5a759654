/*
 * Static helpers that read an EditPreviewInfo's video segment list and build a fresh fast-import
 * folder path under the draft directory. Each method first calls PatchProxy.proxy with the shared
 * changeQuickRedirect field and its own integer id. When that result isSupported, the result is
 * returned and the body does not run. The fps lookup picks the first segment whose file exists on
 * disk, while the width and height lookups always read segment 0. Callers must pass at least one
 * segment, because every body reads an element of the list by index.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.tools.utils.FileUtils2;

import java.util.Iterator;

import kotlin.Metadata;

@Metadata
public final class EditPreviewInfoUtilsKt {
    /**
     * Passed to every PatchProxy.proxy call in this class and never assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String createFastImportPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 55254);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The millisecond timestamp gives each call its own folder, as DRAFT_DIR + "fast_import/"
        // + <millis> + "/". Two calls in the same millisecond get the same path. The trailing
        // slash lets callers append a file name directly.
        return DirectoryPaths.DRAFT_DIR + "fast_import/" + System.currentTimeMillis() + "/";
    }

    public static final int getVideoFps(EditPreviewInfo editPreviewInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editPreviewInfo}, null, changeQuickRedirect, true, 55251);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Index of the first segment whose file exists, or -1 when no segment's file exists
        int index = 0;
        // Segments are checked in list order, so the earliest one with an existing file wins. For
        // example, with files missing, present and present, the loop stops with index 1.
        Iterator<EditVideoSegment> iterator = editPreviewInfo.getVideoList().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Reached only when the iterator runs out with no match, which includes an empty
                // list.
                index = -1;
                break;
            }
            if (FileUtils2.checkFileExists(iterator.next().getVideoPath())) {
                break;
            }
            index++;
        }
        // -1 maps to 0, so when no file exists, the fps comes from the first segment.
        int segmentIndex = index >= 0 ? index : 0;
        // With an empty list, segmentIndex is still 0, so get(0) throws IndexOutOfBoundsException.
        return editPreviewInfo.getVideoList().get(segmentIndex).getVideoFileInfo().getFps();
    }

    public static final int getVideoWidth(EditPreviewInfo editPreviewInfo, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editPreviewInfo, Byte.valueOf(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 55252);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Reads segment 0 directly, without the file-existence search that getVideoFps does, so
        // the value comes from the first segment even when its file is missing.
        return editPreviewInfo.getVideoList().get(0).getVideoFileInfo().getWidth();
    }

    public static final int getVideoHeight(EditPreviewInfo editPreviewInfo, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editPreviewInfo, Byte.valueOf(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 55253);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Same approach as getVideoWidth: the height always comes from segment 0's file info.
        return editPreviewInfo.getVideoList().get(0).getVideoFileInfo().getHeight();
    }

    public static final int getVideoHeight(EditPreviewInfo editPreviewInfo, boolean z, boolean z2, CreationModel creationModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editPreviewInfo, Byte.valueOf(z ? (byte) 1 : 0), Byte.valueOf(z2 ? (byte) 1 : 0), creationModel}, null, changeQuickRedirect, true, 55250);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Gives the same result as the two-argument overload: the height of segment 0.
        return editPreviewInfo.getVideoList().get(0).getVideoFileInfo().getHeight();
    }

    public static final int getVideoWidth(EditPreviewInfo editPreviewInfo, boolean z, boolean z2, CreationModel creationModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editPreviewInfo, Byte.valueOf(z ? (byte) 1 : 0), Byte.valueOf(z2 ? (byte) 1 : 0), creationModel}, null, changeQuickRedirect, true, 55255);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Gives the same result as the two-argument overload: the width of segment 0.
        return editPreviewInfo.getVideoList().get(0).getVideoFileInfo().getWidth();
    }
}
