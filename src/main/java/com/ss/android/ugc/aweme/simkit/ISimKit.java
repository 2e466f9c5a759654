package com.ss.android.ugc.aweme.simkit;

/**
 * The delegate SimKitService holds; DefaultSimKit is its empty implementation.
 */
public interface ISimKit {
}
