/*
 * Holds an enabled flag, true by default, and a mutable list of Interceptor objects that starts
 * empty.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import java.util.ArrayList;
import java.util.List;

import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.interceptor.Interceptor;

import kotlin.Metadata;

@Metadata
public final class SegmentState {
    public boolean enabled = true;
    public List<Interceptor> segments = new ArrayList<>();
}
