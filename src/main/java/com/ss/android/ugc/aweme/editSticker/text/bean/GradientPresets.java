/*
 * Keeps one shared instance that holds a fixed list of gradient presets and a cursor into that
 * list. The first getInstance call builds the instance, and later calls return the same one.
 * advance moves the cursor forward and wraps it back to the start, and getCurrent returns the
 * preset under the cursor. So callers step through the presets in a cycle by calling advance and
 * then getCurrent. The cursor is plain shared state with no locking, so concurrent advance calls
 * can interleave.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class GradientPresets {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile GradientPresets instance;
    public int index;
    public List<GradientConfig> gradients = new ArrayList<>();

    public static GradientPresets getInstance() {
        // When the patch proxy reports the call as supported, its result is returned and the
        // normal body is skipped. Other methods here use the same guard.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5209);
        if (proxy.isSupported) {
            return (GradientPresets) proxy.result;
        }
        // Double-checked locking: the volatile field lets a thread that skips the lock still see a
        // fully built instance, and the second check stops two threads that both saw null from
        // each creating one.
        if (instance == null) {
            synchronized (GradientPresets.class) {
                if (instance == null) {
                    instance = new GradientPresets();
                }
            }
        }
        return instance;
    }

    public void advance() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5210).isSupported) {
            this.index++;
            // Wraps the cursor after the last preset. With seven presets, index 6 becomes 7, which
            // equals the size, so it resets to 0.
            if (this.index == this.gradients.size()) {
                this.index = 0;
            }
        }
    }

    public GradientConfig getCurrent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5212);
        if (proxy.isSupported) {
            return (GradientConfig) proxy.result;
        }
        // Also wraps here because index is public and can be set from outside. Only a value
        // exactly equal to the size is reset.
        if (this.index == this.gradients.size()) {
            this.index = 0;
        }
        return this.gradients.get(this.index);
    }

    public GradientPresets() {
        // The order of these adds is the cycle order. Every entry except the sixth uses the same
        // position and radius values.
        this.gradients.add(new GradientConfig(new int[]{-16716612, -16745761}, -1, -1056964609));
        this.gradients.add(new GradientConfig(new int[]{-20071, -55717}, -1, -1056964609));
        this.gradients.add(new GradientConfig(new int[]{-14625300, -5938690, -119723}, -1, -1056964609));
        this.gradients.add(new GradientConfig(new int[]{-468142, -42147}, -1, -1056964609));
        this.gradients.add(new GradientConfig(new int[]{-16352892, -15726275}, -1, -1056964609));
        this.gradients.add(new GradientConfig(new int[]{-1773591, -7100977}, -16777216, 1442840576));
        this.gradients.add(new GradientConfig(new int[]{-12369085, -16777216}, -1, -1056964609));
    }
}
