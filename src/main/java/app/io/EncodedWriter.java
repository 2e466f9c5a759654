/*
 * A `WriterHandle` whose character writer is an `OutputStreamWriter` over the given handle's file
 * stream.
 */
package app.io;

import java.io.OutputStreamWriter;

import kotlin.Metadata;

@Metadata
public final class EncodedWriter extends WriterHandle {
    public EncodedWriter(OutputHandle outputHandle, Encoding encoding) {
        // The handle's stream must already be set, as `FileUtils.openOutput` does, before it is
        // wrapped here.
        super(new OutputStreamWriter(outputHandle.getStream()));
    }
}
