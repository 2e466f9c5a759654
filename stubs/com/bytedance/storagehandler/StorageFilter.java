// Stand-in for the maker's storage handler, which hooks the app's file operations in native code
// and asks a FileOperator before each. The native hooks are not in this build, so the listener is
// kept but no operation reaches it.
package com.bytedance.storagehandler;

import android.content.Context;

import com.bytedance.fileop.FileOperator;

public final class StorageFilter {
    private static volatile Context appContext;
    private static volatile FileOperator listener;

    private StorageFilter() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setStorageCheckListener(FileOperator operator) {
        listener = operator;
    }
}
