package com.ss.android.ugc.aweme.account;

import kotlin.Metadata;

@Metadata
public interface UserManager2 {
}
