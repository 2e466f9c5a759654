/*
 * Wraps a b_2 instance given at construction and passes each string from sign to that instance's a
 * method. sign returns early without forwarding when a patch handles the call or when the instance
 * is null.
 */
package com.ss.android.ugc.aweme.ac.metasec;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.mobsec.metasec.ml.b_2;

import kotlin.Metadata;

@Metadata
public final class MetaSecSigner {
    public final b_2 signer;
    public static ChangeQuickRedirect changeQuickRedirect;

    public MetaSecSigner(b_2 metaSec) {
        this.signer = metaSec;
    }

    public final void sign(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 36724).isSupported) {
            return;
        }
        AppContextManager.INSTANCE.isDebug();
        b_2 metaSec = this.signer;
        if (metaSec == null) {
            return;
        }
        metaSec.a(str);
    }
}
