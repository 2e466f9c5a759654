package com.bytedance.crash.runtime.a;

import com.bytedance.crash.entity.CrashHeader;
import com.bytedance.crash.runtime.DownloadStatus;

import org.json.JSONObject;

/**
 * The device header the crash uploads carry.
 */
public final class a_2 {
    private a_2() {
    }

    /** The header the report task last stored, or a fresh one before it has run. */
    public static JSONObject d() {
        CrashHeader header = DownloadStatus.getInstance().header;
        return (header != null ? header : CrashHeader.create()).json;
    }
}
