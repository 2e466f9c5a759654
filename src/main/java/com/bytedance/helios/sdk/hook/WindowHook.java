package com.bytedance.helios.sdk.hook;

import com.bytedance.helios.sdk.utils.Logger2;

/**
 * Hook point called right before WindowManager.addView; args holds the view and its layout
 * params. It logs the window that is about to be added.
 */
public final class WindowHook {
    private WindowHook() {
    }

    public static void beforeAddView(Object[] args) {
        if (args != null && args.length > 0 && args[0] != null) {
            Logger2.log("Helios-WindowHook", "addView " + args[0].getClass().getName());
        }
    }
}
