/*
 * An unchecked exception holding a numeric code; the one-argument constructor converts a raw
 * result into Zstd's code and name.
 */
package com.bytedance.zstd;

public class ZstdException extends RuntimeException {
    public long code;

    public long getErrorCode() {
        return this.code;
    }

    public ZstdException(long code) {
        this(Zstd.getErrorCode(code), Zstd.getErrorName(code));
    }

    public ZstdException(long code, String message) {
        super(message);
        this.code = code;
    }
}
