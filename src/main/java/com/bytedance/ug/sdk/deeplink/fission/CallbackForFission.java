package com.bytedance.ug.sdk.deeplink.fission;

import org.json.JSONObject;

/**
 * The host's handler of an invitation (fission) link's parameters, given to the SDK as a service
 * of its ZlinkDependAbility.
 */
public interface CallbackForFission {
    /** True when the host used the parameters; the clipboard text is then consumed. */
    boolean processCustomParameter(JSONObject params);
}
