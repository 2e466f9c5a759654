package com.ss.android.ugc.aweme.net;

import android.os.Build;
import android.os.Process;

/**
 * The ABI facts sent with the common request parameters: the ABI this process runs under and
 * whether the CPU runs 64-bit code.
 */
public final class AbiUtils {
    private AbiUtils() {
    }

    public static String getHostAbi() {
        String[] abis = Process.is64Bit() ? Build.SUPPORTED_64_BIT_ABIS : Build.SUPPORTED_32_BIT_ABIS;
        return abis.length > 0 ? abis[0] : Build.SUPPORTED_ABIS[0];
    }

    public static String getCpuSupport64() {
        return String.valueOf(Build.SUPPORTED_64_BIT_ABIS.length > 0);
    }
}
