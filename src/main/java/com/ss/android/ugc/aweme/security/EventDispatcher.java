/*
 * Sends each event to a MetaSecSigner, except the "cold_start" event. MetaSecManager.recordEvent
 * calls it once initialized, with the signer created in init.
 */
package com.ss.android.ugc.aweme.security;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.ac.metasec.MetaSecSigner;

import kotlin.Metadata;

@Metadata
public final class EventDispatcher {
    public static ChangeQuickRedirect quickRedirect;
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    /**
     * A null event throws from equals, and a null signer throws when sign is reached.
     */
    public final void dispatch(String event, MetaSecSigner signer) {
        if (PatchProxy.proxy(new Object[]{event, signer}, this, quickRedirect, false, 36721).isSupported) {
            return;
        }
        // Cold start events are skipped.
        if (event.equals("cold_start")) {
            return;
        }
        signer.sign(event);
    }
}
