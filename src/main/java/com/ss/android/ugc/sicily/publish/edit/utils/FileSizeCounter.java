/*
 * FileVisitor that adds the byte length of each visited regular file to totalSize. A file is
 * skipped when its path starts with any entry of excludedPaths or contains any entry of
 * excludedFragments, both matched case-sensitively. The flag passed to visit is ignored. totalSize
 * is never reset here, so running several scans through one counter adds all of their sizes
 * together.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.SetsKt;

public final class FileSizeCounter implements FileVisitor {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Running sum in bytes; starts at 0 and only grows.
     */
    public long totalSize;
    public final Set<String> excludedFragments;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker jVar) {
            this();
        }
    }

    // Only regular files whose path starts with no excluded path and contains no excluded fragment are counted.
    private final boolean shouldCount(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, patchRedirect, false, 62519);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Folders and missing files fail isFile, so folder entries add nothing.
        if (!file.isFile()) {
            return false;
        }
        int i2 = 0;
        Iterator<String> it = this.excludedPaths.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (i2 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            // Plain string prefix test: with excluded path /a/b, the file /a/bc/x.mp4 is also
            // skipped because its path starts with /a/b.
            if (kotlin.text.StringsKt.startsWith(file.getPath(), (String) next, false)) {
                if (i2 != -1) {
                    return false;
                }
            } else {
                i2++;
            }
        }
        int i3 = 0;
        for (String str : this.excludedFragments) {
            if (i3 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            // Case-sensitive substring test on the full path; for example, fragment cache skips
            // /x/cache/y.png but keeps /x/Cache/y.png.
            if (kotlin.text.StringsKt.contains((CharSequence) file.getPath(), (CharSequence) str, false)) {
                if (i3 != -1) {
                    return false;
                }
            }
            i3++;
        }
        return true;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.utils.FileVisitor
    public void visit(File f, boolean z) {
        if (PatchProxy.proxy(new Object[]{f, Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect, false, 62518).isSupported) {
            return;
        }
        if (shouldCount(f)) {
            // File.length returns 0 for a file that vanished after shouldCount, so a race adds
            // nothing.
            this.totalSize += f.length();
        }
    }

    public final Set<String> excludedPaths;

    public FileSizeCounter() {
        // Mask 3 makes both sets empty, so every regular file counts.
        this(null, null, 3, null);
    }

    public FileSizeCounter(Set<String> excludedPaths, Set<String> excludedFragments) {

        this.excludedPaths = excludedPaths;
        this.excludedFragments = excludedFragments;
    }

    public /* synthetic */ FileSizeCounter(Set set, Set set2, int i2, kotlin.jvm.internal.DefaultConstructorMarker jVar) {
        // Kotlin default-arguments constructor: bit 1 replaces the first set with an empty set and
        // bit 2 replaces the second. For example, mask 2 keeps the given excludedPaths and empties
        // excludedFragments.
        this((i2 & 1) != 0 ? SetsKt.emptySet() : set, (i2 & 2) != 0 ? SetsKt.emptySet() : set2);
    }
}
