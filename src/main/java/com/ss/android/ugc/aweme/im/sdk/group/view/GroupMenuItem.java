/*
 * Immutable menu entry pairing an id with an icon drawable resource and a label; subclasses fix
 * the values as singletons.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GroupMenuItem {
    public final int id;
    public final int iconRes;
    public final String label;

    public GroupMenuItem(int i, int i2, String str) {
        this.id = i;
        this.iconRes = i2;
        this.label = str;
    }

    public GroupMenuItem(int i, int i2, String str, DefaultConstructorMarker jVar) {
        this(i, i2, str);
    }
}
