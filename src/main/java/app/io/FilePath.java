/*
 * Pairs a raw path string with its absolute `File`, resolving a relative input against the working
 * directory at construction. `resolve` builds child paths from the absolute form. `toString`
 * reports the raw, canonical and absolute forms, and passes on the checked exception from
 * canonicalization through `rethrow`.
 */
package app.io;

import java.io.File;

import kotlin.Metadata;

@Metadata
public final class FilePath {
    public final File file;
    public final String path;

    public FilePath(String path) {
        this.path = path;
        String current = this.path;
        // A null path leaves `file` null, which makes `resolve` return null and `toString` print
        // null for both derived paths.
        this.file = current != null ? new File(current).getAbsoluteFile() : null;
    }

    public final FilePath resolve(String childPath) {
        File pathFile = this.file;
        if (pathFile == null) {
            return null;
        }
        String absolutePath = pathFile.getAbsolutePath();
        // A relative `childPath` is joined under this path, e.g. "/tmp" with "a/b" gives
        // "/tmp/a/b".
        File resolvedFile = new File(absolutePath, childPath).getAbsoluteFile();
        String resolvedPath = resolvedFile.getAbsolutePath();
        return new FilePath(resolvedPath);
    }

    @Override
    public String toString() {
        try {
            StringBuilder append = new StringBuilder().append("[component=").append(this.path).append(", canonicalPath=");
            File canonicalSource = this.file;
            // `getCanonicalPath` consults the file system and may throw `IOException`, which lands
            // in the catch below.
            StringBuilder append2 = append.append(canonicalSource != null ? canonicalSource.getCanonicalPath() : null).append(", absolutePath=");
            File absoluteSource = this.file;
            return append2.append(absoluteSource != null ? absoluteSource.getAbsolutePath() : null).append(']').toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The caller infers `T` as an unchecked type, so the compiler accepts the throw without a
        // throws clause; the return type lets call sites write `throw rethrow(...)`.
        throw (T) thrown;
    }
}
