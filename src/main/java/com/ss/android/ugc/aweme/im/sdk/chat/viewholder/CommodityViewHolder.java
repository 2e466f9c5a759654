/*
 * Renders a commodity card message in a chat list: initViews looks up the card's views,
 * bindConversation colors them by sender, bind fills title, buyer count, prices and image from the
 * content and installs a tap handler that opens a goods page. initViews must run before bind or
 * bindConversation, since both use the view fields and focusListener it sets. onViewAttached and
 * each tap log commerce events with the same keys, and a tap also builds a scheme URL from the
 * content, the message's ext map and the message id. Every method first hands its call to
 * PatchProxy and returns at once when that reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CommodityContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.commercialize.CompanyMessageTracker;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import imsaas.com.ss.android.scheme.url.SchemeUrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品卡片
 */
public class CommodityViewHolder extends BaseChatViewHolder<CommodityContent> {
    /**
     * Shared by all instances and passed into every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * These view fields are filled by bindViews; statusView and dividerView are null-checked
     * before use, while the others are used as if they are always present.
     */
    public RemoteImageView avatarView;
    public DmtTextView titleView;
    public LinearLayout priceLayout;
    public DmtTextView priceTag;
    public DmtTextView priceView;
    public DmtTextView marketPriceView;
    public DmtTextView userCountView;
    public DmtTextView statusView;
    public View dividerView;

