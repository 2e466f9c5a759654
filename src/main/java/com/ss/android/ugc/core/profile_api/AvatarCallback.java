/*
 * Callback for an avatar request that ends in exactly one of three outcomes: an exception, a
 * loaded avatar URI, or a plain URL string.
 */
package com.ss.android.ugc.core.profile_api;

import com.ss.android.ugc.aweme.profile.model.AvatarUri;

public interface AvatarCallback {
    void onAvatarError(Exception exception);

    void onAvatarLoaded(AvatarUri avatarUri);

    void onAvatarUrl(String url);
}
