/*
 * Chat view holder for coupon messages. initViews looks up the views. bind tags the wrapped
 * container, fills the image and texts from the product or the shop depending on coupon type, sets
 * up the action button, and writes price and expiry text. bindConversation colours the bubble by
 * sender. While the holder is registered on the event bus, onCouponStatusUpdate copies a changed
 * status from a matching event entry onto the bound message and saves it through
 * MessageUtils.updateMessage. onViewAttached logs a show event with product, shop, owner and
 * status details.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.CouponHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.CouponUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.FansCoupon;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.event.FansCouponUpdateEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CouponInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ProductDetail;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShopDetail;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class CouponMessageViewHolder extends BaseChatViewHolder<CouponInfo> {

    public static ChangeQuickRedirect quickRedirect;
    public RemoteImageView productImage;
    public DmtTextView priceText;
    public DmtTextView couponNameText;
    public DmtTextView productNameText;
    public DmtTextView actionButton;
    public DmtTextView couponInfoText;
    public View stripeView;



    @Override
    public void registerEventBus() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15627).isSupported) {
            return;
        }
        super.registerEventBus();
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void unregisterEventBus() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15617).isSupported) {
            return;
        }
        super.unregisterEventBus();
        EventBusUtils.unregisterIfRegistered(this);
    }

    /**
     * Null until initViews runs; CouponHiddenPriceViewHolder calls this to hide the button.
     */
    public final DmtTextView getActionButton() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15622);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return actionButton;
    }


    /**
     * Acts only while needUpdateFromUseCoupon is true, and clears that flag before calling
     * CouponHelper.handleCouponClick. For example, content bound with the flag set triggers one
     * call, and a later bind of the same content sees false and skips it.
     */
    private final void fetchCouponInfo() {

        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15616).isSupported) {
            return;
        }

        // Built for debugging only; never logged.
        String logPrefix = "fetchCouponInfo ";
        String logText = logPrefix + String.valueOf(content.getNeedUpdateFromUseCoupon()) + "  " + content.hashCode();

        if (!content.getNeedUpdateFromUseCoupon()) {
            return;
        }
        content.setNeedUpdateFromUseCoupon(false);
        CouponHelper.INSTANCE.handleCouponClick(extraCallback, content, itemView.getContext());


    }

    @Override
    public void onViewAttached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15602).isSupported) {
            return;
        }

        // The conversation found by id supplies the owner id and group type label for the log
        // event.
        Conversation conversation =
                ConversationManager.Companion.getInstance().getConversationByConvId(extraCallback.getConversationId());


        // productId and shopId hold the real id only when the detail and its id are both present,
        // and the empty string otherwise. For example, a ShopDetail with a null shop id assigns
        // null inside the condition, and the id is then reset to empty.
        String productId = "";
        ProductDetail productDetail = content.getProductDetail();

        if (productDetail != null && (productId = productDetail.getProductId()) == null) {
            productId = "";
        }

        String shopId = "";
        ShopDetail shopDetail = content.getShopDetail();
        if (shopDetail != null && (shopId = shopDetail.getShopId()) == null) {
            shopId = "";
        }

        // The last argument is product when CouponUtils.isCouponValid accepts the coupon and shop
        // otherwise; the coupon status stored on the message is sent as text.
        ChatLogUtils.logTemaiCouponEvent("fansgroup_coupon_show", productId, shopId, ImCoreUtils.getOwnerIdString(conversation), content.getCouponMetaId(), extraCallback.getConversationId(), ImCoreUtils.getGroupTypeLabel(conversation), "chat", String.valueOf(ReferenceMessageHelper.getCouponStatus(extraCallback)), CouponUtils.isCouponValid(content) ? "product" : "shop");

    }

    /**
     * Every view field is looked up here, so this must run before bind, bindConversation
     * or setClickListener touch them.
     */
    @Override
    public void initViews() {

        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15620).isSupported) {
            return;
        }

        super.initViews();

        focusListener = ContentViewContainer.Companion.wrap(itemView.findViewById(R.id.privacy_policy_content));

        // These casts are not followed by null checks, and later methods use the fields directly.
        productImage = (RemoteImageView) findViewById(2131297266);
        priceText =  (DmtTextView) findViewById(2131296383);
        couponNameText = (DmtTextView) findViewById(R.id.bullet_title_bar_title);
        productNameText = (DmtTextView) findViewById(R.id.im_contacts_entry_text);
        actionButton =  (DmtTextView) findViewById(R.id.copy_success_action_button);
        couponInfoText = (DmtTextView) findViewById(R.id.im_member_follow_tag);
        stripeView = findViewById(2131296602);
    }

    /**
     * The action button shares the holder's listener, which can tell the two apart by the
     * different values bind and bindActionTag store under the same first tag key.
     */
    @Override
    public void setClickListener(View.OnClickListener listener) {

        if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 15604).isSupported) {
            return;
        }
        super.setClickListener(listener);
        actionButton.setOnClickListener(listener);
    }

    /**
     * The price text comes from CouponHelper, which combines the coupon's type, discount and
     * credit.
     */
    private final void bindCouponPrice(CouponInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, quickRedirect, false, 15608).isSupported) {
            return;
        }
        CouponHelper.INSTANCE.updatePriceText(priceText, info.getCouponType(), info.getDiscount(), info.getCredit());

    }

    /**
     * Needs content and extraCallback from an earlier bind, and returns quietly if either of them
     * or the event list is missing.
     */
    @Subscribe
    public final void onCouponStatusUpdate(FansCouponUpdateEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 15615).isSupported) {
            return;
        }
        if (event == null || event.list == null || this.content == null || this.extraCallback == null) {
            return;
        }

        FansCoupon[] list = event.list;
        if (list == null) {
            return;
        }

        for (FansCoupon it : list) {
            // An entry applies only when its coupon meta id equals this content's (areEqual treats
            // two nulls as equal), its server message id equals this message's id, and its status
            // differs from the stored one. Each entry that matches writes its status and expire
            // time and saves the message.
            if (Intrinsics.areEqual((Object) it.getCouponMetaId(), (Object) this.content.getCouponMetaId()) && it.getServerMessageId() == this.extraCallback.getMsgId() && it.getCouponStatus() != ReferenceMessageHelper.getCouponStatus(this.extraCallback)) {
                ReferenceMessageHelper.setCouponStatus(this.extraCallback, it.getCouponStatus());
                CouponHelper.INSTANCE.saveExpireTimeText(this.extraCallback, it.getShowExpireTime());
                MessageUtils.updateMessage(this.extraCallback);
            }
        }

    }

    public CouponMessageViewHolder(View itemView, int layoutId) {
        super(itemView, layoutId);

    }


    /**
     * Writes CouponHelper's expiry text for this message and coupon into couponInfoText; a null
     * message leaves the previous text.
     */
    private final void bindPriceText(Message2 message, CouponInfo info) {
        if (PatchProxy.proxy(new Object[]{message, info}, this, quickRedirect, false, 15612).isSupported) {
            return;
        } else if (message == null) {
            return;
        }
        couponInfoText.setText(CouponHelper.INSTANCE.getExpireTimeText(message, info));
    }




    private final void bindActionTag(Message2 message, CouponInfo info) {
        if (PatchProxy.proxy(new Object[]{message, info}, this, quickRedirect, false, 15625).isSupported) {
            return;
        }
        // Only another user's message gets a working button: it is tagged with a fixed value, the
        // message and the coupon, and its state follows the status stored on the message. A button
        // for the user's own message or a null message is hidden.
        if (message != null && !message.isSelf()) {
            actionButton.setTag(50331648, 61);
            actionButton.setTag(134217728, message);
            actionButton.setTag(100663296, info);
            CouponHelper.INSTANCE.updateButtonState(actionButton, ReferenceMessageHelper.getCouponStatus(message));
        } else {
            actionButton.setVisibility(View.GONE);
        }

    }



    @Override
    public void bindConversation(Message2 message, int position) {
        if (PatchProxy.proxy(new Object[]{message, new Integer(position)}, this, quickRedirect, false, 15610).isSupported) {
            return;
        }
        // A null message or a null style returns before any change, so the bubble keeps its
        // previous background and stripe colour.
        if (message == null) {
            return;
        }
        BubbleStyle bubbleStyle = BubbleStyleProvider.getStyle(message.isSelf());
        if (bubbleStyle == null) {
            return;
        }
        focusListener.setBackgroundResource(bubbleStyle.backgroundRes);
        // Unlike in the red-envelope holder, stripeView is used without a null check, so coupon
        // layouts must contain that view.
        stripeView.setBackgroundColor(ContextCompat.getColor(stripeView.getContext(), bubbleStyle.dividerColor));

    }
    @Override
    public void bind(Message2 message, Message2 preMessage, CouponInfo content, int position) {
        if (PatchProxy.proxy(new Object[]{message, preMessage, content, new Integer(position)}, this, quickRedirect, false, 15613).isSupported) {
            return;
        }

        super.bind(message, preMessage, content, position);
        focusListener.setTag(50331648, 60);
        focusListener.setTag(134217728, message);
        focusListener.setTag(100663296, content);
        CouponInfo it = content;
        // A null coupon leaves every content view untouched; only the tags above change.
        if (it != null) {

            // Valid coupon types show the product image and name, and any other type shows the
            // shop logo and the coupon's type string; a missing detail or field becomes an empty
            // URL or empty text.
            if (CouponUtils.isValidCouponType(it.getCouponType())) {
                ImFrescoHelper.displayWithFresco((new ImageLoadBuilder(productImage)).setUrl(((it.getProductDetail() == null) ? "" : (it.getProductDetail().getProductImg() == null) ? "" : it.getProductDetail().getProductImg())).config);
                productNameText.setText(((it.getProductDetail() == null) ? "" : (it.getProductDetail().getProductName() == null) ? "" : it.getProductDetail().getProductName()));
                couponNameText.setText(it.getCouponName());


            } else {

                ImFrescoHelper.displayWithFresco((new ImageLoadBuilder(productImage)).setUrl(((it.getShopDetail() == null) ? "" : (it.getShopDetail().getShopLogo() == null) ? "" : it.getShopDetail().getShopLogo())).config);
                productNameText.setText(it.getTypeString());
                couponNameText.setText(it.getCouponName());

            }

            bindActionTag(message, it);

            // When the content is flagged for update, fetchCouponInfo clears the flag and hands
            // the coupon to CouponHelper; otherwise the action button setup runs again.
            if (it.getNeedUpdateFromUseCoupon()) {
                fetchCouponInfo();
            } else {
                bindActionTag(message, it);
            }
            // Price and expiry text are written for both coupon kinds, after the button has been
            // set up.
            bindCouponPrice(it);
            bindPriceText(message, it);

        }

    }



}
