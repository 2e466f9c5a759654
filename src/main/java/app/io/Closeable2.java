/*
 * A single close contract shared by the input, output and writer handles, so
 * `FileUtils.closeQuietly` can close any of them.
 */
package app.io;

import java.io.IOException;

import kotlin.Metadata;

@Metadata
public interface Closeable2 {
    void close() throws IOException;
}
