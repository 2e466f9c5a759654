/*
 * Declares two notifications: a participant change with count and id lists, and dismissal.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.banner;

import java.util.List;

public interface BannerCallback {
    void onParticipantsChanged(long memberCount, Integer connectedUids, List<Long> connectedImUids, List<String> connectedSecUids);

    void onDismiss();
}
