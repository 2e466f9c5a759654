// Stand-in for the maker's file system SDK (bytedance.io): a storage file is a plain java.io.File
// on the path it is given.
package bytedance.io;

import java.io.File;

public class StorageFile extends File {
    public StorageFile(String pathname) {
        super(pathname);
    }

    public StorageFile(String parent, String child) {
        super(parent, child);
    }
}
