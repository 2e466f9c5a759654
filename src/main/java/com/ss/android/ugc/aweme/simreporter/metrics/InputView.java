package com.ss.android.ugc.aweme.simreporter.metrics;

/**
 * The metrics of a play that a play-stop report may carry.
 */
public class InputView {
}
