/*
 * Declares binding a User with an int argument, and a refresh that takes no arguments.
 */
package com.ss.android.ugc.aweme.friends.view;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Metadata;

@Metadata
public interface RecommendUserView {
    void bindUser(User user, int i);

    void refresh();
}
