/*
 * Keeps an on-disk index of complete entries and their total size, guarded by the instance lock.
 * open checks the version file, clears the folder on a mismatch, then load rebuilds the index in
 * least recently used order from file times. edit reserves a key, and its Editor writes temporary
 * files; commit or abort goes through completeEdit, which renames them into place, updates the
 * size and trims. get opens one stream per value and stamps the files' times, and remove deletes
 * an entry that is not being edited.
 */
package com.ss.android.ugc.aweme.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A cache of entries on disk, bounded in total size. Each entry is a key with a fixed number of
 * values, one file per value (key.0, key.1, ...). An edit writes temporary files that replace the
 * entry's files on commit; when the total size passes the limit, the least recently used entries
 * are deleted. A cache written for another app version or value count is cleared on open.
 */
public final class DiskLruCache implements Closeable {
    /**
     * The version file holds "appVersion,valueCount", for example "3,2" for app version 3 with two
     * values, and open compares the whole text.
     */
    private static final String VERSION_FILE = "cache.version";
    /**
     * Files with this suffix are unfinished writes: load deletes them, and a commit renames them
     * onto the value files.
     */
    private static final String TMP_SUFFIX = ".tmp";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    /** Entry sizes in access order, least recently used first. */
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(16, 0.75f, true);
    /**
     * Holds the keys that have an open Editor; a second edit of such a key gets null, and remove
     * and trimToSize leave these keys alone.
     */
    private final Set<String> editing = new HashSet<>();
    /**
     * Sum of the entry sizes in bytes; load, remove, completeEdit and deleteContents keep it in
     * step with entries.
     */
    private long size;

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (valueCount <= 0 || maxSize <= 0) {
            throw new IllegalArgumentException("valueCount and maxSize must be positive");
        }
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        String version = appVersion + "," + valueCount;
        File versionFile = new File(directory, VERSION_FILE);
        // A missing or unreadable version file reads as null and also clears the folder; for
        // example, opening with valueCount 2 a folder written with 1 deletes every file and then
        // writes "appVersion,2".
        if (!version.equals(readText(versionFile))) {
            cache.deleteContents();
            writeText(versionFile, version);
        }
        cache.load();
        return cache;
    }

    /** Reads the complete entries on disk, oldest first, and drops unfinished edits. */
    private void load() {
        // listFiles returns null when the path is not a readable folder, and the cache then starts
        // empty.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Map<String, Long> lastUse = new LinkedHashMap<>();
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(TMP_SUFFIX)) {
                file.delete();
                continue;
            }
            int dot = name.lastIndexOf('.');
            // Only value file 0 names an entry; dot <= 0 skips names with no dot or a leading one,
            // and "cache.version" is skipped because its suffix is not "0".
            if (dot <= 0 || !name.substring(dot + 1).equals("0")) {
                continue;
            }
            String key = name.substring(0, dot);
            // An entry missing any value file is left on disk but kept out of the index, so it
            // counts in neither size nor trimming.
            if (isComplete(key)) {
                lastUse.put(key, file.lastModified());
            }
        }
        // Sorting by the modified time of value 0 puts the least recently touched entry first, so
        // it is trimmed first; get and commit set these times.
        List<Map.Entry<String, Long>> ordered = new ArrayList<>(lastUse.entrySet());
        ordered.sort(new Comparator<Map.Entry<String, Long>>() {
            @Override
            public int compare(Map.Entry<String, Long> a, Map.Entry<String, Long> b) {
                return Long.compare(a.getValue(), b.getValue());
            }
        });
        for (Map.Entry<String, Long> entry : ordered) {
            long entrySize = sizeOf(entry.getKey());
            entries.put(entry.getKey(), entrySize);
            size += entrySize;
        }
    }

    private boolean isComplete(String key) {
        for (int i = 0; i < valueCount; i++) {
            if (!valueFile(key, i).isFile()) {
                return false;
            }
        }
        return true;
    }

    private long sizeOf(String key) {
        long total = 0;
        for (int i = 0; i < valueCount; i++) {
            // A value file that does not exist has length 0.
            total += valueFile(key, i).length();
        }
        return total;
    }

    private File valueFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    private File tmpFile(String key, int index) {
        return new File(directory, key + "." + index + TMP_SUFFIX);
    }

    /** The entry's values, or null when there is no complete entry for key. */
    public synchronized Snapshot get(String key) throws IOException {
        // Only indexed keys count, so files that were never loaded or committed are not found.
        if (!entries.containsKey(key)) {
            return null;
        }
        InputStream[] streams = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                streams[i] = new FileInputStream(valueFile(key, i));
            }
        } catch (IOException e) {
            // If any stream fails to open, the ones already open are closed and the read counts as
            // a miss.
            closeAll(streams);
            return null;
        }
        for (int i = 0; i < valueCount; i++) {
            // Stamping the files makes this read count when load rebuilds the order on the next
            // open.
            valueFile(key, i).setLastModified(System.currentTimeMillis());
        }
        return new Snapshot(streams);
    }

    /** An editor for key, or null while another edit of the same key is open. */
    public synchronized Editor edit(String key) throws IOException {
        if (editing.contains(key)) {
            return null;
        }
        editing.add(key);
        return new Editor(key);
    }

    /** Deletes the entry; false when there was none or it is being edited. */
    public synchronized boolean remove(String key) throws IOException {
        if (editing.contains(key)) {
            return false;
        }
        Long entrySize = entries.remove(key);
        if (entrySize == null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File file = valueFile(key, i);
            if (file.exists() && !file.delete()) {
                throw new IOException("cannot delete " + file);
            }
        }
        size -= entrySize;
        return true;
    }

    public synchronized long size() {
        return size;
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        String key = editor.key;
        try {
            if (success) {
                for (int i = 0; i < valueCount; i++) {
                    // Each index needs either a new temporary file or an old value file, so an
                    // edit may rewrite only some values of an existing entry, while a new key
                    // needs every temporary file.
                    if (!tmpFile(key, i).exists() && !valueFile(key, i).exists()) {
                        success = false;
                        break;
                    }
                }
            }
            if (!success) {
                // A failed or aborted edit deletes only its temporary files; the old values stay.
                for (int i = 0; i < valueCount; i++) {
                    tmpFile(key, i).delete();
                }
                return;
            }
            for (int i = 0; i < valueCount; i++) {
                File tmp = tmpFile(key, i);
                if (tmp.exists()) {
                    File target = valueFile(key, i);
                    // The target is deleted first because renameTo may fail onto an existing file
                    // on some platforms.
                    target.delete();
                    if (!tmp.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                }
            }
            // The old size comes out before the new one goes in, and putting the key again moves
            // it to the most recently used end.
            Long old = entries.remove(key);
            if (old != null) {
                size -= old;
            }
            long entrySize = sizeOf(key);
            entries.put(key, entrySize);
            size += entrySize;
            // The key is still in editing here, as finally frees it only afterwards, so this trim
            // never deletes the entry just committed.
            trimToSize();
        } finally {
            // Runs even when a rename throws, so a later edit of the key can start.
            editing.remove(key);
        }
    }

    private void trimToSize() throws IOException {
        // The keys are copied so remove can change entries during the loop; for example, with
        // maxSize 100 and sizes a=60, b=30, c=40 in that order, a is removed, the size drops to 70
        // and the loop stops.
        Iterator<String> it = new ArrayList<>(entries.keySet()).iterator();
        while (size > maxSize && it.hasNext()) {
            String key = it.next();
            if (!editing.contains(key)) {
                remove(key);
            }
        }
    }

    private void deleteContents() throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only files are deleted, the version file among them, which open then writes again.
            if (file.isFile() && !file.delete()) {
                throw new IOException("cannot delete " + file);
            }
        }
        entries.clear();
        size = 0;
    }

    /** Closes nothing on disk: entries stay until removed or trimmed. */
    @Override
    public void close() {
    }

    private static void closeAll(Closeable[] closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    private static String readText(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length; an early end of stream keeps just the
            // bytes read.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(Arrays.copyOf(bytes, read), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static void writeText(File file, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The values of one entry as read at get(); close it when done. */
    public final class Snapshot implements Closeable {
        private final InputStream[] streams;

        Snapshot(InputStream[] streams) {
            this.streams = streams;
        }

        /**
         * index must be below valueCount.
         */
        public InputStream getInputStream(int index) {
            return streams[index];
        }

        @Override
        public void close() {
            closeAll(streams);
        }
    }

    /** Writes new values of one entry; commit puts them in force, abort drops them. */
    public final class Editor {
        final String key;
        /**
         * Makes commit and abort act once; later calls do nothing, and newOutputStream throws.
         */
        private boolean done;

        Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            if (done) {
                throw new IllegalStateException("edit already completed");
            }
            // Writing to the temporary file keeps get returning the old values until commit;
            // opening the same index again truncates it.
            return new FileOutputStream(tmpFile(key, index));
        }

        public void commit() throws IOException {
            if (!done) {
                done = true;
                completeEdit(this, true);
            }
        }

        public void abort() throws IOException {
            if (!done) {
                done = true;
                completeEdit(this, false);
            }
        }
    }
}
