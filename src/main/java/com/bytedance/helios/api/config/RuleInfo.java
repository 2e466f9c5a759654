package com.bytedance.helios.api.config;

import java.io.Serializable;

/**
 * A rule of the settings ("rule_info_list"); no field of it is read yet.
 */
public class RuleInfo implements Serializable {
}
