/*
 * Input filter keyed on a character position, maxLength, rather than on total length. An empty
 * insert is let through, and edits starting at or after maxLength are accepted as typed. Edits
 * starting earlier are replaced by the text they would overwrite, so the field keeps its old
 * content there.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.text.InputFilter;
import android.text.Spanned;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MaxLengthInputFilter implements InputFilter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * A position in the destination text, compared with dstart on every edit.
     */
    public final int maxLength;

    public MaxLengthInputFilter(int i) {
        this.maxLength = i;
    }

    // Edits that start before maxLength keep the existing text.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, patchRedirect, false, 64888);
        if (patchProxyResult.isSupported) {
            return (CharSequence) patchProxyResult.result;
        }
        // An empty source over an empty range changes nothing; returning null lets it through as
        // is.
        if (dstart == dend && Intrinsics.areEqual((Object) source, (Object) "")) {
            return null;
        }
        if (dstart >= this.maxLength) {
            return source;
        }
        // With maxLength 5, typing x at position 2 gives dstart = dend = 2 and returns an empty
        // sequence, so nothing is inserted. Deleting the range 1 to 3 returns those two
        // characters, so they remain.
        return dest.subSequence(dstart, dend);
    }
}
