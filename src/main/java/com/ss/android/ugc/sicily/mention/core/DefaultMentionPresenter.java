/*
 * Specializes MentionPresenter only by passing the ModelDefaults to the parent constructor. It
 * also keeps one static default CurrentPageInfo.
 */
package com.ss.android.ugc.sicily.mention.core;

import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;
import com.ss.android.ugc.sicily.mention.contract.ModelDefaults;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DefaultMentionPresenter extends MentionPresenter {
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 5 replaces isRefresh and the set, so despite the false argument this default is a
     * refresh page with a fresh LinkedHashSet. It keeps the empty response passed here. The field
     * is a non-final static shared by every instance.
     */
    public static CurrentPageInfo defaultInfo = new CurrentPageInfo(false, new FriendSuggestionResponse(new ArrayList(), 0L, false, ""), null, 5, null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DefaultMentionPresenter(ModelDefaults modelDefaults) {
        super(modelDefaults);
    }
}
