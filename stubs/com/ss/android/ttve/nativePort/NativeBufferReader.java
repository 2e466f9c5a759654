// Stand-in for the VE SDK's native-port buffer reader (com.ss.android.ttve.nativePort, native
// code not available here): reads the values a native call wrote into a buffer, in order.
package com.ss.android.ttve.nativePort;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NativeBufferReader {
    private final ByteBuffer buffer;

    /**
     * Reads the buffer from its current position, in the platform's native byte order.
     */
    public NativeBufferReader(ByteBuffer buffer) {
        this.buffer = buffer.order(ByteOrder.nativeOrder());
    }

    public int readInt() {
        return buffer.getInt();
    }

    public float readFloat() {
        return buffer.getFloat();
    }
}
