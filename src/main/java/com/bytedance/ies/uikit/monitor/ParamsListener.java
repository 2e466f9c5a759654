/*
 * Callback that receives a map of string event parameters.
 */
package com.bytedance.ies.uikit.monitor;

import java.util.Map;

public interface ParamsListener {

    public void onEvent(Map<String, String> params);
}
