/*
 * Gives the LuckyDog SDK access to the system clipboard through the app context from AppInfo2.
 * getWords reads the current clipboard texts, and matches writes text to the clipboard instead of
 * comparing anything.
 */
package com.ss.android.ugc.sicily.lucky.luckydog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ug.sdk.luckydog.api.service.WordMatcher;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.ClipboardHelper;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ClipboardAdapter implements WordMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<String> getWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53472);
        if (result.isSupported) {
            return (List) result.result;
        }
        return ClipboardHelper.getClipboardTexts(AppInfo2.instance.getContext());
    }

    @Override
    public boolean matches(CharSequence charSequence, CharSequence charSequence2, boolean textOnly) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the proxy's Object[]
        // arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence, charSequence2, new Byte(textOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 53473);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // With textOnly set only the second sequence is copied; otherwise the first sequence is
        // passed along as the label of the second.
        if (textOnly) {
            ClipboardHelper.copyText(AppInfo2.instance.getContext(), charSequence2);
        } else {
            ClipboardHelper.copyLabeledText(AppInfo2.instance.getContext(), charSequence, charSequence2);
        }
        // Whenever the body runs the answer is true, whatever the copy did.
        return true;
    }
}
