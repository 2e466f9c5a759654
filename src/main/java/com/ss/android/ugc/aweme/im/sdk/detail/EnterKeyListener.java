/*
 * Reports an editor action handled only when a non-null key event carries key code 66; any other
 * call, including IME actions that arrive with a null event, returns false and is left to default
 * handling.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class EnterKeyListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The instance holds no fields, so a single shared instance can serve any number of text
     * fields.
     */
    public static final EnterKeyListener INSTANCE = new EnterKeyListener();

    // Consumes the enter key.
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // A supported patch result replaces the method body; otherwise the key check below
        // decides.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, 17078);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (keyEvent == null || keyEvent.getKeyCode() != 66) {
            return false;
        } else {
            return true;
        }
    }
}
