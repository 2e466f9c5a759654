/*
 * Fixed-resource panel entry: every getter returns a constant. isAvailable answers true unless
 * PatchProxy.proxy supplies a result for id 13405, in which case that result is cast to Boolean
 * and returned.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;

/**
 * Panel entry with channelType 11 and key "watch_together". It uses one icon resource for both
 * getIconRes and getSelectedIconRes.
 */
@Metadata
public final class WatchTogetherChannel
        extends BaseChannel {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Companion is created eagerly when the class loads and has no members beyond its
     * constructors.
     */
    public static final WatchTogetherChannel.Companion Companion = new WatchTogetherChannel.Companion(null);
    public final InputView chatInput;
    public final int channelType = 11;

    @Override
    public int getChannelType() {
        return this.channelType;
    }

    /**
     * Accepts every context, including null, when the proxy does not handle the call.
     */
    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context}, this, changeRedirect, false, 13405);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return true;
    }

    @Override
    public int getIconRes() {
        return 2131232018;
    }

    @Override
    public int getSelectedIconRes() {
        return 2131232018;
    }

    /**
     * Constant string resource id, returned on every call.
     */
    @Override
    public int getTitleRes() {
        return 2131756271;
    }

    @Override
    public String getChannelKey() {
        return "watch_together";
    }

    /**
     * Both arguments are stored as given. inputHost goes to the superclass constructor, and
     * chatInput is kept in this class's final field.
     */
    public WatchTogetherChannel(InputPanelParams inputHost, InputView chatInput) {
        super(inputHost);
        this.chatInput = chatInput;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
