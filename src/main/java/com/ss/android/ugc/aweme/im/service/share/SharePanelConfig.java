/*
 * Holds the settings for one share panel: the anchor and container views, its text fields, a
 * dismiss callback and mutable flags. The main constructor sets autoDismiss and tipsShown to true
 * and leaves sharePackage and onContactSelected null for callers to assign later.
 */
package com.ss.android.ugc.aweme.im.service.share;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SharePanelConfig {
    public ImageSharePackage sharePackage;
    public Function1<? super IMContact, Unit> onContactSelected;
    public final View anchorView;
    public boolean autoDismiss;
    public final LinearLayout container;
    public final String hint;
    public final Function0<Unit> onDismiss;
    public final String subtitle;
    public final String title;
    public final String extraText;
    public boolean tipsShown;

    public SharePanelConfig(View anchorView, LinearLayout container, String title, String subtitle, String hint, Function0<Unit> onDismiss, String extraText) {
        this.anchorView = anchorView;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.onDismiss = onDismiss;
        this.extraText = extraText;
        this.autoDismiss = true;
        this.tipsShown = true;
    }

    public SharePanelConfig(View anchorView, LinearLayout container, String title, String subtitle, String hint, Function0 onDismiss, String extraText, int mask, DefaultConstructorMarker marker) {
        // Entry point for default arguments. Bit 64 of mask marks extraText as omitted, so a mask
        // of 64 passes "" in its place; no other bit and not the marker is read.
        this(anchorView, container, title, subtitle, hint, onDismiss, (mask & 64) != 0 ? "" : extraText);
    }
}
