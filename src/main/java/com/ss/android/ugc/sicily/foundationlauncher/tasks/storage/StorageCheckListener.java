/*
 * FileOperator callback installed by StorageMonitorTask. Every check method allows the operation,
 * and performOperation forwards the path and reason to StorageAccessReporter along with a new
 * Exception that carries the current call stack.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.storage;

import android.content.Context;

import com.bytedance.fileop.FileOperator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class StorageCheckListener implements FileOperator {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Context passed on to the reporter, which uses it to look up app and watched paths.
     */
    public final Context context;

    /**
     * All nine check methods return true, so this listener never blocks a file operation.
     */
    @Override
    public boolean checkDelete(String path, String arg1) {
        return true;
    }

    @Override
    public boolean checkLink(String path, String arg1, String arg2) {
        return true;
    }

    @Override
    public boolean checkMkdir(String path) {
        return true;
    }

    @Override
    public boolean checkMkfifo(String path, String arg1) {
        return true;
    }

    @Override
    public boolean checkNativeDelete(String path, String arg1) {
        return true;
    }

    @Override
    public boolean checkNativeMkdir(String path) {
        return true;
    }

    @Override
    public boolean checkNativeOpen(String path, String arg1, String arg2) {
        return true;
    }

    @Override
    public boolean checkOpen(String path) {
        return true;
    }

    @Override
    public boolean checkRename(String path, String arg1) {
        return true;
    }

    public StorageCheckListener(Context context) {
        this.context = context;
    }

    @Override
    public void performOperation(String path, String extra, String reason, FileOperator.Operation operation, boolean flag) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array; extra,
        // operation and flag are not used further.
        if (!PatchProxy.proxy(new Object[]{path, extra, reason, operation, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 50238).isSupported) {
            // The Exception is created here so its stack trace records the code path that led to
            // this callback.
            StorageAccessReporter.instance.reportAccessError(this.context, path, reason, new Exception());
        }
    }
}
