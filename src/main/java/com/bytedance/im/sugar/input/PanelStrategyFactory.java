/*
 * Maps a requested panel type to a strategy, creating each one lazily and caching it in this
 * factory's map. Type -2 gets a KeyboardPanelStrategy. Types 1, 2 and 7 share one
 * ShowPanelStrategy. -1 and every other type get the HidePanelStrategy. A cached entry is returned
 * as it is, so the type, host and listener passed on later calls are ignored for it.
 */
package com.bytedance.im.sugar.input;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PanelStrategyFactory {

    public final Map<Integer, PanelStrategy> strategies = new LinkedHashMap<>();

    public final PanelStrategy getStrategy(int panelType, @NotNull SoftInputResizeFuncLayoutView hostRef, @Nullable PanelHost.OnPanelChangeListener listener) {

        switch (panelType) {
            case -2:
                if (this.strategies.get(-2) == null) {
                    this.strategies.put(-2, new KeyboardPanelStrategy(panelType, hostRef, listener));
                }

                Object keyboardStrategy = this.strategies.get(-2);
                if (keyboardStrategy == null) {
                    Intrinsics.throwNpe();
                }
                return (PanelStrategy) keyboardStrategy;
            case -1:
                if (this.strategies.get(-1) == null) {
                    this.strategies.put(-1, new HidePanelStrategy(panelType, hostRef, listener));
                }

                Object hideStrategy = this.strategies.get(-1);
                if (hideStrategy == null) {
                    Intrinsics.throwNpe();
                }
                return (PanelStrategy) hideStrategy;
            default:
                // Types other than 1, 2 and 7 fall back to hiding. If this call creates the
                // HidePanelStrategy, that strategy carries the requested type rather than -1.
                if (panelType != 1 && panelType != 2 && panelType != 7) {
                    if (this.strategies.get(-1) == null) {
                        this.strategies.put(-1, new HidePanelStrategy(panelType, hostRef, listener));
                    }

                    Object fallbackStrategy = this.strategies.get(-1);
                    if (fallbackStrategy == null) {
                        Intrinsics.throwNpe();
                    }
                    return (PanelStrategy) fallbackStrategy;
                } else {
                    // Types 1, 2 and 7 share key 1, so whichever of them is requested first fixes
                    // the panel type the shared strategy holds.
                    if (this.strategies.get(1) == null) {
                        this.strategies.put(1, new ShowPanelStrategy(panelType, hostRef, listener));
                    }

                    Object showStrategy = this.strategies.get(1);
                    if (showStrategy == null) {
                        Intrinsics.throwNpe();
                    }
                    return (PanelStrategy) showStrategy;
                }
        }
    }
}
