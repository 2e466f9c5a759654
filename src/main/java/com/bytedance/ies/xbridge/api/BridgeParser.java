/*
 * Contract with two steps: accepts tests a BridgeContext, and parse turns a JSONObject into
 * BridgeParams.
 */
package com.bytedance.ies.xbridge.api;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.BridgeParams;

import org.json.JSONObject;

public interface BridgeParser {
    boolean accepts(BridgeContext context);

    BridgeParams parse(JSONObject json);
}
