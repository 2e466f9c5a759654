/*
 * A singleton of file-system helpers that work on raw path strings. Its `FilePath` overloads
 * unwrap the path and return null or false when the `FilePath` or its path is null. It opens file
 * streams wrapped in `InputHandle` and `OutputHandle`, creates, deletes, renames and probes files,
 * and builds `FileMeta` records through `stat`. Checked exceptions from opening and creating files
 * are passed on undeclared via `rethrow`, while `stat` declares `IOException`.
 */
package app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Metadata;

@Metadata
public final class FileUtils {
    public static final String empty;
    public static final FileUtils instance = new FileUtils();
    public static final String separator;

    public final String getSeparator() {
        return separator;
    }

    public final String getFileName(String path) {
        if (path != null) {
            return new File(path).getName();
        }
        return null;
    }

    public final boolean makeDirectory(String directory, boolean parents) {
        // The path is resolved against the working directory; `mkdirs` and `mkdir` both return
        // false if the directory already exists or cannot be made.
        File absoluteFile = new File(directory).getAbsoluteFile();
        if (parents) {
            return absoluteFile.mkdirs();
        }
        return absoluteFile.mkdir();
    }

    // Deletes the node recursively if it exists.
    public final boolean isExistingNode(String path) {
        File file = new File(path);
        // Returns true only when the path existed and everything under it was removed. A missing
        // path gives false without touching anything, and a partial failure also gives false.
        if (!file.exists() || !kotlin.io.FilesKt.deleteRecursively(file.getAbsoluteFile())) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(FilePath filePath) {
        if (filePath != null) {
            String path = filePath.path;
            if (path != null) {
                return isExistingNode(path);
            }
        }
        return false;
    }

    public final boolean exists2(String path) {
        // A null-safe existence check on the absolute form of the path.
        return path != null && new File(path).getAbsoluteFile().exists();
    }

    public final boolean exists3(FilePath filePath) {
        if (filePath != null) {
            String path = filePath.path;
            if (path != null) {
                return exists2(path);
            }
        }
        return false;
    }

    public final boolean createFile(String path) {
        try {
            // `createNewFile` returns false when the file already exists; a missing parent
            // directory raises `IOException`, which is passed on unchecked.
            return new File(path).getAbsoluteFile().createNewFile();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean createFile(FilePath filePath) {
        String path = filePath.path;
        return path != null && createFile(path);
    }

    public final void closeQuietly(Closeable2 closeable) {
        try {
            // Any `Exception` from close, checked or not, is printed and swallowed, so callers can
            // close during cleanup without a try block.
            closeable.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final boolean rename(FilePath source, FilePath target) {
        if (source != null && target != null) {
            // An existing target is deleted first.
            if (exists3(target)) {
                // `isPresent` recursively deletes the target, so a directory target loses all its
                // contents. Its result is ignored, so the rename is still attempted if the
                // deletion failed.
                isPresent(target);
            }
            String sourcePath = source.path;
            if (sourcePath == null) {
                return false;
            }
            File sourceFile = new File(sourcePath);
            String targetPath = target.path;
            if (targetPath == null) {
                return false;
            }
            File targetFile = new File(targetPath);
            // `renameTo` reports failure as false rather than throwing; a missing source
            // short-circuits to false.
            return sourceFile.exists() && sourceFile.renameTo(targetFile);
        }
        return false;
    }

    /**
     * This is a Kotlin default-argument bridge: bit 2 of `mask` marks `append` as omitted, so it
     * falls back to false. For example, mask 2 with `append` true still opens the file in truncate
     * mode.
     */
    public static OutputHandle openOutput$default(FileUtils fileUtils, FilePath filePath, boolean append, int mask, Object unused) {
        if ((mask & 2) != 0) {
            append = false;
        }
        return fileUtils.openOutput(filePath, append);
    }

    public final OutputHandle openOutput(FilePath filePath, boolean append) {
        if (filePath != null) {
            String path = filePath.path;
            if (path != null) {
                return openOutput(path, append);
            }
        }
        return null;
    }

    public final OutputHandle openOutput(String path, boolean append) {
        try {
            File absoluteFile = new File(path).getAbsoluteFile();
            // When `append` is false an existing file is truncated. The stream is opened before
            // the handle is built, so a failed open yields no handle.
            FileOutputStream fileOutputStream = new FileOutputStream(absoluteFile, append);
            OutputHandle outputHandle = new OutputHandle();
            outputHandle.setStream(fileOutputStream);
            return outputHandle;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean rename(String sourcePath, String targetPath) {
        // Unlike `rename(FilePath, FilePath)`, this overload neither deletes an existing target
        // nor checks the source first.
        return new File(sourcePath).getAbsoluteFile().renameTo(new File(targetPath).getAbsoluteFile());
    }

    public final InputHandle openInput(FilePath filePath) {
        if (filePath != null) {
            String path = filePath.path;
            if (path != null) {
                return openInput(path);
            }
        }
        return null;
    }

    public final InputHandle openInput(String path) {
        try {
            File absoluteFile = new File(path).getAbsoluteFile();
            // A missing or unreadable file raises `FileNotFoundException`, which is passed on
            // unchecked.
            FileInputStream fileInputStream = new FileInputStream(absoluteFile);
            InputHandle inputHandle = new InputHandle();
            inputHandle.setStream(fileInputStream);
            return inputHandle;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final FileMeta stat(FilePath filePath) throws IOException {
        if (filePath != null) {
            String path = filePath.path;
            if (path != null) {
                return stat(path);
            }
        }
        return null;
    }

    public final FileMeta stat(String path) throws IOException {
        return stat(new File(path));
    }

    static {
        separator = File.separator;
        empty = "";
    }

    private final FileMeta stat(File file) throws IOException {
        // `invoke` returns `Object`, so the cast recovers the `FileType`.
        FileType fileType = (FileType) new FileKindProbe(file).invoke();
        String name = file.getName();
        String absolutePath = file.getAbsolutePath();
        FilePath absoluteFilePath = new FilePath(absolutePath);
        // `getCanonicalPath` resolves symbolic links and ".." segments, and is the source of the
        // declared `IOException`.
        String canonicalPath = file.getCanonicalPath();
        FilePath canonicalFilePath = new FilePath(canonicalPath);
        // The creation time is not read, so `createdAt` is always 0.0. `length` and `lastModified`
        // return 0 for a missing file, so a missing path gives a record of type Unknown rather
        // than a failure at these calls.
        Double createdAt = Double.valueOf(0.0d);
        Long size = Long.valueOf(file.length());
        return new FileMeta(name, absoluteFilePath, canonicalFilePath, createdAt, Double.valueOf((double) file.lastModified()), size, fileType);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
