package com.ss.android.ugc.sicily.share.impl.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.b_2;
import com.bytedance.lighten.core.n;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMUser;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passed to ImageLoader for share rows. It adds options only for SaasIMUser contacts; other
 * contacts load with none.
 */
@Metadata
public final class ShareAvatarCallback extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SaasIMContact $contact;

    @Override
    public Object invoke(Object obj) {
        invoke((n) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(n nVar) {
        // A patch that handles the call replaces this body. Otherwise non-user contacts are left
        // unchanged.
        if (!PatchProxy.proxy(new Object[]{nVar}, this, changeQuickRedirect, false, 66952).isSupported && (this.$contact instanceof SaasIMUser)) {
            nVar.a(b_2.a().a(true).a(DisplayUtils.getColor2(2131100545)).a(0.5f).a());
        }
    }

    public ShareAvatarCallback(SaasIMContact saasIMContact) {
        super(1);
        this.$contact = saasIMContact;
    }
}
