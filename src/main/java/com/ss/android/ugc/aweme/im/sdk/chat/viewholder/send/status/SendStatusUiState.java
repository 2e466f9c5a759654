/*
 * Value object carrying what a read-status view needs: the read ratio, the reader count, the
 * SpotReadState and the chat view holder it belongs to. Fields are final and set once in the
 * constructor, and equals, hashCode and toString are built from all four, so two instances are
 * equal only when every field matches.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.SpotReadState;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SendStatusUiState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes 1.0f when the masked constructor is called with bit 1 set.
     */
    public final float readRatio;
    public final int readerSize;
    public final SpotReadState readState;
    public final BaseChatViewHolder<?> viewHolder;

    public SendStatusUiState(float f, int i, SpotReadState spotReadState, BaseChatViewHolder<?> baseChatViewHolder) {
        this.readRatio = f;
        this.readerSize = i;
        this.readState = spotReadState;
        this.viewHolder = baseChatViewHolder;
    }

    /**
     * Default-argument constructor: bit 1 of i2 replaces f with 1.0f and bit 2 replaces i with 1.
     * For example i2 = 3 gives (1.0f, 1, state, holder) whatever f and i were, while i2 = 0 keeps
     * both; marker is never read.
     */
    public SendStatusUiState(float f, int i, SpotReadState spotReadState, BaseChatViewHolder baseChatViewHolder, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? 1.0f : f, (i2 & 2) != 0 ? 1 : i, spotReadState, baseChatViewHolder);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 16195);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == obj) {
            return true;
        }
        // Float.compare is used rather than ==, so two NaN ratios count as equal while 0.0f and
        // -0.0f do not; the nullable fields go through Intrinsics.areEqual, so two nulls match.
        if (!(obj instanceof SendStatusUiState) || Float.compare(this.readRatio, ((SendStatusUiState) obj).readRatio) != 0 || this.readerSize != ((SendStatusUiState) obj).readerSize || !Intrinsics.areEqual(this.readState, ((SendStatusUiState) obj).readState) || !Intrinsics.areEqual(this.viewHolder, ((SendStatusUiState) obj).viewHolder)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16194);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        SpotReadState spotReadState = this.readState;
        int i = 0;
        // Each field is folded in with multiplier 31 and a null readState or viewHolder adds 0,
        // which keeps the hash in line with equals, including for NaN ratios.
        int intValue = (((Float.valueOf(this.readRatio).hashCode() * 31) + Integer.valueOf(this.readerSize).hashCode()) * 31) + (spotReadState != null ? spotReadState.hashCode() : 0);
        BaseChatViewHolder<?> baseChatViewHolder = this.viewHolder;
        if (baseChatViewHolder != null) {
            i = baseChatViewHolder.hashCode();
        }
        return (intValue * 31) + i;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16197);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "SendStatusUIStateData(readRatio=" + this.readRatio + ", readerSize=" + this.readerSize + ", readState=" + this.readState + ", viewHolder=" + this.viewHolder + ")";
    }
}
