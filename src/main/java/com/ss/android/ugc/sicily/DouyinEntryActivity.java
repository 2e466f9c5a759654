package com.ss.android.ugc.sicily;

import com.bytedance.sdk.auth.douyin.AuthActivity;

import kotlin.Metadata;

/**
 * The app's entry for the partner app's authorization answer: the login names it as the caller's
 * local entry, and AuthActivity hands the answer to the waiting login.
 */
@Metadata
public final class DouyinEntryActivity extends AuthActivity {
}
