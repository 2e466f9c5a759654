package com.ss.android.ugc.aweme.commercialize.coupon.model;

/**
 * A coupon frame of the long link (service 6, method 1), read from its JSON payload.
 */
public class CouponMessage {
}
