/*
 * Stores each header as JSON text in "<key>.bin" inside the SdkContext header directory, reachable
 * through a holder-class singleton. Reads and writes return quietly when the directory is null or
 * an error occurs, and readHeader then gives null. deleteExpired scans the directory and removes
 * every file whose name cannot be parsed or whose embedded id shows an age of a week or more.
 */
package com.bytedance.framwork.core.sdklib.internal.header;

import com.bytedance.apm6.util.FileUtils;
import com.bytedance.apm6.util.IoUtils;
import com.bytedance.framwork.core.sdklib.internal.SdkContext;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.json.JSONObject;

public class HeaderFileStore {


    public static class Holder {
        public static final HeaderFileStore INSTANCE = new HeaderFileStore();
    }

    public static HeaderFileStore getInstance() {
        return Holder.INSTANCE;
    }

    public void deleteExpired() {
        File dir = SdkContext.getHeaderDir();
        if (dir == null) {
            return;
        }
        // The filter deletes files as a side effect and rejects each one, so the returned array
        // holds nothing and is ignored.
        dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File f) {
                if (isExpired(f)) {
                    FileUtils.delete(f);
                }
                return false;
            }
        });
    }

    private String buildFileName(String id) {
        return id + ".bin";
    }

    public JSONObject readHeader(String id) {
        File dir = SdkContext.getHeaderDir();
        if (dir == null) {
            return null;
        }
        String fileName = buildFileName(id);
        byte[] data = FileUtils.readBytes(new File(dir, fileName));
        if (data != null) {
            try {
                // Decodes with the platform default charset, the same one getBytes uses in
                // writeHeader.
                String content = new String(data);
                return new JSONObject(content);
            } catch (Exception ignored) {}
        }
        return null;
    }

    public boolean isExpired(File f) {
        try {
            String name = f.getName();
            int i = name.lastIndexOf(".bin");
            if (i == -1) {
                return true;
            }
            // For "12_6553601234.bin" this gives ["12", "6553601234"]; index 1 is the id from
            // HeaderCache.generateId, so any file without an underscore is deleted.
            String[] split = name.substring(0, i).split("_");
            if (split.length < 2) {
                return true;
            }
            long id = Long.parseLong(split[1]);
            // The limit 1000*60*60*24*7 is 604,800,000 ms, which still fits in an int; a name that
            // fails to parse throws and is treated as expired.
            return System.currentTimeMillis() - extractTimestamp(id) >= 1000 * 60 * 60 * 24 * 7;
        } catch (Throwable t) {
            return true;
        }
    }

    public void writeHeader(String id, JSONObject object) {
        File dir = SdkContext.getHeaderDir();
        if (dir == null) {
            return;
        }
        if (object == null) {
            return;
        }
        String fileName = buildFileName(id);
        File file = new File(dir, fileName);
        FileChannel channel = null;
        try {
            // FileOutputStream replaces any existing file of that name, and write errors are
            // dropped silently.
            channel = new FileOutputStream(file).getChannel();
            channel.write(ByteBuffer.wrap(object.toString().getBytes()));
        } catch (Throwable t) {
        }
        IoUtils.closeQuietly(channel);
    }

    public static long extractTimestamp(long id) {
        // A negative id gives timestamp 0, so its file always counts as expired.
        if (id < 0) return 0;
        // Dropping the low 16 bits, which hold the process id, leaves the creation time in
        // milliseconds.
        return id >> 16;
    }
}
