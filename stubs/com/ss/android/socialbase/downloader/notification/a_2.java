// Stand-in for the maker's socialbase downloader SDK (not available): the notification settings of a download.
package com.ss.android.socialbase.downloader.notification;

public class a_2 {
}
