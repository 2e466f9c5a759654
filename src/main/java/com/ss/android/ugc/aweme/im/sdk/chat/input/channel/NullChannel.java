/*
 * Panel entry of type 6 that overrides only its type, key and availability. It answers true unless
 * PatchProxy.proxy handles the call with id 13415.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;

@Metadata
public final class NullChannel
        extends BaseChannel {
    public static ChangeQuickRedirect changeRedirect;
    public final int channelType = 6;

    @Override
    public int getChannelType() {
        return this.channelType;
    }

    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context}, this, changeRedirect, false, 13415);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return true;
    }

    @Override
    public String getChannelKey() {
        // The literal "null" is a real string, so equals comparisons against it succeed.
        // MiscChannel and EmojiChannel return the same key.
        return "null";
    }

    public NullChannel(InputPanelParams inputHost) {
        super(inputHost);
    }
}
