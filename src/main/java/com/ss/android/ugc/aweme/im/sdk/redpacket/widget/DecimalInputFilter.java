/*
 * Checks each edit to an amount field against a plain decimal form. Returning an empty string
 * drops the inserted text, returning the source keeps it, and one case replaces it with "0.".
 * Cheap checks on where the edit lands run first. Only after them is the text the edit would
 * produce rebuilt, and its digit counts before and after the dot compared with the two limits
 * given to the constructor.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.config.FeatureGate;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

// Limits an amount input to a number of integer digits and decimal digits.
@Metadata
public final class DecimalInputFilter implements InputFilter {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Most characters allowed before the dot; text with no dot is measured whole against this
     * limit.
     */
    public final int maxIntegerLength;

    /**
     * Most characters allowed after the dot.
     */
    public final int maxDecimalLength;

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The parameters follow InputFilter: source with its range i to i2, the current text spanned,
     * and the replaced range i3 to i4. i and i2 are never read, so the whole source is always
     * checked.
     */
    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        CharSequence text = charSequence;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i2), spanned, new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, 25989);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // An empty source, as in a deletion, returns empty, which lets the deletion go through.
        if (charSequence == null || charSequence.length() == 0) {
            return "";
        }
        // A leading dot becomes "0." only when the field is empty and FeatureGate is enabled;
        // otherwise the next check drops it.
        if (i3 == 0 && StringsKt.startsWith(charSequence, ".", false) && TextUtils.isEmpty(spanned) && FeatureGate.instance.isEnabled()) {
            return "0.";
        }
        if (i3 == 0 && StringsKt.startsWith(charSequence, ".", false)) {
            return "";
        }
        // A field that already holds a dot refuses a second one, so "1.5" rejects ".".
        if (spanned != null && StringsKt.contains(spanned, ".", false) && StringsKt.contains(charSequence, ".", false)) {
            return "";
        }
        // Blocks a 0 typed at the front of existing text, such as "5" turning into "05"; text that
        // starts with a dot is exempt.
        if (!(spanned == null || spanned.length() == 0) && !StringsKt.startsWith(spanned, ".", false) && i3 == 0 && StringsKt.startsWith(charSequence, "0", false)) {
            return "";
        }
        // After a leading 0, only a dot may go at position 1, so "0" followed by "7" is dropped
        // but "0." is kept.
        if (spanned != null && StringsKt.startsWith(spanned, "0", false) && i3 == 1 && !StringsKt.startsWith(charSequence, ".", false)) {
            return "";
        }
        // The text checked is the existing value with the range from i3 to i4 replaced by the
        // source.
        if (spanned != null && spanned.length() != 0) {
            text = new StringBuilder().append(spanned.subSequence(0, i3)).append(charSequence).append(spanned.subSequence(i4, spanned.length())).toString();
        }
        // indexOf gives -1 when there is no dot, which skips the decimal check and measures the
        // whole text as the integer part.
        int dotIndex = StringsKt.indexOf(text, ".", 0, false);
        // For "12.345" with dotIndex 2, there are 6 - 2 - 1 = 3 decimal digits, which exceeds a
        // limit of 2. A dotIndex of 0 is checked the same way.
        if (dotIndex >= 0 && text.length() - dotIndex - 1 > maxDecimalLength) {
            return "";
        }
        // Example with an integer limit of 5: "123456" has no dot and 6 characters, so it is
        // dropped; "12345.6" has 5 before the dot and passes this check.
        if ((dotIndex >= 0 ? text.subSequence(0, dotIndex) : text).length() > maxIntegerLength) {
            return "";
        }
        return charSequence;
    }

    /**
     * The limits are stored as given; the early "0." return above bypasses both of them.
     */
    public DecimalInputFilter(int i, int i2) {
        this.maxIntegerLength = i;
        this.maxDecimalLength = i2;
    }
}
