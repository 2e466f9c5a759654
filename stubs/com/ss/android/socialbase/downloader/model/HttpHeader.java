// Stand-in for the maker's socialbase downloader SDK (not available): one request header of a download task.
package com.ss.android.socialbase.downloader.model;

public class HttpHeader {
}
