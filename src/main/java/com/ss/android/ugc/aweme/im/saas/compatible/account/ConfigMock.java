/*
 * Holds a static flag that starts true, is shared process-wide and is read through the singleton's
 * getter.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import kotlin.Metadata;

@Metadata
public final class ConfigMock {
    public static boolean IS_VCD = true;
    public static final ConfigMock INSTANCE = new ConfigMock();

    public final boolean getIS_VCD() {
        return IS_VCD;
    }
}
