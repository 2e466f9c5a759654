/*
 * Stores the RelationViewState that subclasses such as RelationFilter and ConversationFilter read
 * when deciding what to accept.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter;

import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import kotlin.Metadata;

@Metadata
public abstract class BaseFilter<T> {
    public final RelationViewState context;

    public BaseFilter(RelationViewState relationViewState) {
        this.context = relationViewState;
    }
}
