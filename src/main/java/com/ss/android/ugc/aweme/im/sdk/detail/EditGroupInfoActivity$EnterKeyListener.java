/*
 * Editor-action listener kept as one stateless shared INSTANCE; it reports an editor action as
 * handled only when the triggering key event is Enter, and otherwise leaves it to default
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
public final class EditGroupInfoActivity$EnterKeyListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;
    public static final EditGroupInfoActivity$EnterKeyListener INSTANCE = new EditGroupInfoActivity$EnterKeyListener();

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, patchRedirect, false, 17018);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Key code 66 is KeyEvent.KEYCODE_ENTER; a null event, as sent for soft-keyboard action
        // buttons, gives false.
        return keyEvent != null && keyEvent.getKeyCode() == 66;
    }
}
