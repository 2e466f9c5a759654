package com.ss.android.ugc.aweme.simkit.config.common;

import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;

/**
 * The common config with every default of ICommonConfig.
 */
public class CommonConfigImpl implements ICommonConfig {
}
