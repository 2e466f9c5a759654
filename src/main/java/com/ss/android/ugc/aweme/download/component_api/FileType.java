/*
 * Six constants naming the file kinds a download request can carry, as stored in
 * DownloadRequestBuilder.fileType.
 */
package com.ss.android.ugc.aweme.download.component_api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum FileType {
    IMAGE,
    VIDEO,
    ZIP,
    PDF,
    APK,
    DEFAULT;

    public static ChangeQuickRedirect changeQuickRedirect;
}
