/*
 * Gives token union its token pair by passing the local flag straight to
 * SdkConfigManager.getAppInfoPair.
 */
package com.bytedance.ug.sdk.luckydog.base.device.adapter;

import android.util.Pair;

import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenPairProvider;

public class TokenUnionCommonParamsAdapter implements TokenPairProvider {
    @Override
    public Pair<String, String> getTokenPair(boolean local) {
        return SdkConfigManager.getInstance().getAppInfoPair(local);
    }
}
