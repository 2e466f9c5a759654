/*
 * Finds the current process name, first from the ActivityManager list of running app processes
 * and, failing that, from the kernel's cmdline file for this pid. The first result found is cached
 * in cachedName and reused while it is non-empty.
 */
package com.ss.android.ugc.aweme.lego.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessNameResolver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String cachedName;

    /** Reads the current process name from /proc/[pid]/cmdline. */
    public static String readProcessName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32116);
        if (result.isSupported) {
            return (String) result.result;
        }
        BufferedReader reader = null;
        try {
            StringBuilder path = new StringBuilder();
            path.append("/proc/");
            path.append(Process.myPid());
            path.append("/cmdline");
            StringBuilder builder = path;
            FileInputStream fileInputStream = new FileInputStream(builder.toString());
            // ISO-8859-1 maps each byte to one char, so the file is read byte for byte.
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "iso-8859-1");
            reader = new BufferedReader(inputStreamReader);
            StringBuilder content = new StringBuilder();
            while (true) {
                int read = reader.read();
                // Stops at the first zero byte or at end of stream; cmdline separates arguments
                // with zero bytes, so only the first argument is kept. Example: the bytes for
                // app:push, then 0, then x give app:push.
                if (read <= 0) {
                    break;
                }
                content.append((char) read);
            }
            String name = content.toString();
            try {
                reader.close();
            } catch (Exception e) {
            }
            return name;
        } catch (Throwable throwable) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
            // Any failure to open or read the file yields null.
            return null;
        }
    }

    public static String getProcessName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 32115);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty cache falls through, so a null from a failed read is retried on the next
        // call.
        if (!TextUtils.isEmpty(cachedName)) {
            return cachedName;
        }
        try {
            int pid = Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService("activity");
            // If no entry matches this pid, or any exception is thrown here, the code falls
            // through to the file read.
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    cachedName = processInfo.processName;
                    return cachedName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cachedName = readProcessName();
        return cachedName;
    }
}
