/*
 * Receives each scanned entry; FileScanner passes true only for the scan root.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import java.io.File;

public interface FileVisitor {
    void visit(File f, boolean z);
}
