// Stand-in for the maker's retrofit2 fork (served over TTNet).
// A response body: its MIME type, its length (-1 when unknown) and its bytes.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    long length();

    InputStream in() throws IOException;
}
