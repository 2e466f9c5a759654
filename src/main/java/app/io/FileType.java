package app.io;

import kotlin.Metadata;

/**
 * Kind of filesystem node. Unknown also covers paths that do not exist.
 */
@Metadata
public enum FileType {
    Regular,
    Directory,
    Unknown;
}
