/*
 * Declares a named hook that, given a value and lower and upper bounds, returns an InterceptResult
 * saying whether the caller keeps, replaces or stops on that value.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit.interceptor;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface Interceptor {
    InterceptResult<Float> evaluateLimit(float value, int firstIndex, int secondIndex, float lowerBound, float upperBound);

    InterceptResult<Pair<Float, Float>> evaluateRange(float value, boolean fromStart, float lowerBound, float upperBound);

    InterceptResult<Float> evaluateValue(float value, int firstIndex, int secondIndex, float lowerBound, float upperBound);

    String getName();
}
