/*
 * Persists monitor counters to one UTF-8 text file in the app's files directory, whose name is the
 * given prefix followed by monitor_file. The first line holds a timestamp and every later line
 * holds one JSON object; saveSnapshot writes this layout and loadSnapshot parses it back into a
 * FileSnapshot. No method throws: read and write errors are swallowed, so a missing or broken file
 * yields an empty or partial snapshot.
 */
package com.bytedance.applog.monitor;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类说明:
 *
 * <pre>
 *  监控数据本地缓存模块
 * </pre>
 */

public class MonitorFileStore {
    public final String filePath;
    public static final String lineSeparator = System.getProperty("line.separator", "\n");

    public FileSnapshot loadSnapshot() {
        return readSnapshot(filePath);
    }

    /**
     * Parsed file contents; timestamp stays 0 and entries stays empty when the file is absent or
     * its first line fails to parse.
     */
    public static class FileSnapshot {
        public long timestamp;
        public ArrayList<JSONObject> entries = new ArrayList<>();
    }

    public void deleteFile() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Reads lines until the end or until the first line that fails to parse; that exception ends
     * the loop, so entries parsed before a bad line are kept and the lines after it are dropped.
     */
    private FileSnapshot readSnapshot(String filePath) {
        FileSnapshot snapshot = new FileSnapshot();
        if (!new File(filePath).exists()) {
            return snapshot;
        }
        InputStream in = null;
        InputStreamReader isr = null;
        BufferedReader bufferedReader = null;
        try {
            in =  new FileInputStream(filePath);
            isr = new InputStreamReader(in, "UTF-8");
            bufferedReader = new BufferedReader(isr);
            String readLine;
            int index = 0;
            while ((readLine = bufferedReader.readLine()) != null) {
                if (index == 0) {
                    snapshot.timestamp = Long.parseLong(readLine);
                } else {
                    JSONObject jb = new JSONObject(readLine);
                    snapshot.entries.add(jb);
                }
                index ++;
            }
        } catch (Exception ignored) {
        } finally {
            closeQuietly(bufferedReader);
            closeQuietly(isr);
            closeQuietly(in);
        }
        return snapshot;
    }

    public void saveSnapshot(long timestamp, List<JSONObject> list) {
        writeSnapshot(filePath, timestamp, list);
    }

    /**
     * Example: the prefix bdtracker_ gives the path <filesDir>/bdtracker_monitor_file.
     */
    public MonitorFileStore(Context appContext, String filePrefix) {
        filePath = appContext.getFilesDir() + "/" + filePrefix + "monitor_file";
    }

    /**
     * Opening a FileOutputStream truncates any existing file, so each call replaces the whole
     * snapshot.
     */
    private void writeSnapshot(String filePath, long timestamp, List<JSONObject> list) {
        OutputStream os = null;
        OutputStreamWriter osw = null;
        BufferedWriter bufferedWriter = null;
        try {
            os =  new FileOutputStream(filePath);
            osw = new OutputStreamWriter(os, "UTF-8");
            bufferedWriter = new BufferedWriter(osw);
            bufferedWriter.write(timestamp + lineSeparator);
            // Returning here still runs the finally block, whose close flushes the buffered
            // timestamp line to disk.
            if (list == null || list.size() == 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                bufferedWriter.write(list.get(i).toString() + lineSeparator);
            }
        } catch (Throwable e) {
        } finally {
            closeQuietly(bufferedWriter);
            closeQuietly(osw);
            closeQuietly(os);
        }
    }
}
