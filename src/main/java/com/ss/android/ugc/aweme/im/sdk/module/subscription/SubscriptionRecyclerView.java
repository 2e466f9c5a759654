/*
 * A RecyclerView subclass that adds no behavior; its constructors only supply defaults. The masked
 * one treats bit 2 as "no attribute set" and bit 4 as "style 0". So the one-argument form (mask 6)
 * passes null and 0, and the two-argument form (mask 4) passes only 0.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SubscriptionRecyclerView extends RecyclerView {
    public /* synthetic */ SubscriptionRecyclerView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public SubscriptionRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public SubscriptionRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SubscriptionRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
