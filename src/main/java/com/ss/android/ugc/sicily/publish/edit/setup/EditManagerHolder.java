/*
 * Owns the lazily created editor manager. init forces its creation by reading the Lazy, which
 * builds and initializes the manager through EditManagerFactory on first access. Later init calls
 * get the cached instance and do not repeat that setup.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class EditManagerHolder {
    public static final EditManagerHolder INSTANCE = new EditManagerHolder();
    public static final Lazy managerLazy = LazyKt.lazy(EditManagerFactory.INSTANCE);

    public static ChangeQuickRedirect quickRedirect;

    private EditManagerApi getManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60547);
        // The cast depends on the factory returning an EditManager, which implements
        // EditManagerApi.
        return (EditManagerApi) (proxy.isSupported ? proxy.result : managerLazy.getValue());
    }

    public static final void init() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 60546).isSupported) {
            return;
        }
        INSTANCE.getManager();
    }
}
