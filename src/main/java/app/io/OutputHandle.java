/*
 * Holds a `FileOutputStream` that `FileUtils.openOutput` assigns after construction. `flush`,
 * `write` and `close` forward to it and do nothing while it is null. `CountingOutput` overrides
 * each of these to target its delegate instead, and `EncodedWriter` wraps the stream in a
 * character writer.
 */
package app.io;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Metadata;

@Metadata
public class OutputHandle implements Closeable2 {
    public FileOutputStream stream;

    public OutputHandle() {
    }

    /**
     * `EncodedWriter` reads this to build its `OutputStreamWriter`.
     */
    public final FileOutputStream getStream() {
        return this.stream;
    }

    public final void setStream(FileOutputStream fileOutputStream) {
        this.stream = fileOutputStream;
    }

    // Flushes the underlying stream.
    public void flush() throws IOException {
        FileOutputStream fileOutputStream = this.stream;
        if (fileOutputStream != null) {
            fileOutputStream.flush();
        }
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        FileOutputStream fileOutputStream = this.stream;
        // With no stream set, the bytes are silently discarded rather than causing a failure.
        if (fileOutputStream != null) {
            fileOutputStream.write(buffer, offset, length);
        }
    }

    @Override
    public void close() throws IOException {
        // The field is not cleared after closing, so the handle keeps its reference to the closed
        // stream.
        FileOutputStream fileOutputStream = this.stream;
        if (fileOutputStream != null) {
            fileOutputStream.close();
        }
    }
}
