/*
 * Declares the contract for file operations: one entry point that takes source, destination, path,
 * an operation kind and a descriptor flag, plus one boolean check method per kind of operation.
 */
package com.bytedance.fileop;

public interface FileOperator {
    /**
     * NATIVE_OPEN, NATIVE_MKDIR and NATIVE_DELETE are separate kinds from OPEN, MKDIR and DELETE,
     * and their checks take extra mode, scene or action strings.
     */
    enum Operation {
        OPEN, NATIVE_OPEN, MKDIR, NATIVE_MKDIR, DELETE, NATIVE_DELETE, RENAME, LINK, MKFIFO
    }

    void performOperation(String src, String dst, String path, Operation op, boolean isFileDesc);

    boolean checkOpen(String path);

    boolean checkRename(String src, String dst);

    boolean checkLink(String src, String dst, String path);

    boolean checkMkdir(String path);

    boolean checkDelete(String path, String action);

    boolean checkNativeOpen(String path, String mode, String scene);

    boolean checkNativeMkdir(String path);

    boolean checkNativeDelete(String path, String action);

    boolean checkMkfifo(String path, String scene);
}
