/*
 * Exposes the title, subtitle and button text of a DialogText that the experiment client returns
 * for this class as key. Each getter calls getConfig again, so reading all three text values makes
 * three lookups, and each getter returns null when the config is null. All four methods are static
 * and consult PatchProxy with no receiver.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

public final class DialogTextProvider {
    public static ChangeQuickRedirect patchRedirect;
    public static final DialogTextProvider INSTANCE = new DialogTextProvider();

    public static final String getTitle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10146);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        DialogText config = getConfig();
        // Null here means either that no config was available or that the config has no title;
        // callers cannot tell these apart.
        return config != null ? config.title : null;
    }

    public static final String getSubTitle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10144);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        DialogText config = getConfig();
        return config != null ? config.subTitle : null;
    }

    public static final String getButton() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10147);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        DialogText config = getConfig();
        return config != null ? config.button : null;
    }

    public static final DialogText getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10145);
        if (proxy.isSupported) {
            return (DialogText) proxy.result;
        }
        DialogText dialogText = null;
        try {
            // The cast is inside the try, so a value of the wrong type throws ClassCastException
            // and ends the same way as a failed lookup.
            dialogText = (DialogText) AbTestClient.getInstance().getValue(DialogTextProvider.class);
        } catch (Throwable th) {
            // An unreadable experiment value leaves the config null.
        }
        return dialogText;
    }
}
