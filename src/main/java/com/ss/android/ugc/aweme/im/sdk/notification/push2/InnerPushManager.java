/*
 * Decides whether an incoming IM message may raise an in-app push, whether a banner or notice may
 * show right now, and whether a message belongs in the assemble list. The shared INSTANCE holds no
 * state; each check reads process, config, call state and settings at the moment it runs. The two
 * message checks answer through a Boolean callback, either at once on an early refusal or from a
 * conversation fetch callback. Both can end in shouldPushMessage, which applies per-conversation
 * mute and push-close settings.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.aha.util.process.ProcessUtils;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationSetting;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImHalfChatSettings;
import com.ss.android.ugc.aweme.im.sdk.abtest.VoipInAppPushSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.notification.offline.NotificationServiceHolder;
import com.ss.android.ugc.aweme.im.sdk.notification.push.MutedMentionHelper;
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService;
import com.ss.android.ugc.aweme.im.service.AbInterface;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.widget.NotificationWidget;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class InnerPushManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless shared instance, also used by AssembleMessageCallback.
     */
    public static final InnerPushManager INSTANCE = new InnerPushManager();

    /**
     * Current activity as ImConfig2 reports it; a null result makes canShowBanner and
     * canShowNotice answer false.
     */
    private final Activity getTopActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24798);
        if (!proxy.isSupported) {
            return ImConfig2.getCurrentActivity();
        }
        return (Activity)proxy.result;
    }

    /**
     * Returns false whenever PatchProxy does not take the call, so by itself it blocks no
     * activity.
     */
    public final boolean isActivityBlocked(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 24797);
        if (!proxy.isSupported) {
            return false;
        }
        return ((Boolean)proxy.result).booleanValue();
    }

    /**
     * Runs its checks in order and answers false at the first one that fails: valid process, read
     * status, sent by self, push enabled, type filters, the message's own push-close flag, then
     * the conversation fetch. extraCheck may be null and only matters for a muted mention.
     */
    public static final void checkPushAllowed(final Message2 message, final Function1<? super Boolean, Unit> callback, final Function0<Boolean> extraCheck) {
        if (!PatchProxy.proxy(new Object[]{message, callback, extraCheck}, null, changeQuickRedirect, true, 24802).isSupported) {
            if (!ProcessUtils.INSTANCE.isValidProcess()) {
                ImLog.logInfo("InnerImPushManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
                callback.invoke(Boolean.FALSE);
                return;
            } else if (message.getReadStatus() == 1) {
                callback.invoke(Boolean.FALSE);
                return;
            } else if (message.isSelf()) {
                callback.invoke(Boolean.FALSE);
                return;
            } else {
                if (!InnerPushManager.INSTANCE.isPushEnabled()) {
                    callback.invoke(Boolean.FALSE);
                    return;
                } else if (message.getMsgType() != 15 && message.getMsgType() != 1013 && message.getMsgType() != 78) {
                    if (message.getMsgType() == 507) {
                        callback.invoke(Boolean.FALSE);
                        return;
                    } else if (message.getMsgType() != 73 && message.getMsgType() != 1017) {
                        // Type 7 with content type 701, and type 79 with content type 7901, are
                        // refused; other content types of these messages continue.
                        if (message.getMsgType() == 7 && MessageContentUtils.content(message).getType() == 701) {
                            callback.invoke(Boolean.FALSE);
                            return;
                        } else if (message.getMsgType() == 79 && MessageContentUtils.content(message).getType() == 7901) {
                            callback.invoke(Boolean.FALSE);
                            return;
                        } else if (Intrinsics.areEqual((Object) "1", (Object) message.getExt().get("a:s_awe_push_close"))) {
                            callback.invoke(Boolean.FALSE);
                            return;
                        } else {
                            // Only this path answers asynchronously, from one of the two fetch
                            // callbacks.
                            ConversationManager.Companion.getInstance().fetchConversation(message.getConversationId(), new ResultCallback2<Conversation>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onSuccess(Conversation conversation) {
                                    if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 24796).isSupported) {
                                        return;
                                    }
                                    // A muted mention is decided by the caller's extra check
                                    if (conversation != null && extraCheck != null && MutedMentionHelper.companion.isMutedMention(conversation, message)) {
                                        // The callback gets the negation, so extraCheck returning
                                        // true blocks the push. With no conversation or no
                                        // extraCheck, a muted mention falls through to
                                        // shouldPushMessage.
                                        callback.invoke(!extraCheck.invoke());
                                        return;
                                    }
                                    callback.invoke(InnerPushManager.INSTANCE.shouldPushMessage(conversation));
                                }

                                @Override
                                public void onFailure(ImError imError) {
                                    if (PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 24795).isSupported) {
                                        return;
                                    }
                                    // A failed fetch is judged with a null conversation, which
                                    // shouldPushMessage accepts.
                                    callback.invoke(InnerPushManager.INSTANCE.shouldPushMessage((Conversation)null));
                                }
                            });
                            return;
                        }
                    } else {
                        IIMXRtcProxy xrtcProxy = ServiceLocator.getInstance().getService(IIMXRtcProxy.class);
                        // Types 73 and 1017 pass only if the VoIP in-app push mode is 0 or the RTC
                        // proxy approves, and then only when half chat and the chat window are
                        // both enabled. Example: mode 1 with a null proxy gives false; mode 0 with
                        // half chat and the chat window on gives true.
                        if (VoipInAppPushSettings.INSTANCE.getConfig().mode == 0 || (xrtcProxy != null && xrtcProxy.shouldShowVoipImInAppPush())) {
                            if (ImHalfChatSettings.instance.isHalfChatEnabled() && ImConfig2.isChatWindowEnabled()) {
                                callback.invoke(true);
                                return;
                            }
                            callback.invoke(Boolean.FALSE);
                            return;
                        }
                        callback.invoke(Boolean.FALSE);
                        return;
                    }
                } else {
                    callback.invoke(Boolean.FALSE);
                    return;
                }
            }
        }
    }

    /**
     * True only in a valid process with a non-null, unblocked top activity, IM enabled, push not
     * suppressed, no active call or chat room, no red packet send page on top and no shake notice
     * showing. The negated OR stops at the first condition that hides the banner.
     */
    public final boolean canShowBanner() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24801);
        if (!proxy.isSupported) {
            if (!ProcessUtils.INSTANCE.isValidProcess()) {
                ImLog.logInfo("InnerImPushManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
                return false;
            }
            Activity topActivity = getTopActivity();
            return !(topActivity == null || isActivityBlocked(topActivity) || !ImConfig2.isImEnabled() || ImConfig2.isPushSuppressed() || isInCallOrChatRoom() || isRedPacketSendPage() || isShakeNoticeShowing());
        }
        return ((Boolean)proxy.result).booleanValue();
    }

    /**
     * Runs exactly the same conditions as canShowBanner, so editing only one of them makes the two
     * differ.
     */
    public final boolean canShowNotice() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24799);
        if (!proxy.isSupported) {
            if (!ProcessUtils.INSTANCE.isValidProcess()) {
                ImLog.logInfo("InnerImPushManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
                return false;
            }
            Activity topActivity = getTopActivity();
            return !(topActivity == null || isActivityBlocked(topActivity) || !ImConfig2.isImEnabled() || ImConfig2.isPushSuppressed() || isInCallOrChatRoom() || isRedPacketSendPage() || isShakeNoticeShowing());
        }
        return ((Boolean)proxy.result).booleanValue();
    }

    // True while in a call or chat room that is not shrunk to its float window
    public final boolean isInCallOrChatRoom() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24807);
        if (!proxy.isSupported) {
            IMService2 imService = ImSdkCore.getInstance().getImService();
            IIMXRtcProxy xrtcProxy;
            IMService2 callService;
            IIMXRtcProxy callProxy;
            // This condition is false only when a call is active and not shrunk to its float
            // window, and then the method returns true. Otherwise the chat room test runs, which
            // returns true only inside a chat room that is not in its float window. The IM service
            // is fetched again before each proxy call, and a null service or proxy at any step
            // counts as not being in that state.
            if (imService == null || (xrtcProxy = imService.getXrtcProxy()) == null || !xrtcProxy.isChatCalling()
                    || (callService = ImSdkCore.getInstance().getImService()) == null
                    || (callProxy = callService.getXrtcProxy()) == null || callProxy.isInCallFloatWindow()) {
                IMService2 imService2 = ImSdkCore.getInstance().getImService();
                if (imService2 == null) {
                    return false;
                }
                IIMXRtcProxy xrtcProxy2 = imService2.getXrtcProxy();
                if (xrtcProxy2 == null || !xrtcProxy2.isInChatRoom()) {
                    return false;
                }
                IMService2 imService3 = ImSdkCore.getInstance().getImService();
                if (imService3 == null) {
                    return false;
                }
                IIMXRtcProxy xrtcProxy3 = imService3.getXrtcProxy();
                if (xrtcProxy3 == null || xrtcProxy3.isInChatRoomFloatWindow()) {
                    return false;
                }
            }
            return true;
        }
        return ((Boolean)proxy.result).booleanValue();
    }

    /**
     * True in two ways: half chat and the chat window are on and at least one of single, group,
     * stranger or follow chat is enabled, or IM is enabled and IM reduction is off. The first way
     * skips the IM-enabled and reduction checks. Example: half chat and the chat window on, only
     * group chat enabled, IM off gives true.
     */
    public final boolean isPushEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24806);
        if (!proxy.isSupported) {
            if (ImHalfChatSettings.instance.isHalfChatEnabled() && ImConfig2.isChatWindowEnabled() && (ImConfig2.isSingleChatEnabled() || ImConfig2.isGroupChatEnabled() || ImConfig2.isStrangerChatEnabled() || ImConfig2.isFollowChatEnabled())) {
                return true;
            }
            if (!ImConfig2.isImEnabled()) {
                return false;
            }
            return !IMService.inst().isImReduction();
        }
        return ((Boolean)proxy.result).booleanValue();
    }

    private final boolean isRedPacketSendPage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24804);
        if (!proxy.isSupported) {
            Activity topActivity = getTopActivity();
            // instanceof is false for a null top activity, so having no activity counts as not
            // being on this page.
            return topActivity instanceof RedPacketSendActivity;
        }
        return ((Boolean)proxy.result).booleanValue();
    }

    private final boolean isShakeNoticeShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24803);
        if (proxy.isSupported) {
            return ((Boolean)proxy.result).booleanValue();
        }
        NotificationWidget widget = NotificationServiceHolder.INSTANCE.getService();
        // Both parts must hold: the widget text must equal shake_a_shake, which TextUtils.equals
        // reports false for a null widget text, and NotificationServiceHolder must report active
        // or allowed. The second part is not asked when the first fails.
        return TextUtils.equals(widget != null ? widget.text : null, "shake_a_shake") && NotificationServiceHolder.isActiveOrAllowed$default(NotificationServiceHolder.INSTANCE, false, 1, null);
    }

    /**
     * A null conversation returns true, so an unknown conversation never blocks a push. Otherwise
     * the result is false for a muted, special-group or stranger conversation, or one whose
     * setting ext maps a:s_awe_push_close to "1". A missing setting or ext counts as not closed.
     * Example: an unmuted ordinary chat with that key set to "0" returns true.
     */
    public final boolean shouldPushMessage(Conversation conversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 24805);
        if (proxy.isSupported) {
            return ((Boolean)proxy.result).booleanValue();
        }
        if (conversation != null) {
            if (!conversation.isMute() && !ImCoreUtils.isSpecialGroup(conversation) && !ImCoreUtils.isStrangerConversation(conversation)) {
                ConversationSetting settingInfo = conversation.getSettingInfo();
                Map<String, String> ext;
                String pushClose;
                if (settingInfo != null && (ext = settingInfo.getExt()) != null) {
                    pushClose = ext.get("a:s_awe_push_close");
                } else {
                    pushClose = null;
                }
                if (!TextUtils.equals(pushClose, "1")) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Answers through callback whether the message should join the assemble list. When z is true,
     * the type, VoIP, read, self and content filters are skipped, but the process, IM, reduction
     * and push-close checks still apply. z is also passed on as ignoreMsgType, so
     * AssembleMessageCallback skips its read-index test too.
     */
    public final void checkAssembleList(Message2 message, boolean z, Function1<? super Boolean, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{message, z ? (byte)1 : 0, callback}, this, changeQuickRedirect, false, 24808).isSupported) {
            AbInterface abInterface = ImServiceLocator.get(IIMService.class).getAbInterface();
            // A null AB interface is treated as enabled; only one reporting disabled reaches the
            // final else and answers false.
            if (abInterface == null || abInterface.isEnabled()) {
                ImLog.logInfo("InnerImPushManager", "shouldAddToAssembleList, cid:" + message.getConversationId() + ", ignoreMsgType:" + z);
                if (!ProcessUtils.INSTANCE.isValidProcess()) {
                    ImLog.logInfo("InnerImPushManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
                    callback.invoke(Boolean.FALSE);
                    return;
                } else if (!ImConfig2.isImEnabled()) {
                    callback.invoke(Boolean.FALSE);
                    return;
                } else if (IMService.inst().isImReduction()) {
                    callback.invoke(Boolean.FALSE);
                    return;
                } else {
                    if (!z) {
                        if (message.getMsgType() == 15) {
                            callback.invoke(Boolean.FALSE);
                            return;
                        } else if (message.getMsgType() == 1001) {
                            callback.invoke(Boolean.FALSE);
                            return;
                        } else if (message.getMsgType() == 507) {
                            callback.invoke(Boolean.FALSE);
                            return;
                        }
                        // In VoIP mode 1, types 73 and 1017 are refused only when an RTC proxy
                        // exists and declines. A null proxy, or any other mode, lets them go on to
                        // the read and self checks.
                        if ((message.getMsgType() == 73 || message.getMsgType() == 1017) && VoipInAppPushSettings.INSTANCE.getConfig().mode == 1) {
                            IIMXRtcProxy xrtcProxy = ServiceLocator.getInstance().getService(IIMXRtcProxy.class);
                            if (xrtcProxy != null && !xrtcProxy.shouldShowVoipImInAppPush()) {
                                callback.invoke(Boolean.FALSE);
                                return;
                            }
                        }
                        if (message.getReadStatus() == 1) {
                            callback.invoke(Boolean.FALSE);
                            return;
                        } else if (message.isSelf()) {
                            callback.invoke(Boolean.FALSE);
                            return;
                        } else if (message.getMsgType() == 7 && MessageContentUtils.content(message).getType() == 701) {
                            callback.invoke(Boolean.FALSE);
                            return;
                        }
                    }
                    if (Intrinsics.areEqual((Object) "1", (Object) message.getExt().get("a:s_awe_push_close"))) {
                        callback.invoke(Boolean.FALSE);
                        return;
                    } else {
                        // From here the answer comes from AssembleMessageCallback, possibly after
                        // this method has returned.
                        ConversationManager.Companion.getInstance().fetchConversation(message.getConversationId(), new AssembleMessageCallback(z, message, callback));
                    }
                }
            } else {
                callback.invoke(Boolean.FALSE);
                return;
            }
        }
    }
}
