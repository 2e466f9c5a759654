/*
 * Process-wide static flag recording forced hiding; the hide strategy resets it to false.
 */
package com.bytedance.im.sugar.input;

public class ForceHideState {

    public static boolean forceHidden;

    public static boolean isForceHidden() {
        return forceHidden;
    }

    public static void setForceHidden(boolean isHidden) {
        forceHidden = isHidden;
    }

}
