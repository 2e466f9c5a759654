/*
 * Declares binding a RecommendContactUser with an int argument, plus getters for a contact user
 * and a title string.
 */
package com.ss.android.ugc.aweme.friends.view;

import com.ss.android.ugc.aweme.friends.model.RecommendContactUser;

import kotlin.Metadata;

@Metadata
public interface RecommendContactView {
    void bindContactUser(RecommendContactUser recommendContactUser, int i);

    RecommendContactUser getContactUser();

    String getTitle();
}
