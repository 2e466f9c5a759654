package com.ss.android.ugc.aweme.video.simplayer;

/**
 * State that carries over between the videos of one player while it is shared: the speed set by
 * the last config that flagged a change.
 */
public class SharedState {
    public float speed = 1.0f;
}
