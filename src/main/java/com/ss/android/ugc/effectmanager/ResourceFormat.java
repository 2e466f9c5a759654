/*
 * Enumerates resource formats with integer codes, ORIGIN as 0 and ZIP as 1. fromValue, unless the
 * patch proxy answers, scans values() in declaration order for the first constant whose code
 * matches.
 */
package com.ss.android.ugc.effectmanager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum ResourceFormat {
    ORIGIN(0),
    ZIP(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public int value;

    private ResourceFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static ResourceFormat fromValue(int value) {
        Object[] args = new Object[] { new Integer(value) };
        PatchProxyResult result = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 43659);
        if (result.isSupported) {
            return (ResourceFormat)result.result;
        } else {
            ResourceFormat[] formats = values();
            int count = formats.length;

            for(int index = 0; index < count; ++index) {
                ResourceFormat format = formats[index];
                if (format.value == value) {
                    return format;
                }
            }

            // Any unmatched code falls back here, e.g. 7 gives ORIGIN just as 0 does, so callers
            // cannot tell an unknown code from ORIGIN.
            return ORIGIN;
        }
    }
}
