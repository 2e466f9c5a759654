/*
 * Drives sending a red packet from a chat and turning the paid result into a local chat message.
 * sendRedPacket builds a RedPacketSendRequest from the bound conversation, publishes it to
 * redPacketInfo, calls RedPacketApi, and routes the reply to sendResponse for pre-sends or
 * paymentResult for normal sends, caching the request by order number and pushing failures to
 * error. addRedPacketMessage then combines a cached or latest request with the payment result to
 * build a Message2 placed after the conversation's last message, and inserts it. setConversation
 * must run first, since both paths read conversation; all streams are created lazily and shared
 * through the activity-scoped instance.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ChatMessageContent;
import com.ss.android.ugc.aweme.im.sdk.download.ImResourceManager;
import com.ss.android.ugc.aweme.im.sdk.redpacket.api.RedPacketApi;
import com.ss.android.ugc.aweme.im.sdk.redpacket.config.QuotaGate;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.OpenStatus;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.PayStatus;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketEventReporter;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.PaymentDetail;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendRequest;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public class RedPacketSendViewModel extends ViewModel {
    /**
     * Chat context for every send; both sendRedPacket and addRedPacketMessage read its ids, so it
     * must be bound before either is called.
     */
    public RedPacketEnv conversation;

    public boolean detached;

    /**
     * Each stream is built by its provider on the first getter call and then reused; Kotlin's
     * default lazy is synchronized, so concurrent first calls still yield one instance.
     */
    public final Lazy packetCache = LazyKt.lazy(PacketCacheProvider.INSTANCE);
    public final Lazy sendResponse = LazyKt.lazy(SendResponseProvider.INSTANCE);
    public final Lazy redPacketInfo = LazyKt.lazy(RedPacketInfoProvider.INSTANCE);
    public final Lazy paymentResult = LazyKt.lazy(PaymentResultProvider.INSTANCE);
    public final Lazy error = LazyKt.lazy(ErrorProvider.INSTANCE);
    public final Lazy loading = LazyKt.lazy(LoadingStateProvider.INSTANCE);
    public final Lazy generic = LazyKt.lazy(GenericResultProvider.INSTANCE);
    public final Lazy paymentStatus = LazyKt.lazy(PaymentStatusProvider.INSTANCE);

    public static final Companion Companion = new Companion();

    public void markDetached() {
        detached = true;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Scoped to the activity, so every fragment of that activity gets the same view model and
         * sees the same live data.
         */
        public final RedPacketSendViewModel getInstance(FragmentActivity activity) {
            return ViewModelProviders.of(activity).get(RedPacketSendViewModel.class);
        }
    }

    /**
     * Binding a new conversation also clears the detached flag that markDetached sets.
     */
    public void setConversation(RedPacketEnv conversation) {
        detached = false;
        this.conversation = conversation;
    }

    public final void addRedPacketMessage(String clientMsgId) {
        // Prefer the request cached for this key, else fall back to the latest one
        RedPacketSendRequest request = getPacketCache().get(clientMsgId);
        if (request == null) {
            request = getRedPacketInfo().getValue();
        }
        // Only the payment result of a normal send is used here; a pre-send response sits in
        // sendResponse and does not count.
        RedPacketSendResponse response = getPaymentResult().getValue();
        if (request == null || response == null) {
            RedPacketLogger.INSTANCE.logError("RedPacketSendViewModel", "addRedPacketMessage " + "invalid: "
                    + request + ", " + response);
            return;
        }
        ChatMessageContent chatMessageContent = new ChatMessageContent();
        chatMessageContent.setTitle(response.bizTitle);
        // The server title wins; an empty or null bizTitle falls back to the title that was sent
        // in the request.
        if (TextUtils.isEmpty(chatMessageContent.getTitle())) {
            chatMessageContent.setTitle(request.redPacketTitle);
        }
        PaymentDetail paymentDetail = response.info;
        if (paymentDetail == null) {
            RedPacketLogger.INSTANCE.logError("RedPacketSendViewModel", "addRedPacketMessage " + "redPacketPaymentInfo invalid");
            return;
        }
        chatMessageContent.setOrderNo(paymentDetail.getOrderNumber());
        chatMessageContent.setRedPacketNo(paymentDetail.getRedPacketNumber());
        chatMessageContent.setRedPacketType(paymentDetail.getRedPacketType());
        // Build the red packet message locally and insert it after the conversation's last message
        Message2 message = new Message2();
        message.setMsgType(74);
        message.setUuid(request.clientMsgId);
        // Long.parseLong throws NumberFormatException if the current user id is not numeric.
        message.setSender(Long.parseLong(ImUserUtils.getCurrentUserId()));
        message.setContent(GsonHelper.toJson(chatMessageContent));
        message.setCreatedAt(System.currentTimeMillis());
        message.setMsgStatus(2);
        message.setConversationType(conversation != null && conversation.isGroupConversation()
                ? ConversationType.GROUP_CHAT : ConversationType.SINGLE_CHAT);
        message.setConversationId(conversation.getConversationId());
        // A short id that is not a valid long becomes 0 instead of failing.
        Long shortId = StringsKt.toLongOrNull(conversation.getConversationShortId());
        message.setConversationShortId(shortId != null ? shortId.longValue() : 0);
        Conversation cachedConversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversation.getConversationId());
        // Index and order index continue after the cached last message, so a last index of 41
        // gives 42; with no cached conversation or no last message both start at 1.
        if (cachedConversation != null) {
            Message2 lastMessage = cachedConversation.getLastMessage();
            if (lastMessage != null) {
                message.setIndex(lastMessage.getIndex() + 1L);
                message.setOrderIndex(lastMessage.getOrderIndex() + 1L);
            } else {
                message.setIndex(1L);
                message.setOrderIndex(1L);
                RedPacketLogger.INSTANCE.logError("RedPacketSendViewModel", "addRedPacketMessage conversation or lastMessage null");
            }
        } else {
            message.setIndex(1L);
            message.setOrderIndex(1L);
            RedPacketLogger.INSTANCE.logError("RedPacketSendViewModel", "addRedPacketMessage conversation or lastMessage null");
        }
        // The count is reported as 0 for SINGLE_FIXED, as in reportPrepare; the event goes out
        // before the message is inserted.
        RedPacketEventReporter.INSTANCE.reportSend(conversation, request.sent, request.redPacketType,
                request.redPacketType == RedPacketType.SINGLE_FIXED ? 0 : request.redPacketCount,
                chatMessageContent.getOrderNo());
        MessageUtils.insertMessage(message);
    }

    public final void sendRedPacket(long redPacketAmount, int redPacketCount, String title,
                       RedPacketType redPacketType, boolean force, boolean preSend) {
        // A null loading value counts as not loading.
        final boolean loading = Boolean.TRUE.equals(getLoading().getValue());
        // While a normal send is in flight, a repeat call without force is logged and dropped;
        // force bypasses this guard.
        if (loading && !force) {
            RedPacketLogger.INSTANCE.logError("RedPacketSendViewModel",
                    "sendRedPacket loading now");
            return;
        }
        RedPacketEventReporter.INSTANCE.reportPrepare(conversation, !TextUtils.isEmpty(title),
                redPacketType, redPacketType == RedPacketType.SINGLE_FIXED ? 0 : redPacketCount);
        // Title order: the caller's title, else the downloaded red packet resource, else the
        // default string resource.
        final String shortTitle;
        if (!TextUtils.isEmpty(title)) {
            // Each run of newlines becomes one space, so a title split by a blank line joins into
            // a single line with one space.
            shortTitle = new Regex("[\\n]+").replace(title, " ");
        } else if (!TextUtils.isEmpty(ImResourceManager.instance.getRedPacketResource())) {
            shortTitle = ImResourceManager.instance.getRedPacketResource();
        } else {
            shortTitle = RedPacketErrorsKt.getString(R.string.im_red_packet_default_title);
        }
        // Pre-sends run quietly: they never set loading and, on failure, never publish to error.
        if (!preSend) {
            getLoading().setValue(true);
        }
        // SINGLE_FIXED always requests a count of 1 whatever the caller passed; a fresh random
        // UUID becomes the clientMsgId that addRedPacketMessage later uses as the message uuid.
        final RedPacketSendRequest redPacketSendInfo = new RedPacketSendRequest(conversation.getTargetSecUid(),
                conversation.getConversationShortId(), preSend ? "pre" : "normal", redPacketAmount,
                redPacketType == RedPacketType.SINGLE_FIXED ? 1 : redPacketCount, redPacketType,
                shortTitle, UUID.randomUUID().toString());
        // sent records whether the caller typed a title, not whether the request went out;
        // reportSend reads it.
        redPacketSendInfo.sent = !TextUtils.isEmpty(title);
        // Published before the network call so addRedPacketMessage can fall back to it when the
        // cache has no entry.
        getRedPacketInfo().setValue(redPacketSendInfo);
        RedPacketApi.CLIENT.send(redPacketSendInfo, new Function1<RedPacketSendResponse, Unit>() {
            @Override
            public Unit invoke(RedPacketSendResponse response) {
                RedPacketLogger.INSTANCE.logWarning("RedPacketSendViewModel", "sendRedPacket response=" + response);
                // Any non-success bizCode is reported as a rejection, yet the response is still
                // published below.
                if (response.bizCode != OpenStatus.SUCCESS.getValue()) {
                    RedPacketEventReporter.INSTANCE.reportPrepareReject(conversation, redPacketType, response.bizCode);
                }
                if (preSend) {
                    getSendResponse().setValue(response);
                } else {
                    getPaymentResult().setValue(response);
                }
                // Caching is skipped when QuotaGate reports no quota; responses without an order
                // number share the empty-string key, so each overwrites the one before.
                if (QuotaGate.instance.hasQuota()) {
                    // Keep the request by order number so the message can be built later
                    String orderNumber = response.info == null ? null : response.info.getOrderNumber();
                    getPacketCache().put(orderNumber == null ? "" : orderNumber,
                            redPacketSendInfo);
                }
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                // For ApiCallback failures the server response carried by the exception is logged
                // too.
                RedPacketLogger.INSTANCE.logWarning("RedPacketSendViewModel", "sendRedPacket error=" + throwable.getMessage()
                        + ", response=" + (throwable instanceof ApiCallback ? ((ApiCallback) throwable).getResponse() : null));
                // -1014 is reported for any failed request
                RedPacketEventReporter.INSTANCE.reportPrepareReject(conversation, redPacketType, -1014);
                if (!preSend) {
                    getError().setValue(throwable);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final LruCache<String, RedPacketSendRequest> getPacketCache() {
        return (LruCache) packetCache.getValue();
    }

    public final VersionedLiveData<RedPacketSendResponse> getSendResponse() {
        return (VersionedLiveData) sendResponse.getValue();
    }

    public final VersionedLiveData<RedPacketSendRequest> getRedPacketInfo() {
        return (VersionedLiveData) redPacketInfo.getValue();
    }

    public final VersionedLiveData<RedPacketSendResponse> getPaymentResult() {
        return (VersionedLiveData) paymentResult.getValue();
    }

    public final VersionedLiveData<Throwable> getError() {
        return (VersionedLiveData) error.getValue();
    }

    public final VersionedLiveData<Boolean> getLoading() {
        return (VersionedLiveData) loading.getValue();
    }

    public final VersionedLiveData<Pair<PayStatus, String>> getPaymentStatus() {
        return (VersionedLiveData) paymentStatus.getValue();
    }

}
