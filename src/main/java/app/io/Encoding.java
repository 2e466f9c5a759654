/*
 * Names the text encodings a caller can pass when building an `EncodedWriter`.
 */
package app.io;

import kotlin.Metadata;

@Metadata
public enum Encoding {
    Utf8,
    Ascii,
    Base64;
}
