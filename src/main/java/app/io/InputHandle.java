/*
 * A thin wrapper over an `InputStream` that is assigned after construction, as
 * `FileUtils.openInput` does; `read` and `close` forward directly to it.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Metadata;

@Metadata
public class InputHandle implements Closeable2 {
    public InputStream stream;

    public InputHandle() {
    }

    public final void setStream(InputStream inputStream) {
        this.stream = inputStream;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Returns the stream's byte count, or -1 at end of stream; the stream must be set before
        // this is called.
        return this.stream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }
}
