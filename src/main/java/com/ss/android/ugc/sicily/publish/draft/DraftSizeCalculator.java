/*
 * Base for measuring how much storage a draft takes. getTotalSize adds the text, video, audio and
 * cover sizes. The text part measures the path resolved from the draft through a FileScanner and
 * FileSizeCounter, while the other three return 0 here and count only where a subclass overrides
 * them.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.EditFeatureGate;
import com.ss.android.ugc.sicily.publish.edit.utils.FileScanner;
import com.ss.android.ugc.sicily.publish.edit.utils.FileSizeCounter;
import com.ss.android.ugc.sicily.publish.edit.utils.NullChecks;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.tools.utils.FileUtils2;

import kotlin.Metadata;
import kotlin.collections.SetsKt;

@Metadata
public abstract class DraftSizeCalculator {

    public final long getTotalSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55511);
        if (result.isSupported) {
            return (Long) result.result;
        }
        long size = 0;
        // Example: text at 2048 and the other three at 0 give 2048. Every part goes through an
        // overridable getter, so a subclass can change the total without touching this method.
        size += getTextSize();
        size += getVideoSize();
        size += getAudioSize();
        size += getCoverSize();
        return size;
    }

    public long getTextSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55507);
        if (result.isSupported) {
            return (Long) result.result;
        }
        String str = EditFeatureGate.resolveTitle(draft);
        // The counter is created before the emptiness check, so an empty path returns the
        // counter's initial total without building a scanner.
        FileSizeCounter counter = new FileSizeCounter(null, SetsKt.emptySet(), 1, null);
        if (str.length() > 0) {
            FileScanner scanner = new FileScanner();
            scanner.addVisitor(counter);
            scanner.addVisitorByPath(str);
        }
        return counter.totalSize;
    }

    public long getVideoSize() {
        return 0L;
    }

    public long getAudioSize() {
        return 0L;
    }

    public long getCoverSize() {
        return 0L;
    }

    /**
     * Returns 0 when NullChecks rejects the path, otherwise the size from FileUtils2. Final, so
     * subclasses share it.
     */
    public final long getFileSize(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 55509);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return NullChecks.isNotNull(path) ? FileUtils2.getFileSize(path) : 0L;
    }

    public DraftSizeCalculator(PublishDraft draft) {
        this.draft = draft;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable; every getter reads it at call time, so replacing it changes later
     * results.
     */
    public PublishDraft draft;
}
