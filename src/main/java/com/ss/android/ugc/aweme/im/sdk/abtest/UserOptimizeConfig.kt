/*
 * Pairs an enable flag, debounce time and maximum wait for each of two cases, no callback and had
 * callback; both flags default to off.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

data class UserOptimizeConfig(
    val isEnableNoCallback: Boolean = false,
    val isEnableHadCallback: Boolean = false,
    val debounceTimeNoCallback: Int = 40,
    val maxWaitTimeNoCallback: Int = 200,
    val debounceTimeHadCallback: Int = 8,
    val maxWaitTimeHadCallback: Int = 48
)
