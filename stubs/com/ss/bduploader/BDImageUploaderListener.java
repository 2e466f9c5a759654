// Stand-in for the maker's upload SDK (bduploader): the image uploader's callbacks. onNotify
// types: 0 all files done, 1 progress of a file, 6 one file complete, 7 one file failed.
package com.ss.bduploader;

public interface BDImageUploaderListener {
    int imageUploadCheckNetState(int what, int code);

    void onNotify(int type, long progress, BDImageInfo info);

    void onLog(int level, int tag, String msg);
}
