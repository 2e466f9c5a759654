package com.bytedance.helios.api.config;

import java.io.Serializable;

/**
 * The per-api rules of the settings ("api_config"); no field of it is read yet.
 */
public class ApiConfig implements Serializable {
}
