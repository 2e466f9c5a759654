/*
 * Supplies the text to show for a possibly empty name, falling back to the default nickname string
 * resource.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

import kotlin.Metadata;

@Metadata
public final class NoticeTextUtilsKt {
    public static ChangeQuickRedirect patchRedirect;

    public static final String getTextOrDefault(String raw) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{raw}, null, patchRedirect, true, 24505);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // TextUtils.isEmpty is true for both null and "", so both get the default; any other raw
        // value is returned as is.
        if (TextUtils.isEmpty(raw)) {
            return RedPacketErrorsKt.getString(R.string.im_saas_default_nickname);
        }
        return String.valueOf(raw);
    }
}
