/*
 * A zero-argument Kotlin function that classifies a `File` as a directory, a regular file or
 * unknown when invoked. `FileUtils.stat` uses it to fill `FileMeta.type`.
 */
package app.io;

import java.io.File;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FileKindProbe extends Lambda implements Function0 {
    public final File file;

    public FileKindProbe(File file) {
        super(0);
        this.file = file;
    }

    public final FileType getKind() {
        // Directory is tested first; anything that is neither, including a path that does not
        // exist, maps to Unknown.
        return this.file.isDirectory() ? FileType.Directory : this.file.isFile() ? FileType.Regular : FileType.Unknown;
    }

    @Override
    public Object invoke() {
        return getKind();
    }
}
