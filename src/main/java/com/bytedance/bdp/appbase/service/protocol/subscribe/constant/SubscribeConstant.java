/*
 * Groups subscription constants; ErrCode is an empty nested holder reached through its INSTANCE
 * singleton.
 */
package com.bytedance.bdp.appbase.service.protocol.subscribe.constant;

import kotlin.Metadata;

@Metadata
public final class SubscribeConstant {

    @Metadata
    public static final class ErrCode {
        public static final ErrCode INSTANCE = new ErrCode();
    }
}
