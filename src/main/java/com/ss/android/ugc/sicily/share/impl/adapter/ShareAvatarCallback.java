/*
 * Adjusts an avatar image request for one contact: the image loader calls invoke with its request
 * builder, and when the captured contact is a SaasIMUser the request is cropped to a circle with a
 * 0.5f border in the avatar_border colour. Any other kind of contact leaves the request unchanged.
 * ShareContactViewHolder creates one of these on each bind that loads a URL.
 */
package com.ss.android.ugc.sicily.share.impl.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMUser;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.share.impl.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ShareAvatarCallback extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SaasIMContact $contact;

    @Override
    public Object invoke(Object obj) {
        // Untyped Function1 entry point: it casts the argument, so anything but an
        // ImageRequestBuilder throws ClassCastException, and it always returns Unit.
        invoke((ImageRequestBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ImageRequestBuilder nVar) {
        // If PatchProxy reports the call as supported, the builder is not touched.
        if (!PatchProxy.proxy(new Object[]{nVar}, this, changeQuickRedirect, false, 66952).isSupported && (this.$contact instanceof SaasIMUser)) {
            nVar.circle(new CircleOptions.Builder().roundAsCircle(true).border(DisplayUtils.getColor2(R.color.avatar_border), 0.5f).build());
        }
    }

    public ShareAvatarCallback(SaasIMContact saasIMContact) {
        super(1);
        this.$contact = saasIMContact;
    }
}
