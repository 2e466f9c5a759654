// Stand-in for the maker's TT uploader SDK (native, not available): an image uploader; this
// stand-in holds no native uploader, so closing it has nothing to release.
package com.ss.ttuploader;

public class TTImageUploader {
    private boolean closed;

    public void close() {
        closed = true;
    }
}
