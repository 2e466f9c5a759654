package com.bytedance.ies.xbridge.base.runtime.depend2;

import com.bytedance.ies.xbridge.file.TempFilesResult;

/**
 * Hears the media a user chose, or why none was.
 */
public interface IChooseMediaResultCallback {
    void onSuccess(TempFilesResult result, String msg);

    void onFailure(int code, String msg);
}
