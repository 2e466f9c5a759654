package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager

/**
 * Whether the value is there.
 */
fun isNotNull(value: Any?): Boolean = value != null
