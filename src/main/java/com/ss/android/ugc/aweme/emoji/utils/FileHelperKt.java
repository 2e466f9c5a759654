/*
 * Reads and writes small text files: readText joins a file's lines into one string, and the
 * readSerializableList and writeSerializableList pairs store a list as one Gson JSON line per
 * item, either at a given File or at a name resolved in the app's private files directory. The
 * list methods are static synchronized, so through these methods a read never overlaps a write
 * from another thread in this process. Failures are printed and, for the list methods, logged
 * through AppLogger instead of thrown. Each method first offers its arguments to PatchProxy.proxy
 * and returns the proxy's result when it is supported.
 */
package com.ss.android.ugc.aweme.emoji.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FileHelperKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final FileHelperKt INSTANCE = new FileHelperKt();

    public static final String readText(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 6482);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The result stays empty when opening or reading the file fails.
        String str = "";
        BufferedReader fileReader = null;
        try {
            fileReader = new BufferedReader(new FileReader(file));
            String readLine = fileReader.readLine();
            StringBuilder sb = new StringBuilder();
            while (readLine != null) {
                // Line separators are dropped, so a file with lines "a" and "b" yields "ab".
                sb.append(readLine);
                readLine = fileReader.readLine();
            }
            str = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is still null when the FileReader constructor threw, e.g. for a missing
            // file.
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    public static final synchronized <T extends Serializable> List<T> readSerializableList(String fileName, Class<T> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName, cls}, null, changeQuickRedirect, true, 6481);
        if (result.isSupported) {
            return (List) result.result;
        }
        // getFileStreamPath maps the name into the app's private files directory; the nested call
        // takes the same class lock again, which Java allows because monitors are reentrant.
        return readSerializableList(AppContextManager.INSTANCE.getApplicationContext().getFileStreamPath(fileName), cls);
    }

    /** Reads one JSON-encoded item per line; lines read before a failure are kept. */
    public static final synchronized <T extends Serializable> List<T> readSerializableList(File file, Class<T> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file, cls}, null, changeQuickRedirect, true, 6480);
        if (result.isSupported) {
            return (List) result.result;
        }
        List arrayList = new ArrayList();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            // A missing file throws before the loop and yields an empty list.
            for (String str = bufferedReader.readLine(); str != null; str = bufferedReader.readLine()) {
                arrayList.add(GsonUtilsKt.fromJson(str, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.log("FileRWerHelper readSerializableList cause exception: " + e.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return arrayList;
    }

    /** Writes each item as one JSON line, creating the file if needed. */
    public static final synchronized <T extends Serializable> boolean writeSerializableList(File file, List<? extends T> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file, list}, null, changeQuickRedirect, true, 6478);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null list returns false without touching the file, while an empty list still truncates
        // the file and returns true.
        if (list == null) {
            return false;
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        BufferedWriter bufferedWriter = null;
        try {
            // FileWriter without the append flag replaces the file's previous content.
            bufferedWriter = new BufferedWriter(new FileWriter(file));
            int size = list.size();
            for (int i = 0; i < size; i++) {
                bufferedWriter.write(GsonUtilsKt.toJson(list.get(i)));
                bufferedWriter.newLine();
                // Flushing after each item means completed lines are already in the file if a
                // later item fails.
                bufferedWriter.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.log("FileRWerHelper writeSerializableList cause exception: " + e.getMessage());
            return false;
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static final synchronized <T extends Serializable> boolean writeSerializableList(String fileName, List<? extends T> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName, list}, null, changeQuickRedirect, true, 6479);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Resolves the name the same way as the String overload of readSerializableList, so both
        // address the same file.
        return writeSerializableList(AppContextManager.INSTANCE.getApplicationContext().getFileStreamPath(fileName), list);
    }
}
