/*
 * Copies a native library out of the installed APK files onto disk. extractLibrary asks
 * findLibraryEntry for the first lib/<abi>/<name> entry across the base APK and any split APKs,
 * trying ABIs in the order given. It then copies that entry to dstFile, with up to five attempts,
 * and makes the file readable and executable for all users. When no APK holds the library, it
 * gathers the ABI folders that do contain it and throws LibraryLoadException carrying both lists.
 */
package ms.bd.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibExtractor implements ExtractorListener {
    /**
     * Walks each APK path, and retries a ZipFile that will not open up to five times before moving
     * on. The open ZipFile is returned inside ApkEntry, so the caller must close it. When no ABI
     * matches, the file is closed here and the next APK is tried; null means no APK holds the
     * library.
     */
    private ApkEntry findLibraryEntry(Context context, String[] abis, String libName, ExtractionLogger logger) {
        String[] apkPathList = getApkPaths(context);
        int length = apkPathList.length;
        int i = 0;
        while (true) {
            if (i < length) {
                String path = apkPathList[i];
                int count = 0;
                // Up to five attempts to open each APK
                while (true) {
                    int i2 = count + 1;
                    if (count >= 5) {
                        break;
                    }
                    ZipFile zipFile;
                    try {
                        // Mode 1 is ZipFile.OPEN_READ.
                        zipFile = new ZipFile(new File(path), 1);
                    } catch (IOException ignored) {
                        count = i2;
                        continue;
                    }
                    int i3 = 0;
                    while (true) {
                        int i4 = i3 + 1;
                        if (i3 >= 5) {
                            break;
                        }
                        for (String libSubfolder : abis) {
                            // Example: ABI "arm64-v8a" and name "libfoo.so" give
                            // lib/arm64-v8a/libfoo.so, since the separator is '/' on Android.
                            String concat = "lib" + File.separatorChar + libSubfolder + File.separatorChar + libName;
                            Object[] objArr = {concat, path};
                            Locale locale = Locale.US;
                            String.format(locale, "Looking for %s in APK %s...", objArr);
                            ZipEntry entry = zipFile.getEntry(concat);
                            if (entry != null) {
                                return new ApkEntry(zipFile, entry);
                            }
                        }
                        i3 = i4;
                    }
                    try {
                        zipFile.close();
                    } catch (IOException ignored) {}
                    break;
                }
                i++;
            } else {
                return null;
            }
        }
    }

    /**
     * Throws LibraryLoadException when no APK holds the library. Otherwise each of up to five
     * tries creates dstFile if needed, copies the entry, syncs, and stops once the copied byte
     * count equals the file length. A failed try just moves to the next one, and after five
     * failures the method returns without raising an error.
     */
    public void extractLibrary(Context context, String[] abis, String libName, File dstFile, ExtractionLogger logger) {
        ApkEntry entry = findLibraryEntry(context, abis, libName, logger);
        if (entry != null) {
            try {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    if (i >= 5) {
                        break;
                    }
                    Object[] objArr = {libName};
                    Locale locale = Locale.US;
                    String.format(locale, "Found %s! Extracting...", objArr);
                    try {
                        // A file that neither exists nor can be created counts as a failed try.
                        if (!dstFile.exists() && !dstFile.createNewFile()) {
                            i = i2;
                            continue;
                        }
                    } catch (IOException ignored) {
                        i = i2;
                        continue;
                    }
                    InputStream in = null;
                    FileOutputStream out = null;
                    try {
                        in = entry.zipFile.getInputStream(entry.zipEntry);
                        out = new FileOutputStream(dstFile);
                        long copied = 0;
                        byte[] buf = new byte[4096];
                        while (true) {
                            int count = in.read(buf);
                            if (count == -1) {
                                break;
                            }
                            out.write(buf, 0, count);
                            copied += (long)count;
                        }
                        out.flush();
                        // Forces the bytes to storage so that the length check below reads what is
                        // actually on disk.
                        out.getFD().sync();
                        // Example: a 5000-byte entry read as 4096 + 904 bytes gives copied = 5000,
                        // and success needs dstFile.length() to be 5000 as well.
                        if (copied == dstFile.length()) {
                            closeQuietly(in);
                            closeQuietly(out);
                            // Readable and executable by everyone; setWritable(true) grants write
                            // access to the owner only.
                            dstFile.setReadable(true, false);
                            dstFile.setExecutable(true, false);
                            dstFile.setWritable(true);
                            break;
                        }
                    } catch (IOException ignored) {
                    } finally {
                        closeQuietly(in);
                        closeQuietly(out);
                    }
                    i = i2;
                }
            } finally {
                // The ZipFile opened by findLibraryEntry is closed here whether or not the copy
                // succeeded.
                try {
                    if (entry.zipFile != null) {
                        entry.zipFile.close();
                    }
                } catch (IOException ignored) {}
            }
        } else {
            String[] foundAbis;
            try {
                // Used only for the error report: any exception while listing becomes a
                // one-element array holding its text.
                foundAbis = findNativeAbis(context, libName);
            } catch (Exception e) {
                foundAbis = new String[]{e.toString()};
            }
            throw new LibraryLoadException(libName, abis, foundAbis);
        }
    }

    private void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {}
        }
    }

    /**
     * Base APK first, then split APKs in the order ApplicationInfo lists them.
     */
    private String[] getApkPaths(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] splitSourceDirs = appInfo.splitSourceDirs;
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            return new String[]{appInfo.sourceDir};
        }
        String[] paths = new String[splitSourceDirs.length + 1];
        paths[0] = appInfo.sourceDir;
        System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
        return paths;
    }

    /**
     * Returns each distinct ABI folder under lib/ that holds an entry named libName, across all
     * APKs. Example: lib/armeabi-v7a/libfoo.so and lib/x86/libfoo.so give armeabi-v7a and x86, in
     * HashSet order.
     */
    private String[] findNativeAbis(Context context, String libName) {
        // Captures the ABI folder name of lib/<abi>/<libName>
        Pattern pattern2 = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)"
                + File.separatorChar + libName);
        // The set drops ABIs that repeat across the base and split APKs.
        HashSet<String> archs = new HashSet<>();
        ZipFile zipFile = null;
        for (String path : getApkPaths(context)) {
            try {
                zipFile = new ZipFile(new File(path), 1);
            } catch (IOException ignored) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                Matcher matcher = pattern2.matcher(zipEntry.getName());
                if (matcher.matches()) {
                    archs.add(matcher.group(1));
                }
            }
        }
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ignored) {}
        }
        return archs.toArray(new String[archs.size()]);
    }

    /**
     * Pairs an open ZipFile with the entry found in it; whoever receives it is responsible for
     * closing the ZipFile.
     */
    public static class ApkEntry {
        public ZipEntry zipEntry;
        public ZipFile zipFile;

        public ApkEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }
}
