/*
 * Panel entry of type 8 that shows a badge from the easy-emoji sticker and sends emoji messages.
 * getBadge and hasBadge both read ImResourceManager.instance.getEasyEmoji() and its lightIcon. The
 * static sendEmojiMessage hands off to the Companion, which fills a MessageParams from the chat
 * session, chooses between two sticker sources and passes the message to MessageBuilder. Each
 * method that calls PatchProxy.proxy returns that call's result when isSupported is set and skips
 * its own body.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.ServiceHolder;
import com.ss.android.ugc.aweme.im.sdk.abtest.StickerModel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.download.ImResourceManager;
import com.ss.android.ugc.aweme.im.sdk.model.MessageParams;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public class EmojiChannel
        extends BaseChannel {
    public static ChangeQuickRedirect changeRedirect;
    public static final EmojiChannel.Companion Companion;
    /**
     * Fixed at 8 and returned unchanged by getChannelType.
     */
    public final int channelType = 8;

    @Override
    public int getChannelType() {
        return this.channelType;
    }

    /**
     * Wraps the sticker's lightIcon in a UrlModel whose uri and one-item url list are the same
     * string. Returns null when there is no sticker or lightIcon is null. An empty lightIcon still
     * produces a model, although hasBadge reports false for it.
     */
    @Override
    public UrlModel getBadge() {
        // Proxy id 13410. A supported result is cast straight to UrlModel and replaces the lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 13410);
        if (result.isSupported) {
            return (UrlModel) result.result;
        }
        StickerModel sticker = ImResourceManager.instance.getEasyEmoji();
        if (sticker != null) {
            String iconUrl = sticker.lightIcon;
            if (iconUrl != null) {
                UrlModel model = new UrlModel();
                model.setUri(iconUrl);
                model.setUrlList(CollectionsKt.listOf(iconUrl));
                return model;
            }
        }

        return null;
    }

    /**
     * XOR with true negates TextUtils.isEmpty. A missing sticker gives a null icon, which counts
     * as empty, so the result is false. Example: lightIcon "" gives isEmpty true, and true ^ true
     * is false.
     */
    @Override
    public boolean hasBadge() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 13413);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        StickerModel sticker = ImResourceManager.instance.getEasyEmoji();
        String icon = sticker != null ? sticker.lightIcon : null;
        return true ^ TextUtils.isEmpty(icon);
    }

    /**
     * Reads enterpriseRestricted from the host params on every call, so the value follows later
     * changes to those params.
     */
    @Override
    public boolean isDisabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 13411);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.inputHost.enterpriseRestricted;
    }

    /**
     * Accepts every context, including null, unless the proxy supplies an answer.
     */
    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context}, this, changeRedirect, false, 13412);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return true;
    }

    @Override
    public int getSelectedIconRes() {
        return 2131232177;
    }

    /**
     * Returns the four-letter string "null", not a null reference. MiscChannel and NullChannel
     * return the same key.
     */
    @Override
    public String getChannelKey() {
        return "null";
    }

    public EmojiChannel(InputPanelParams inputHost) {
        super(inputHost);
    }

    /**
     * Static entry point that delegates to Companion. The listener may be null, and then the
     * Companion calls build() instead of sendAsync.
     */
    public static final void sendEmojiMessage(InputPanelParams param, ExtendedMessageListener listener) {
        if (PatchProxy.proxy(new Object[] {param, listener}, null, changeRedirect, true, 13414).isSupported) {
            return;
        }
        Companion.sendEmojiMessageWithImEngine(param, listener);
    }

    static {
        // Companion is created once, when the class is initialised, before any static call can
        // reach it.
        Companion = new EmojiChannel.Companion(null);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeRedirect;

        // Sends the light sticker when it is enabled, otherwise the default sticker, if one is available.
        public final void sendEmojiMessageWithImEngine(InputPanelParams params, ExtendedMessageListener listener) {
            if (PatchProxy.proxy(new Object[] {params, listener}, this, changeRedirect, false, 13409).isSupported) {
                return;
            }
            // Session info sent with the message: the second previous page and whether the peer is
            // a stranger, both read from chatSession.
            MessageParams messageParams = new MessageParams();
            messageParams.secondPreviousPage = params.chatSession.getSecondPreviousPage();
            messageParams.peerStrange = params.chatSession.isPeerStrange();
            StickerModel sticker;
            EmojiContent content;
            MessageBuilder.Builder builder;
            // The branch is chosen by hasEasyEmojiConfig, not by whether getEasyEmoji returns a
            // sticker. If the config exists but no sticker comes back, nothing is sent and the
            // ServiceHolder sticker is not tried.
            if (ImResourceManager.instance.hasEasyEmojiConfig()) {
                sticker = ImResourceManager.instance.getEasyEmoji();
                if (sticker != null) {
                    // This branch passes 506 and also copies the sticker's light id, icon and
                    // resource url into the content. The fallback branch passes 505 and copies
                    // none of them.
                    content = EmojiContent.obtain(sticker.toEmojiModel(), 506);
                    content.setLightId(sticker.lightId);
                    content.setLightIcon(sticker.lightIcon);
                    content.setLightResUrl(sticker.lightUrl);
                    builder = MessageBuilder.Companion.newBuilder()
                            .setConversationId(params.chatSession.getConversationId()).setContent(content).setSessionInfo(messageParams);
                    // With a listener, sendAsync reports to it. Without one, only build() is
                    // called.
                    if (listener != null) {
                        builder.sendAsync(listener);
                    } else {
                        builder.build();
                    }

                }
            } else {
                // Fallback sticker source. A null result means no message is built, and the
                // listener is never called back.
                sticker = ServiceHolder.instance.getService();
                if (sticker != null) {
                    content = EmojiContent.obtain(sticker.toEmojiModel(), 505);
                    builder = MessageBuilder.Companion.newBuilder()
                            .setConversationId(params.chatSession.getConversationId()).setContent(content).setSessionInfo(messageParams);
                    if (listener != null) {
                        builder.sendAsync(listener);
                    } else {
                        builder.build();
                    }
                }
            }
        }

        public Companion() {
        }

        /**
         * Constructor taking the Kotlin default-argument marker. It ignores the marker and
         * delegates to the no-argument constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
