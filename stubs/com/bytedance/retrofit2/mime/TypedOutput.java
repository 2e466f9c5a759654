// Stand-in for the maker's retrofit2 fork (served over TTNet).
// A request body: its file name (null for none), MIME type, length and bytes.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;

public interface TypedOutput {
    String fileName();

    String mimeType();

    long length();

    void writeTo(OutputStream out) throws IOException;

    String md5Stub();
}
