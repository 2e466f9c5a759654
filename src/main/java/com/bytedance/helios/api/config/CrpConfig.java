package com.bytedance.helios.api.config;

import java.io.Serializable;

/**
 * The report rules of the settings ("crp_config"); no field of it is read yet.
 */
public class CrpConfig implements Serializable {
}
