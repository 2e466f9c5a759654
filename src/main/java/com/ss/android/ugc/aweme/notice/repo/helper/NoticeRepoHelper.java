package com.ss.android.ugc.aweme.notice.repo.helper;

import com.ss.android.ugc.aweme.location.LocationClient;

/**
 * What a notice list request tells the server of the device: its location access, sent next to
 * the contacts access and written by NoticeLogger as gpsAccess (1 granted, 2 not, as for contacts).
 */
public final class NoticeRepoHelper {
    private NoticeRepoHelper() {
    }

    public static int getRequestSource() {
        return LocationClient.companion.hasLocationPermission() ? 1 : 2;
    }
}
