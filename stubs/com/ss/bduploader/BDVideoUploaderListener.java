// Stand-in for the maker's upload SDK (bduploader): the video uploader's callbacks. onNotify
// types: 0 upload complete, 1 progress, 2 failed, 3 cancelled.
package com.ss.bduploader;

public interface BDVideoUploaderListener {
    int videoUploadCheckNetState(int what, int code);

    void onNotify(int type, long progress, BDVideoInfo info);

    String getStringFromExtern(int key);

    void onLog(int level, int tag, String msg);

    void onUploadVideoStage(int stage, long timestamp);
}
