// Stand-in for the maker's socialbase downloader SDK (not available): the delay before a retry.
package com.ss.android.socialbase.downloader.downloader;

public interface IRetryDelayTimeCalculator {
}
