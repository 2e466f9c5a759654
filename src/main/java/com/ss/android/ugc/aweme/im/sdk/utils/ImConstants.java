package com.ss.android.ugc.aweme.im.sdk.utils;

/**
 * Constants of the IM screens and their HTTP clients.
 */
public final class ImConstants {
    /**
     * Base URL of the IM business API; the v1 and v2 clients of ImApiUtil use its /aweme/v1/ and
     * /aweme/v2/ paths.
     */
    public static final String API_BASE_URL = "https://im-open.example/";

    /**
     * The same IM API host, under the names the group, fans-group, red-packet and coupon clients
     * use.
     */
    public static final String BASE_URL = API_BASE_URL;
    public static final String IM_API_HOST = API_BASE_URL;
    public static final String apiHost = API_BASE_URL;

    /**
     * What the session list, the relation list and the chat's room card pass as the id argument of
     * the xrtc proxy's joinChatRoom; no host side reads it.
     */
    public static final long JOIN_SOURCE = 0L;

    private ImConstants() {
    }
}
