/*
 * Returns a pair of strings chosen by the boolean current flag.
 */
package com.bytedance.ug.sdk.luckydog.api.service;

import android.util.Pair;

public interface PairProvider {

    Pair<String, String> getPair(boolean current);
}
