package com.ss.engine;

/**
 * The settings of one media source, handed to a player core together with its provider and url.
 */
public class MediaSourceConfig {
}
