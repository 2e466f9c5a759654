/*
 * Wraps a `java.io.Writer` and offers append, write, flush and close with no throws clause. Each
 * call goes straight to the writer, and any `IOException` is passed on undeclared through
 * `rethrow`. `EncodedWriter` supplies an `OutputStreamWriter` over a file stream as the writer.
 */
package app.io;

import java.io.Writer;

import kotlin.Metadata;

@Metadata
public class WriterHandle implements Closeable2 {
    public final Writer writer;

    public WriterHandle(Writer writer) {
        this.writer = writer;
    }

    public final void append(CharSequence charSequence) {
        try {
            // Per the `Writer` contract, a null `charSequence` appends the text "null".
            this.writer.append(charSequence);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void flush() {
        try {
            this.writer.flush();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void write(String string) {
        try {
            this.writer.write(string);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void close() {
        try {
            // For the `OutputStreamWriter` built by `EncodedWriter`, closing also flushes and
            // closes the file stream beneath it.
            this.writer.close();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