    /**
     * Returns "0" when the logged-in user's uid equals the message sender id turned into text, and
     * "1" otherwise. The result goes into both event logs and the goods URL, and extraCallback is
     * read without a null check.
     */
    private String getReceptorFlag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15643);
        if (result.isSupported) {
            return (String) result.result;
        }
        return TextUtils.equals(AccountServices.getUserService().getCurUser().getUid(), String.valueOf(extraCallback.getSender())) ? "0" : "1";
    }

    /**
     * Sends the same fields as onViewAttached, but through logCommerceClick, so keep the two key sets
     * matching. Nothing is logged when the bound content is not a CommodityContent, which includes
     * null.
     */
    private void reportCommerceClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15634).isSupported) {
            return;
        }
        if (!(this.content instanceof CommodityContent)) {
            return;
        }
        HashMap<String, String> newHashMap = new HashMap<>();
        newHashMap.put("data_type", "commerce_data");
        newHashMap.put("chat_type", isGroupMessage(this.extraCallback) ? "group" : "private");
        newHashMap.put("conversation_id", this.extraCallback.getConversationId());
        newHashMap.put("from_user_id", String.valueOf(this.extraCallback.getSender()));
        newHashMap.put("is_receptor", getReceptorFlag());
        newHashMap.put("commodity_id", this.content.getPromotionId());
        newHashMap.put("commodity_type", this.content.getCommodityType());
        newHashMap.put("product_id", this.content.getProductId());
        ImEventTracker.logCommerceClick(newHashMap);
    }

    public CommodityViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15635).isSupported) {
            return;
        }
        // super.initViews runs first, and contentView is read only afterwards; when it is null the
        // views are looked up in the whole itemView instead.
        super.initViews();
        // focusListener wraps the container view, which later gets the bubble background, the two
        // tags and the click listener.
        this.focusListener = ContentViewContainer.wrap(this.itemView.findViewById(R.id.privacy_policy_content));
        if (this.contentView != null) {
            bindViews(this.contentView);
        } else {
            bindViews(this.itemView);
        }
    }

    @Override
    public void onViewAttached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15631).isSupported) {
            return;
        }
        super.onViewAttached();
        // This is the show counterpart of reportCommerceClick, so nothing is logged until a
        // CommodityContent is bound.
        if (!(this.content instanceof CommodityContent)) {
            return;
        }
        HashMap<String, String> newHashMap = new HashMap<>();
        newHashMap.put("data_type", "commerce_data");
        newHashMap.put("chat_type", isGroupMessage(this.extraCallback) ? "group" : "private");
        newHashMap.put("conversation_id", this.extraCallback.getConversationId());
        newHashMap.put("from_user_id", String.valueOf(this.extraCallback.getSender()));
        newHashMap.put("is_receptor", getReceptorFlag());
        newHashMap.put("commodity_id", this.content.getPromotionId());
        newHashMap.put("commodity_type", this.content.getCommodityType());
        newHashMap.put("product_id", this.content.getProductId());
        ImEventTracker.logCommerceShow(newHashMap);
    }

    /**
     * The result depends only on the message's ext map: any non-null value under the
     * saiyan_component_type key gives "flagshop_im", otherwise "chat". getExt is dereferenced
     * without a null check.
     */
    private String getSourcePage(Message2 message2, CommodityContent commodityContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message2, commodityContent}, this, quickRedirect, false, 15632);
        if (result.isSupported) {
            return (String) result.result;
        } else if (message2.getExt().get("saiyan_component_type") != null) {
            return "flagshop_im";
        } else {
            return "chat";
        }
    }

    /**
     * Uses the same ext check as getSourcePage; without that key the enter method carried by the
     * content itself is sent.
     */
    private String getEnterMethod(Message2 message2, CommodityContent commodityContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message2, commodityContent}, this, quickRedirect, false, 15636);
        if (result.isSupported) {
            return (String) result.result;
        } else if (message2.getExt().get("saiyan_component_type") != null) {
            return "flagshop_im";
        } else {
            return commodityContent.getEnterMethod();
        }
    }

    /**
     * The click is logged first; then the URL is built from content ids, the two ext-based values,
     * the receptor flag and the entrance JSON, and a VIEW activity is started from the tapped
     * view's context. The company click report runs only after startActivity returns.
     */
    private void openGoodsPage(CommodityContent commodityContent, Message2 message2, View view) {
        if (PatchProxy.proxy(new Object[]{commodityContent, message2, view}, this, quickRedirect, false, 15640).isSupported) {
            return;
        }
        reportCommerceClick();
        SchemeUrlBuilder builder = new SchemeUrlBuilder("snssdk1128://goods/seeding/");
        builder.addParam("promotion_id", commodityContent.getPromotionId());
        builder.addParam("product_id", commodityContent.getProductId());
        builder.addParam("target_uid", commodityContent.getUserId());
        builder.addParam("sec_target_uid", commodityContent.getSecUserId());
        builder.addParam("enter_method", getEnterMethod(message2, commodityContent));
        builder.addParam("is_receptor", getReceptorFlag());
        builder.addParam("source_page", getSourcePage(message2, commodityContent));
        builder.addParam("entrance_info", buildEntranceInfo(message2));
        // The URL goes out in an implicit VIEW intent, so whichever activity handles that scheme
        // opens it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(builder.build()));
        view.getContext().startActivity(intent);
        CompanyMessageTracker.reportCompanyMessageClick(message2);
    }

    /**
     * Wraps the message id in a one-key JSON object, for example {"message_id":123}; if a
     * JSONException occurs the parameter becomes an empty string.
     */
    private String buildEntranceInfo(Message2 message2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message2}, this, quickRedirect, false, 15638);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("message_id", message2.getMsgId());
            return jSONObject.toString();
        } catch (JSONException e2) {
            e2.printStackTrace();
            return "";
        }
    }

    /**
     * Looks every child view up under the given root; an id missing from that layout leaves its
     * field null.
     */
    private void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15633).isSupported) {
            return;
        }
        this.avatarView = (RemoteImageView) view.findViewById(2131297266);
        this.titleView = (DmtTextView) view.findViewById(R.id.bullet_title_bar_title);
        this.priceLayout = (LinearLayout) view.findViewById(2131298302);
        this.priceTag = (DmtTextView) view.findViewById(2131298304);
        this.priceView = (DmtTextView) view.findViewById(2131298303);
        this.marketPriceView = (DmtTextView) view.findViewById(2131298801);
        this.userCountView = (DmtTextView) view.findViewById(2131299274);
        this.statusView = (DmtTextView) view.findViewById(R.id.im_member_follow_tag);
        this.dividerView = view.findViewById(2131296602);
    }

    // Prices are given in cents
    private String formatPrice(int i) {
        // Trailing zeros are dropped case by case: 1200 gives "12", 1250 goes through divideScaled
        // to 12.5 and "12.5", and 1234 gives "12.34"; -50 gives "-0.5". The separator follows the
        // default locale, so some locales print "12,5".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 15639);
        if (result.isSupported) {
            return (String) result.result;
        } else if (i % 100 == 0) {
            return String.valueOf(i / 100);
        } else {
            if (i % 10 == 0) {
                return String.format(Locale.getDefault(), "%.1f", new Object[]{Double.valueOf(divideScaled((double) i, 100.0d, 1))});
            }
            return String.format(Locale.getDefault(), "%.2f", new Object[]{Double.valueOf(divideScaled((double) i, 100.0d, 2))});
        }
    }

    /**
     * Divides BigDecimals built from the decimal strings of both doubles and rounds to i places
     * half-up (rounding mode 4), so 1234 / 100 at scale 2 gives exactly 12.34. A negative scale
     * throws; the callers here pass 1 or 2 and always divide by 100.
     */
    private double divideScaled(double d2, double d3, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Double.valueOf(d2), Double.valueOf(d3), Integer.valueOf(i)}, this, quickRedirect, false, 15641);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        } else if (i < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            return new BigDecimal(Double.toString(d2)).divide(new BigDecimal(Double.toString(d3)), i, 4).doubleValue();
        }
    }

    @Override
    public void bindConversation(Message2 message2, int i) {
        // Only the bubble colors are set here, chosen by whether the message is the user's own;
        // nothing changes when message2 or the style is null, and titleView and userCountView are
        // used without null checks.
        if (!PatchProxy.proxy(new Object[]{message2, Integer.valueOf(i)}, this, quickRedirect, false, 15637).isSupported) {
            if (message2 != null) {
                BubbleStyle style = BubbleStyleProvider.getStyle(message2.isSelf());
                if (style != null) {
                    this.focusListener.setBackgroundResource(style.backgroundRes);
                    this.titleView.setTextColor(ContextCompat.getColor(this.titleView.getContext(), style.titleColor));
                    this.userCountView.setTextColor(ContextCompat.getColor(this.userCountView.getContext(), style.subtitleColor));
                    if (this.statusView != null) {
                        this.statusView.setTextColor(ContextCompat.getColor(this.statusView.getContext(), style.extraColor));
                    }
                    if (this.dividerView != null) {
                        this.dividerView.setBackgroundColor(ContextCompat.getColor(this.dividerView.getContext(), style.dividerColor));
                    }
                }
            }
        }
    }

    @Override
    public void bind(final Message2 message2, Message2 message22, final CommodityContent commodityContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, commodityContent, Integer.valueOf(i)}, this, quickRedirect, false, 15630).isSupported) {
            return;
        }
        // super.bind runs first; title, user count and avatar are then read from this.content,
        // while prices come from the commodityContent argument.
        super.bind(message2, message22, commodityContent, i);
        this.titleView.setText(this.content.getTitle());
        // The raw count is the text for counts from 1 to 9999.
        String valueOf = String.valueOf(this.content.getUserCount());
        if (this.content.getUserCount() > 0) {
            // Counts of ten thousand or more are shown in units of "w"
            if (this.content.getUserCount() >= 10000) {
                // Locale.US keeps the separator a dot so the trailing ".0" check below works:
                // 12345 gives "1.2" and then "1.2w", while 10000 gives "1.0", trimmed to "1", then
                // "1w".
                String format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(((double) this.content.getUserCount()) / 10000.0d);
                if (format.endsWith("0") && format.contains(".")) {
                    format = format.substring(0, format.indexOf("."));
                }
                valueOf = format + "w";
            }
            this.userCountView.setText(String.format(Locale.getDefault(), this.userCountView.getContext().getString(2131756324), new Object[]{valueOf}));
            this.userCountView.setVisibility(View.VISIBLE);
        } else {
            // A zero or negative count hides the line entirely.
            this.userCountView.setVisibility(View.GONE);
        }
        bindPrice(commodityContent);
        if (this.statusView != null) {
            this.statusView.setText(2131756323);
        }
        // The placeholder is set before the image request so it shows until Fresco delivers the
        // avatar.
        this.avatarView.getHierarchy().setPlaceholderImage(2131232265);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.avatarView).setUrlModel(this.content.getAvatar()).config);
        this.focusListener.setTag(50331648, 34);
        this.focusListener.setTag(67108864, this.content);
        // The content is held in a final local so a tap opens the goods page for the content of
        // this bind; each later bind installs a new listener.
        final CommodityContent boundContent = this.content;
        this.focusListener.setClickListener(view -> openGoodsPage(boundContent, message2, view));
        // This company show report is sent on every bind, apart from the commerce show event sent
        // in onViewAttached.
        CompanyMessageTracker.reportCompanyMessageShow(message2);
    }

    /**
     * Each price shows only when above zero, and the whole price row is hidden only when both are
     * hidden. For example minPrice 990 with marketPrice 0 shows the tag and "9.9", hides the
     * market price and keeps the row visible.
     */
    public void bindPrice(CommodityContent commodityContent) {
        boolean z;
        boolean z2 = true;
        if (PatchProxy.proxy(new Object[]{commodityContent}, this, quickRedirect, false, 15642).isSupported) {
            return;
        }
        // This resource string is used as a format template whose single argument is the formatted
        // market price.
        String string = this.marketPriceView.getContext().getResources().getString(2131756725);
        if (commodityContent.getMinPrice() > 0) {
            z = true;
        } else {
            z = false;
        }
        if (commodityContent.getMarketPrice() <= 0) {
            z2 = false;
        }
        if (z) {
            this.priceTag.setText(this.priceTag.getContext().getResources().getString(2131757022));
            this.priceTag.setVisibility(View.VISIBLE);
            this.priceView.setText(formatPrice(commodityContent.getMinPrice()));
            this.priceView.setVisibility(View.VISIBLE);
        } else {
            this.priceTag.setVisibility(View.GONE);
            this.priceView.setVisibility(View.GONE);
        }
        if (z2) {
            this.marketPriceView.setText(String.format(string, new Object[]{formatPrice(commodityContent.getMarketPrice())}));
            // Strike through the market price
            this.marketPriceView.getPaint().setFlags(16);
            this.marketPriceView.setVisibility(View.VISIBLE);
        } else {
            this.marketPriceView.setVisibility(View.GONE);
        }
        if (!z && !z2) {
            this.priceLayout.setVisibility(View.GONE);
        } else {
            this.priceLayout.setVisibility(View.VISIBLE);
        }
    }
}
