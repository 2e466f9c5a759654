package com.bytedance.im.core.internal.request;

import com.bytedance.im.core.proto.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Turns a frame from the IM server into its Response: protobuf, gzipped first when the frame's
 * encoding says so.
 */
final class PacketDecoder {
    /**
     * The error code of a frame that could not be decoded.
     */
    static final int DECODE_ERROR = -1016;

    private PacketDecoder() {
    }

    static Response decode(String encType, byte[] data) throws RequestException {
        try {
            if ("gzip".equalsIgnoreCase(encType)) {
                try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
                    return Response.ADAPTER.decode(in);
                }
            }
            return Response.ADAPTER.decode(data);
        } catch (IOException | RuntimeException e) {
            RequestException error = new RequestException(DECODE_ERROR);
            error.initCause(e);
            throw error;
        }
    }
}
