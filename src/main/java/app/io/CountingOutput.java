/*
 * Wraps another `OutputHandle`, forwarding flush, close and writes to it while keeping a running
 * total of the lengths passed to write.
 */
package app.io;

import java.io.IOException;

import kotlin.Metadata;

@Metadata
public final class CountingOutput extends OutputHandle {
    public long bytesWritten;
    public final OutputHandle delegate;

    public CountingOutput(OutputHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // The total grows only after the delegate returns, so a write that throws is not counted.
        this.delegate.write(buffer, offset, length);
        this.bytesWritten += (long) length;
    }
}
