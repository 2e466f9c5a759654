package com.bytedance.im.core.internal.request;

import android.util.Pair;

import com.bytedance.im.core.proto.Request;

/**
 * Encodes a Request for the ws channel: the encoding's name and the protobuf bytes.
 */
final class ResponseDecoder {
    /**
     * The error code of a request that could not be encoded.
     */
    static final int ENCODE_ERROR = -1017;

    private ResponseDecoder() {
    }

    static Pair<String, byte[]> encode(Request request) throws RequestException {
        try {
            return new Pair<>("pb", Request.ADAPTER.encode(request));
        } catch (RuntimeException e) {
            RequestException error = new RequestException(ENCODE_ERROR);
            error.initCause(e);
            throw error;
        }
    }
}
