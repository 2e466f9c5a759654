/*
 * Resolves and creates cache directories, checks external storage state, and reads files into
 * strings. The cache directory methods create missing paths through ensureDirectory.
 * getExternalCacheFile falls back to getExternalCacheDirectory, which in turn falls back to the
 * internal cache. isExternalStorageAvailable uses the reflective isSdCardMounted only when
 * querying the storage state throws. readFileToString hands the opened stream to readStream, which
 * reads it to the end and closes the reader.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.utils.CacheDirs;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Method;

public class StorageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null gives false. Only existence is checked after mkdirs, so a plain file already at the
     * path also yields true, and a failed mkdirs shows up as false.
     */
    public static boolean ensureDirectory(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 49396);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.exists();
    }

    /**
     * Accepts only the read-write "mounted" state; a thrown exception counts as not mounted.
     */
    public static boolean isExternalStorageMounted() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49394);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            return "mounted".equals(Environment.getExternalStorageState());
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Also accepts "mounted_ro", so read-only storage counts as available here but not for
     * isExternalStorageMounted.
     */
    public static boolean isExternalStorageAvailable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49389);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            String externalStorageState = Environment.getExternalStorageState();
            if (!"mounted".equals(externalStorageState) && !"mounted_ro".equals(externalStorageState)) {
                return false;
            }
            return true;
        } catch (Exception unused) {
            return isSdCardMounted(AppInfo2.instance.getContext());
        }
    }

    // Asks the storage service through reflection whether an emulated volume is mounted.
    public static boolean isSdCardMounted(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 49382);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (context == null) {
            return false;
        }
        Object storageService = null;
        Method getVolumeList = null;
        Method getVolumeState = null;
        try {
            // Any lookup failure, including a null service, leaves a reference null, and the
            // method then returns false.
            storageService = context.getSystemService("storage");
            getVolumeList = storageService.getClass().getMethod("getVolumeList", new Class[0]);
            getVolumeState = storageService.getClass().getMethod("getVolumeState", String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (storageService == null || getVolumeList == null || getVolumeState == null) {
            return false;
        }
        try {
            Object[] volumes = (Object[]) getVolumeList.invoke(storageService, new Object[0]);
            if (volumes != null && volumes.length != 0) {
                // getPath and isEmulated are looked up on the first volume's class and then
                // applied to every volume in the list.
                Method getPath = volumes[0].getClass().getMethod("getPath", new Class[0]);
                Method isEmulated = volumes[0].getClass().getMethod("isEmulated", new Class[0]);
                if (getPath != null && isEmulated != null) {
                    for (Object volume : volumes) {
                        // Returns true as soon as any emulated volume's path reports the "mounted"
                        // state; non-emulated volumes are skipped.
                        if (((Boolean) isEmulated.invoke(volume, new Object[0])).booleanValue() && getVolumeState.invoke(storageService, (String) getPath.invoke(volume, new Object[0])).equals("mounted")) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static File getInternalCacheDirectory(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 49403);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        // Builds a new File from the cache path; null is returned only when the directory cannot
        // be created.
        File file = new File(context.getCacheDir().getPath());
        if (!ensureDirectory(file)) {
            return null;
        }
        return file;
    }

    public static File getExternalCacheDirectory() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49408);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        Context context = AppInfo2.instance.getContext();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used instead. The ensureDirectory result is ignored, and the directory is
        // returned either way.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        ensureDirectory(externalCacheDir);
        return externalCacheDir;
    }

    /**
     * str names a subdirectory, which is created. For "images", the result is images under the
     * external cache, or images under the internal cache when no external cache exists; it is null
     * if neither can be created.
     */
    public static File getExternalCacheFile(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 49386);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        File externalCacheDir = DisplayUtils.getAppContext().getExternalCacheDir();
        if (externalCacheDir != null) {
            externalCacheDir = new File(externalCacheDir, str);
        }
        // A null external cache directory makes ensureDirectory return false, which sends control
        // to the fallback.
        if (ensureDirectory(externalCacheDir)) {
            return externalCacheDir;
        }
        try {
            File file = new File(getExternalCacheDirectory().getPath(), str);
            if (ensureDirectory(file)) {
                return file;
            }
        } catch (Exception unused) {
        }
        return null;
    }

    /**
     * Creates str as a subdirectory of the internal cache and returns null when that fails.
     */
    public static File getInternalCacheFile(String str, Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, context}, null, changeQuickRedirect, true, 49384);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        File internalCacheDirectory = getInternalCacheDirectory(context);
        File file = new File(internalCacheDirectory, str);
        if (!ensureDirectory(file)) {
            return null;
        }
        return file;
    }

    public static File getPlayerCacheFile(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 49404);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        // Both checks must pass, so read-only storage returns null even though
        // isExternalStorageAvailable accepts it.
        if (!isExternalStorageAvailable() || !isExternalStorageMounted()) {
            return null;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // A creation failure is not reported; the File is returned whether or not the directory
        // exists.
        File file = new File(CacheDirs.getDefaultCacheDir(), str);
        ensureDirectory(file);
        return file;
    }

    public static boolean fileExists(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 49381);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Null or empty paths give false without touching the file system.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return new File(str).exists();
    }

    public static String readFileToString(File file, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file, str}, null, changeQuickRedirect, true, 49411);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A file that cannot be opened returns null here. Read and charset failures become null
        // inside readStream, which also closes the reader.
        try {
            return readStream(new FileInputStream(file), str);
        } catch (FileNotFoundException unused) {
            return null;
        }
    }

    public static String readStream(InputStream inputStream, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inputStream, str}, null, changeQuickRedirect, true, 49402);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringWriter stringWriter = new StringWriter();
        InputStreamReader inputStreamReader = null;
        try {
            // A null or blank charset name uses the platform default charset. An unknown name
            // throws UnsupportedEncodingException, which is caught below and turned into null.
            if (str == null || "".equals(str.trim())) {
                inputStreamReader = new InputStreamReader(inputStream);
            } else {
                inputStreamReader = new InputStreamReader(inputStream, str);
            }
            // Reads in chunks of 8192 chars until read returns -1, so an empty stream yields "".
            char[] cArr = new char[8192];
            while (true) {
                int read = inputStreamReader.read(cArr);
                if (-1 == read) {
                    break;
                }
                stringWriter.write(cArr, 0, read);
            }
            try {
                inputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringWriter.toString();
        } catch (Exception e2) {
            e2.printStackTrace();
            if (inputStreamReader == null) {
                return null;
            }
            try {
                inputStreamReader.close();
                return null;
            } catch (IOException e3) {
                e3.printStackTrace();
                return null;
            }
        } catch (Throwable th) {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }
}
