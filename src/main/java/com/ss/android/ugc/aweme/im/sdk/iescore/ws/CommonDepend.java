package com.ss.android.ugc.aweme.im.sdk.iescore.ws;

import com.bytedance.ies.im.core.api.bridge.SessionMarker;

/**
 * The host's mark for the IM core; it carries no members.
 */
public final class CommonDepend implements SessionMarker {
    public static final CommonDepend instance = new CommonDepend();

    private CommonDepend() {
    }
}
