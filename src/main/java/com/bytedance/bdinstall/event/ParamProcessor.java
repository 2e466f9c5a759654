/*
 * Contract for a step that works on the request JSON using header and install context and reports
 * a boolean result.
 */
package com.bytedance.bdinstall.event;

import com.bytedance.bdinstall.HeaderContext;
import com.bytedance.bdinstall.core.InstallContext;

import org.json.JSONObject;

public interface ParamProcessor {
    boolean process(JSONObject src, HeaderContext headerContext, InstallContext installContext);
}
