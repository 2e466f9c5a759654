package com.bytedance.helios.api.config;

import java.io.Serializable;

/**
 * The binder monitor rules of the settings ("binder_config"); no field of it is read yet.
 */
public class BinderConfig implements Serializable {
}
