/*
 * Tags where a SourcedValue came from: mock data, cache or network.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum SourceType {
    MOCK,
    CACHE,
    NETWORK;

    public static ChangeQuickRedirect changeQuickRedirect;
}
