/*
 * Returns a pair of strings, given a boolean prefetch flag.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.api;

import android.util.Pair;

public interface TokenPairProvider {
    Pair<String, String> getTokenPair(boolean prefetch);
}
