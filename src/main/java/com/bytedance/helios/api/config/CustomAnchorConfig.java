package com.bytedance.helios.api.config;

import java.io.Serializable;

/**
 * The custom anchor rules of the settings ("CustomAnchor"); no field of it is read yet.
 */
public class CustomAnchorConfig implements Serializable {
}
