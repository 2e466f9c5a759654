/*
 * Maps an int input to a boxed Integer result.
 */
package com.ss.android.ugc.aweme.video.preload.api;

public interface IntMapper {
    Integer map(int i);
}
