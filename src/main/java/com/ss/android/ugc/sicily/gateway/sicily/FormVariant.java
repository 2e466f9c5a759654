/*
 * Numbers twelve form variants with int codes one below their name, so Form1 is 0 and Form12 is
 * 11; getValue returns that code, which equals the ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum FormVariant {
    Form1(0),
    Form2(1),
    Form3(2),
    Form4(3),
    Form5(4),
    Form6(5),
    Form7(6),
    Form8(7),
    Form9(8),
    Form10(9),
    Form11(10),
    Form12(11);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    FormVariant(int value) {
        this.value = value;
    }
}
