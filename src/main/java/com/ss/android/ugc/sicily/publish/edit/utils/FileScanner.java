/*
 * Walks a file tree breadth-first and hands every existing file or folder to each registered
 * FileVisitor. The root is passed with flag true and every descendant with false. The running flag
 * is set for the whole walk, so a scan call made while one is in progress returns at once.
 * Visitors must be added before scanning, and addVisitor ignores one that is already in the list
 * by equals.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileScanner {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by beginScan and cleared by endScan; the folder loop rechecks it before taking each
     * queued folder.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Kept in insertion order, so each file reaches the visitors in the order they were added.
     */
    public final List<FileVisitor> visitors = new ArrayList();

    public final boolean isScanning() {
        // Each method first calls PatchProxy.proxy; when that reports isSupported, its result is
        // used and the body is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 62525);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.running.get();
    }

    private final void beginScan() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 62523).isSupported) {
            return;
        }
        this.running.set(true);
    }

    private final void endScan() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 62522).isSupported) {
            return;
        }
        this.running.set(false);
    }

    public final void addVisitor(FileVisitor fileVisitor) {
        if (PatchProxy.proxy(new Object[]{fileVisitor}, this, patchRedirect, false, 62521).isSupported) {
            return;
        }
        if (!this.visitors.contains(fileVisitor)) {
            this.visitors.add(fileVisitor);
        }
    }

    public final void addVisitorByPath(String str) {
        // The registered visitors walk the file or folder at the path. A null path visits nothing.
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 62524).isSupported || str == null) {
            return;
        }
        scan(new File(str));
    }

    public final void scan(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, patchRedirect, false, 62520).isSupported) {
            return;
        }
        // A call made during a scan is dropped, not queued.
        if (isScanning()) {
            return;
        }
        // A null or nonexistent root visits nothing and leaves running unchanged.
        if (file != null && file.exists()) {
            beginScan();
            Iterator<FileVisitor> it = this.visitors.iterator();
            while (it.hasNext()) {
                it.next().visit(file, true);
            }
            // A plain-file root is visited once and the scan ends without any listing.
            if (!file.isDirectory()) {
                endScan();
                return;
            }
            // FIFO queue of folders gives breadth-first order: for root a holding folder b and
            // file c.txt, both b and c.txt are visited before anything inside b.
            LinkedList linkedList = new LinkedList();
            linkedList.add(file);
            while (!linkedList.isEmpty() && isScanning()) {
                File file2 = (File) linkedList.remove();
                // A queued folder may have been deleted after it was queued; it is then skipped.
                if (!file2.exists()) {
                    continue;
                }
                File[] listFiles = file2.listFiles();
                // listFiles returns null for a folder that cannot be listed, and such a folder
                // contributes nothing.
                if (listFiles != null) {
                    if (!(listFiles.length == 0)) {
                        int length = listFiles.length;
                        int i2 = 0;
                        while (i2 < length) {
                            File file3 = listFiles[i2];
                            if (file3 != null && file3.exists()) {
                                Iterator<FileVisitor> it2 = this.visitors.iterator();
                                while (it2.hasNext()) {
                                    it2.next().visit(file3, false);
                                }
                                // Only folders are queued for listing; plain files are just
                                // visited.
                                if (file3.isDirectory()) {
                                    linkedList.add(file3);
                                }
                            }
                            i2++;
                        }
                    }
                }
            }
            // Clears running so that later scan calls are accepted again.
            endScan();
        }
    }
}
