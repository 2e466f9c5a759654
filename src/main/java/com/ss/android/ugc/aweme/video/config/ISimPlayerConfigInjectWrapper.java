package com.ss.android.ugc.aweme.video.config;

/**
 * Wraps the injected player config before the player reads it.
 */
public interface ISimPlayerConfigInjectWrapper {
    ISimPlayerConfig wrap(ISimPlayerConfig config);
}
