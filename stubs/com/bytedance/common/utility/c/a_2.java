// Stand-in for the maker's common utility SDK: the short-named file helper (copy a file or a
// stream into a folder under a name, delete a file or folder tree, tell a GIF by its header).
package com.bytedance.common.utility.c;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class a_2 {
    private a_2() {
    }

    /** Copies the file at srcPath to dir/name, making dir; false when it can't. */
    public static boolean a(String srcPath, String dir, String name) {
        if (srcPath == null || dir == null || name == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(srcPath)) {
            return a(in, dir, name);
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the stream to dir/name, making dir; false when it can't. The stream is left open. */
    public static boolean a(InputStream in, String dir, String name) {
        if (in == null || dir == null || name == null) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file or the folder with all it holds; true when nothing is left. */
    public static boolean b(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /** Whether the file starts with a GIF header ("GIF87a" or "GIF89a"). */
    public static boolean b(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        byte[] header = new byte[6];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(header) != 6) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        String text = new String(header, java.nio.charset.StandardCharsets.US_ASCII);
        return "GIF87a".equals(text) || "GIF89a".equals(text);
    }
}
