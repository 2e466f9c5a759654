/*
 * A checked exception that carries only a message for I/O errors.
 */
package app.io;

import kotlin.Metadata;

@Metadata
public final class IoFailure extends Exception {
    public IoFailure(String message) {
        super(message);
    }
}
