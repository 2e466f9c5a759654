/*
 * Single-method contract for a count, used as the model type for view items and presenters.
 */
package com.ss.android.ugc.aweme.arguments;

import kotlin.Metadata;

@Metadata
public interface Countable {
    int count();
}
