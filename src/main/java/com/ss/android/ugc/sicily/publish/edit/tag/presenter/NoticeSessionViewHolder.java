/*
 * State object holding a UiState and a CardStackHost gesture service, with value equality over
 * both fields. Its own fields are final, so new values come from copy or copy$default.
 * GroupSessionViewHolder reads gestureService so that FooterViewHolder can subscribe to it and
 * hand each selected service to the tag controller.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.gesture.layout.CardStackHost;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.component.UiState;
import com.bytedance.component.BaseState;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tag sticker session ui and data holder
 */
@Metadata
public final class NoticeSessionViewHolder extends BaseState {
    @Override
    public UiState getUi() {
        return this.ui;
    }

    public final NoticeSessionViewHolder copy(UiState ui, CardStackHost gestureService) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ui, gestureService}, this, changeQuickRedirect, false, 60758);
        return result.isSupported ? (NoticeSessionViewHolder) result.result : new NoticeSessionViewHolder(ui, gestureService);
    }

    /**
     * Fills in the arguments a caller left out from the existing state: bit 1 of mask keeps
     * state's ui and bit 2 keeps its gestureService. For example, mask 2 with a new ui yields a
     * copy that changes only ui. marker is not read.
     */
    public static NoticeSessionViewHolder copy$default(NoticeSessionViewHolder state, UiState ui, CardStackHost gestureService, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{state, ui, gestureService, mask, marker}, null, changeQuickRedirect, true, 60759);
        if (result.isSupported) {
            return (NoticeSessionViewHolder) result.result;
        } else {
            if ((mask & 1) != 0) {
                ui = state.getUi();
            }

            if ((mask & 2) != 0) {
                gestureService = state.gestureService;
            }

            return state.copy(ui, gestureService);
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60760);
        // The text takes the form TagStickerState(ui=..., gestureService=...).
        return result.isSupported ? (String) result.result : "TagStickerState(ui=" + this.getUi() + ", gestureService=" + this.gestureService + ")";
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60756);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int fallback = 0;
            UiState currentUi = this.getUi();
            // A null field counts as 0, so with both fields null the hash is 0; otherwise it is 31
            // times the ui hash plus the service hash, matching the two fields equals compares.
            int hash = (currentUi != null ? currentUi.hashCode() : 0) * 31;
            CardStackHost service = this.gestureService;
            return hash + (service != null ? service.hashCode() : fallback);
        }
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 60757);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // The same reference is equal at once. Otherwise other must be this class with equal
            // ui and gestureService, and Intrinsics.areEqual treats two nulls as equal.
            if (this != other) {
                if (other instanceof NoticeSessionViewHolder) {
                    NoticeSessionViewHolder state = (NoticeSessionViewHolder) other;
                    if (Intrinsics.areEqual(this.getUi(), state.getUi()) && Intrinsics.areEqual(this.gestureService, state.gestureService)) {
                        return true;
                    }
                }

                return false;
            }

            return true;
        }
    }

    /**
     * ui goes to BaseState and is also kept here; getUi reads the field stored in this class.
     */
    public NoticeSessionViewHolder(UiState ui, CardStackHost gestureService) {
        super(ui);
        this.ui = ui;
        this.gestureService = gestureService;
    }

    public NoticeSessionViewHolder(UiState ui, CardStackHost gestureService, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces ui with a new UiState.Default and bit 2 sets gestureService to null, whatever
        // was passed in.
        this((mask & 1) != 0 ? new UiState.Default() : ui, (mask & 2) != 0 ? null : gestureService);
    }

    public NoticeSessionViewHolder() {
        // Mask 3 sets both bits, so the default state has a UiState.Default and no gesture service.
        this((UiState) null, (CardStackHost) null, 3, (DefaultConstructorMarker) null);
    }

    public final UiState ui;
    /**
     * Null in the default state; the FooterViewHolder callback passes it to setGestureService
     * without a null check.
     */
    public final CardStackHost gestureService;

    public static ChangeQuickRedirect changeQuickRedirect;
}
