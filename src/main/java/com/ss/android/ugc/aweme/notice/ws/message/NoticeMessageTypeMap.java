/*
 * Resolves method code 1 to KeepAliveMessage through a static SparseArray. Any other code yields
 * null, which lets RegisteredClassMessageParser try its next resolver.
 */
package com.ss.android.ugc.aweme.notice.ws.message;

import android.util.SparseArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.bean.KeepAliveMessage;
import com.ss.android.ugc.aweme.notice.api.ws.MessageClassResolver;

public class NoticeMessageTypeMap implements MessageClassResolver {
    public static final SparseArray<Class> typeToClass = new SparseArray();
    public static ChangeQuickRedirect quickRedirect;

    static {
        // The table is filled once in the static initializer and shared by every instance.
        typeToClass.put(1, KeepAliveMessage.class);
    }

    @Override
    public Class getMessageClass(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 33985);
        return result.isSupported ? (Class) result.result : typeToClass.get(i);
    }
}
