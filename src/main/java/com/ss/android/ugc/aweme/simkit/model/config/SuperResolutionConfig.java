package com.ss.android.ugc.aweme.simkit.model.config;

/**
 * Config of the super resolution strategy.
 */
public class SuperResolutionConfig {
}
