/*
 * An immutable value record of one file's metadata, built by `FileUtils.stat`, in which every
 * field may be null. `toString`, `hashCode` and `equals` all cover the same seven fields in the
 * same order. Two records are therefore equal exactly when each pair of fields is equal or both
 * are null, and equal records hash alike.
 */
package app.io;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FileMeta {
    public final FilePath absolutePath;
    public final FilePath canonicalPath;
    /**
     * `stat` stores 0.0 here, and the `lastModified` milliseconds as a `Double` in `modifiedAt`.
     */
    public final Double createdAt;
    public final Double modifiedAt;
    public final String name;
    public final Long size;
    public final FileType type;

    public FileMeta(String name, FilePath absolutePath, FilePath canonicalPath, Double createdAt, Double modifiedAt, Long size, FileType type) {
        this.name = name;
        this.absolutePath = absolutePath;
        this.canonicalPath = canonicalPath;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.size = size;
        this.type = type;
    }

    @Override
    public String toString() {
        String str = this.name;
        return "FileMeta(name=" + str + ", absolutePath=" + this.absolutePath + ", canonicalPath=" + this.canonicalPath + ", createdAt=" + this.createdAt + ", modifiedAt=" + this.modifiedAt + ", size=" + this.size + ", type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // This is the usual fold with multiplier 31, where a null field contributes 0. For
        // example, with only `name` set to "a" the result is 97 times 31 to the sixth power,
        // wrapped by int overflow.
        return ((((((((((((str != null ? str.hashCode() : 0) * 31)
                + (this.absolutePath != null ? this.absolutePath.hashCode() : 0)) * 31)
                + (this.canonicalPath != null ? this.canonicalPath.hashCode() : 0)) * 31)
                + (this.createdAt != null ? this.createdAt.hashCode() : 0)) * 31)
                + (this.modifiedAt != null ? this.modifiedAt.hashCode() : 0)) * 31)
                + (this.size != null ? this.size.hashCode() : 0)) * 31)
                + (this.type != null ? this.type.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileMeta) {
                FileMeta fileMeta = (FileMeta) other;
                // `Intrinsics.areEqual` treats two nulls as equal and otherwise calls `equals`.
                // Because `FilePath` defines no `equals` of its own, the two path fields compare
                // by reference.
                if (Intrinsics.areEqual((Object) this.name, (Object) fileMeta.name) && Intrinsics.areEqual((Object) this.absolutePath, (Object) fileMeta.absolutePath) && Intrinsics.areEqual((Object) this.canonicalPath, (Object) fileMeta.canonicalPath) && Intrinsics.areEqual((Object) this.createdAt, (Object) fileMeta.createdAt) && Intrinsics.areEqual((Object) this.modifiedAt, (Object) fileMeta.modifiedAt) && Intrinsics.areEqual((Object) this.size, (Object) fileMeta.size) && Intrinsics.areEqual((Object) this.type, (Object) fileMeta.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
