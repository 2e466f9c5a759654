/*
 * Caps a text field at maxLength chars, counting the text that would remain after the edit. It
 * truncates over-long input, shows a too-long toast when nothing more fits, and never keeps half
 * of a surrogate pair at the cut.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.text.InputFilter;
import android.text.Spanned;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;

public class MaxLengthInputFilter implements InputFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int maxLength;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 12128);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        // This is the room left once the replaced range is removed. For example, with maxLength
        // 10, a field of 8 chars and 2 of them being replaced, keep = 10 - (8 - 2) = 4.
        int keep = this.maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            UIUtils2.displayToast(AppContextManager.INSTANCE.getApplicationContext(), AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.text_too_long));
            return "";
        } else if (keep >= end - start) {
            return null;
        } else {
            int newEnd = keep + start;
            // With keep 4 and start 0, the cut falls after index 3. If that char is a high
            // surrogate, it is dropped as well so the pair is not split.
            if (!Character.isHighSurrogate(source.charAt(newEnd - 1))) {
                return source.subSequence(start, newEnd);
            }
            // Do not cut a surrogate pair in half
            int trimmedEnd = newEnd - 1;
            // When dropping the surrogate leaves nothing, this is handled like no room at all: a
            // toast is shown and nothing is inserted.
            if (trimmedEnd == start) {
                UIUtils2.displayToast(AppContextManager.INSTANCE.getApplicationContext(), AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.text_too_long));
                return "";
            }
            return source.subSequence(start, trimmedEnd);
        }
    }
}
