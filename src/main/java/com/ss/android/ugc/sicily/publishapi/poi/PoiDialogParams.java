/*
 * Immutable options for ExternalService.showPoiDialog: two booleans and two strings, with
 * Kotlin-style default arguments.
 */
package com.ss.android.ugc.sicily.publishapi.poi;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PoiDialogParams {

    public final boolean flag;

    public final boolean extraFlag;

    public final String text;

    public final String extraText;

    public PoiDialogParams(boolean flag, boolean extraFlag, String text, String extraText) {
        this.flag = flag;
        this.extraFlag = extraFlag;
        this.text = text;
        this.extraText = extraText;
    }

    // Default-arguments constructor: each set bit in mask selects the default value.
    public PoiDialogParams(boolean flag, boolean extraFlag, String text, String extraText, int mask, DefaultConstructorMarker marker) {
        // Masked booleans default to false and masked texts to an empty string. For example, mask
        // 4 keeps flag, extraFlag and extraText but sets text to "".
        this((mask & 1) != 0 ? false : flag, (mask & 2) != 0 ? false : extraFlag, (mask & 4) != 0 ? "" : text, (mask & 8) != 0 ? "" : extraText);
    }

    public PoiDialogParams() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four arguments are replaced and the result is
        // false, false, "", "".
        this(false, false, null, null, 15, null);
    }
}
