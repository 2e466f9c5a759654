/*
 * Contract for a named dubbing source that lists paired play sources and attaches to a PlaySource.
 */
package com.ss.android.ugc.aweme.player.sdk.model;

import android.util.Pair;

import java.util.List;

public interface DubbingProvider {

    PlaySource attach(PlaySource playSource);

    Object getExtra();

    String getName();

    List<Pair<PlaySource, Integer>> getSources();
}
