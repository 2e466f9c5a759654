package com.ss.engine;

/**
 * Supplies the media a player core plays, handed over together with its url and source config.
 */
public abstract class AbstractMediaProvider {
}
