/*
 * Callback type through which active-status lookups deliver a pair of a usable flag and a status
 * string.
 */
package com.ss.android.ugc.aweme.im.service.activestatus;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface ActiveStatusResultListener {

    /**
     * 活跃状态回调，first代表是否有活跃状态能使用，second为活跃状态
     *
     * @param active 活跃状态
     */
    void onResult(Pair<Boolean, String> active);
}
