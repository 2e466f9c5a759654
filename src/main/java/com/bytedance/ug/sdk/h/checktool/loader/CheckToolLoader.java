/*
 * Creates one CheckTool through a reflective class lookup and caches it. The synchronized getter
 * ensures concurrent first calls load it only once.
 */
package com.bytedance.ug.sdk.h.checktool.loader;

import com.bytedance.ug.sdk.h.checktool.log.CheckTool;

public class CheckToolLoader {

    public static CheckTool instance;

    public static boolean loaded = false;

    public static synchronized CheckTool getCheckTool() {
        if (instance != null) {
            return instance;
        }
        if (loaded) {
            return null;
        }
        // A failed lookup is swallowed and leaves loaded false, so this call returns null and the
        // next call tries again.
        try {
            instance = (CheckTool) Class.forName("com.bytedance.ug.sdk.tools.check.keep.CheckToolImpl").newInstance();
            loaded = true;
        } catch (Throwable e) {
            // ignore
        }
        return instance;
    }
}
