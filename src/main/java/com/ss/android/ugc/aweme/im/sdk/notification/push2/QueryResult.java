/*
 * Three outcomes of a push query; InAppPushManager.queryResult returns only QueryResultYes or
 * QueryResultNext.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum QueryResult {
    QueryResultYes,
    QueryResultAbandon,
    QueryResultNext;
    public static ChangeQuickRedirect changeQuickRedirect;
}
