// Stand-in for the Lynx adapter (the Lynx engine is not served): the data a page template is rendered
// with: JSON text (dataString), values (data), or both.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

import java.util.LinkedHashMap;
import java.util.Map;

public class TemplateDataWrapper {
    public String dataString;
    public Map<String, Object> data = new LinkedHashMap<>();
}
