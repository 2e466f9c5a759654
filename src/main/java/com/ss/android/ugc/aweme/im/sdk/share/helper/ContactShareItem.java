/*
 * One tappable contact entry in the share sheet; a tap on its content area sends the held share
 * content to that single contact. The send runs inside a callback handed to BindPhoneMsgSender.
 * Only when ShareMessageSender.send reports success does the item cross-fade, show a toast and
 * report the forwarded message. The content, share package and source message are fixed at
 * construction and read back through getters inside that callback.
 */
package com.ss.android.ugc.aweme.im.sdk.share.helper;

import android.content.Context;
import android.view.View;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.abtest.BindPhoneMsgSender;
import com.ss.android.ugc.aweme.im.sdk.abtest.EmojiSendCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.commercialize.CompanyMessageTracker;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class ContactShareItem extends BaseShareView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily; maps a view id to the view found for it, and is filled by
     * findViewByIdCached.
     */
    public HashMap viewCache;

    public final BaseContent shareContent;

    public final SharePackage sharePackage;

    public final Message2 message;

    @Override
    public View findViewByIdCached(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 27924);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // A miss, including a cached null, falls through to findViewById, so an id that resolves
        // to nothing is looked up again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    private final void shareTo(IMContact iMContact) {
        if (!PatchProxy.proxy(new Object[]{iMContact}, this, changeQuickRedirect, false, 27922).isSupported) {
            // The single contact is wrapped as a set so it can be passed to the list-based
            // logging, tracking and sending calls below.
            final Set singleton = Collections.singleton(iMContact);
            Context context = getContext();
            // The send lives in this callback, which is handed to BindPhoneMsgSender instead of
            // being called here.
            EmojiSendCallback sendCallback = new EmojiSendCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void sendMsg() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27920).isSupported) {
                        return;
                    }
                    List contacts = CollectionsKt.toMutableList(singleton);
                    // One random id is passed to both the share event and the send call, so both
                    // records refer to the same share.
                    String uuid = UUID.randomUUID().toString();
                    ChatLogUtils.shareToChatByItemType(ContactShareItem.this.getSharePackage(), "", contacts);
                    ShareEventTracker.onShare(uuid, ContactShareItem.this.getSharePackage(), contacts);
                    // Cross-fade, toast and company-message report happen only when send returns
                    // true; on false the item is left as it was.
                    if (ShareMessageSender.send(contacts, null, ContactShareItem.this.getSharePackage(), ContactShareItem.this.getShareContent(), uuid)) {
                        ContactShareItem.this.crossFade();
                        UIUtils2.displayToast(ContactShareItem.this.getContext(), RedPacketErrorsKt.getString(2131756907));
                        CompanyMessageTracker.reportCompanyMessage(ContactShareItem.this.getMessage(), "enterprise_forward_company_message");
                    }
                }
            };
            new BindPhoneMsgSender(context, sendCallback).sendMsg();
        }
    }

    @Override
    public void onContentClick(View view) {
        // Taps are ignored while isContentVisible() is true; otherwise the item's own contact is
        // shared.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27923).isSupported && !isContentVisible()) {
            shareTo(getContact());
        }
    }

    public final BaseContent getShareContent() {
        return this.shareContent;
    }

    public final Message2 getMessage() {
        return this.message;
    }

    public final SharePackage getSharePackage() {
        return this.sharePackage;
    }

    /**
     * The contact goes to BaseShareView; the other three are stored and reused for each send.
     */
    public ContactShareItem(Context context, IMContact iMContact, BaseContent baseContent, SharePackage sharePackage, Message2 message2) {
        super(context, iMContact);
        this.shareContent = baseContent;
        this.sharePackage = sharePackage;
        this.message = message2;
    }
}
