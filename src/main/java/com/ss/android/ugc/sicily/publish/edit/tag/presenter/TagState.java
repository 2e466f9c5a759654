package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.gesture.layout.CardStackHost;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tag panel state: whether the panel shows (ui) and the card stack of the images being tagged.
 * Immutable; changes go through copy.
 */
@Metadata
public final class TagState extends com.bytedance.n.e {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final com.bytedance.n.b_2 ui;
    public final CardStackHost cardStackHost;

    public TagState(com.bytedance.n.b_2 ui, CardStackHost cardStackHost) {
        super(ui);
        this.ui = ui;
        this.cardStackHost = cardStackHost;
    }

    /**
     * Mask bit 0 gives a hidden panel, bit 1 no card stack.
     */
    public TagState(com.bytedance.n.b_2 ui, CardStackHost cardStackHost, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new com.bytedance.n.b_2.a_2() : ui, (mask & 2) != 0 ? null : cardStackHost);
    }

    @Override
    public com.bytedance.n.b_2 a() {
        return ui;
    }

    /**
     * Each set mask bit keeps the current field: bit 0 keeps ui, bit 1 keeps the card stack.
     */
    public static TagState copy$default(TagState tagState, com.bytedance.n.b_2 ui, CardStackHost cardStackHost, int mask, Object obj) {
        if ((mask & 1) != 0) {
            ui = tagState.a();
        }
        if ((mask & 2) != 0) {
            cardStackHost = tagState.cardStackHost;
        }
        return tagState.copy(ui, cardStackHost);
    }

    public final TagState copy(com.bytedance.n.b_2 ui, CardStackHost cardStackHost) {
        return new TagState(ui, cardStackHost);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagState)) {
            return false;
        }
        TagState state = (TagState) other;
        return Intrinsics.areEqual(a(), state.a()) && Intrinsics.areEqual(this.cardStackHost, state.cardStackHost);
    }

    @Override
    public int hashCode() {
        com.bytedance.n.b_2 uiState = a();
        int hashCode = (uiState != null ? uiState.hashCode() : 0) * 31;
        return hashCode + (this.cardStackHost != null ? this.cardStackHost.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TagState(ui=" + a() + ", cardStackHost=" + this.cardStackHost + ")";
    }
}
