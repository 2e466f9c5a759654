package com.ss.engine;

/**
 * Callback that an engine is given to call back into its user.
 */
public interface SearchMusicTagAdapter {
}
