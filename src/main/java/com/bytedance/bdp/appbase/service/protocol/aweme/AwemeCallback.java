/*
 * Receives the result of fetching a follow model: either a failure message or the model itself.
 */
package com.bytedance.bdp.appbase.service.protocol.aweme;

import kotlin.Metadata;

@Metadata
public interface AwemeCallback {
    void onFailure(String errorMsg);

    void onSuccess(FollowAwemeModel followAwemeModel);
}
