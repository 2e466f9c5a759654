/*
 * Hands ShareCandidates its conversation ordering as a Function0, always the shared
 * LastMessageComparator instance; ShareCandidates caches it in a synchronized lazy delegate and
 * uses it to sort conversations before filtering.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.index;

import com.bytedance.im.core.model.Conversation;

import java.util.Comparator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ComparatorProvider extends Lambda implements Function0 {

    public static final ComparatorProvider INSTANCE = new ComparatorProvider();

    public final Comparator<Conversation> getComparator() {
        return LastMessageComparator.INSTANCE;
    }

    @Override
    public Object invoke() {
        return getComparator();
    }

    public ComparatorProvider() {
        super(0);
    }
}
