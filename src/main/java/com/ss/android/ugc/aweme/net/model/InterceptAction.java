/*
 * Four enum constants stored in InterceptContext.action; its defaulting constructor picks
 * CONTINUE.
 */
package com.ss.android.ugc.aweme.net.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum InterceptAction {
    INTERCEPT,
    CONTINUE,
    DROP,
    EXCEPTION;

    public static ChangeQuickRedirect changeQuickRedirect;
}
