/*
 * Binds FluentDelegate to UserStruct items and adds no members of its own.
 */
package com.ss.android.ugc.sicily.message.notice4;

import com.ss.android.ugc.sicily.base.FluentDelegate;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class UserNoticeViewModel extends FluentDelegate<UserStruct> {
}
