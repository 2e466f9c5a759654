/*
 * A customer-service notice session built on GeneralNoticeSession: it keeps the parent's schema
 * URL, binds no notice data, and sets a fixed key string and a resource-based image payload during
 * field setup.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.ImageSourceModel;

import kotlin.Metadata;

@Metadata
public final class CustomerServiceSession extends GeneralNoticeSession {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Empty on purpose in effect: no notice data is bound into this session.
     */
    @Override
    public void bindNotice() {
    }

    @Override
    public String getSchemaUrl() {
        // When PatchProxy reports the call as supported, its result is returned instead of the
        // parent's schema URL.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34858);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            return str;
        }
        String schemaUrl = super.getSchemaUrl();
        return schemaUrl;
    }

    @Override
    public void initFields() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34859).isSupported) {
            return;
        }
        // The parent setup runs first, so the key and payload assigned next override any values it
        // set.
        super.initFields();
        String str = "客服消息";
        this.key = str;
        this.payload = ImageSourceModel.fromResource(2131230953);
    }

    public CustomerServiceSession() {
        super(null);
    }
}
