/*
 * Holds the progress bar's state as a single UiState and gives it value semantics, so two states
 * are equal exactly when their ui values are equal. The no-argument constructor goes through the
 * mask constructor, which substitutes UiState.Default.
 */
package com.ss.android.ugc.sicily.publish.edit.progressbar;

import com.bytedance.component.BaseState;
import com.bytedance.component.UiState;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ImagesProgressBarState extends BaseState {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final UiState ui;

    @Override
    public UiState getUi() {
        return this.ui;
    }

    /**
     * Passes the same UiState to BaseState and also keeps it in the ui field returned by getUi.
     */
    public ImagesProgressBarState(UiState uiState) {
        super(uiState);

        this.ui = uiState;
    }

    public ImagesProgressBarState(UiState uiState, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask replaces the given uiState with a new UiState.Default; the no-argument
        // constructor passes 1, so its null argument is never used.
        this((mask & 1) != 0 ? new UiState.Default() : uiState);
    }

    public ImagesProgressBarState() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 60512);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (this != obj) {
            // A different object is equal only if it is also an ImagesProgressBarState whose ui is
            // equal by Intrinsics.areEqual, which also treats two nulls as equal.
            return (obj instanceof ImagesProgressBarState) && Intrinsics.areEqual(getUi(), ((BaseState) obj).getUi());
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60511);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        UiState uiState = getUi();
        // A null ui hashes to 0, which matches equals treating two null ui values as equal.
        return uiState != null ? uiState.hashCode() : 0;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60513);
        if (result.isSupported) {
            return (String) result.result;
        }

        return "ImagesProgressBarState(ui=" + getUi() + ")";
    }
}
