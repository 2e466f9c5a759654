// Stand-in for the maker's file system SDK (bytedance.io): plain java.io file operations.
package bytedance.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BdFileSystem {
    private BdFileSystem() {
    }

    /** Copies all of in to out, then closes both. */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    /** Deletes the file; false when it could not be deleted. */
    public static boolean delete(File file) {
        return file != null && file.delete();
    }
}
