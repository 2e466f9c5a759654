/*
 * Panel entry of type 12 with key "KTV" whose getters all return constants. isAvailable answers
 * true unless PatchProxy.proxy supplies a result for id 13408.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;

@Metadata
public final class KtvChannel
        extends BaseChannel {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Companion is created eagerly when the class loads and has no members beyond its
     * constructors.
     */
    public static final KtvChannel.Companion Companion = new KtvChannel.Companion(null);
    public final InputView chatInput;
    public final int channelType = 12;

    @Override
    public int getChannelType() {
        return this.channelType;
    }

    /**
     * Accepts every context, including null, when the proxy does not handle the call.
     */
    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context}, this, changeRedirect, false, 13408);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return true;
    }

    /**
     * Same resource id as getSelectedIconRes, so selecting this entry does not change its icon.
     */
    @Override
    public int getIconRes() {
        return 2131232100;
    }

    @Override
    public int getSelectedIconRes() {
        return 2131232100;
    }

    @Override
    public int getTitleRes() {
        return 2131756532;
    }

    @Override
    public String getChannelKey() {
        return "KTV";
    }

    /**
     * Both arguments are stored as given. inputHost goes to the superclass constructor.
     */
    public KtvChannel(InputPanelParams inputHost, InputView chatInput) {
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
