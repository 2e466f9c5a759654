/*
 * Copies the caller-supplied custom parameters from InstallConfig into the parameter JSON. The
 * collector is not persistent and is encrypted.
 */
package com.bytedance.bdinstall.param;

import com.bytedance.bdinstall.InstallConfig;

import java.util.Map;

import org.json.JSONObject;

public class CustomParam extends ParamCollector {
    public final InstallConfig config;

    public CustomParam(InstallConfig config) {
        super(false, true);
        this.config = config;
    }

    @Override
    public boolean fillParams(JSONObject src) {
        Map<String, Object> customConfig = config.customParams;
        if (customConfig != null) {
            try {
                if (!customConfig.isEmpty()) {
                    for (final Map.Entry<String, Object> entry : customConfig.entrySet()) {
                        if (entry != null) {
                            // Same-named keys are overwritten, and a null value removes its key.
                            // The try wraps the whole loop, so a failing put stops it: earlier
                            // entries stay, later ones are dropped, and true is still returned.
                            src.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }
}
