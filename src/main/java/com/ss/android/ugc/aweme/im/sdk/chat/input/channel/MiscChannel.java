/*
 * Minimal panel entry that supplies only its type number, key, selected icon and availability.
 * Availability comes from PatchProxy.proxy when that reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;

/**
 * Type 7 entry that is always available. Only getSelectedIconRes is overridden here, so getIconRes and the
 * title are inherited.
 */
@Metadata
public final class MiscChannel
        extends BaseChannel {
    public static ChangeQuickRedirect changeRedirect;
    public final int channelType = 7;

    @Override
    public int getChannelType() {
        return this.channelType;
    }

    /**
     * Proxy id 13416. A supported result is cast to Boolean, and otherwise the answer is true.
     */
    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context}, this, changeRedirect, false, 13416);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return true;
    }

    /**
     * Returns the four-letter string "null", not a null reference, like NullChannel and
     * EmojiChannel.
     */
    @Override
    public String getChannelKey() {
        return "null";
    }

    @Override
    public int getSelectedIconRes() {
        return 2131232373;
    }

    public MiscChannel(InputPanelParams inputHost) {
        super(inputHost);
    }
}
