package com.ss.engine.media;

/**
 * What the engine reports about its media: an error code and message, or the url it plays.
 */
public class PlayerMediaInfo {
    public int code;
    public String message;
    public String url;

    public PlayerMediaInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PlayerMediaInfo{code=" + code + ", message=" + message + ", url=" + url + "}";
    }
}
