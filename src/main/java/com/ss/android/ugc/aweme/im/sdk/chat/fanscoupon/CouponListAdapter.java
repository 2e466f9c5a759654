/*
 * Shows a list of FansCoupon items in a RecyclerView as either coupon cards or hint rows.
 * getItemViewType reads each item's show type, onCreateBasicViewHolder picks the matching holder
 * from that type, and onBindBasicViewHolder fills it. When a coupon card is attached to the
 * window, a show event is logged at most once per server message id for the adapter's lifetime.
 * Taps on a card are forwarded to the shared listener. Most methods first ask the patch proxy and
 * return its result when it reports support, skipping the local logic.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ProductDetail;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShopDetail;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;

import java.util.HashSet;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CouponListAdapter extends EmojiSectionAdapter<FansCoupon> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Turned into a string both to look up the conversation and as a field of the logged show
     * event.
     */
    public long conversationId;
    /**
     * Handed to every coupon card holder this adapter creates; it may be null, and the click
     * handlers check for that.
     */
    public CouponListModel.Listener listener;
    // Server message ids whose show event has already been logged.
    public final HashSet<Long> shownMessageIds;

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 12453);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Positions below the basic item count map to data items; a position at or past it (for
        // example position 3 when there are 3 items) takes the superclass's view type.
        if (i < getBasicItemCount()) {
            // The item's show type becomes the view type directly: 1 makes a coupon card and any
            // other value a hint row, as chosen in onCreateBasicViewHolder.
            return this.items.get(i).getShowType();
        }
        return super.getItemViewType(i);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 12455).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // Only coupon cards log a show event; hint rows and holders from the superclass are
        // ignored.
        if (holder instanceof CouponViewHolder) {
            FansCoupon coupon = ((CouponViewHolder) holder).coupon;
            // A holder attached before its first bind has no coupon and is skipped, as is a coupon
            // whose message id is already recorded.
            if (coupon == null || this.shownMessageIds.contains(Long.valueOf(coupon.getServerMessageId()))) {
                return;
            }
            // The id is recorded before the event is built, so only the first attach of this
            // coupon reaches the log call below.
            this.shownMessageIds.add(Long.valueOf(coupon.getServerMessageId()));
            // The conversation found here supplies only the owner id and group type label passed
            // to the log call.
            Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(String.valueOf(this.conversationId));
            ProductDetail productDetail = coupon.getProductDetail();
            String productId;
            // A missing product detail or product id is logged as an empty string rather than
            // null; the shop id below is handled the same way.
            if (productDetail == null || (productId = productDetail.getProductId()) == null) {
                productId = "";
            }
            ShopDetail shopDetail = coupon.getShopDetail();
            String str;
            if (shopDetail == null || (str = shopDetail.getShopId()) == null) {
                str = "";
            }
            // The last argument uses the same coupon-type test as CouponViewHolder.bind, so the
            // logged "product" or "shop" label agrees with what the card shows.
            ChatLogUtils.logTemaiCouponEvent("fansgroup_coupon_show", productId, str, ImCoreUtils.getOwnerIdString(conversationByConvId), coupon.getCouponMetaId(), String.valueOf(this.conversationId), ImCoreUtils.getGroupTypeLabel(conversationByConvId), "coupon_page", String.valueOf(coupon.getCouponStatus()), CouponUtils.isValidCouponType(coupon.getCouponType()) ? "product" : "shop");
        }
    }

    public CouponListAdapter(long j, CouponListModel.Listener listener) {
        this.conversationId = j;
        this.listener = listener;
        this.shownMessageIds = new HashSet<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 12454);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Only view type 1 gets a coupon card wired to the listener; every other type, including
        // 2, gets a hint row.
        return i == 1 ? CouponViewHolder.factory.create(viewGroup, this.listener) : HintViewHolder.factory.create(viewGroup);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 12452).isSupported) {
            return;
        }
        // Binds the item at the same position the view type was read from; holders of any other
        // class are left untouched.
        if (holder instanceof CouponViewHolder) {
            ((CouponViewHolder) holder).bind(this.items.get(i));
        } else if (holder instanceof HintViewHolder) {
            ((HintViewHolder) holder).bind(this.items.get(i));
        }
    }

    /**
     * Plain text row for items whose show type is not 1.
     */
    @Metadata
    public static final class HintViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final HintViewHolderFactory factory = new HintViewHolderFactory(null);
        public FansCoupon coupon;
        /**
         * Runs after super(view), so itemView is already set when the lookup happens.
         */
        public final DmtTextView hintView = (DmtTextView) this.itemView.findViewById(2131296794);

        public final void bind(FansCoupon fansCoupon) {
            if (PatchProxy.proxy(new Object[]{fansCoupon}, this, changeQuickRedirect, false, 12442).isSupported) {
                return;
            }
            this.coupon = fansCoupon;
            // Text is set only for show type 2; for any other type the view keeps whatever text it
            // already had.
            if (fansCoupon.getShowType() == 2) {
                this.hintView.setText(this.itemView.getResources().getString(2131756494));
            }
        }

        @Metadata
        public static final class HintViewHolderFactory {
            public static ChangeQuickRedirect changeQuickRedirect;

            public HintViewHolderFactory() {
            }

            public HintViewHolderFactory(DefaultConstructorMarker marker) {
                this();
            }

            public final HintViewHolder create(ViewGroup viewGroup) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 12441);
                if (proxy.isSupported) {
                    return (HintViewHolder) proxy.result;
                }
                // Inflated with attachToRoot false, because RecyclerView attaches item views
                // itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493199, viewGroup, false);
                return new HintViewHolder(inflate);
            }
        }

        public HintViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Card for one coupon; it keeps the bound coupon so its click handlers can pass it to the
     * listener.
     */
    @Metadata
    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final CouponViewHolderFactory factory = new CouponViewHolderFactory(null);
        /**
         * Set on every bind and read by both click handlers and by onViewAttachedToWindow; it is
         * null until the first bind.
         */
        public FansCoupon coupon;
        public final SmartImageView imageView;
        public final CouponListModel.Listener listener;
        public final DmtTextView nameView;
        public final DmtTextView priceView;
        public final View rootView;
        public final DmtTextView statusView;
        public final DmtTextView typeView;
        public final DmtTextView expireView;

        public final void bind(FansCoupon fansCoupon) {
            if (PatchProxy.proxy(new Object[]{fansCoupon}, this, changeQuickRedirect, false, 12450).isSupported) {
                return;
            }
            this.coupon = fansCoupon;
            // Coupons that pass this type test show the product image and product name; all others
            // show the shop logo and the coupon's type string.
            if (CouponUtils.isValidCouponType(fansCoupon.getCouponType())) {
                SmartImageView smartImageView = this.imageView;
                ImageLoadConfig config = new ImageLoadConfig(smartImageView);
                ProductDetail productDetail = fansCoupon.getProductDetail();
                // With no product detail the image URL is null; the shop branch below does the
                // same when there is no shop detail.
                config.url = productDetail != null ? productDetail.getProductImg() : null;
                ImFrescoHelper.displayWithLighten(config);
                DmtTextView dmtTextView = this.typeView;
                ProductDetail productDetail2 = fansCoupon.getProductDetail();
                dmtTextView.setText(productDetail2 != null ? productDetail2.getProductName() : null);
                this.nameView.setText(fansCoupon.getCouponName());
            } else {
                SmartImageView smartImageView2 = this.imageView;
                ImageLoadConfig config2 = new ImageLoadConfig(smartImageView2);
                ShopDetail shopDetail = fansCoupon.getShopDetail();
                config2.url = shopDetail != null ? shopDetail.getShopLogo() : null;
                ImFrescoHelper.displayWithLighten(config2);
                this.typeView.setText(fansCoupon.getTypeString());
                this.nameView.setText(fansCoupon.getCouponName());
            }
            // The status view's look is driven by the coupon status, and this same view is the one
            // whose tap calls onItemAdded.
            CouponHelper.INSTANCE.updateButtonState(this.statusView, Integer.valueOf(fansCoupon.getCouponStatus()));
            // Price text is derived from the coupon type together with both discount and credit,
            // leaving CouponHelper to choose which of them applies.
            CouponHelper.INSTANCE.updatePriceText(this.priceView, fansCoupon.getCouponType(), fansCoupon.getDiscount(), fansCoupon.getCredit());
            // Shows the preformatted expiry string, which may be null, not the numeric expireTime.
            this.expireView.setText(fansCoupon.getShowExpireTime());
        }

        @Metadata
        public static final class CouponViewHolderFactory {
            public static ChangeQuickRedirect changeQuickRedirect;

            public CouponViewHolderFactory() {
            }

            public CouponViewHolderFactory(DefaultConstructorMarker marker) {
                this();
            }

            public final CouponViewHolder create(ViewGroup viewGroup, CouponListModel.Listener listener) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, listener}, this, changeQuickRedirect, false, 12445);
                if (proxy.isSupported) {
                    return (CouponViewHolder) proxy.result;
                }
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493198, viewGroup, false);
                return new CouponViewHolder(inflate, listener);
            }
        }

        /**
         * The child views are looked up once here and reused on every bind of a recycled holder.
         */
        public CouponViewHolder(View view, CouponListModel.Listener listener) {
            super(view);
            this.rootView = view;
            this.listener = listener;
            this.imageView = (SmartImageView) this.itemView.findViewById(2131296796);
            this.statusView = (DmtTextView) this.itemView.findViewById(2131296793);
            this.priceView = (DmtTextView) this.itemView.findViewById(2131298303);
            this.nameView = (DmtTextView) this.itemView.findViewById(2131296792);
            this.typeView = (DmtTextView) this.itemView.findViewById(2131296790);
            this.expireView = (DmtTextView) this.itemView.findViewById(2131296789);
            // A tap on the status view calls onItemAdded; because this child has its own click
            // listener, Android gives it the tap instead of the item-level listener below.
            this.statusView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12443).isSupported) {
                        return;
                    }
                    CouponListModel.Listener listener2 = CouponViewHolder.this.listener;
                    if (listener2 != null) {
                        listener2.onItemAdded(CouponViewHolder.this.coupon);
                    }
                }
            });
            // A tap anywhere else on the card calls onItemChanged with the currently bound coupon.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12444).isSupported) {
                        return;
                    }
                    CouponListModel.Listener listener2 = CouponViewHolder.this.listener;
                    if (listener2 != null) {
                        listener2.onItemChanged(CouponViewHolder.this.coupon);
                    }
                }
            });
        }

        /**
         * Equality depends only on the root view and the listener, never on the bound coupon, so
         * rebinding a holder does not change it.
         */
        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 12447);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (this != obj) {
                if (obj instanceof CouponViewHolder) {
                    CouponViewHolder couponViewHolder = (CouponViewHolder) obj;
                    return Intrinsics.areEqual(this.rootView, couponViewHolder.rootView) && Intrinsics.areEqual(this.listener, couponViewHolder.listener);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = 0;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12446);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            View view = this.rootView;
            // Computes 31 times the root view's hash plus the listener's hash, using 0 for null,
            // which matches the two fields equals compares.
            int hashCode = (view != null ? view.hashCode() : 0) * 31;
            CouponListModel.Listener listener = this.listener;
            if (listener != null) {
                i = listener.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12449);
            // Prints the same two fields that equals and hashCode use.
            return proxy.isSupported ? (String) proxy.result : "CouponViewHolder(rootView=" + this.rootView + ", listener=" + this.listener + ")";
        }
    }
}
