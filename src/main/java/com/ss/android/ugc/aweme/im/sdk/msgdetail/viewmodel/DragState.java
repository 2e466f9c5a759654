/*
 * Holds a drag state code together with a full width and height, and compares and hashes by all
 * three ints. Only a state of 0 is treated as idle; other codes are not interpreted here. hashCode
 * and toString defer to PatchProxy first, but equals does not, so it always uses the fields
 * directly.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/**
 * 拖拽状态
 */
@Metadata
public final class DragState {
    public static ChangeQuickRedirect quickRedirect;
    public final int fullHeight;
    public final int fullWidth;
    public final int state;

    public DragState(int state, int fullWidth, int fullHeight) {
        this.state = state;
        this.fullWidth = fullWidth;
        this.fullHeight = fullHeight;
    }

    /**
     * Only the state code is checked; the size fields have no effect on idleness.
     */
    public final boolean isIdle() {
        return this.state == 0;
    }

    public boolean equals(Object obj) {
        // Returns true at once for the same instance; otherwise the object must be a DragState
        // whose three ints all match.
        if (this != obj) {
            if (obj instanceof DragState) {
                DragState other = (DragState) obj;
                if (this.state == other.state && this.fullWidth == other.fullWidth && this.fullHeight == other.fullHeight) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24212);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Integer.hashCode returns the value itself, so state 1, width 2 and height 3 give
        // (1*31+2)*31+3 = 1026.
        return (((Integer.hashCode(this.state) * 31) + Integer.hashCode(this.fullWidth)) * 31) + Integer.hashCode(this.fullHeight);
    }

    @Override // java.lang.Object
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24213);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "DragState(state=" + this.state + ", fullWidth=" + this.fullWidth + ", fullHeight=" + this.fullHeight + ")";
    }
}
