/*
 * Acts as a HandlerProvider for one FissionBridge, created with the module and returned on every
 * getHandler call.
 */
package com.bytedance.ug.sdk.fission;

import com.bytedance.ug.sdk.deeplink.provider.HandlerProvider;
import com.bytedance.ug.sdk.deeplink.provider.clipboard.LinkHandler;

import kotlin.Metadata;

@Metadata
public final class FissionModule implements HandlerProvider {

    public final FissionBridge bridge = new FissionBridge();

    @Override
    public LinkHandler getHandler() {
        return bridge;
    }
}
