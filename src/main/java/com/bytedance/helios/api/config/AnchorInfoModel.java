package com.bytedance.helios.api.config;

import java.io.Serializable;

/**
 * An anchor rule of the settings ("anchor_configs"): a resource held open between two calls; no field of it is read yet.
 */
public class AnchorInfoModel implements Serializable {
}
