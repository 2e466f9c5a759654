// Stands for the maker's aha utility SDK: whether the device is a tablet, judged by the smallest
// screen width of the current configuration (600dp and up).
package com.bytedance.ies.ugc.aha.util;

import android.content.res.Resources;

public final class PadUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public DeviceInfo getDeviceInfo() {
            return new DeviceInfo(Resources.getSystem().getConfiguration().smallestScreenWidthDp);
        }
    }

    public static final class DeviceInfo {
        private final int smallestWidthDp;

        public DeviceInfo(int smallestWidthDp) {
            this.smallestWidthDp = smallestWidthDp;
        }

        public boolean isPad() {
            return smallestWidthDp >= 600;
        }
    }
}
