/*
 * Holds a list of DiffEntry values and a nullable Integer position, both set once in the
 * constructor.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import java.util.List;
import kotlin.Metadata;

@Metadata
public final class InnerPushParams {

    public final List<DiffEntry> diffEntries;

    public final Integer position;

    public InnerPushParams(List<DiffEntry> list, Integer num) {
        this.diffEntries = list;
        this.position = num;
    }
}
