package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon

/**
 * No-op callback run when a refresh of the coupon list starts.
 */

object CouponListActivityEmptyAction : () -> Unit {
    /**
     * Passed as the first-page start action, so no waiting footer shows on refresh.
     */
    override fun invoke() {

    }

}
