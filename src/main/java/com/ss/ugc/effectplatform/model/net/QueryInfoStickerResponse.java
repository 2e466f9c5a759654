package com.ss.ugc.effectplatform.model.net;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The platform's answer to an info sticker query: the stickers found, and the server's message and
 * status code.
 */
public class QueryInfoStickerResponse {
    public List<InfoStickerEffect> data;
    public String message;
    public int status_code;

    public QueryInfoStickerResponse(List<InfoStickerEffect> data, String message, int status_code) {
        this.data = data;
        this.message = message;
        this.status_code = status_code;
    }

    /**
     * Each set bit of the mask leaves its parameter at the default: null, or 0 for status_code.
     */
    public QueryInfoStickerResponse(List<InfoStickerEffect> data, String message, int status_code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? 0 : status_code);
    }
}
