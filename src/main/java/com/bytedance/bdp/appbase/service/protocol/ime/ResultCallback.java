/*
 * Success-or-failure callback shared by all three ImeService methods; a failure carries only a
 * message string.
 */
package com.bytedance.bdp.appbase.service.protocol.ime;

import kotlin.Metadata;

@Metadata
public interface ResultCallback {
    void onSucceed();

    void onFailed(String errMsg);
}
