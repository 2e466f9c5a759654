/*
 * Holds one mutable static int flag, starting at 1, read through getFlag.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

public class BitrateConfig {
    public static int flag = 1;

    public static int getFlag() {
        return flag;
    }
}
