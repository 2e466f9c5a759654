package com.ss.android.ugc.core.profile.avatar.util;

import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.List;

/**
 * Picks the avatar URLs the preview shows for a user.
 */
public final class AvatarUrlHelper {

    /**
     * The largest avatar the user has: larger, then medium, then thumb; null without a user.
     */
    public static UrlStruct getAvatarStruct(UserStruct user) {
        if (user == null) {
            return null;
        }
        if (user.getAvatarLarger() != null) {
            return user.getAvatarLarger();
        }
        if (user.getAvatarMedium() != null) {
            return user.getAvatarMedium();
        }
        return user.getAvatarThumb();
    }

    /**
     * An empty array when there is no struct or it has no URLs.
     */
    public static String[] getAvatarUrls(UrlStruct struct) {
        List<String> urls = struct != null ? struct.getUrlList() : null;
        return urls != null ? urls.toArray(new String[0]) : new String[0];
    }
}
