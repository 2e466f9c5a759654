/*
 * Classifies contacts by type code: isSpecialContact is true only for types 20, 21 and 22, and
 * false for a null contact.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;

@Metadata
public final class ContactFilterKt {
    public static ChangeQuickRedirect patchRedirect;

    public static final boolean isSpecialContact(IMContact iMContact) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMContact}, null, patchRedirect, true, 27327);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (iMContact != null) {
            // Any type outside the three codes fails every test; for example, type 23 gives false.
            return iMContact.getType() == 22 || iMContact.getType() == 20 || iMContact.getType() == 21;
        } else {
            return false;
        }
    }
}
