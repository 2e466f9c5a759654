/*
 * Shared helpers behind the fan-group coupon card turn a coupon's numeric status into button text,
 * color and clickability, build the price text and drive what a tap on the button does. A tap
 * reads the coupon and the message from view tags. If the group is offline, it opens the coupon
 * URL directly; otherwise it sends a network request whose callback classes come back through the
 * static forwarding methods to hide the loading view, fall back to the group-chat toast or report
 * an event. Coupon status lives on the message through ReferenceMessageHelper, and the expire text
 * lives in the message's local extension map under show_expire_time.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.event.ImChatRoomLoadingViewEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponApi;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponMessage2;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.MultiCouponStatusResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CouponInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ProductDetail;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShopDetail;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.network.ApiServiceLocator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import imsaas.com.bytedance.router.PrivacySettingsRouter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 粉丝群优惠券卡片的一些静态函数
 *
 */
public final class CouponHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance, through which the static methods and the callbacks reach the
     * instance methods.
     */
    public static final CouponHelper INSTANCE = new CouponHelper();
    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    /**
     * The static forwarders let the callback classes reach the private reportCouponEvent,
     * postRefreshEvent and openGroupChat.
     */
    public static final void access$reportCouponEvent(CouponHelper helper, Message2 message, CouponInfo couponInfo, String event) {
        if (PatchProxy.proxy(new Object[]{helper, message, couponInfo, event}, null, changeQuickRedirect, true, 12499).isSupported) {
            return;
        }
        helper.reportCouponEvent(message, couponInfo, event);
    }

    public static final void access$postRefreshEvent(CouponHelper helper, boolean show) {
        if (PatchProxy.proxy(new Object[]{helper, Byte.valueOf(show ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12484).isSupported) {
            return;
        }
        helper.postRefreshEvent(show);
    }

    public static final void access$openGroupChat(CouponHelper helper, Context context, String trackEvent) {
        if (PatchProxy.proxy(new Object[]{helper, context, trackEvent}, null, changeQuickRedirect, true, 12488).isSupported) {
            return;
        }
        helper.openGroupChat(context, trackEvent);
    }

    /**
     * Posts a loading-view event on the event bus: true before a request, false once a response or
     * an error is handled.
     */
    private final void postRefreshEvent(boolean show) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12503).isSupported) {
            return;
        }
        EventBusUtils.postEvent(new ImChatRoomLoadingViewEvent(show));
    }

    /**
     * Picks a toast from the status. Statuses 5 and 1 show nothing, while 3, 2 and 4 each have
     * their own string. Any other value, including null, gets a default string; for example,
     * status 7 reaches the final else and shows the default text.
     */
    public final void showCouponToast(@Nullable Context context, @Nullable Integer couponStatus) {
        if (PatchProxy.proxy(new Object[]{context, couponStatus}, this, changeQuickRedirect, false, 12490).isSupported) {
            return;
        }
        if (couponStatus != null && couponStatus.intValue() == 5) {
            return;
        }
        // Status 1 skips every branch, so the method ends with no toast.
        if (!(couponStatus != null && couponStatus.intValue() == 1)) {
            if (!(couponStatus != null && couponStatus.intValue() == 3)) {
                if (!(couponStatus != null && couponStatus.intValue() == 2)) {
                    if (couponStatus != null && couponStatus.intValue() == 4) {
                        DmtToast.makeText(context, context.getResources().getString(2131756209)).show();
                        return;
                    } else {
                        DmtToast.makeText(context, context.getResources().getString(2131756201)).show();
                        return;
                    }
                }
                DmtToast.makeText(context, context.getResources().getString(2131756205)).show();
                return;
            }
            DmtToast.makeText(context, context.getResources().getString(2131756207)).show();
        }
    }

    /**
     * Queries the status of one coupon, sending a JSON list that holds a single item with the
     * server message id and the coupon meta id. The conversation id must parse as a long, or
     * Long.parseLong throws before any request is sent. CouponStatusCallback syncs the message and
     * then hands the response to callback, which may be null.
     */
    public final void fetchCouponStatus(@NotNull Context context, @NotNull Message2 message, @NotNull CouponInfo couponInfo, @Nullable Function1<? super MultiCouponStatusResponse, Void> callback) {
        if (PatchProxy.proxy(new Object[]{context, message, couponInfo, callback}, this, changeQuickRedirect, false, 12500).isSupported) {
            return;
        }
        CouponApi api = CouponApi.PROVIDER.getApi();
        long conversationId = Long.parseLong(message.getConversationId());
        CouponMessage2 item = new CouponMessage2();
        item.serverMessageId = message.getMsgId();
        item.setCouponMetaId(couponInfo.getCouponMetaId());
        ApiServiceLocator.execute(api.queryCouponStatus(conversationId, GsonHelper.toJson(CollectionsKt.listOf(item))), new CouponStatusCallback(message, callback));
    }

    /**
     * Prefers the non-empty expire text saved on the message by saveExpireTimeText and falls back
     * to the coupon content's own text when the map entry is missing or empty.
     */
    @NotNull
    public final String getExpireTimeText(@NotNull Message2 message, @NotNull CouponInfo couponInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, couponInfo}, this, changeQuickRedirect, false, 12504);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!(message.getLocalExt().get("show_expire_time") == null || message.getLocalExt().get("show_expire_time").length() == 0)) {
            String showExpireTime = message.getLocalExt().get("show_expire_time");
            if (showExpireTime == null) {
                showExpireTime = couponInfo.getShowExpireTime();
            }
            if (showExpireTime == null) {
                return "";
            }
            return showExpireTime;
        }
        // Reached when the saved text is missing or empty, so the value comes straight from the
        // coupon content.
        return couponInfo.getShowExpireTime();
    }

    /**
     * Only a non-empty text is stored, so an empty value from the server leaves the previously
     * saved text in place.
     */
    public final void saveExpireTimeText(@NotNull Message2 message, @NotNull String expireTimeText) {
        if (PatchProxy.proxy(new Object[]{message, expireTimeText}, this, changeQuickRedirect, false, 12491).isSupported) {
            return;
        }
        if ((ImUtils.isNotEmptyString(expireTimeText) ? this : null) != null) {
            message.getLocalExt().put("show_expire_time", expireTimeText);
        }
    }

    /**
     * Walks the messages and returns true at the first coupon message whose expire time has not
     * yet passed according to isExpired. A null list, an empty list or a list with no such coupon
     * gives false. A coupon message whose content is not a CouponInfo counts as expire time 0,
     * which isExpired treats as already past.
     */
    public static final boolean hasExpiredCoupon(@Nullable List<Message2> consumeCards) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{consumeCards}, null, changeQuickRedirect, true, 12505);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (consumeCards == null) {
            return false;
        }
        if (consumeCards.isEmpty()) {
            return false;
        }
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(consumeCards, 10));
        for (Message2 message : consumeCards) {
            if (ReferenceMessageHelper.isCouponMessage(message)) {
                BaseContent content = MessageContentUtils.content(message);
                if (CouponHelper.isExpired((content instanceof CouponInfo) ? ((CouponInfo) content).getExpireTime() : 0L) == false) {
                    return true;
                }
            }
            arrayList.add(Unit.INSTANCE);
        }
        return false;
    }

    /**
     * Compares against System.currentTimeMillis, so the expire time is read as milliseconds since
     * the epoch; an expire time equal to now already counts as expired.
     */
    public static final boolean isExpired(long expireTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(expireTime)}, null, changeQuickRedirect, true, 12497);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return System.currentTimeMillis() >= expireTime;
    }

    /**
     * Sets the button for each status. Statuses 1 and 5 stay clickable in primary red with their
     * own labels. Statuses 2, 3 and 4 become non-clickable, each with its own label and all in the
     * same other color resource. Any other value gets a default label and is not clickable. A null
     * status or a null view leaves the button untouched, including its visibility.
     */
    public final void updateButtonState(@Nullable DmtTextView textView, @Nullable Integer couponStatus) {
        if (PatchProxy.proxy(new Object[]{textView, couponStatus}, this, changeQuickRedirect, false, 12485).isSupported) {
            return;
        }
        if (!(couponStatus == null || textView == null)) {
            textView.setVisibility(View.VISIBLE);
            if (couponStatus.intValue() == 1) {
                textView.setText(textView.getResources().getString(2131756200));
                textView.setClickable(true);
                textView.setTextColor(textView.getResources().getColor(R.color.primary_red));
            } else if (couponStatus.intValue() == 2) {
                textView.setText(textView.getResources().getString(2131756204));
                textView.setClickable(false);
                textView.setTextColor(textView.getResources().getColor(2131099888));
            } else if (couponStatus.intValue() == 3) {
                textView.setText(textView.getResources().getString(2131756206));
                textView.setClickable(false);
                textView.setTextColor(textView.getResources().getColor(2131099888));
            } else if (couponStatus.intValue() == 4) {
                textView.setText(textView.getResources().getString(2131756208));
                textView.setClickable(false);
                textView.setTextColor(textView.getResources().getColor(2131099888));
            } else if (couponStatus.intValue() == 5) {
                textView.setText(textView.getResources().getString(2131756199));
                textView.setClickable(true);
                textView.setTextColor(textView.getResources().getColor(R.color.primary_red));
            } else {
                textView.setText(textView.getResources().getString(2131756210));
                textView.setClickable(false);
                textView.setTextColor(textView.getResources().getColor(2131099888));
            }
        }
    }

    /**
     * Builds the price line by coupon kind as reported by CouponUtils. The first kind shows
     * originPrice followed by a suffix string; the second and third kinds show productPrice as an
     * amount after a prefix string. A type that matches no kind returns and leaves the old text in
     * place.
     */
    public final void updatePriceText(@Nullable DmtTextView textView, int type, float originPrice, int productPrice) {
        if (PatchProxy.proxy(new Object[]{textView, Integer.valueOf(type), Float.valueOf(originPrice), Integer.valueOf(productPrice)}, this, changeQuickRedirect, false, 12494).isSupported) {
            return;
        }
        SpannableStringBuilder builder;
        if (CouponUtils.isFirstKind(type)) {
            // A null view leads to a null context, so buildPriceSpan returns null and no text is
            // set.
            Context context = textView != null ? textView.getContext() : null;
            Resources resources = context != null ? context.getResources() : null;
            String suffix = resources != null ? resources.getString(2131756202) : null;
            // originPrice is printed with String.valueOf and no trimming, so 20.0f shows as 20.0.
            builder = CouponHelper.buildPriceSpan(context, null, String.valueOf(originPrice), suffix);
        }
        else if (CouponUtils.isSecondKind(type)) {
            Context dmtTextViewContext = textView != null ? textView.getContext() : null;
            Resources resources = dmtTextViewContext != null ? dmtTextViewContext.getResources() : null;
            String prefix = resources != null ? resources.getString(2131756212) : null;
            // productPrice is in hundredths: 1250 becomes 12.5f and the text 12.5, while 1000
            // becomes 10.0, which stripTrailingZeros turns into 1E+1 and toPlainString prints as
            // 10.
            builder = CouponHelper.buildPriceSpan(dmtTextViewContext, prefix, new BigDecimal(String.valueOf(((float) productPrice) / 100)).stripTrailingZeros().toPlainString(), null);
        }
        else if (CouponUtils.isThirdKind(type)) {
            Context dmtTextViewContext = textView != null ? textView.getContext() : null;
            Resources resources = dmtTextViewContext != null ? dmtTextViewContext.getResources() : null;
            String prefix = resources != null ? resources.getString(2131756212) : null;
            builder = CouponHelper.buildPriceSpan(dmtTextViewContext, prefix, new BigDecimal(String.valueOf(((float) productPrice) / 100)).stripTrailingZeros().toPlainString(), null);
        }
        else {
            return;
        }
        if (!(builder == null || textView == null)) {
            textView.setText(builder);
        }
    }

    /**
     * Hides the loading view first, then hands the context and the track event to
     * GroupActionHelper.showMessageToast; the callbacks in this package pass an empty track event.
     */
    private final void openGroupChat(Context context, String trackEvent) {
        if (PatchProxy.proxy(new Object[]{context, trackEvent}, this, changeQuickRedirect, false, 12493).isSupported) {
            return;
        }
        postRefreshEvent(false);
        GroupActionHelper.showMessageToast(context, trackEvent);
    }

    /**
     * Turns on the loading view, then sends a request chosen by the stored status. Status 5 sends
     * an apply request for this one coupon, handled by CouponClickCallback, and status 1 sends a
     * status query, handled by CouponForwardCallback. Any other status sends nothing after the
     * loading event.
     */
    public final void handleCouponClick(Message2 message, CouponInfo couponInfo, Context context) {
        if (PatchProxy.proxy(new Object[]{message, couponInfo, context}, this, changeQuickRedirect, false, 12486).isSupported) {
            return;
        }
        postRefreshEvent(true);
        if (ReferenceMessageHelper.getCouponStatus(message) == 5) {
            CouponApi api = CouponApi.PROVIDER.getApi();
            long conversationId = Long.parseLong(message.getConversationId());
            CouponMessage2 couponMessage = new CouponMessage2();
            couponMessage.serverMessageId = message.getMsgId();
            couponMessage.setCouponMetaId(couponInfo.getCouponMetaId());
            // The apply body is a single JSON object, while the status-1 query body below is a
            // JSON list of one item.
            ApiServiceLocator.execute(api.applyCoupon(conversationId, GsonHelper.toJson(couponMessage)), new CouponClickCallback(message, context, couponInfo));
        } else if (ReferenceMessageHelper.getCouponStatus(message) == 1) {
            CouponApi api = CouponApi.PROVIDER.getApi();
            long conversationId = Long.parseLong(message.getConversationId());
            CouponMessage2 item = new CouponMessage2();
            item.serverMessageId = message.getMsgId();
            item.setCouponMetaId(couponInfo.getCouponMetaId());
            ApiServiceLocator.execute(api.queryCouponStatus(conversationId, GsonHelper.toJson(CollectionsKt.listOf(item))), new CouponForwardCallback(message, context, couponInfo));
        }
    }

    /**
     * Logs a coupon event with the product and shop ids, using an empty string when a detail or
     * its id is missing. It also logs the conversation owner, the group type label, the current
     * stored status, and a product or shop label chosen by CouponUtils.isCouponValid.
     */
    private final void reportCouponEvent(Message2 message, CouponInfo couponInfo, String event) {
        if (PatchProxy.proxy(new Object[]{message, couponInfo, event}, this, changeQuickRedirect, false, 12506).isSupported) {
            return;
        }
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(message.getConversationId());
        ProductDetail productDetail = couponInfo.getProductDetail();
        String str = productDetail == null ? null : productDetail.getProductId();
        String productId = str != null ? str : "";
        ShopDetail shopDetail = couponInfo.getShopDetail();
        String str2 = shopDetail == null ? null : shopDetail.getShopId();
        ChatLogUtils.logTemaiCouponEvent(event, productId, str2 != null ? str2 : "", ImCoreUtils.getOwnerIdString(conversation), couponInfo.getCouponMetaId(), message.getConversationId(), ImCoreUtils.getGroupTypeLabel(conversation), "chat", String.valueOf(ReferenceMessageHelper.getCouponStatus(message)), CouponUtils.isCouponValid(couponInfo) ? "product" : "shop");
    }

    /**
     * Joins up to three parts, each with its own text appearance style, and skips a null or empty
     * part; a null context returns null, so the caller sets no text.
     */
    public static final SpannableStringBuilder buildPriceSpan(Context context, String text1, String text2, String text3) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text1, text2, text3}, null, changeQuickRedirect, true, 12492);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        if (context == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        INSTANCE.appendSpan(context, builder, text1, 2131821440);
        INSTANCE.appendSpan(context, builder, text2, 2131821439);
        INSTANCE.appendSpan(context, builder, text3, 2131821441);
        return builder;
    }

    /**
     * Appends the text and styles exactly the appended range; flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge does not take on the
     * style.
     */
    private final void appendSpan(Context context, SpannableStringBuilder builder, String text, int style) {
        if (PatchProxy.proxy(new Object[]{context, builder, text, Integer.valueOf(style)}, this, changeQuickRedirect, false, 12501).isSupported) {
            return;
        }
        int position;
        if (!(text == null || text.length() == 0)) {
            position = builder.length();
            builder.append(text);
            builder.setSpan(new TextAppearanceSpan(context, style), position, text.length() + position, 33);
        }
    }

    /**
     * Lets callers leave out the callback: when the mask marks it as missing, null is passed on
     * instead, and marker is never read.
     */
    public static void fetchCouponStatusDefault(@NotNull CouponHelper helper, @NotNull Context context, @NotNull Message2 message, @NotNull CouponInfo couponInfo, @Nullable Function1 callback, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{helper, context, message, couponInfo, callback, Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 12507).isSupported) {
            return;
        }
        // Bit 8 of the mask means the callback was left out.
        if ((mask & 8) != 0) {
            callback = null;
        }
        helper.fetchCouponStatus(context, message, couponInfo, callback);
    }

    /**
     * Entry point for the coupon button, which takes the coupon and the message from the view's
     * tags and casts them without checks, so the tags must hold a CouponInfo and a Message2.
     */
    public static final void onCouponButtonClick(@NotNull ChatListener chatListener, @NotNull View view, boolean isGroupOffline) {
        if (PatchProxy.proxy(new Object[]{chatListener, view, Byte.valueOf(isGroupOffline ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12498).isSupported) {
            return;
        }
        Object tag = view.getTag(100663296);
        CouponInfo couponInfo = (CouponInfo) tag;
        Object tag2 = view.getTag(134217728);
        Message2 message = (Message2) tag2;
        // When the group is offline, no request is made: statuses 1 and 5 open the coupon URL
        // directly, and every other status only shows its toast.
        if (isGroupOffline) {
            if (!(ReferenceMessageHelper.getCouponStatus(message) == 1 || ReferenceMessageHelper.getCouponStatus(message) == 5)) {
                INSTANCE.showCouponToast(view.getContext(), Integer.valueOf(ReferenceMessageHelper.getCouponStatus(message)));
                return;
            }
            PrivacySettingsRouter.open(view.getContext(), couponInfo.getUrl());
            return;
        }
        // When the group is online, the click goes through the network path in handleCouponClick.
        INSTANCE.handleCouponClick(message, couponInfo, view.getContext());
    }
}
